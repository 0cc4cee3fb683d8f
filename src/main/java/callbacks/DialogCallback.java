/*
 * Answers connection and purchase-flow events for a TextInputDialog, mostly with short toasts
 * shown on the dialog's context. Registration is the only event with a lasting effect: it closes
 * the dialog and passes the event on to the dialog's activity.
 */
package callbacks;

import android.app.Activity;
import android.widget.Toast;

import app.dialog.TextInputDialog;

import connection.ConnectionListener;
import listeners.PurchaseFlowListener;

/**
 * What a dialog's request came to. Kind 12: the text sent to the TV (failure and no TV are told).
 * Kind 13: the PIN typed in; once registered the dialog closes and its activity hears of it.
 */
public final class DialogCallback implements ConnectionListener, PurchaseFlowListener {
    public final TextInputDialog dialog;
    public final int kind;

    public DialogCallback(TextInputDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    Activity activity() {
        // Uses inputView when it is itself an Activity, otherwise the dialog's owner activity,
        // which may be null.
        return dialog.inputView instanceof Activity ? (Activity) dialog.inputView : dialog.getOwnerActivity();
    }

    void toast(String text) {
        Toast.makeText(dialog.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void onNoDevice() {
        toast("No TV Device Found!");
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        toast("Unkown Error!");
    }

    @Override
    public void onAuthRequired() {
        // A request for authorisation is reported with the same unknown-error toast as a failure.
        onFailure();
    }

    @Override
    public void onRegistered() {
        // The dialog is dismissed before the activity hears of the registration.
        dialog.dismiss();
        // The instanceof check also covers a null owner activity, so in that case the event simply
        // goes no further.
        if (activity() instanceof ConnectionListener) {
            ((ConnectionListener) activity()).onRegistered();
        }
    }

    /** The TV wants a PIN (again): the one typed was wrong, or the TV was asked anew. */
    @Override
    public void onPinRequired() {
        toast("Please enter the PIN shown on your TV.");
    }

    @Override
    public void onConnectionFailed() {
        toast("No Device Found!");
    }

    @Override
    public void onConnectionLost() {
        toast("Unkown Error!");
    }
}
