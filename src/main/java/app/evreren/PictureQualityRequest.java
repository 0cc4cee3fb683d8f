/*
 * Builds the JSON-RPC body for a setPictureQualitySettings POST and attaches a fixed header set.
 * In batch mode, getBody reads the owning fragment's availability flags and sends one fixed value
 * for each picture control the fragment marks as available. Otherwise it sends a single setting
 * whose value is the picture mode and whose target is the stored target. Replies go to the
 * supplied result listener and errors to the log listener, and both of those hand control to a
 * PostActionRunner.
 */
package app.evreren;

import android.text.TextUtils;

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


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PictureQualityRequest extends JsonObjectRequest {
   public final boolean batchMode;
   public final String cookie;
   public final String pictureMode;
   public final String target;
   public final MoreControlsFragment owner;

   /**
    * The superclass gets a null JSON body because getBody is overridden to build the bytes itself
    * each time Volley asks for them.
    */
   public PictureQualityRequest(MoreControlsFragment owner, String url, PowerSavingResultListener listener, PowerSavingLogListener errorListener, String cookie, boolean batchMode, String pictureMode, String target) {
      super(Request.Method.POST, url, null, listener, errorListener);
      this.owner = owner;
      this.cookie = cookie;
      this.batchMode = batchMode;
      this.pictureMode = pictureMode;
      this.target = target;
   }

   @Override
   public final byte[] getBody() {
      MoreControlsFragment fragment = this.owner;
      // Batch mode ignores pictureMode and target, and only the fragment's flags decide which
      // entries go in. With no flag set, the settings array is sent empty.
      if (this.batchMode) {
         JSONObject request = new JSONObject();
         JSONObject params = new JSONObject();
         JSONArray settings = new JSONArray();
         JSONArray paramsArray = new JSONArray();

         try {
            JSONObject setting;
            if (fragment.brightnessAvailable) {
               setting = new JSONObject();
               setting.put("value", "35");
               setting.put("target", "brightness");
               settings.put(setting);
            }

            if (fragment.colorAvailable) {
               setting = new JSONObject();
               setting.put("value", "60");
               setting.put("target", "color");
               settings.put(setting);
            }

            if (fragment.contrastAvailable) {
               setting = new JSONObject();
               setting.put("value", "100");
               setting.put("target", "contrast");
               settings.put(setting);
            }

            if (fragment.sharpnessAvailable) {
               setting = new JSONObject();
               setting.put("value", "60");
               setting.put("target", "sharpness");
               settings.put(setting);
            }

            if (fragment.hueAvailable) {
               setting = new JSONObject();
               setting.put("value", "0");
               setting.put("target", "hue");
               settings.put(setting);
            }

            if (fragment.lightSensorAvailable) {
               setting = new JSONObject();
               setting.put("value", "off");
               setting.put("target", "lightSensor");
               settings.put(setting);
            }

            if (fragment.autoLocalDimmingAvailable) {
               setting = new JSONObject();
               setting.put("value", "off");
               setting.put("target", "autoLocalDimming");
               settings.put(setting);
            }

            // The settings array is wrapped in one params object inside an array, giving
            // params:[{settings:[...]}], the same shape the single-setting branch writes by hand
            // below.
            params.put("settings", settings);
            paramsArray.put(params);
            request.put("method", "setPictureQualitySettings");
            request.put("id", 12);
            request.put("version", "1.0");
            request.put("params", paramsArray);
            String json = request.toString();

            try {
               return json.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
               // If UTF-8 encoding fails, the request falls back to the superclass body.
               return super.getBody();
            }
         } catch (JSONException e) {
            e.printStackTrace();
            // A JSON build failure also falls back to the superclass body, so no half-built object
            // is sent.
            return super.getBody();
         }
      }

      // The single-setting body is a literal, and the mode and target are spliced into it as
      // given.
      String prefix = "{\"method\":\"setPictureQualitySettings\",\"id\":12,\"params\":[{\"settings\":[{\"value\":\"";
      String originalMode = this.pictureMode;
      String mode = originalMode;
      // Three lowercase modes are rewritten to camel case before sending; for example, "cinemapro"
      // becomes "cinemaPro". Any other mode is sent unchanged.
      if (TextUtils.equals(originalMode, "srgb/bt709")) {
         mode = "sRgb/bt709";
      }

      if (TextUtils.equals(originalMode, "cinemahome")) {
         mode = "cinemaHome";
      }

      if (TextUtils.equals(originalMode, "cinemapro")) {
         mode = "cinemaPro";
      }

      String body = util.Strings.concat(new StringBuilder(prefix).append(mode).append("\",\"target\":\""), this.target, "\"}]}],\"version\":\"1.0\"}");

      try {
         return body.getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
         return super.getBody();
      }
   }

   @Override
   public final Map getHeaders() {
      // The map starts as the empty map and is replaced by a new HashMap, so each call returns a
      // fresh mutable map.
      Map headers = Collections.emptyMap();
      if (headers == null || headers.equals(Collections.emptyMap())) {
         headers = new HashMap();
      }

      headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
      // The pre-shared key is read from AdsHelper on every call rather than stored, and the cookie
      // comes from the constructor.
      headers.put("X-Auth-PSK", AdsHelper.getPreSharedKey());
      headers.put("Cookie", this.cookie);
      headers.put("Content-Type", "application/xml");
      return headers;
   }

   @Override
   public final VolleyError parseNetworkError(VolleyError error) {
      // Errors pass through unchanged, so the error listener sees Volley's own error object.
      return error;
   }

   @Override
   public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
      return super.parseNetworkResponse(response);
   }
}
