/*
 * One dialog class serves three layouts chosen by mode: 0 for keyboard text entry, 1 for PIN code
 * entry, and any other value for pre-shared key entry. onCreate inflates the chosen layout and
 * attaches this package's listener classes. Those listeners call back into the dialog through its
 * public inputView field and the static sendText. inputView holds the text field in keyboard mode
 * and the host activity in PIN mode, so each listener casts it to what its mode stores. sendText
 * posts text to the connected device through the shared Volley request queue and reports the
 * outcome through a DialogCallback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import app.ads.LayoutIds;
import app.ads.ViewIds;
import app.remote.ui.ActionClickListener;

import com.android.volley.Response;

import callbacks.DialogCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenraren.MyApplication;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.helpers.SetTextFormRequest;

import com.fenraren.helpers.ErrorResponseListener;

import app.ui.UiRunnable;

public final class TextInputDialog extends Dialog {
    /**
     * Set at construction and read in onCreate to pick the layout.
     */
    public final int mode;
    /**
     * Keyboard mode stores its TextInputEditText here during onCreate, and the Activity
     * constructor stores the activity. The other constructor leaves it null.
     */
    public KeyEvent.Callback inputView;

    public TextInputDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Shorthand for the PIN dialog: mode 1, with the activity kept in inputView for the PIN
     * listeners. Those listeners cast it back to Activity to connect and to show help.
     */
    public TextInputDialog(Activity activity) {
        super(activity);
        mode = 1;
        inputView = activity;
    }

    /**
     * Null text does nothing. The server address is checked first; when none is known, onNoDevice
     * is reported and no request is made. Otherwise one form request carries the text and the
     * stored credential. A response with any content counts as success, and errors go to
     * ErrorResponseListener with the same callback.
     */
    public static void sendText(TextInputDialog textInputDialog, String text) {
        if (text != null) {
            DialogCallback callback = new DialogCallback(textInputDialog, 12);
            String credential = AdsHelper.getCredential();
            String deviceAddress = ConnectionManager.getServerAddress();
            if (deviceAddress == null || deviceAddress.isEmpty()) {
                callback.onNoDevice();
                return;
            }
            Response.Listener<String> responseListener = response -> callback.onSuccess();
            ErrorResponseListener errorListener = new ErrorResponseListener(callback, 0);
            SetTextFormRequest setTextFormRequest = new SetTextFormRequest(deviceAddress, responseListener, errorListener, credential, text);
            // The tag groups these requests in the queue, so they can be cancelled together by
            // tag.
            setTextFormRequest.setTag("sonyCommand");
            MyApplication.requestQueue.add(setTextFormRequest);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The mode picks the layout: 0 keyboard text, 1 pin code, otherwise pre-shared key
        switch (this.mode) {
            // Each branch calls super.onCreate and then requests the no-title feature before
            // setContentView, since a feature requested after content is set throws. Each branch
            // also makes the window background transparent and turns off cancelling, so only the
            // buttons close the dialog.
            case 0: {
                super.onCreate(bundle);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(LayoutIds.keyboard_text_dialog);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                setCancelable(false);
                MaterialButton sendButton = findViewById(ViewIds.send_button);
                MaterialButton closeButton = findViewById(ViewIds.close_button);
                MaterialButton clearButton = findViewById(ViewIds.clear_button);
                TextInputEditText textInputEditText = findViewById(ViewIds.text_input_edit_text);
                this.inputView = textInputEditText;
                // Posting to the field runs the task on the UI thread once the field is attached
                // and pending layout work is done.
                textInputEditText.post(new UiRunnable(this, 9));
                // The keyboard opens with the dialog.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                // This same field gets the Go action listener, and the send and clear buttons read
                // it.
                TextInputEditText inputEditText = (TextInputEditText) this.inputView;
                KeyboardEditorActionListener keyboardEditorActionListener = new KeyboardEditorActionListener(this);
                inputEditText.setOnEditorActionListener(keyboardEditorActionListener);
                // Listener modes here: 0 sends, 1 clears and sends empty text, 2 closes.
                KeyboardButtonClickListener sendClickListener = new KeyboardButtonClickListener(this, 0);
                sendButton.setOnClickListener(sendClickListener);
                KeyboardButtonClickListener clearClickListener = new KeyboardButtonClickListener(this, 1);
                clearButton.setOnClickListener(clearClickListener);
                KeyboardButtonClickListener closeClickListener = new KeyboardButtonClickListener(this, 2);
                closeButton.setOnClickListener(closeClickListener);
                return;
            }
            case 1: {
                super.onCreate(bundle);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(LayoutIds.pincode_dialog);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                setCancelable(false);
                EditText pinEdit = findViewById(ViewIds.pin_code_edit_text);
                Button submitButton = findViewById(ViewIds.submit_pin_button);
                Button reloadButton = findViewById(ViewIds.reload_button);
                Button cancelButton = findViewById(ViewIds.cancel_button);
                Button helpButton = findViewById(ViewIds.help_button);
                // Both the submit button and the Enter key submit the typed PIN. The reload,
                // cancel and help buttons share PinDialogClickListener with modes 0, 1 and 2.
                submitButton.setOnClickListener(new PinSubmitClickListener(this, pinEdit));
                pinEdit.setOnKeyListener(new PinKeyListener(this, pinEdit));
                reloadButton.setOnClickListener(new PinDialogClickListener(this, 0));
                cancelButton.setOnClickListener(new PinDialogClickListener(this, 1));
                helpButton.setOnClickListener(new PinDialogClickListener(this, 2));
                pinEdit.addTextChangedListener(new SubmitEnableTextWatcher(submitButton));
                return;
            }
            default: {
                super.onCreate(bundle);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(LayoutIds.preshared_dialog);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                setCancelable(false);
                EditText keyEdit = findViewById(ViewIds.pre_shared_key_edit_text);
                Button saveButton = findViewById(ViewIds.save_pre_shared_button);
                Button closeButton = findViewById(ViewIds.close_button);
                Button helpButton = findViewById(ViewIds.help_button);
                // The field opens with the key already stored by AdsHelper.
                keyEdit.setText(AdsHelper.getPreSharedKey());
                // Saving is handled by ActionClickListener with mode 2, which is given the field
                // and the save button.
                ActionClickListener actionClickListener = new ActionClickListener(this, keyEdit, saveButton, 2);
                saveButton.setOnClickListener(actionClickListener);
                PreSharedDialogClickListener closeClickListener = new PreSharedDialogClickListener(this, 0);
                closeButton.setOnClickListener(closeClickListener);
                PreSharedDialogClickListener helpClickListener = new PreSharedDialogClickListener(this, 1);
                helpButton.setOnClickListener(helpClickListener);
                return;
            }
        }
    }

    @Override
    public void onStart() {
        // Every branch only calls the superclass, so onStart behaves the same in all modes.
        switch (this.mode) {
            case 1:
                super.onStart();
                return;
            default:
                super.onStart();
                return;
        }
    }

    @Override
    public void onStop() {
        // As in onStart, every branch only calls the superclass.
        switch (this.mode) {
            case 1:
                super.onStop();
                return;
            default:
                super.onStop();
                return;
        }
    }
}
