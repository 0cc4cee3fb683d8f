/*
 * POSTs one of two fixed JSON-RPC queries with the same headers as PictureQualityRequest. Kind 0
 * asks for picture quality settings, and any other kind asks for the power saving mode.
 * JsonObjectRequest parses the reply, which goes to the listener given at construction.
 */
package app.evreren;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.fenraren.helpers.AdsHelper;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;


public final class StatusRequest extends JsonObjectRequest {
   public final String cookie;
   public final int kind;

   /**
    * The superclass gets a null JSON body because getBody supplies the fixed query for the kind.
    */
   public StatusRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String cookie, int kind) {
      super(Request.Method.POST, url, null, listener, errorListener);
      this.kind = kind;
      this.cookie = cookie;
   }

   @Override
   public final byte[] getBody() {
      byte[] body;
      // Both bodies are fixed strings, so repeated calls for one kind send identical bytes.
      switch (this.kind) {
         case 0:
            try {
               body = "{\"method\":\"getPictureQualitySettings\", \"id\":52,\"params\":[{\"target\":\"\"}],\"version\":\"1.0\"}".getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
               // If UTF-8 encoding fails, the body falls back to the superclass body; the same
               // holds in the other branch.
               body = super.getBody();
            }

            return body;
         case 1:
         default:
            try {
               String request = "{\"method\":\"getPowerSavingMode\",\"id\":51,\"params\":[],\"version\":\"1.0\"}";
               body = request.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
               body = super.getBody();
            }

            return body;
      }
   }

   @Override
   public final Map getHeaders() {
      // Each call builds a fresh mutable HashMap for the four headers.
      Map headers = Collections.emptyMap();
      if (headers == null || headers.equals(Collections.emptyMap())) {
         headers = new HashMap();
      }

      headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
      // The pre-shared key is fetched from AdsHelper on every call rather than kept in a field.
      headers.put("X-Auth-PSK", AdsHelper.getPreSharedKey());
      headers.put("Cookie", this.cookie);
      headers.put("Content-Type", "application/xml");
      return headers;
   }

   @Override
   public final VolleyError parseNetworkError(VolleyError error) {
      return error;
   }

   @Override
   public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
      // Both kinds parse identically through JsonObjectRequest, which turns the body into a
      // JSONObject or a parse error.
      switch (this.kind) {
         case 0:
            return super.parseNetworkResponse(response);
         case 1:
         default:
            return super.parseNetworkResponse(response);
      }
   }
}
