/*
 * Handles the pre-shared key dialog's close and help buttons. Mode 0 closes the dialog; any other
 * mode opens help page mode 1.
 */
package app.dialog;

import android.view.View;

import com.fenraren.tvremote.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;

public final class PreSharedDialogClickListener implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final int mode;

    public PreSharedDialogClickListener(TextInputDialog textInputDialog, int mode) {
        this.mode = mode;
        this.dialog = textInputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default: {
                TextInputDialog textInputDialog = this.dialog;
                AppCompatActivity activity = (MainActivity) textInputDialog.inputView;
                // Help is shown only when inputView holds a MainActivity, because HelpDialog is a
                // DialogFragment and needs that activity's fragment manager.
                if (activity instanceof MainActivity) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    new HelpDialog((MainActivity) textInputDialog.inputView, 1).show(fragmentManager, "HelpDialog");
                }
                break;
            }
        }
    }
}
