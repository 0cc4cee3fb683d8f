/*
 * One class serves several buttons of MoreControlsFragment, the kind fixed at construction
 * choosing the action each click takes. Every action goes back into the fragment or its host
 * activity. The preset commands all pass false as the third argument, while the power-saving call
 * passes true.
 */
package app.evreren;

import android.view.View;

/**
 * Click handler chosen by kind. 0 refreshes system then picture settings; 1 to 5 each send one
 * fixed preset, for example brightness "35"; 6 goes back; 7 refreshes picture settings; any other
 * kind turns power saving off.
 */
public final class GlobalLayoutListener implements View.OnClickListener {
    public final int kind;
    public final MoreControlsFragment fragment;

    public GlobalLayoutListener(MoreControlsFragment moreControlsFragment, int kind) {
        this.kind = kind;
        this.fragment = moreControlsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.fetchSystemSettings();
                // One click requests both kinds of settings, system first and picture second.
                this.fragment.fetchPictureSettings();
                return;
            case 1:
                this.fragment.sendSettingCommand("brightness", "35", false);
                return;
            case 2:
                this.fragment.sendSettingCommand("color", "60", false);
                return;
            case 3:
                this.fragment.sendSettingCommand("contrast", "100", false);
                return;
            case 4:
                this.fragment.sendSettingCommand("hue", "0", false);
                return;
            case 5:
                this.fragment.sendSettingCommand("sharpness", "75", false);
                return;
            case 6:
                this.fragment.getHostActivity().onBackPressed();
                return;
            case 7:
                this.fragment.fetchPictureSettings();
                return;
            // Every kind not listed above lands here, 8 and higher as well as negative values.
            default:
                this.fragment.setPowerSavingSetting("off", true);
                return;
        }
    }
}
