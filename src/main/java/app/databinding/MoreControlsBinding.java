/*
 * Holds the views of the more-controls screen as final fields, set once by the constructor, which
 * stores its arguments and does nothing else. Most settings come as a card, a TabLayout or Slider,
 * and a text view; the slider settings add a default button and separate min and max labels.
 * Fields are sorted by name, so members of one setting are not always next to each other.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/** The views of fragment_more_controls. */
public final class MoreControlsBinding {
    public final ConstraintLayout root;
    /**
     * Auto local dimming, colour space, colour temperature, HDR mode, light sensor and picture
     * mode each have a MaterialCardView, a TabLayout and a MaterialTextView, kept in that order
     * within each group.
     */
    public final MaterialCardView autoLocalDimmingCardView;
    public final TabLayout autoLocalDimmingTabLayout;
    public final MaterialTextView autoLocalDimmingTextView;
    /**
     * Brightness, colour, contrast, hue and sharpness each have a card, a plain Button for the
     * default, a Slider and a text view; their range labels are the min and max text views further
     * down.
     */
    public final MaterialCardView brightnessCardView;
    public final Button brightnessDefaultButton;
    public final Slider brightnessSlider;
    public final MaterialTextView brightnessTextView;
    /**
     * closeButton, reloadButton and resetAllButton are MaterialButtons, unlike the per-setting
     * default buttons, which are plain Buttons.
     */
    public final MaterialButton closeButton;
    public final MaterialCardView colorCardView;
    public final Button colorDefaultButton;
    public final Slider colorSlider;
    public final MaterialCardView colorSpaceCardView;
    public final TabLayout colorSpaceTabLayout;
    public final MaterialTextView colorSpaceTextView;
    public final MaterialCardView colorTemperatureCardView;
    public final TabLayout colorTemperatureTabLayout;
    public final MaterialTextView colorTemperatureTextView;
    /**
     * colorTextView sits after the colour-temperature group only because of name order, not next
     * to colorSlider.
     */
    public final MaterialTextView colorTextView;
    public final MaterialCardView contrastCardView;
    public final Button contrastDefaultButton;
    public final Slider contrastSlider;
    public final MaterialTextView contrastTextView;
    public final MaterialCardView hdrModeCardView;
    public final TabLayout hdrModeTabLayout;
    public final MaterialTextView hdrModeTextView;
    public final MaterialCardView hueCardView;
    public final Button hueDefaultButton;
    public final Slider hueSlider;
    public final MaterialTextView hueTextView;
    public final MaterialCardView lightSensorCardView;
    public final TabLayout lightSensorTabLayout;
    public final MaterialTextView lightSensorTextView;
    public final LinearProgressIndicator linearProgress;
    /**
     * One max label per slider setting, brightness through sharpness; the five min labels follow
     * in the same order.
     */
    public final MaterialTextView maxBrightnessTextView;
    public final MaterialTextView maxColorTextView;
    public final MaterialTextView maxContrastTextView;
    public final MaterialTextView maxHueTextView;
    public final MaterialTextView maxSharpnessTextView;
    public final MaterialTextView minBrightnessTextView;
    public final MaterialTextView minColorTextView;
    public final MaterialTextView minContrastTextView;
    public final MaterialTextView minHueTextView;
    public final MaterialTextView minSharpnessTextView;
    public final MaterialCardView pictureModeCardView;
    public final TabLayout pictureModeTabLayout;
    public final MaterialTextView pictureModeTextView;
    /**
     * These two fields drop the suffixes their constructor parameters carry:
     * powerSavingModeTextView is stored as powerSavingModeText and powerSavingTabLayout as
     * powerSavingTabs.
     */
    public final MaterialTextView powerSavingModeText;
    public final TabLayout powerSavingTabs;
    /**
     * progressLayer and view are typed only as View, so any view passed in is accepted.
     */
    public final View progressLayer;
    public final MaterialButton reloadButton;
    public final MaterialButton resetAllButton;
    public final MaterialCardView sharpnessCardView;
    public final Button sharpnessDefaultButton;
    public final Slider sharpnessSlider;
    public final MaterialTextView sharpnessTextView;
    public final View view;

    /**
     * Arguments follow the field order, root first and view last. Many neighbours share a type,
     * such as the ten min and max MaterialTextViews, so two swapped arguments still compile and
     * only show up as wrong views at run time.
     */
    public MoreControlsBinding(
            ConstraintLayout root, MaterialCardView autoLocalDimmingCardView, TabLayout autoLocalDimmingTabLayout,
            MaterialTextView autoLocalDimmingTextView, MaterialCardView brightnessCardView, Button brightnessDefaultButton,
            Slider brightnessSlider, MaterialTextView brightnessTextView, MaterialButton closeButton,
            MaterialCardView colorCardView, Button colorDefaultButton, Slider colorSlider, MaterialCardView colorSpaceCardView,
            TabLayout colorSpaceTabLayout, MaterialTextView colorSpaceTextView, MaterialCardView colorTemperatureCardView,
            TabLayout colorTemperatureTabLayout, MaterialTextView colorTemperatureTextView, MaterialTextView colorTextView,
            MaterialCardView contrastCardView, Button contrastDefaultButton, Slider contrastSlider,
            MaterialTextView contrastTextView, MaterialCardView hdrModeCardView, TabLayout hdrModeTabLayout,
            MaterialTextView hdrModeTextView, MaterialCardView hueCardView, Button hueDefaultButton, Slider hueSlider,
            MaterialTextView hueTextView, MaterialCardView lightSensorCardView, TabLayout lightSensorTabLayout,
            MaterialTextView lightSensorTextView, LinearProgressIndicator linearProgress, MaterialTextView maxBrightnessTextView,
            MaterialTextView maxColorTextView, MaterialTextView maxContrastTextView, MaterialTextView maxHueTextView,
            MaterialTextView maxSharpnessTextView, MaterialTextView minBrightnessTextView, MaterialTextView minColorTextView,
            MaterialTextView minContrastTextView, MaterialTextView minHueTextView, MaterialTextView minSharpnessTextView,
            MaterialCardView pictureModeCardView, TabLayout pictureModeTabLayout, MaterialTextView pictureModeTextView,
            MaterialTextView powerSavingModeTextView, TabLayout powerSavingTabLayout, View progressLayer,
            MaterialButton reloadButton, MaterialButton resetAllButton, MaterialCardView sharpnessCardView,
            Button sharpnessDefaultButton, Slider sharpnessSlider, MaterialTextView sharpnessTextView, View view) {
        // Each field is assigned exactly once here, and no argument is checked for null.
        this.root = root;
        this.autoLocalDimmingCardView = autoLocalDimmingCardView;
        this.autoLocalDimmingTabLayout = autoLocalDimmingTabLayout;
        this.autoLocalDimmingTextView = autoLocalDimmingTextView;
        this.brightnessCardView = brightnessCardView;
        this.brightnessDefaultButton = brightnessDefaultButton;
        this.brightnessSlider = brightnessSlider;
        this.brightnessTextView = brightnessTextView;
        this.closeButton = closeButton;
        this.colorCardView = colorCardView;
        this.colorDefaultButton = colorDefaultButton;
        this.colorSlider = colorSlider;
        this.colorSpaceCardView = colorSpaceCardView;
        this.colorSpaceTabLayout = colorSpaceTabLayout;
        this.colorSpaceTextView = colorSpaceTextView;
        this.colorTemperatureCardView = colorTemperatureCardView;
        this.colorTemperatureTabLayout = colorTemperatureTabLayout;
        this.colorTemperatureTextView = colorTemperatureTextView;
        this.colorTextView = colorTextView;
        this.contrastCardView = contrastCardView;
        this.contrastDefaultButton = contrastDefaultButton;
        this.contrastSlider = contrastSlider;
        this.contrastTextView = contrastTextView;
        this.hdrModeCardView = hdrModeCardView;
        this.hdrModeTabLayout = hdrModeTabLayout;
        this.hdrModeTextView = hdrModeTextView;
        this.hueCardView = hueCardView;
        this.hueDefaultButton = hueDefaultButton;
        this.hueSlider = hueSlider;
        this.hueTextView = hueTextView;
        this.lightSensorCardView = lightSensorCardView;
        this.lightSensorTabLayout = lightSensorTabLayout;
        this.lightSensorTextView = lightSensorTextView;
        this.linearProgress = linearProgress;
        this.maxBrightnessTextView = maxBrightnessTextView;
        this.maxColorTextView = maxColorTextView;
        this.maxContrastTextView = maxContrastTextView;
        this.maxHueTextView = maxHueTextView;
        this.maxSharpnessTextView = maxSharpnessTextView;
        this.minBrightnessTextView = minBrightnessTextView;
        this.minColorTextView = minColorTextView;
        this.minContrastTextView = minContrastTextView;
        this.minHueTextView = minHueTextView;
        this.minSharpnessTextView = minSharpnessTextView;
        this.pictureModeCardView = pictureModeCardView;
        this.pictureModeTabLayout = pictureModeTabLayout;
        this.pictureModeTextView = pictureModeTextView;
        // The renaming happens here; callers use the field names, not the parameter names.
        this.powerSavingModeText = powerSavingModeTextView;
        this.powerSavingTabs = powerSavingTabLayout;
        this.progressLayer = progressLayer;
        this.reloadButton = reloadButton;
        this.resetAllButton = resetAllButton;
        this.sharpnessCardView = sharpnessCardView;
        this.sharpnessDefaultButton = sharpnessDefaultButton;
        this.sharpnessSlider = sharpnessSlider;
        this.sharpnessTextView = sharpnessTextView;
        this.view = view;
    }
}
