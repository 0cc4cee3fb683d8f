/*
 * Runs one of three actions for the remote screen, chosen by kind. Kind 0 shows a registration
 * snackbar. Kind 1 reports that no TV was found and opens device picking. Any other kind sends the
 * last long-pressed button's command and reposts itself every 80 ms while the press lasts. The
 * repeat path reads the fragment's longPressActive, lastLongPressId, commandCodes, irCodes and
 * handler, so press state kept on the fragment decides when the loop stops. A command goes to the
 * IR transmitter when KEY_IR_MODE is on. Otherwise it goes as a SOAP request to the selected
 * device, followed by vibration, an optional click sound, a top-bar flash and an interstitial
 * counter bump.
 */
package app.evreren;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ads.RawIds;
import app.ads.StringIds;
import com.fenraren.MyApplication;
import com.fenraren.activities.DevicePickerActivity;
import com.fenraren.discovery.UPnPDevice;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.tvremote.MainActivity;

import java.util.HashMap;

import com.google.android.material.snackbar.Snackbar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Each instance is posted to a handler or run directly and carries its fragment and one kind, so
 * several tasks can share one fragment.
 */
public final class TvCommandTask implements Runnable {
    /**
     * 0 and 1 are one-shot actions; any other value runs the repeating command path, which reposts
     * itself with 2.
     */
    public final int kind;
    public final RemoteFragment fragment;

    public TvCommandTask(RemoteFragment remoteFragment, int kind) {
        this.kind = kind;
        this.fragment = remoteFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // android.R.id.content is the activity's root content view and serves as the
                // snackbar anchor; getHostActivity() is dereferenced here without a check, so it
                // has to be non-null when kind 0 runs.
                View view = this.fragment.getHostActivity().findViewById(android.R.id.content);
                // With no content view the message is skipped and nothing else happens.
                if (view != null) {
                    Snackbar.make(view, "Registration Completed!", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                // When getHostActivity() is null the toast is skipped and no device picking is opened
                // either.
                if (this.fragment.getHostActivity() != null) {
                    Toast.makeText(this.fragment.getHostActivity(), "No TV Device Found!", Toast.LENGTH_SHORT).show();
                    // The MainActivity path is preferred whenever getActivity() is non-null; the
                    // cast requires it to be a MainActivity here, otherwise a ClassCastException is
                    // thrown.
                    if (this.fragment.getActivity() != null) {
                        ((MainActivity) this.fragment.getActivity()).openDevicePicker();
                        return;
                    }
                    // The fallback starts DevicePickerActivity through the fragment's host; a
                    // detached fragment is reported as an IllegalStateException naming it instead
                    // of silently dropping the navigation.
                    Intent intent = new Intent(this.fragment.getActivity(), DevicePickerActivity.class);
                    this.fragment.startActivity(intent);
                    return;
                } else {
                    return;
                }
            // Any kind other than 0 or 1, including the 2 used when the task reposts itself.
            default:
                RemoteFragment remoteFragment = this.fragment;
                // The loop continues only while longPressActive stays true; once it turns false
                // the branch at the bottom clears the handler's pending callbacks, which ends the
                // repetition.
                if (remoteFragment.longPressActive) {
                    int pressedId = remoteFragment.lastLongPressId;
                    // The pressed view id is looked up in commandCodes; a missing or empty code
                    // sends nothing, but the task still reposts while the press lasts, so
                    // releasing the button is what stops it.
                    String command = (String) remoteFragment.commandCodes.get(pressedId);
                    if (command != null && !command.isEmpty()) {
                        // KEY_IR_MODE, false by default, selects local IR transmission instead of
                        // the network request.
                        if (MyApplication.sharedPreferences.getBoolean("KEY_IR_MODE", false)) {
                            // The IR table is built once, on the first repeat that needs it, and
                            // kept on the fragment so later presses reuse the same map.
                            if (remoteFragment.irCodes == null) {
                                // Pronto hex IR patterns keyed by IRCC code
                                remoteFragment.irCodes = new HashMap<>();
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAAAw==", "0000 0068 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0465");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAABAw==", "0000 0068 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAACAw==", "0000 0068 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAADAw==", "0000 0068 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAEAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAFAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAGAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAHAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAIAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAJAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                                remoteFragment.irCodes.put("AAAAAgAAABoAAABYAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 034c");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAASAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAATAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAQAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAARAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAA6Aw==", "0000 0068 0000 000d 005f 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0019 0018 0018 0018 03ed");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAUAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAXAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec");
                                remoteFragment.irCodes.put("AAAAAgAAAKQAAABbAw==", "0000 0068 0000 000d 0060 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 0016 0030 0016 0016 0016 0016 0016 0016 0016 0016 040c");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAABjAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAA7Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAlAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAA/Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03bc");
                                remoteFragment.irCodes.put("AAAAAgAAAHcAAABSAw==", "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0302");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAABgAw==", "0000 0068 0000 000d 005f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 0016 0016 0423");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAA2Aw==", "0000 0068 0000 0010 005f 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0300");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAjAw==", "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0304");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAvAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAVAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAlAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAnAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0304");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAkAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0334");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAmAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAB0Aw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAB1Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAA0Aw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAAAzAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5");
                                remoteFragment.irCodes.put("AAAAAQAAAAEAAABlAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03e9");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAoAw==", "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0019 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 032c");
                                remoteFragment.irCodes.put("AAAAAgAAAKQAAAA9Aw==", "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0378");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAYAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0334");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAbAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0304");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAaAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAZAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031b");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAAcAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAA9Aw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 02eb");
                                remoteFragment.irCodes.put("AAAAAgAAAJcAAAA8Aw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0303");
                            }
                            // A command with no entry in the table sends nothing. Transmission
                            // also requires getHostActivity() to be a MainActivity.
                            String irCode = (String) remoteFragment.irCodes.get(command);
                            if (irCode != null && (remoteFragment.getHostActivity() instanceof MainActivity)) {
                                ((MainActivity) remoteFragment.getHostActivity()).transmitIrSignal(irCode);
                            }
                        } else {
                            // Network path. A missing Wi-Fi connection only produces a warning;
                            // the send attempt and the feedback below still run.
                            RemoteFragment owner = this.fragment;
                            // Starts true and becomes false only when ads are removed; it decides
                            // whether the interstitial counter grows on this press.
                            boolean countInterstitial = true;
                            // The Wi-Fi check runs only when getActivity() is non-null and casts
                            // it to MainActivity; a null activity is treated as connected, so no
                            // warning appears.
                            if ((owner.getActivity() == null ? false : !((MainActivity) owner.getActivity()).isWifiConnected())) {
                                View contentView = this.fragment.getHostActivity().findViewById(android.R.id.content);
                                if (contentView != null) {
                                    // The warning text comes from the check_wifi string resource,
                                    // and the snackbar is anchored to the same root content view
                                    // as the kind 0 message.
                                    Snackbar snackbar = Snackbar.make(contentView, this.fragment.getResources().getString(StringIds.check_wifi), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            }
                            this.fragment.getActivity();
                            // Any exception thrown while reading AdsHelper state, building or
                            // queuing the request is swallowed, so a failed send still leads to
                            // the vibration, sound, flash and counter below.
                            try {
                                // Both the credential used as the cookie and the target device
                                // come from AdsHelper state at the moment of this press.
                                String cookie = AdsHelper.getCredential();
                                UPnPDevice device = AdsHelper.getSelectedDevice();
                                String url = (device == null || device.getHostAddress() == null || device.getHostAddress().isEmpty()) ? null : "http://" + AdsHelper.getSelectedDevice().getHostAddress() + "/sony/IRCC";
                                // Without an endpoint nothing is sent and only an info line is
                                // logged; the steps after the try still run.
                                if (url == null || url.isEmpty()) {
                                    Log.i("NetworkManager", "onNoConnectedTVFound");
                                } else {
                                    // The command code is concatenated into the IRCCCode element
                                    // of an X_SendIRCC SOAP envelope, so each press sends exactly
                                    // one code.
                                    String envelope = "<s:Envelope\n    xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"\n    s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n    <s:Body>\n        <u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\">\n            <IRCCCode>" + command + "</IRCCCode>\n        </u:X_SendIRCC>\n    </s:Body>\n</s:Envelope>";
                                    MediaType mediaType = null;
                                    try {
                                        // MediaType.get throws IllegalArgumentException for a
                                        // malformed type; the catch leaves mediaType null, and the
                                        // body is then created with that null type.
                                        mediaType = MediaType.get("application/xml");
                                    } catch (IllegalArgumentException ignored) {
                                    }
                                    RequestBody body = RequestBody.create(mediaType, envelope);
                                    // A new client is built for every send, including every 80 ms
                                    // repeat of a held button.
                                    OkHttpClient baseClient = new OkHttpClient();
                                    OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
                                    OkHttpClient client = clientBuilder.build();
                                    Request.Builder requestBuilder = new Request.Builder();
                                    // The URL must be set before build() is called;
                                    // Request.Builder rejects a build without one.
                                    requestBuilder.url(url);
                                    requestBuilder.method("POST", body);
                                    requestBuilder.addHeader("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
                                    // Headers are added on the builder before build() makes the
                                    // request: the SOAP action, the pre-shared key and the cookie,
                                    // both taken from AdsHelper.
                                    String psk = AdsHelper.getPreSharedKey();
                                    requestBuilder.addHeader("X-Auth-PSK", psk);
                                    requestBuilder.addHeader("Cookie", cookie);
                                    // addHeader appends rather than replaces, so the request
                                    // carries both Content-Type values as given.
                                    requestBuilder.addHeader("Content-Type", "application/xml");
                                    requestBuilder.addHeader("Content-Type", "application/json");
                                    requestBuilder.method("POST", body);
                                    // enqueue runs the call asynchronously on OkHttp's dispatcher
                                    // and reports the outcome to a ConnectionManager built with 4;
                                    // this thread does not wait for the response, so the feedback
                                    // below follows immediately.
                                    client.newCall(requestBuilder.build()).enqueue(new ConnectionManager(4));
                                }
                            } catch (Exception ignored) {
                            }
                            // Feedback runs on every network-path press, whether or not a request
                            // was queued.
                            this.fragment.vibrate();
                            // KEY_HAS_SOUND, false by default, adds a click sound on each press
                            // and on each repeat.
                            if (MyApplication.sharedPreferences.getBoolean("KEY_HAS_SOUND", false)) {
                                // MediaPlayer.create returns null when the player cannot be
                                // prepared, and the sound is then skipped without error.
                                MediaPlayer player = MediaPlayer.create(this.fragment.getHostActivity(), RawIds.audio);
                                if (player != null) {
                                    // released once the click has played
                                    player.setOnCompletionListener(MediaPlayer::release);
                                    // 0.03 on both the left and right channel keeps the repeated
                                    // click very quiet.
                                    player.setVolume(0.03f, 0.03f);
                                    player.start();
                                }
                            }
                            // The top-bar flash runs after the sound has started, on every press
                            // and every repeat.
                            this.fragment.flashTopBar();
                            // Removed ads suppress only the counter update; the send and the
                            // feedback are unchanged.
                            if (AdsHelper.isAdsRemoved()) {
                                countInterstitial = false;
                            }
                            if (countInterstitial) {
                                // Read, add one, write back on KEY_INTERSTITIAL_COUNT, starting
                                // from 0 when the key is absent, so the first press stores 1 and a
                                // button held for five repeats adds 5; apply() writes
                                // asynchronously.
                                MyApplication.sharedPreferences.edit().putInt("KEY_INTERSTITIAL_COUNT", MyApplication.sharedPreferences.getInt("KEY_INTERSTITIAL_COUNT", 0) + 1).apply();
                            }
                        }
                    }
                    // Repeat while the button stays pressed
                    this.fragment.handler.postDelayed(new TvCommandTask(this.fragment, 2), 80);
                    return;
                }
                // removeCallbacksAndMessages(null) drops every pending callback and message on
                // this handler, not only the reposted TvCommandTask, so anything else queued on it
                // is lost too.
                remoteFragment.handler.removeCallbacksAndMessages(null);
                return;
        }
    }
}
