/*
 * Posts setPowerSavingMode to the URL it is given and hands the TV's JSON reply to the listener.
 * JSONObject.quote escapes the mode text into the body, so "high" becomes "mode":"high". The
 * cookie is fixed at construction, while the pre-shared key is read each time Volley asks for
 * headers.
 */
package com.fenraren.helpers;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sets the TV's power-saving mode (off, low, high, pictureOff) on its system service; kind 1 is the
 * only kind.
 */
public final class SonyCommandRequest extends JsonObjectRequest {
    public final String cookie;
    public final String value;

    public SonyCommandRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String cookie, String value, int kind) {
        // With null request JSON, the body comes only from getBody.
        super(Method.POST, url, null, listener, errorListener);
        this.cookie = cookie;
        this.value = value;
    }

    @Override
    public byte[] getBody() {
        return ("{\"method\":\"setPowerSavingMode\",\"id\":52,\"params\":[{\"mode\":" + JSONObject.quote(value) + "}],\"version\":\"1.0\"}")
                .getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
        headers.put("X-Auth-PSK", AdsHelper.getPreSharedKey());
        headers.put("Cookie", cookie);
        headers.put("Content-Type", "application/xml");
        return headers;
    }
}
