/*
 * Shows a screen of TV picture controls, loads their current values over HTTP and sends the user's
 * changes back. onCreateView looks up every required child view and builds the binding, and
 * onViewCreated then requests the system and picture settings and wires up the sliders and
 * buttons. Parsed setting objects are applied by applyPictureSettings, which sets slider ranges
 * and rebuilds tab rows. It attaches this fragment as tab listener only after each rebuild. Slider
 * releases and tab taps go out through sendSettingCommand or setPowerSavingSetting, and every
 * request joins the shared application queue under one tag. The binding is the shared state: it is
 * null before onCreateView and after onDestroyView, and showLoading and onStopTrackingTouch check
 * for that.
 */
package app.evreren;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ads.ColorResources;
import app.ads.LayoutIds;
import app.ads.ViewIds;
import app.commands.CommandRetryPolicy;
import app.databinding.MoreControlsBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.android.volley.Request;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenraren.MyApplication;
import com.fenraren.discovery.UPnPDevice;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.helpers.SonyCommandRequest;
import com.fenraren.tvremote.MainActivity;

import java.util.AbstractMap;

import org.json.JSONObject;

/**
 * Implements both the tab listener and the slider-touch listener, so one instance serves every tab
 * row and all five sliders. The slider start-touch callback and the tab unselect and reselect
 * callbacks are left empty, so only a new selection or a released slider has any effect.
 */
public class MoreControlsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, Slider.OnSliderTouchListener
{
    /**
     * Holds every view this screen uses. It is non-null only between onCreateView and
     * onDestroyView, so code that runs after an asynchronous reply must allow for null.
     */
    public MoreControlsBinding binding;

    /**
     * Availability flags are overwritten from each matching settings response in
     * applyPictureSettings. Until a response arrives they keep these defaults, which differ by
     * setting: brightness, light sensor and auto local dimming start false, and the rest start
     * true.
     */
    public boolean brightnessAvailable = false;
    public boolean colorAvailable = true;
    public boolean contrastAvailable = true;
    public boolean hueAvailable = true;
    public boolean sharpnessAvailable = true;
    public boolean lightSensorAvailable = false;
    public boolean autoLocalDimmingAvailable = false;

    public MoreControlsFragment()
    {
        AbstractMap keyCodeMap = new AppIconMap();
        keyCodeMap.put("d", "AAAAAQAAAAEAAAAVAw==");
        keyCodeMap.put("s", "AAAAAQAAAAEAAAAlAw==");
        keyCodeMap.put("sss", "AAAAAgAAABoAAABYAw==");
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container (false), because a fragment's returned view
        // is attached by the fragment manager itself.
        View rootView = inflater.inflate(LayoutIds.fragment_more_controls, container, false);
        // every required child is looked up in turn; the first missing one is reported below
        int id;
        // id is written before each lookup, so after a break it still holds the identifier that
        // failed, and the message below names that one. Example: if the colorSlider child is
        // absent, the block exits with id equal to ViewIds.colorSlider, and no later lookups run.
        missingId:
        {
            id = ViewIds.auto_local_dimming_card_view;
            MaterialCardView autoLocalDimmingCardView = ViewBindings.findChildViewById(rootView, id);
            if (autoLocalDimmingCardView == null)
            {
                break missingId;
            }
            id = ViewIds.auto_local_dimming_tab_layout;
            TabLayout autoLocalDimmingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoLocalDimmingTabLayout == null)
            {
                break missingId;
            }
            id = ViewIds.autoLocalDimmingTextView;
            MaterialTextView autoLocalDimmingTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoLocalDimmingTextView == null)
            {
                break missingId;
            }
            id = ViewIds.brightness_card_view;
            MaterialCardView brightnessCardView = ViewBindings.findChildViewById(rootView, id);
            if (brightnessCardView == null)
            {
                break missingId;
            }
            id = ViewIds.brightnessDefaultButton;
            Button brightnessDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (brightnessDefaultButton == null)
            {
                break missingId;
            }
            id = ViewIds.brightnessSlider;
            Slider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSlider == null)
            {
                break missingId;
            }
            id = ViewIds.brightnessTextView;
            MaterialTextView brightnessTextView = ViewBindings.findChildViewById(rootView, id);
            if (brightnessTextView == null)
            {
                break missingId;
            }
            id = ViewIds.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null)
            {
                break missingId;
            }
            id = ViewIds.color_card_view;
            MaterialCardView colorCardView = ViewBindings.findChildViewById(rootView, id);
            if (colorCardView == null)
            {
                break missingId;
            }
            id = ViewIds.colorDefaultButton;
            Button colorDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (colorDefaultButton == null)
            {
                break missingId;
            }
            id = ViewIds.colorSlider;
            Slider colorSlider = ViewBindings.findChildViewById(rootView, id);
            if (colorSlider == null)
            {
                break missingId;
            }
            id = ViewIds.color_space_card_view;
            MaterialCardView colorSpaceCardView = ViewBindings.findChildViewById(rootView, id);
            if (colorSpaceCardView == null)
            {
                break missingId;
            }
            id = ViewIds.color_space_tab_layout;
            TabLayout colorSpaceTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorSpaceTabLayout == null)
            {
                break missingId;
            }
            id = ViewIds.colorSpaceTextView;
            MaterialTextView colorSpaceTextView = ViewBindings.findChildViewById(rootView, id);
            if (colorSpaceTextView == null)
            {
                break missingId;
            }
            id = ViewIds.color_temperature_card_view;
            MaterialCardView colorTemperatureCardView = ViewBindings.findChildViewById(rootView, id);
            if (colorTemperatureCardView == null)
            {
                break missingId;
            }
            id = ViewIds.color_temperature_tab_layout;
            TabLayout colorTemperatureTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorTemperatureTabLayout == null)
            {
                break missingId;
            }
            id = ViewIds.colorTemperatureTextView;
            MaterialTextView colorTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
            if (colorTemperatureTextView == null)
            {
                break missingId;
            }
            id = ViewIds.colorTextView;
            MaterialTextView colorTextView = ViewBindings.findChildViewById(rootView, id);
            if (colorTextView == null)
            {
                break missingId;
            }
            id = ViewIds.contrast_card_view;
            MaterialCardView contrastCardView = ViewBindings.findChildViewById(rootView, id);
            if (contrastCardView == null)
            {
                break missingId;
            }
            id = ViewIds.contrastDefaultButton;
            Button contrastDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (contrastDefaultButton == null)
            {
                break missingId;
            }
            id = ViewIds.contrastSlider;
            Slider contrastSlider = ViewBindings.findChildViewById(rootView, id);
            if (contrastSlider == null)
            {
                break missingId;
            }
            id = ViewIds.contrastTextView;
            MaterialTextView contrastTextView = ViewBindings.findChildViewById(rootView, id);
            if (contrastTextView == null)
            {
                break missingId;
            }
            id = ViewIds.hdr_mode_card_view;
            MaterialCardView hdrModeCardView = ViewBindings.findChildViewById(rootView, id);
            if (hdrModeCardView == null)
            {
                break missingId;
            }
            id = ViewIds.hdr_mode_tab_layout;
            TabLayout hdrModeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (hdrModeTabLayout == null)
            {
                break missingId;
            }
            id = ViewIds.hdrModeTextView;
            MaterialTextView hdrModeTextView = ViewBindings.findChildViewById(rootView, id);
            if (hdrModeTextView == null)
            {
                break missingId;
            }
            id = ViewIds.hue_card_view;
            MaterialCardView hueCardView = ViewBindings.findChildViewById(rootView, id);
            if (hueCardView == null)
            {
                break missingId;
            }
            id = ViewIds.hueDefaultButton;
            Button hueDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (hueDefaultButton == null)
            {
                break missingId;
            }
            id = ViewIds.hueSlider;
            Slider hueSlider = ViewBindings.findChildViewById(rootView, id);
            if (hueSlider == null)
            {
                break missingId;
            }
            id = ViewIds.hueTextView;
            MaterialTextView hueTextView = ViewBindings.findChildViewById(rootView, id);
            if (hueTextView == null)
            {
                break missingId;
            }
            id = ViewIds.light_sensor_card_view;
            MaterialCardView lightSensorCardView = ViewBindings.findChildViewById(rootView, id);
            if (lightSensorCardView == null)
            {
                break missingId;
            }
            id = ViewIds.light_sensor_tab_layout;
            TabLayout lightSensorTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (lightSensorTabLayout == null)
            {
                break missingId;
            }
            id = ViewIds.lightSensorTextView;
            MaterialTextView lightSensorTextView = ViewBindings.findChildViewById(rootView, id);
            if (lightSensorTextView == null)
            {
                break missingId;
            }
            id = ViewIds.linear_progress;
            LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null)
            {
                break missingId;
            }
            // Some children, such as this one, are only checked for presence and are not passed to
            // the binding constructor. A missing one still aborts view creation with the same
            // error.
            id = ViewIds.materialTextView2;
            if (ViewBindings.findChildViewById(rootView, id) == null)
            {
                break missingId;
            }
            id = ViewIds.max_brightness_textView;
            MaterialTextView maxBrightnessTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxBrightnessTextView == null)
            {
                break missingId;
            }
            id = ViewIds.max_color_textView;
            MaterialTextView maxColorTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxColorTextView == null)
            {
                break missingId;
            }
            id = ViewIds.max_contrast_textView;
            MaterialTextView maxContrastTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxContrastTextView == null)
            {
                break missingId;
            }
            id = ViewIds.max_hue_textView;
            MaterialTextView maxHueTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxHueTextView == null)
            {
                break missingId;
            }
            id = ViewIds.max_sharpness_textView;
            MaterialTextView maxSharpnessTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxSharpnessTextView == null)
            {
                break missingId;
            }
            id = ViewIds.min_brightness_textView;
            MaterialTextView minBrightnessTextView = ViewBindings.findChildViewById(rootView, id);
            if (minBrightnessTextView == null)
            {
                break missingId;
            }
            id = ViewIds.min_color_textView;
            MaterialTextView minColorTextView = ViewBindings.findChildViewById(rootView, id);
            if (minColorTextView == null)
            {
                break missingId;
            }
            id = ViewIds.min_contrast_textView;
            MaterialTextView minContrastTextView = ViewBindings.findChildViewById(rootView, id);
            if (minContrastTextView == null)
            {
                break missingId;
            }
            id = ViewIds.min_hue_textView;
            MaterialTextView minHueTextView = ViewBindings.findChildViewById(rootView, id);
            if (minHueTextView == null)
            {
                break missingId;
            }
            id = ViewIds.min_sharpness_textView;
            MaterialTextView minSharpnessTextView = ViewBindings.findChildViewById(rootView, id);
            if (minSharpnessTextView == null)
            {
                break missingId;
            }
            id = ViewIds.picture_mode_card_view;
            MaterialCardView pictureModeCardView = ViewBindings.findChildViewById(rootView, id);
            if (pictureModeCardView == null)
            {
                break missingId;
            }
            id = ViewIds.picture_mode_tab_layout;
            TabLayout pictureModeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (pictureModeTabLayout == null)
            {
                break missingId;
            }
            id = ViewIds.pictureModeTextView;
            MaterialTextView pictureModeTextView = ViewBindings.findChildViewById(rootView, id);
            if (pictureModeTextView == null)
            {
                break missingId;
            }
            id = ViewIds.power_saving_mode_card_view;
            if (ViewBindings.findChildViewById(rootView, id) == null)
            {
                break missingId;
            }
            id = ViewIds.powerSavingModeTextView;
            MaterialTextView powerSavingModeTextView = ViewBindings.findChildViewById(rootView, id);
            if (powerSavingModeTextView == null)
            {
                break missingId;
            }
            id = ViewIds.power_saving_tab_layout;
            TabLayout powerSavingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (powerSavingTabLayout == null)
            {
                break missingId;
            }
            id = ViewIds.progress_layer;
            View progressLayer = ViewBindings.findChildViewById(rootView, id);
            if (progressLayer == null)
            {
                break missingId;
            }
            id = ViewIds.reload_button;
            MaterialButton reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null)
            {
                break missingId;
            }
            id = ViewIds.reset_all_button;
            MaterialButton resetAllButton = ViewBindings.findChildViewById(rootView, id);
            if (resetAllButton == null)
            {
                break missingId;
            }
            id = ViewIds.sharpness_card_view;
            MaterialCardView sharpnessCardView = ViewBindings.findChildViewById(rootView, id);
            if (sharpnessCardView == null)
            {
                break missingId;
            }
            id = ViewIds.sharpnessDefaultButton;
            Button sharpnessDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (sharpnessDefaultButton == null)
            {
                break missingId;
            }
            id = ViewIds.sharpnessSlider;
            Slider sharpnessSlider = ViewBindings.findChildViewById(rootView, id);
            if (sharpnessSlider == null)
            {
                break missingId;
            }
            id = ViewIds.sharpnessTextView;
            MaterialTextView sharpnessTextView = ViewBindings.findChildViewById(rootView, id);
            if (sharpnessTextView == null)
            {
                break missingId;
            }
            id = ViewIds.textView4;
            if (ViewBindings.findChildViewById(rootView, id) == null)
            {
                break missingId;
            }
            id = ViewIds.top_bar;
            if (ViewBindings.findChildViewById(rootView, id) == null)
            {
                break missingId;
            }
            id = ViewIds.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null)
            {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, after all lookups have passed.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // Arguments are matched to the binding constructor by position. Many share a type, so
            // swapping two text views or two cards would still compile but would bind the wrong
            // views.
            binding = new MoreControlsBinding(root, autoLocalDimmingCardView, autoLocalDimmingTabLayout,
                    autoLocalDimmingTextView, brightnessCardView, brightnessDefaultButton, brightnessSlider,
                    brightnessTextView, closeButton, colorCardView, colorDefaultButton, colorSlider,
                    colorSpaceCardView, colorSpaceTabLayout, colorSpaceTextView, colorTemperatureCardView,
                    colorTemperatureTabLayout, colorTemperatureTextView, colorTextView, contrastCardView,
                    contrastDefaultButton, contrastSlider, contrastTextView, hdrModeCardView, hdrModeTabLayout,
                    hdrModeTextView, hueCardView, hueDefaultButton, hueSlider, hueTextView, lightSensorCardView,
                    lightSensorTabLayout, lightSensorTextView, linearProgress, maxBrightnessTextView,
                    maxColorTextView, maxContrastTextView, maxHueTextView, maxSharpnessTextView,
                    minBrightnessTextView, minColorTextView, minContrastTextView, minHueTextView,
                    minSharpnessTextView, pictureModeCardView, pictureModeTabLayout, pictureModeTextView,
                    powerSavingModeTextView, powerSavingTabLayout, progressLayer, reloadButton, resetAllButton,
                    sharpnessCardView, sharpnessDefaultButton, sharpnessSlider, sharpnessTextView, view);
            return root;
        }
        // getResourceName returns the identifier in package:type/entry form, so the message names
        // the missing child, for example an entry ending in id/colorSlider.
        String message = "Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id));
        // Thrown instead of returning a partly bound view, because every later method reads
        // binding fields without checking individual views for null.
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so the fragment keeps no reference to destroyed views. Callbacks that arrive
        // later see null and return early in showLoading and onStopTrackingTouch.
        binding = null;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Both fetches only queue requests, and their replies are delivered on the main thread
        // after this method returns. So the slider and button listeners below are always attached
        // before any reply is handled.
        fetchSystemSettings();
        fetchPictureSettings();
        // One listener instance serves all five sliders, and onStopTrackingTouch tells them apart
        // by comparing references.
        binding.brightnessSlider.addOnSliderTouchListener(this);
        binding.colorSlider.addOnSliderTouchListener(this);
        binding.contrastSlider.addOnSliderTouchListener(this);
        binding.hueSlider.addOnSliderTouchListener(this);
        binding.sharpnessSlider.addOnSliderTouchListener(this);
        // Each button gets its own GlobalLayoutListener holding this fragment and an integer code,
        // here 1 through 8. Code 0 is used by the Retry action in showFetchError, so the codes
        // must stay distinct.
        binding.brightnessDefaultButton.setOnClickListener(new GlobalLayoutListener(this, 1));
        binding.colorDefaultButton.setOnClickListener(new GlobalLayoutListener(this, 2));
        binding.contrastDefaultButton.setOnClickListener(new GlobalLayoutListener(this, 3));
        binding.hueDefaultButton.setOnClickListener(new GlobalLayoutListener(this, 4));
        binding.sharpnessDefaultButton.setOnClickListener(new GlobalLayoutListener(this, 5));
        binding.closeButton.setOnClickListener(new GlobalLayoutListener(this, 6));
        binding.reloadButton.setOnClickListener(new GlobalLayoutListener(this, 7));
        binding.resetAllButton.setOnClickListener(new GlobalLayoutListener(this, 8));
    }

    @Override
    public final void onViewStateRestored(Bundle bundle)
    {
        super.onViewStateRestored(bundle);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab)
    {
        // The tag carries the setting name that applyPictureSettings put on the tab, and the text
        // carries the uppercased candidate value. A tab missing either one is ignored.
        Object tag = tab.getTag();
        Object text = tab.getText();
        if ((tag != null) && (text != null))
        {
            String target = tag.toString();
            // Lowercased to undo the uppercasing done when the tab was built. Example: a tab shown
            // as NEUTRAL with tag colorTemperature sends target colorTemperature and value
            // neutral.
            String value = text.toString().toLowerCase();

            // The powerSavingMode tag takes a separate request path and URL. Every other tag is
            // sent as a target name to the video settings URL.
            if (TextUtils.equals(target, "powerSavingMode"))
            {
                setPowerSavingSetting(value, false);
                // Advances the host activity's counter by the increment stored under
                // KEY_TAB_INCREMENT, or 15 when it is unset. This happens only when the host is a
                // MainActivity, and it is done in both branches.
                if (getHostActivity() instanceof MainActivity)
                {
                    ((MainActivity) getHostActivity()).countInterstitialAndShow(MyApplication.sharedPreferences.getInt("KEY_TAB_INCREMENT", 15));
                }
            }
            else
            {
                sendSettingCommand(target, value, false);
                if (getHostActivity() instanceof MainActivity)
                {
                    ((MainActivity) getHostActivity()).countInterstitialAndShow(MyApplication.sharedPreferences.getInt("KEY_TAB_INCREMENT", 15));
                }
            }

        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab)
    {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab)
    {
    }

    @Override
    public final void onStartTrackingTouch(Slider slider)
    {
    }

    /** A slider let go: its value is shown and sent to the TV for the slider's setting. */
    @Override
    public final void onStopTrackingTouch(Slider slider)
    {
        // Handles a touch release that arrives after onDestroyView. Without this check the
        // binding's sliders could not be read.
        if (binding == null)
        {
            return;
        }
        // The float value is cast to int, which drops any fraction toward zero. So 42.0 is sent as
        // 42 and 7.9 would be sent as 7.
        String value = String.valueOf((int) slider.getValue());
        // These three arrays are parallel: index i pairs a setting name with its slider and its
        // value label, so their orders must stay aligned.
        String[] targets = {"brightness", "color", "contrast", "hue", "sharpness"};
        Slider[] sliders = {binding.brightnessSlider, binding.colorSlider, binding.contrastSlider, binding.hueSlider, binding.sharpnessSlider};
        TextView[] values = {binding.brightnessTextView, binding.colorTextView, binding.contrastTextView, binding.hueTextView, binding.sharpnessTextView};
        for (int i = 0; i < sliders.length; i++)
        {
            // Compared by reference. A slider that is not one of the five matches no entry, and
            // then nothing is shown or sent.
            if (sliders[i] == slider)
            {
                values[i].setText(value);
                sendSettingCommand(targets[i], value, false);
            }
        }
    }

    /**
     * Sends one setting change to the selected device's video URL. retrySendSettingCommand is
     * handed to both the completion hook and the request, and the loading state is shown first,
     * without a fade.
     */
    public final void sendSettingCommand(final String target, final String value, final boolean retrySendSettingCommand)
    {
        // send the new value to tv
        showLoading(true, false);
        // The completion hook for this path is built with code 0, while setPowerSavingSetting uses
        // code 1. It goes to both the response and error listeners, and it is also completed
        // directly when nothing is sent.
        final PostActionRunner postAction = new PostActionRunner(this, retrySendSettingCommand, 0);
        String url = null;
        String credential = AdsHelper.getCredential();
        UPnPDevice device = AdsHelper.getSelectedDevice();
        // The host address must be non-null and non-empty. Otherwise url stays null and the check
        // below skips the request.
        if ((device != null) && (device.getHostAddress() != null) && (!device.getHostAddress().isEmpty()))
        {
            // Builds the URL from the device's host address followed by the video service path.
            url = "http://" + AdsHelper.getSelectedDevice().getHostAddress() + "/sony/video";
        }

        // Only the URL and the target are checked here. The credential may be empty and is passed
        // on as it is.
        if ((!TextUtils.isEmpty(url)) && (!TextUtils.isEmpty(target)))
        {
            Request pictureQualityRequest = new PictureQualityRequest(this, url, new PowerSavingResultListener(postAction), new PowerSavingLogListener(postAction), credential, retrySendSettingCommand, value, target);
            pictureQualityRequest.setRetryPolicy(new CommandRetryPolicy(11));
            // A shared tag groups every request from this screen, so the queue can cancel them
            // together with cancelAll.
            pictureQualityRequest.setTag("sonyCommand");
            MyApplication.requestQueue.add(pictureQualityRequest);
        }
        else
        {
            // With nothing to send, the completion hook is still run, so the completion step
            // happens whether or not a request was made.
            postAction.complete();
        }
        // The counter is advanced even when no request was sent, using KEY_SLIDER_INCREMENT, or 10
        // when unset. For a tab change it is advanced here and again in onTabSelected.
        if (getHostActivity() instanceof MainActivity)
        {
            ((MainActivity) getHostActivity()).countInterstitialAndShow(MyApplication.sharedPreferences.getInt("KEY_SLIDER_INCREMENT", 10));
        }
    }

    /**
     * Requests the current picture settings. Unlike sendSettingCommand it also requires a
     * non-empty credential. When the URL or credential is missing, it shows the fetch error and
     * hides the loading state instead.
     */
    public final void fetchPictureSettings()
    {
        String credential = AdsHelper.getCredential();
        String url = null;
        UPnPDevice device = AdsHelper.getSelectedDevice();
        if ((device != null) && (device.getHostAddress() != null) && (!device.getHostAddress().isEmpty()))
        {
            url = "http://" + AdsHelper.getSelectedDevice().getHostAddress() + "/sony/video";
        }

        if ((!TextUtils.isEmpty(url)) && (!TextUtils.isEmpty(credential)))
        {
            showLoading(true, false);
            // Code 0 is given to both listeners and to the request. This keeps the picture fetch
            // apart from fetchSystemSettings, which uses 1 throughout.
            final Request statusRequest = new StatusRequest(url, new SettingsResponseListener(this, 0), new SettingsErrorListener(this, 0), credential, 0);
            statusRequest.setRetryPolicy(new CommandRetryPolicy(10));
            statusRequest.setTag("sonyCommand");
            MyApplication.requestQueue.add(statusRequest);
        }
        else
        {
            showFetchError();
            showLoading(false, false);
        }
    }

    /**
     * Same flow against the system URL. When the URL or credential is missing, it returns without
     * a request, an error message or a loading change.
     */
    public final void fetchSystemSettings()
    {
        String credential = AdsHelper.getCredential();
        String url = null;
        UPnPDevice device = AdsHelper.getSelectedDevice();
        if ((device != null) && (device.getHostAddress() != null) && (!device.getHostAddress().isEmpty()))
        {
            url = "http://" + AdsHelper.getSelectedDevice().getHostAddress() + "/sony/system";
        }

        if ((!TextUtils.isEmpty(url)) && (!TextUtils.isEmpty(credential)))
        {
            showLoading(true, false);
            final Request statusRequest = new StatusRequest(url, new SettingsResponseListener(this, 1), new SettingsErrorListener(this, 1), credential, 1);
            statusRequest.setRetryPolicy(new CommandRetryPolicy(11));
            statusRequest.setTag("sonyCommand");
            MyApplication.requestQueue.add(statusRequest);
        }
    }

    /**
     * Applies one setting object with the keys target, currentValue, isAvailable and candidate.
     * Slider targets read min, max and step from candidate[0], and tab targets read each
     * candidate's value. A target without a case is ignored, and a missing target key is caught by
     * the outer catch.
     */
    public final void applyPictureSettings(JSONObject data)
    {
        try
        {
            String target = data.getString("target");
            switch (target)
            {
                // seekbars section //
                case "brightness":
                    // Any failure in this block is swallowed, and steps already done remain.
                    // Example: if candidate[0] lacks step, max and min are read but the slider
                    // keeps its old range and value, while availability and card opacity are
                    // already updated.
                    try
                    {
                        int value = data.getInt("currentValue");
                        // The card is dimmed to half opacity when the setting is unavailable, but
                        // its slider and labels are still filled in below.
                        brightnessAvailable = data.getBoolean("isAvailable");
                        if (!brightnessAvailable)
                        {
                            binding.brightnessCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.brightnessCardView.setAlpha(1.0F);
                        }

                        // Example: candidate[0] holding min 0, max 50 and step 1, with
                        // currentValue 25, gives a slider from 0 to 50 set at 25 and labels
                        // showing 25, 50 and 0.
                        int max = data.getJSONArray("candidate").getJSONObject(0).getInt("max");
                        int min = data.getJSONArray("candidate").getJSONObject(0).getInt("min");
                        int step = data.getJSONArray("candidate").getJSONObject(0).getInt("step");
                        // Range and step are set before the value, so the value is judged against
                        // the new bounds. Slider treats a value outside its range or off its step
                        // grid as invalid.
                        binding.brightnessSlider.setValueFrom(min);
                        binding.brightnessSlider.setValueTo(max);
                        binding.brightnessSlider.setStepSize(step);
                        binding.brightnessSlider.setValue(value);
                        binding.brightnessTextView.setText(String.valueOf(value));
                        binding.maxBrightnessTextView.setText(String.valueOf(max));
                        binding.minBrightnessTextView.setText(String.valueOf(min));
                    } catch (Exception e)
                    {
                    }
                    break;

                case "color":
                    try
                    {
                        // Same steps as the brightness case, applied to the color card, slider and
                        // labels, with availability stored in colorAvailable.
                        int value = data.getInt("currentValue");
                        colorAvailable = data.getBoolean("isAvailable");
                        if (!colorAvailable)
                        {
                            binding.colorCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.colorCardView.setAlpha(1.0F);
                        }
                        int max = data.getJSONArray("candidate").getJSONObject(0).getInt("max");
                        int min = data.getJSONArray("candidate").getJSONObject(0).getInt("min");
                        int step = data.getJSONArray("candidate").getJSONObject(0).getInt("step");
                        binding.colorSlider.setValueFrom(min);
                        binding.colorSlider.setValueTo(max);
                        binding.colorSlider.setStepSize(step);
                        binding.colorSlider.setValue(value);
                        binding.colorTextView.setText(String.valueOf(value));
                        binding.maxColorTextView.setText(String.valueOf(max));
                        binding.minColorTextView.setText(String.valueOf(min));
                    } catch (Exception e)
                    {
                    }
                    break;

                case "contrast":
                    try
                    {
                        // Same steps as the brightness case, for contrast, with availability
                        // stored in contrastAvailable.
                        int value = data.getInt("currentValue");
                        contrastAvailable = data.getBoolean("isAvailable");
                        if (!contrastAvailable)
                        {
                            binding.contrastCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.contrastCardView.setAlpha(1.0F);
                        }
                        int max = data.getJSONArray("candidate").getJSONObject(0).getInt("max");
                        int min = data.getJSONArray("candidate").getJSONObject(0).getInt("min");
                        int step = data.getJSONArray("candidate").getJSONObject(0).getInt("step");
                        binding.contrastSlider.setValueFrom(min);
                        binding.contrastSlider.setValueTo(max);
                        binding.contrastSlider.setStepSize(step);
                        binding.contrastSlider.setValue(value);
                        binding.contrastTextView.setText(String.valueOf(value));
                        binding.maxContrastTextView.setText(String.valueOf(max));
                        binding.minContrastTextView.setText(String.valueOf(min));
                    } catch (Exception e)
                    {
                    }
                    break;

                case "hue":
                    try
                    {
                        // Same steps as the brightness case, for hue. Its minimum may be negative,
                        // since the range is taken as given.
                        int value = data.getInt("currentValue");
                        hueAvailable = data.getBoolean("isAvailable");
                        if (!hueAvailable)
                        {
                            binding.hueCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.hueCardView.setAlpha(1.0F);
                        }
                        int max = data.getJSONArray("candidate").getJSONObject(0).getInt("max");
                        int min = data.getJSONArray("candidate").getJSONObject(0).getInt("min");
                        int step = data.getJSONArray("candidate").getJSONObject(0).getInt("step");
                        binding.hueSlider.setValueFrom(min);
                        binding.hueSlider.setValueTo(max);
                        binding.hueSlider.setStepSize(step);
                        binding.hueSlider.setValue(value);
                        binding.hueTextView.setText(String.valueOf(value));
                        binding.maxHueTextView.setText(String.valueOf(max));
                        binding.minHueTextView.setText(String.valueOf(min));
                    } catch (Exception e)
                    {
                    }
                    break;

                case "sharpness":
                    try
                    {
                        // Same steps as the brightness case, for sharpness, with availability
                        // stored in sharpnessAvailable.
                        int value = data.getInt("currentValue");
                        sharpnessAvailable = data.getBoolean("isAvailable");
                        if (!sharpnessAvailable)
                        {
                            binding.sharpnessCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.sharpnessCardView.setAlpha(1.0F);
                        }
                        int max = data.getJSONArray("candidate").getJSONObject(0).getInt("max");
                        int min = data.getJSONArray("candidate").getJSONObject(0).getInt("min");
                        int step = data.getJSONArray("candidate").getJSONObject(0).getInt("step");
                        binding.sharpnessSlider.setValueFrom(min);
                        binding.sharpnessSlider.setValueTo(max);
                        binding.sharpnessSlider.setStepSize(step);
                        binding.sharpnessSlider.setValue(value);
                        binding.sharpnessTextView.setText(String.valueOf(value));
                        binding.maxSharpnessTextView.setText(String.valueOf(max));
                        binding.minSharpnessTextView.setText(String.valueOf(min));
                    } catch (Exception e)
                    {
                    }
                    break;

                // tablayouts //
                case "colorTemperature":
                    try
                    {
                        // currentValue is read as a string here. It is compared with each
                        // candidate's value exactly, case included, before any uppercasing.
                        String value = data.getString("currentValue");
                        // This row's availability is kept only in a local variable, so no field
                        // records it after this call.
                        boolean isavailable = data.getBoolean("isAvailable");
                        if (!isavailable)
                        {
                            binding.colorTemperatureCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.colorTemperatureCardView.setAlpha(1.0F);
                        }

                        // Tabs are rebuilt from the full candidate list on every response. The
                        // loop runs between removing and adding this listener on the same layout,
                        // so keep that order when editing.
                        int total = data.getJSONArray("candidate").length();
                        binding.colorTemperatureTabLayout.removeAllTabs();
                        binding.colorTemperatureTabLayout.removeOnTabSelectedListener(this);
                        for (int i = 0; i < total; ++i)
                        {
                            // The candidate array is fetched again for each index. A candidate
                            // with an empty value gets no tab at all.
                            String title = data.getJSONArray("candidate").getJSONObject(i).getString("value");
                            if (!TextUtils.isEmpty(title))
                            {
                                TabLayout.Tab tab = binding.colorTemperatureTabLayout.newTab();
                                tab.setText(title.toUpperCase());
                                tab.setTag(target);
                                binding.colorTemperatureTabLayout.addTab(tab, false);
                                // The listener is detached during this loop, so tab.select() here
                                // never reaches onTabSelected, and rebuilding does not send the
                                // current value back. Example: candidates warm1 and neutral with
                                // currentValue neutral give tabs WARM1 and NEUTRAL, with the
                                // second selected. If currentValue matches no candidate, this loop
                                // selects no tab.
                                if (TextUtils.equals(title, value) && (binding.colorTemperatureTabLayout.getSelectedTabPosition() != i))
                                {
                                    tab.select();
                                }
                            }
                        }
                        // Reattached only after the loop, so only later user taps reach
                        // onTabSelected. If an exception is thrown between the removal and this
                        // line, the listener stays detached until a later response for this target
                        // completes.
                        binding.colorTemperatureTabLayout.addOnTabSelectedListener(this);
                        // The label shows the current value uppercased, matching the tab text.
                        binding.colorTemperatureTextView.setText(value.toUpperCase());
                    }
                    catch (Exception e)
                    {
                        // The tab cases print the stack trace, while the slider cases drop the
                        // exception silently.
                        e.printStackTrace();
                    }
                    break;
                case "lightSensor":
                    try
                    {
                        String value = data.getString("currentValue");
                        // Unlike colorTemperature, this case stores availability in the
                        // lightSensorAvailable field. Its tab rebuild follows the same remove,
                        // loop and reattach order.
                        lightSensorAvailable = data.getBoolean("isAvailable");
                        if (!lightSensorAvailable)
                        {
                            binding.lightSensorCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.lightSensorCardView.setAlpha(1.0F);
                        }
                        int total = data.getJSONArray("candidate").length();
                        binding.lightSensorTabLayout.removeAllTabs();
                        binding.lightSensorTabLayout.removeOnTabSelectedListener(this);
                        for (int i = 0; i < total; ++i)
                        {
                            String title = data.getJSONArray("candidate").getJSONObject(i).getString("value");
                            if (!TextUtils.isEmpty(title))
                            {
                                TabLayout.Tab tab = binding.lightSensorTabLayout.newTab();
                                tab.setText(title.toUpperCase());
                                tab.setTag(target);
                                binding.lightSensorTabLayout.addTab(tab, false);
                                // Selection happens while the listener is detached, as in the
                                // colorTemperature case, so it sends nothing.
                                if (TextUtils.equals(title, value) && (binding.lightSensorTabLayout.getSelectedTabPosition() != i))
                                {
                                    tab.select();
                                }
                            }
                        }
                        binding.lightSensorTabLayout.addOnTabSelectedListener(this);
                        binding.lightSensorTextView.setText(value.toUpperCase());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;

                case "pictureMode":
                    try
                    {
                        // Same tab rebuild as colorTemperature, applied to the picture mode row.
                        // Availability is kept only locally.
                        String value = data.getString("currentValue");
                        boolean isavailable = data.getBoolean("isAvailable");
                        if (!isavailable)
                        {
                            binding.pictureModeCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.pictureModeCardView.setAlpha(1.0F);
                        }
                        int total = data.getJSONArray("candidate").length();
                        binding.pictureModeTabLayout.removeAllTabs();
                        binding.pictureModeTabLayout.removeOnTabSelectedListener(this);
                        for (int i = 0; i < total; ++i)
                        {
                            String title = data.getJSONArray("candidate").getJSONObject(i).getString("value");
                            if (!TextUtils.isEmpty(title))
                            {
                                TabLayout.Tab tab = binding.pictureModeTabLayout.newTab();
                                tab.setText(title.toUpperCase());
                                tab.setTag(target);
                                binding.pictureModeTabLayout.addTab(tab, false);
                                // The matched tab is selected without echoing a command, because
                                // this fragment is not yet listening on this layout.
                                if (TextUtils.equals(title, value) && (binding.pictureModeTabLayout.getSelectedTabPosition() != i))
                                {
                                    tab.select();
                                }
                            }
                        }
                        binding.pictureModeTabLayout.addOnTabSelectedListener(this);
                        binding.pictureModeTextView.setText(value.toUpperCase());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;

                case "autoLocalDimming":
                    try
                    {
                        // Same tab rebuild, with availability stored in the
                        // autoLocalDimmingAvailable field.
                        String value = data.getString("currentValue");
                        autoLocalDimmingAvailable = data.getBoolean("isAvailable");
                        if (!autoLocalDimmingAvailable)
                        {
                            binding.autoLocalDimmingCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.autoLocalDimmingCardView.setAlpha(1.0F);
                        }
                        int total = data.getJSONArray("candidate").length();
                        binding.autoLocalDimmingTabLayout.removeAllTabs();
                        binding.autoLocalDimmingTabLayout.removeOnTabSelectedListener(this);
                        for (int i = 0; i < total; ++i)
                        {
                            String title = data.getJSONArray("candidate").getJSONObject(i).getString("value");
                            if (!TextUtils.isEmpty(title))
                            {
                                TabLayout.Tab tab = binding.autoLocalDimmingTabLayout.newTab();
                                tab.setText(title.toUpperCase());
                                tab.setTag(target);
                                binding.autoLocalDimmingTabLayout.addTab(tab, false);
                                if (TextUtils.equals(title, value) && (binding.autoLocalDimmingTabLayout.getSelectedTabPosition() != i))
                                {
                                    tab.select();
                                }
                            }
                        }
                        binding.autoLocalDimmingTabLayout.addOnTabSelectedListener(this);
                        binding.autoLocalDimmingTextView.setText(value.toUpperCase());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;

                case "colorSpace":
                    try
                    {
                        // Same tab rebuild for the color space row. Each tab is tagged colorSpace,
                        // which onTabSelected sends as the target.
                        String value = data.getString("currentValue");
                        boolean isavailable = data.getBoolean("isAvailable");
                        if (!isavailable)
                        {
                            binding.colorSpaceCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.colorSpaceCardView.setAlpha(1.0F);
                        }
                        int total = data.getJSONArray("candidate").length();
                        binding.colorSpaceTabLayout.removeAllTabs();
                        binding.colorSpaceTabLayout.removeOnTabSelectedListener(this);
                        for (int i = 0; i < total; ++i)
                        {
                            String title = data.getJSONArray("candidate").getJSONObject(i).getString("value");
                            if (!TextUtils.isEmpty(title))
                            {
                                TabLayout.Tab tab = binding.colorSpaceTabLayout.newTab();
                                tab.setText(title.toUpperCase());
                                tab.setTag(target);
                                binding.colorSpaceTabLayout.addTab(tab, false);
                                if (TextUtils.equals(title, value) && (binding.colorSpaceTabLayout.getSelectedTabPosition() != i))
                                {
                                    tab.select();
                                }
                            }
                        }
                        binding.colorSpaceTabLayout.addOnTabSelectedListener(this);
                        binding.colorSpaceTextView.setText(value.toUpperCase());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;

                case "hdrMode":
                    try
                    {
                        // Same tab rebuild for the HDR mode row. The label and tabs are
                        // uppercased, and the comparison uses the original case.
                        String value = data.getString("currentValue");
                        boolean isavailable = data.getBoolean("isAvailable");
                        if (!isavailable)
                        {
                            binding.hdrModeCardView.setAlpha(0.5F);
                        }
                        else
                        {
                            binding.hdrModeCardView.setAlpha(1.0F);
                        }
                        int total = data.getJSONArray("candidate").length();
                        binding.hdrModeTabLayout.removeAllTabs();
                        binding.hdrModeTabLayout.removeOnTabSelectedListener(this);
                        for (int i = 0; i < total; ++i)
                        {
                            String title = data.getJSONArray("candidate").getJSONObject(i).getString("value");
                            if (!TextUtils.isEmpty(title))
                            {
                                TabLayout.Tab tab = binding.hdrModeTabLayout.newTab();
                                tab.setText(title.toUpperCase());
                                tab.setTag(target);
                                binding.hdrModeTabLayout.addTab(tab, false);
                                if (TextUtils.equals(title, value) && (binding.hdrModeTabLayout.getSelectedTabPosition() != i))
                                {
                                    tab.select();
                                }
                            }
                        }
                        binding.hdrModeTabLayout.addOnTabSelectedListener(this);
                        binding.hdrModeTextView.setText(value.toUpperCase());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Sends a power-saving value through its own request type to the service URL from
     * ConnectionManager, not to the device-derived video URL. The loading state is shown first,
     * without a fade.
     */
    public final void setPowerSavingSetting(final String value, final boolean retry)
    {
        showLoading(true, false);
        // Code 1 marks this path's completion hook, distinct from the code 0 used by
        // sendSettingCommand.
        final PostActionRunner postAction = new PostActionRunner(this, retry, 1);

        // Maps only the exact lowercase text "picture off" to "pictureOff". Every other value is
        // sent unchanged. Example: "picture off" becomes "pictureOff", and "low" stays "low". The
        // match is lowercase because onTabSelected lowercases the tab value before calling here.
        final String adjustedValue = TextUtils.equals(value, "picture off") ? "pictureOff" : value;

        final String credential = AdsHelper.getCredential();
        final String url;
        Log.i("NetworkManager", "setPowerSavingSetting: Init: value: " + adjustedValue);
        // The URL comes from ConnectionManager instead of the selected device, and the credential
        // is not checked before sending.
        url = ConnectionManager.getServiceUrl();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(adjustedValue))
        {
            Log.i("NetworkManager", "setPowerSavingSetting: Init: value: " + adjustedValue);
            final Request sonyCommandRequest = new SonyCommandRequest(url, new PowerSavingLogListener(postAction), new PowerSavingResultListener(postAction), credential, adjustedValue, 1);
            sonyCommandRequest.setTag("sonyCommand");
            MyApplication.requestQueue.add(sonyCommandRequest);
        }
        else
        {
            // Completes at once when there is no URL or no value, as sendSettingCommand does.
            postAction.complete();
        }
    }

    public final void showLoading(boolean show, boolean animate)
    {
        // Guards callbacks that arrive after onDestroyView cleared the binding, or before
        // onCreateView made it.
        if (null == binding)
        {
            return;
        }

        LinearProgressIndicator indicator = binding.linearProgress;
        if (show)
        {
            // run the indicator's show action now, or after its show delay
            // A positive show delay re-posts the action after removing any pending copy, so
            // repeated show calls leave at most one queued. Zero or less runs it at once.
            indicator.show();
            // Set right after show(), so the indicator becomes visible at once, whatever show
            // delay it has.
            binding.linearProgress.setVisibility(View.VISIBLE);
            if (animate)
            {
                binding.progressLayer.setVisibility(View.VISIBLE);
                binding.progressLayer.setAlpha(0.0F);
                // Fades the layer from 0 to 0.6 alpha over 100 ms. OverlayFadeListener receives
                // code 0 for the show direction.
                binding.progressLayer.animate().setDuration(100).alpha(0.6F).setListener(new OverlayFadeListener(this, 0));
            }
            else
            {
                // Without animation the layer appears at whatever alpha it last had, because this
                // branch does not reset it.
                binding.progressLayer.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            indicator.hide();
            // INVISIBLE keeps the indicator's space in the layout. The layer below is set GONE and
            // takes no space.
            binding.linearProgress.setVisibility(View.INVISIBLE);
            if (animate)
            {
                // The layer stays VISIBLE during the 100 ms fade from 0.6 to 0.
                // OverlayFadeListener code 1 is attached to the end of the fade. Calls in this
                // file pass animate false.
                binding.progressLayer.setAlpha(0.6F);
                binding.progressLayer.setVisibility(View.VISIBLE);
                binding.progressLayer.animate().setDuration(100).alpha(0.0F).setListener(new OverlayFadeListener(this, 1));
            }
            else
            {
                binding.progressLayer.setVisibility(View.GONE);
            }
        }
    }

    public final void showFetchError()
    {
        // Returns when the fragment has no host or the host has no content view, so no snackbar is
        // built in either case.
        if (null == getHostActivity())
        {
            return;
        }
        final View view = getHostActivity().findViewById(android.R.id.content);
        if (null == view)
        {
            return;
        }
        final Snackbar snackbar = Snackbar.make(view, "Failed to fetch/save picture settings!\nMake sure TV and Mobile are paired & connected to the same WiFi network!", Snackbar.LENGTH_LONG);
        // 8000 ms replaces the LENGTH_LONG duration that was passed to make().
        snackbar.setDuration(8000);
        // Retry uses GlobalLayoutListener code 0, the same mechanism as the buttons in
        // onViewCreated.
        snackbar.setAction("Retry", new GlobalLayoutListener(this, 0));
        // The action text colour is applied before showing.
        final int actionTextColor = getResources().getColor(ColorResources.ios_system_orange_dark);
        final View snackbarLayout = snackbar.getView();
        snackbar.setActionTextColor(actionTextColor);
        final TextView contentTextView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        // The message contains an explicit line break and may wrap further, so up to three lines
        // are allowed and the second part is not cut off.
        contentTextView.setMaxLines(3);
        snackbar.show();
    }
}
