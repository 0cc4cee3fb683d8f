/*
 * Volley JSON POST to a TV whose payload, content type, headers, error handling and logging all
 * switch on mode. The body and extra fields swap roles between modes: in mode 0 body is the JSON
 * command and extra the cookie, otherwise extra must be an AppEntry whose uri goes into a
 * setActiveApp command and body becomes the cookie. listener is cast to ActivityCallbacks in mode
 * 0 and to PurchaseFlowListener otherwise, so the caller must pass the type that matches the mode.
 */
package com.fenraren.helpers;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import listeners.ActivityCallbacks;
import listeners.PurchaseFlowListener;
import models.AppEntry;
import util.Strings;
import org.json.JSONObject;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * POST request to the TV. Mode 0 sends a JSON command (power status by default),
 * any other mode asks the TV to open the app held in {@code extra}.
 */
public final class TvCommandRequest extends JsonObjectRequest {
    public final Object listener;
    public final int mode;
    public final String body;
    public final Serializable extra;

    public TvCommandRequest(String url, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener, String body, Serializable extra, Object listener, int mode) {
        // POST, as the class comment describes.
        super(Request.Method.POST, url, null, responseListener, errorListener);
        this.mode = mode;
        this.body = body;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public final byte[] getBody() {
        switch (mode) {
            case 0:
                String command = body;
                // TextUtils.isEmpty treats null and "" alike, so either falls back to the
                // power-status query.
                if (TextUtils.isEmpty(command)) {
                    command = "{\"method\":\"getPowerStatus\",\"id\":50,\"params\":[],\"version\":\"1.0\"}";
                }

                try {
                    // UTF-8 is a charset every Java platform must support, so the catch is not
                    // expected to run.
                    return command.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return super.getBody();
                }

            default:
                // Throws ClassCastException if extra is not an AppEntry and NullPointerException
                // on entry.uri if extra is null.
                AppEntry entry = (AppEntry) extra;

                String json = Strings.concat(new StringBuilder("{\"method\":\"setActiveApp\",\"id\":601,\"params\":[{\"uri\":\""), entry.uri, "\"}],\"version\":\"1.0\"}");

                try {
                    return json.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return super.getBody();
                }

        }
    }

    @Override
    public String getBodyContentType() {
        // Mode 0 declares application/json; every other mode keeps whatever JsonObjectRequest
        // reports.
        switch (mode) {
            case 0:
                return "application/json";
            default:
                return super.getBodyContentType();
        }
    }

    @Override
    public final Map getHeaders() {
        switch (mode) {
            case 0:
                // Collections.emptyMap() is immutable and always equals itself, so the check
                // always swaps in a fresh HashMap before the puts below.
                Map headers = Collections.emptyMap();
                if (headers == null || headers.equals(Collections.emptyMap())) {
                    headers = new HashMap();
                }

                headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
                // The pre-shared key is fetched from AdsHelper again on every header build.
                headers.put("X-Auth-PSK", AdsHelper.getPreSharedKey());
                // In mode 0 the cookie comes from extra, which must then be a String or null or
                // the cast throws.
                headers.put("Cookie", (String) extra);
                headers.put("Content-Type", "application/xml");

                return headers;


            default:
                Map appHeaders = Collections.emptyMap();
                if (appHeaders == null || appHeaders.equals(Collections.emptyMap())) {
                    appHeaders = new HashMap();
                }

                appHeaders.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
                appHeaders.put("X-Auth-PSK", AdsHelper.getPreSharedKey());
                // Here the cookie comes from body, since extra holds the AppEntry in this mode.
                appHeaders.put("Cookie", body);
                appHeaders.put("Content-Type", "application/xml");
                return appHeaders;

        }
    }

    @Override
    public final VolleyError parseNetworkError(VolleyError volleyError) {
        switch (mode) {
            case 0:
                NetworkResponse response = volleyError.networkResponse;
                // With no network response, as on a timeout or lost connection, no callback fires
                // and the error passes through as is.
                if (response != null) {
                    int statusCode;
                    try {
                        statusCode = response.statusCode;
                    } catch (Exception e) {
                        return volleyError;
                    }
                    // The cast sits outside the try, so a listener of the wrong type throws
                    // ClassCastException from here.
                    ActivityCallbacks callbacks = (ActivityCallbacks) this.listener;
                    try {
                        // 401 and 403 both count as unauthorized, 400 separately triggers
                        // onBadRequest, and any other code only returns the error.
                        if (statusCode == 403 || statusCode == 401) {
                            callbacks.onUnauthorized();
                        }
                        if (statusCode == 400) {
                            callbacks.onBadRequest();
                        }
                    } catch (Exception e) {
                    }
                }
                // Returned unchanged so Volley still delivers it to the error listener after any
                // callback.
                return volleyError;
            default:
                Log.i("NetworkManager", "openTVApp -- parseNetworkResponse: " + volleyError);
                NetworkResponse errorResponse = volleyError.networkResponse;
                if (errorResponse != null) {
                    try {
                        int statusCode = errorResponse.statusCode;
                        // Unlike mode 0, a 400 gets no callback here, and because the cast is
                        // inside the try, a listener of the wrong type is silently ignored.
                        if (statusCode == 403 || statusCode == 401) {
                            ((PurchaseFlowListener) this.listener).onAuthRequired();
                        }
                    } catch (Exception e2) {
                    }
                }
                return volleyError;

        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Only mode 1 logs the status code; every mode parses through JsonObjectRequest, so a body
        // that is not JSON comes back as a parse error.
        switch (mode) {
            case 1:
                Log.i("NetworkManager", "openTVApp -- parseNetworkResponse --- response.statusCode: " + response.statusCode);
                return super.parseNetworkResponse(response);
            default:
                return super.parseNetworkResponse(response);
        }
    }
}
