/*
 * Shows a full-screen help page in a WebView, with a close button and, for one help mode, a button
 * that opens IP setup. The host passes the activity and mode to the two-argument constructor.
 * onCreateView maps the mode to a bundled asset page, wires both buttons to
 * HelpDialogClickListener and loads the page. onSaveInstanceState stores the mode, so a dialog the
 * system rebuilds through the empty constructor reads it back from the bundle. onCreateDialog and
 * onStart shape the window: no title bar, full-screen size and a transparent background.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.ads.LayoutIds;
import app.ads.ViewIds;

import androidx.fragment.app.DialogFragment;

import java.net.MalformedURLException;
import java.net.URL;

import names.EnumNames;

import ordinals.EnumOrdinals;

public class HelpDialog extends DialogFragment {
    public Button closeButton;
    public int helpMode;
    /**
     * Asset URL of the page to show. It stays null when no mode matches, and then nothing is
     * loaded.
     */
    public String helpUrl;
    public WebView helpWebView;
    public Button openIpSetupButton;
    /**
     * Host activity. The IP setup button only acts when this is a MainActivity.
     */
    public Activity activity;

    /**
     * This leaves activity null and helpMode 0, so no page is chosen.
     * The system uses it to recreate a shown dialog, which then takes both back in onCreateView.
     */
    public HelpDialog() {
    }

    public HelpDialog(Activity activity, int helpMode) {
        this.activity = activity;
        this.helpMode = helpMode;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(LayoutIds.help_dialog, viewGroup, false);
        // A non-null bundle means the system recreated the dialog through the empty constructor.
        // The mode then comes from the value onSaveInstanceState stored, and the activity comes
        // from the fragment's host.
        if (savedInstanceState != null) {
            this.helpMode = savedInstanceState.getInt("helpMode");
            this.activity = getActivity();
        }
        try {
            // The call throws once content is set, and that exception is ignored.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {}
        this.helpWebView = view.findViewById(ViewIds.help_webView);
        int mode = this.helpMode;
        Log.i("HelpDialog", "HelpMode; ".concat(EnumNames.helpModeName(mode)));
        // Cancelable is set on both the fragment and its dialog, so back presses and outside taps
        // close the help.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        this.closeButton = view.findViewById(ViewIds.close_button);
        this.openIpSetupButton = view.findViewById(ViewIds.open_ip_setup);
        // Each help mode shows its own bundled page; only the device picker page offers IP setup
        if (mode != 0) {
            // Reached only for a nonzero mode. Ordinal 0 shows the pre-shared key page, 1 the IP
            // setup page, 2 the device picker page with the IP setup button visible, and 3 the PIN
            // code page. Any other ordinal sets no page.
            int ordinal = EnumOrdinals.ordinal(mode);
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            this.openIpSetupButton.setVisibility(View.GONE);
                            this.helpUrl = "file:///android_asset/pincode_help.html";
                        }
                    } else {
                        this.helpUrl = "file:///android_asset/device_picker_help.html";
                        this.openIpSetupButton.setVisibility(View.VISIBLE);
                        this.openIpSetupButton.setOnClickListener(new HelpDialogClickListener(this, 0));
                    }
                } else {
                    this.openIpSetupButton.setVisibility(View.GONE);
                    this.helpUrl = "file:///android_asset/ip_setup_help.html";
                }
            } else {
                this.openIpSetupButton.setVisibility(View.GONE);
                this.helpUrl = "file:///android_asset/pre_shared_key_help.html";
            }
        }
        // Mode 1 of the shared listener only dismisses the dialog.
        this.closeButton.setOnClickListener(new HelpDialogClickListener(this, 1));
        String url = this.helpUrl;
        // With no page chosen, nothing is loaded and the view is returned as inflated.
        if (url != null && !url.isEmpty()) {
            try {
                // The URL object is built only to check that the string parses. On failure the web
                // view is hidden instead of loaded.
                new URL(this.helpUrl);
                // Each page loads from the asset, not the cache.
                this.helpWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                this.helpWebView.setVisibility(View.VISIBLE);
                // A plain WebViewClient keeps link navigation inside this web view instead of
                // handing it to another app.
                this.helpWebView.setWebViewClient(new WebViewClient());
                this.helpWebView.loadUrl(this.helpUrl);
            } catch (MalformedURLException e) {
                this.helpWebView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView when the system recreates the dialog.
        outState.putInt("helpMode", this.helpMode);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog fills the screen. The transparent background lets the layout draw its
            // own.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
