/*
 * Holds the views of the shortcuts dialog as final fields, so the dialog reaches each one by name.
 * There are three key groups (volume up, volume down and power), each with a mode text and a row
 * of tabs, plus close and reset buttons. The constructor only stores the views it is given.
 */
package binding;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/** The views of setup_shortcuts_dialog. */
public final class ShortcutsBinding {
    /**
     * The card at the top of the dialog's layout; the other views sit inside it.
     */
    public final CardView root;
    public final MaterialButton closeButton;
    public final MaterialTextView powerModeText;
    /**
     * Tabs that choose what the power key does; powerModeText above them describes the chosen
     * mode.
     */
    public final TabLayout powerTabs;
    public final MaterialButton resetButton;
    public final MaterialTextView volumeDownModeText;
    public final TabLayout volumeDownTabs;
    public final MaterialTextView volumeUpModeText;
    public final TabLayout volumeUpTabs;

    public ShortcutsBinding(CardView root, MaterialButton closeButton, MaterialTextView powerModeText, TabLayout powerTabs, MaterialButton resetButton,
                            MaterialTextView volumeDownModeText, TabLayout volumeDownTabs, MaterialTextView volumeUpModeText, TabLayout volumeUpTabs) {
        this.root = root;
        this.closeButton = closeButton;
        this.powerModeText = powerModeText;
        this.powerTabs = powerTabs;
        this.resetButton = resetButton;
        this.volumeDownModeText = volumeDownModeText;
        this.volumeDownTabs = volumeDownTabs;
        this.volumeUpModeText = volumeUpModeText;
        this.volumeUpTabs = volumeUpTabs;
    }
}
