/*
 * Sends the remote's work to the selected TV over HTTP. connect registers the phone with
 * actRegister and stores the cookie from the reply, sendCommand posts a SOAP IRCC envelope for one
 * key, and togglePower reads the power status and then writes its opposite. Every Volley request
 * goes through send, which gives it one attempt and one tag on the application's queue. Outcomes
 * reach listeners: registration results go to a ConnectionListener, and key failures go through
 * tell as numbered actions posted to a DrawerListener on the main thread. The TV address,
 * pre-shared key and cookie are read from AdsHelper when each call runs, so the cookie that
 * connect stored is what later keys and power calls send.
 */
package com.fenraren.helpers;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.fenraren.MyApplication;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import connection.ConnectionListener;
import listeners.ActivityCallbacks;
import listeners.DrawerListener;
import okhttp3.Call;
import okhttp3.Callback;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Talks to the selected TV: registers this phone with it (actRegister, by PIN) and sends it the
 * remote's keys as IRCC codes. An instance made with a kind is the callback of a key sent over
 * OkHttp while a button is held, whose outcome is only logged.
 */
public final class ConnectionManager implements Callback {
    /**
     * A shared instance. The only instance state is the main-thread Handler, so every instance
     * acts alike.
     */
    public static final ConnectionManager instance = new ConnectionManager();

    /**
     * Sent as the clientid and built from the device model, so it is the same on every
     * registration from one phone model.
     */
    static final String CLIENT_ID = "tvremote:" + Build.MODEL;
    /**
     * The %s is filled by String.format in sendCommand with the key's IRCC code, inserted as
     * given.
     */
    static final String IRCC_ENVELOPE = "<?xml version=\"1.0\"?>\n"
            + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n"
            + "    <s:Body>\n"
            + "        <u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\">\n"
            + "            <IRCCCode>%s</IRCCCode>\n"
            + "        </u:X_SendIRCC>\n"
            + "    </s:Body>\n"
            + "</s:Envelope>";

    /**
     * Bound to the main looper so that tell can hand outcomes to UI code from any thread.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public ConnectionManager() {
    }

    public ConnectionManager(int kind) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.i("ConnectionManager", "IRCC failed: " + e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        Log.i("ConnectionManager", "IRCC: " + response.code());
        // Closing the OkHttp response releases its body and connection. The body is never read.
        response.close();
    }

    /** Runs a DrawerListener callback's answer to a key on the UI thread; other callbacks get none. */
    void tell(ActivityCallbacks callback, int action) {
        if (callback instanceof DrawerListener) {
            // post runs the runnable later on the main looper, even when tell is already called
            // there, so the listener reacts after the current request handling returns. Callbacks
            // that are not DrawerListeners are dropped without notice.
            mainThread.post(new CommandRunnable((DrawerListener) callback, action));
        }
    }

    /** Once only: a second actRegister would make the TV show another PIN. */
    static void send(Request<?> request) {
        // With zero retries and the default timeout, a timeout or network error goes straight to
        // the request's error listener and nothing is resent.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 1f));
        // One tag for every request, which lets Volley's RequestQueue.cancelAll drop them
        // together.
        request.setTag("sonyCommand");
        // The Volley queue delivers responses and errors on the main thread.
        MyApplication.requestQueue.add(request);
    }

    public static String getServerAddress() {
        return serviceUrl("appControl");
    }

    /** http://host/sony/system of the selected TV, or "" without one. */
    public static String getServiceUrl() {
        return serviceUrl("system");
    }

    static String serviceUrl(String service) {
        String host = AdsHelper.getDeviceAddress();
        return host.isEmpty() ? "" : "http://" + host + "/sony/" + service;
    }

    /**
     * Registers with the selected TV. Without a PIN (null or "") the TV answers 401 and shows a PIN:
     * onPinRequired. With the PIN it answers with the auth cookie, which is kept: onRegistered.
     */
    public void connect(Context context, String pin, ConnectionListener listener) {
        String url = serviceUrl("accessControl");
        // Without a TV no request is made, and the listener hears onConnectionFailed at once,
        // before connect returns.
        if (url.isEmpty()) {
            listener.onConnectionFailed();
            return;
        }
        // The model is concatenated into the JSON text as it is. The id 8 and the WOL entry are
        // fixed.
        String body = "{\"method\":\"actRegister\",\"id\":8,\"params\":[{\"clientid\":\"" + CLIENT_ID + "\",\"nickname\":\""
                + Build.MODEL + "\",\"level\":\"private\"},[{\"value\":\"yes\",\"function\":\"WOL\"}]],\"version\":\"1.0\"}";
        StringRequest request = new StringRequest(Request.Method.POST, url, cookie -> {
            // The cookie here is what parseNetworkResponse returned, so an empty string is stored,
            // and paired is set, when the reply had no Set-Cookie.
            AdsHelper.setCredential(cookie);
            AdsHelper.setPaired(true);
            listener.onRegistered();
        }, error -> {
            // Volley gives no networkResponse when no HTTP reply arrived, for example on a
            // timeout, so status is 0 then.
            int status = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
            Log.i("ConnectionManager", "actRegister failed: " + status + " " + error);
            // The order of the checks matters. 401 means the TV wants a PIN, a missing reply means
            // the TV could not be reached, and any other status (for example 403 or 500) means it
            // answered with an error.
            if (status == 401) {
                listener.onPinRequired();
            } else if (error.networkResponse == null) {
                listener.onConnectionFailed();
            } else {
                listener.onConnectionLost();
            }
        }) {
            @Override
            public byte[] getBody() {
                return body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // No PIN means no Authorization header, which is what makes the TV ask for one.
                if (!TextUtils.isEmpty(pin)) {
                    // Basic credentials with an empty user name and the PIN as the password.
                    // NO_WRAP keeps the encoded text free of a line break, which would break the
                    // header.
                    headers.put("Authorization", "Basic " + Base64.encodeToString((":" + pin).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                }
                return headers;
            }

            /** The reply's value is the cookie the TV sets ("auth=..."). */
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String cookie = response.headers == null ? null : response.headers.get("Set-Cookie");
                // Only the name=value part before the first ';' is kept and the attributes are
                // dropped, so "auth=x; Path=/" becomes "auth=x". A missing header becomes "".
                cookie = cookie == null ? "" : cookie.split(";")[0];
                return Response.success(cookie, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        send(request);
    }

    /**
     * The alternate Power key: asks the TV's system service for its power status, then sets the other
     * one. The TV's refusal (401/403) or a malformed call (400) reaches the callbacks.
     */
    public void togglePower(ActivityCallbacks callbacks) {
        // The system service URL serves both the read and the write.
        String url = getServiceUrl();
        if (url.isEmpty()) {
            // As in sendCommand, having no TV sends action 0 to a DrawerListener.
            tell(callbacks, 0);
            return;
        }
        // Shared by both requests. Errors are only logged here.
        Response.ErrorListener logError = error -> Log.i("ConnectionManager", "power failed: " + error);
        // The first request carries no body of its own. Its JSON reply is read for
        // result[0].status.
        send(new TvCommandRequest(url, reply -> {
            JSONArray result = reply.optJSONArray("result");
            JSONObject status = result == null ? null : result.optJSONObject(0);
            // A reply without a result array or without a first object sends nothing more.
            if (status != null) {
                // The new status is the opposite of active. A reply of
                // {"result":[{"status":"active"}]} gives "status":false, and any other status,
                // such as standby, gives true.
                String body = "{\"method\":\"setPowerStatus\",\"id\":55,\"params\":[{\"status\":"
                        + !"active".equals(status.optString("status")) + "}],\"version\":\"1.0\"}";
                // The credential is read again when the first reply arrives. The reply to this
                // second request is ignored.
                send(new TvCommandRequest(url, done -> { }, logError, body, AdsHelper.getCredential(), callbacks, 0));
            }
        }, logError, null, AdsHelper.getCredential(), callbacks, 0));
    }

    /**
     * Sends one key. A DrawerListener callback hears on the UI thread when there is no TV (refresh),
     * when the TV refuses the key (update) or cannot be reached (reset). Each key the TV takes counts
     * toward the rating prompt (MiscHelper, with the callback and the activity).
     */
    public void sendCommand(Context context, String irccCode, ActivityCallbacks callback) {
        String host = AdsHelper.getDeviceAddress();
        if (host.isEmpty()) {
            tell(callback, 0);
            return;
        }
        // MiscHelper receives the success reply. The error listener maps failures to numbered
        // actions.
        StringRequest request = new StringRequest(Request.Method.POST, "http://" + host + "/sony/IRCC", new MiscHelper(callback, context), error -> {
            int status = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
            Log.i("ConnectionManager", "IRCC failed: " + status + " " + error);
            // 401 and 403 give action 2. Every other failure gives 3, including status 0 when no
            // reply came; for example, a 500 answer gives 3.
            tell(callback, status == 401 || status == 403 ? 2 : 3);
        }) {
            @Override
            public byte[] getBody() {
                // The envelope is built when Volley asks for the body, from the code given to this
                // call.
                return String.format(IRCC_ENVELOPE, irccCode).getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                // Replaces StringRequest's form-encoded default so that the TV reads the body as
                // XML.
                return "text/xml; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The SOAP action value carries its own double quotes.
                headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
                // The pre-shared key and the cookie are read from AdsHelper when Volley asks for
                // headers, just before sending.
                headers.put("X-Auth-PSK", AdsHelper.getPreSharedKey());
                headers.put("Cookie", AdsHelper.getCredential());
                return headers;
            }
        };
        send(request);
    }
}
