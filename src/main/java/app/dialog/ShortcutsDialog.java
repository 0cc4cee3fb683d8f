/*
 * Shows a card dialog with three tab rows, one each for volume up, volume down and power. Each row
 * offers the labels in shortcutKeys, and the tab for the saved choice is selected shortly after
 * the row is built. onCreate inflates and checks the layout and fills binding. onStart rebuilds
 * all three rows, so shortcutKeys must be set before the dialog is shown. A tab selection stores
 * the lowercased label under the key of its row and refreshes that row's caption. For the power
 * row it also asks mainActivity, if still set, to update its sensor listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenraren.MyApplication;
import com.fenraren.tvremote.MainActivity;

import app.ads.LayoutIds;
import app.ads.ViewIds;
import binding.ShortcutsBinding;

/**
 * Dialog for choosing the shortcut action of the volume up, volume down and power keys. Each
 * choice is one label from shortcutKeys, saved in MyApplication.sharedPreferences under KEY_VOLUME_UP_SHORT,
 * KEY_VOLUME_DOWN_SHORT or KEY_POWER_SHORT.
 */
public final class ShortcutsDialog extends Dialog implements TabLayout.OnTabSelectedListener {

    /**
     * Null until onCreate fills it; every init method and onTabSelected dereference it, so they
     * only work after onCreate.
     */
    public ShortcutsBinding binding;
    /**
     * Only read by the power row in onTabSelected. onStop clears it, so it must be set again
     * before each show for the power change to reach the activity.
     */
    public MainActivity mainActivity;

    /**
     * Labels offered in every row, in this order; null or empty entries get no tab. Matching
     * against saved values ignores case, and the saved value is always the lowercased label.
     */
    public String[] shortcutKeys;

    public ShortcutsDialog(Context context) {
        super(context);
    }

    /**
     * Rebuilds the volume up row from scratch on each onStart. The listener is detached during the
     * rebuild and reattached at the end, so each call leaves one registration of this dialog.
     */
    public final void initVolumeUpTab() {
        binding.volumeUpTabs.removeAllTabs();

        binding.volumeUpTabs.removeOnTabSelectedListener(this);

        binding.volumeUpTabs.removeOnTabSelectedListener(this);

        // With nothing saved, "volume up" is used and the caption reads "VOLUME UP".
        String summaryText = MyApplication.sharedPreferences.getString("KEY_VOLUME_UP_SHORT","volume up");

        binding.volumeUpModeText.setText(summaryText.toUpperCase());

        for(int i = 0; i < shortcutKeys.length; i++) {
            final String item = shortcutKeys[i];
            if(!TextUtils.isEmpty(item)) {
                TabLayout.Tab tab = binding.volumeUpTabs.newTab();
                tab.setText(item.toUpperCase());
                tab.setTag("volumeuptag");
                binding.volumeUpTabs.addTab(tab,false);
                // Both sides are lowercased, so a saved "volume up" matches a label "Volume Up".
                if (TextUtils.equals(item.toLowerCase(),summaryText.toLowerCase())){
                    if(binding.volumeUpTabs.getSelectedTabPosition() != i){
                        // The selection runs 100 ms later on this thread's looper, after the
                        // listener is back. It therefore passes through onTabSelected and writes
                        // the same value back. The 0 marks this row; the other rows pass 1 and 2.
                        new Handler().postDelayed(new DelayedActionRunnable(tab,0),100);
                    }
                }
            }
        }

        binding.volumeUpTabs.addOnTabSelectedListener(this);
    }

    /**
     * Same steps as initVolumeUpTab for the volume down row, with key KEY_VOLUME_DOWN_SHORT,
     * default "volume down", tag "volumedowntag" and row code 1.
     */
    public final void initVolumeDownTab() {
        binding.volumeDownTabs.removeAllTabs();

        binding.volumeDownTabs.removeOnTabSelectedListener(this);

        binding.volumeDownTabs.removeOnTabSelectedListener(this);

        String summaryText = MyApplication.sharedPreferences.getString("KEY_VOLUME_DOWN_SHORT","volume down");

        binding.volumeDownModeText.setText(summaryText.toUpperCase());

        for(int i = 0; i < shortcutKeys.length; i++) {
            final String item = shortcutKeys[i];
            if(!TextUtils.isEmpty(item)) {
                TabLayout.Tab tab = binding.volumeDownTabs.newTab();
                tab.setText(item.toUpperCase());
                tab.setTag("volumedowntag");
                binding.volumeDownTabs.addTab(tab,false);
                if (TextUtils.equals(item.toLowerCase(),summaryText.toLowerCase())){
                    if(binding.volumeDownTabs.getSelectedTabPosition() != i){
                        new Handler().postDelayed(new DelayedActionRunnable(tab,1),100);
                    }
                }
            }
        }


        binding.volumeDownTabs.addOnTabSelectedListener(this);
    }

    /**
     * Same steps for the power row, with key KEY_POWER_SHORT, tag "powertag" and row code 2.
     */
    public final void initPowerTab() {
        binding.powerTabs.removeAllTabs();

        binding.powerTabs.removeOnTabSelectedListener(this);

        binding.powerTabs.removeOnTabSelectedListener(this);

        // The power row defaults to "none", so with nothing saved no tab is preselected unless
        // shortcutKeys holds that label.
        String summaryText = MyApplication.sharedPreferences.getString("KEY_POWER_SHORT","none");

        binding.powerModeText.setText(summaryText.toUpperCase());

        for(int i = 0; i < shortcutKeys.length; i++) {
            final String item = shortcutKeys[i];
            if(!TextUtils.isEmpty(item)) {
                TabLayout.Tab tab = binding.powerTabs.newTab();
                tab.setText(item.toUpperCase());
                tab.setTag("powertag");
                binding.powerTabs.addTab(tab,false);
                if (TextUtils.equals(item.toLowerCase(),summaryText.toLowerCase())){
                    if(binding.powerTabs.getSelectedTabPosition() != i){
                        new Handler().postDelayed(new DelayedActionRunnable(tab,2),100);
                    }
                }
            }
        }

        binding.powerTabs.addOnTabSelectedListener(this);
    }

    /**
     * Each required view is looked up in turn, and id always holds the one tried last. Several
     * views are only checked for presence and are not kept. The nine kept views go into
     * ShortcutsBinding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires the window feature to be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated without a parent, so the window size comes from setLayout below rather than
        // from the layout's own params.
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds.setup_shortcuts_dialog, null, false);

        // id of the view looked up last; named in the exception when that view is missing
        int id = ViewIds.buttons_container;
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = ViewIds.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton != null) {
                id = ViewIds.help_textView;
                if (ViewBindings.findChildViewById(root, id) != null) {
                    id = ViewIds.power_card_view;
                    if (ViewBindings.findChildViewById(root, id) != null) {
                        id = ViewIds.powerModeTextView;
                        MaterialTextView powerModeText = ViewBindings.findChildViewById(root, id);
                        if (powerModeText != null) {
                            id = ViewIds.power_tab_layout;
                            TabLayout powerTabs = ViewBindings.findChildViewById(root, id);
                            if (powerTabs != null) {
                                id = ViewIds.reset_shortcuts;
                                MaterialButton resetButton = ViewBindings.findChildViewById(root, id);
                                if (resetButton != null) {
                                    id = ViewIds.scroll_view;
                                    if (ViewBindings.findChildViewById(root, id) != null) {
                                        id = ViewIds.textView;
                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                            id = ViewIds.volume_down_card_view;
                                            if (ViewBindings.findChildViewById(root, id) != null) {
                                                id = ViewIds.volumeDownModeTextView;
                                                MaterialTextView volumeDownModeText = ViewBindings.findChildViewById(root, id);
                                                if (volumeDownModeText != null) {
                                                    id = ViewIds.volume_down_tab_layout;
                                                    TabLayout volumeDownTabs = ViewBindings.findChildViewById(root, id);
                                                    if (volumeDownTabs != null) {
                                                        id = ViewIds.volume_up_card_view;
                                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                                            id = ViewIds.volumeUpModeTextView;
                                                            MaterialTextView volumeUpModeText = ViewBindings.findChildViewById(root, id);
                                                            if (volumeUpModeText != null) {
                                                                id = ViewIds.volume_up_tab_layout;
                                                                TabLayout volumeUpTabs = ViewBindings.findChildViewById(root, id);
                                                                if (volumeUpTabs != null) {
                                                                    // The layout root is assumed to be a CardView; any
                                                                    // other root type throws ClassCastException here.
                                                                    CardView rootCard = (CardView) root;

                                                                    binding = new ShortcutsBinding(rootCard, closeButton, powerModeText, powerTabs,
                                                                            resetButton, volumeDownModeText, volumeDownTabs, volumeUpModeText, volumeUpTabs);

                                                                    setContentView(rootCard);

                                                                    // A full-screen window with a transparent background
                                                                    // leaves the card as the only visible part.
                                                                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                                                                    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                                                    // Both buttons share one listener class; the code
                                                                    // picks the action, 0 for the reset button and 1 for
                                                                    // the close button.
                                                                    binding.resetButton.setOnClickListener(new VolumeShortcutClickListener(ShortcutsDialog.this,0));

                                                                    binding.closeButton.setOnClickListener(new VolumeShortcutClickListener(ShortcutsDialog.this,1));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the resource of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Rows are rebuilt on every show, since onCreate runs only once per dialog and the saved
     * values may have changed.
     */
    @Override
    public final void onStart() {
        super.onStart();
        initVolumeUpTab();
        initVolumeDownTab();
        initPowerTab();
    }

    /**
     * Drops the activity reference once the dialog leaves the screen. binding stays, since the
     * content it holds is kept for the next show, when onCreate does not run again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        mainActivity = null;
    }

    /**
     * The tab's tag chooses the preference key. Its text, lowercased, is the stored value; a tab
     * shown as "VOLUME UP" is stored as "volume up". Tabs lacking a tag or text, or carrying an
     * unknown tag, change nothing.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Object tag = tab.getTag();
        Object name = tab.getText();
        if(tag != null && name != null){
            String row = tag.toString();
            String choice = name.toString().toLowerCase();
            if (TextUtils.equals(row, "volumeuptag")){
                MyApplication.sharedPreferences.edit().putString("KEY_VOLUME_UP_SHORT",choice).apply();
                binding.volumeUpModeText.setText(choice.toUpperCase());
            }
            else if (TextUtils.equals(row, "volumedowntag")){
                MyApplication.sharedPreferences.edit().putString("KEY_VOLUME_DOWN_SHORT",choice).apply();
                binding.volumeDownModeText.setText(choice.toUpperCase());
            }
            else if (TextUtils.equals(row, "powertag")){
                MyApplication.sharedPreferences.edit().putString("KEY_POWER_SHORT",choice).apply();
                // Read once into a local. After onStop it is null, and the choice is then saved
                // without notifying the activity.
                MainActivity activity = mainActivity;
                if(activity != null)
                    activity.updateSensorListener(true);
                binding.powerModeText.setText(choice.toUpperCase());
            }
        }
    }

    /**
     * Leaving or reselecting a tab stores nothing; only a new selection writes a value.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
