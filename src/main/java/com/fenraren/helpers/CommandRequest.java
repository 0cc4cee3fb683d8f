/*
 * A Volley POST to the given URL whose body is always the getApplicationList JSON-RPC call. The
 * callback and mode arguments are not stored. The reply goes to the listeners passed in, and the
 * headers carry the pre-shared key from settings and the cookie given at construction.
 */
package com.fenraren.helpers;

import app.evreren.AppsCallback;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the TV's appControl service for its app list; mode 0 is the only mode. The listeners report
 * the reply to the callback of the screen that asked.
 */
public final class CommandRequest extends JsonObjectRequest {
    public final String cookie;

    public CommandRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String cookie, AppsCallback callback, int mode) {
        // No JSON object is passed, because getBody supplies the body itself.
        super(Method.POST, url, null, listener, errorListener);
        this.cookie = cookie;
    }

    @Override
    public byte[] getBody() {
        return "{\"method\":\"getApplicationList\",\"id\":60,\"params\":[],\"version\":\"1.0\"}".getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
        // Read from settings for each request, so a key changed in settings applies to the next
        // request; "" when none is set.
        headers.put("X-Auth-PSK", AdsHelper.getPreSharedKey());
        // Sent exactly as given to the constructor, which may be "" before pairing.
        headers.put("Cookie", cookie);
        headers.put("Content-Type", "application/xml");
        return headers;
    }
}
