package app.evreren;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.FH;

import com.fenraren.helpers.AdsHelper;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import K0.b_2;
import l1.f_2;
import l1.g_2;
import m1.d_2;

/**
 * Sends one fixed JSON query. Kind 0 asks for picture quality settings and every other kind asks
 * for the power saving mode.
 */
public final class StatusRequest extends d_2 {
   public final String cookie;
   public final int kind;

   public StatusRequest(String url, g_2 listener, f_2 errorListener, String cookie, int kind) {
      super(1, url, listener, errorListener);
      this.kind = kind;
      this.cookie = cookie;
   }

   @Override
   public final byte[] e() {
      byte[] body;
      switch (this.kind) {
         case 0:
            try {
               // Id 52 marks the picture query and id 51 the power query.
               body = "{\"method\":\"getPictureQualitySettings\", \"id\":52,\"params\":[{\"target\":\"\"}],\"version\":\"1.0\"}".getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
               // UTF-8 is always supported, so this fallback is not reached in practice.
               body = super.e();
            }

            return body;
         case 1:
         default:
            try {
               String request = "{\"method\":\"getPowerSavingMode\",\"id\":51,\"params\":[],\"version\":\"1.0\"}";
               body = request.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
               body = super.e();
            }

            return body;
      }
   }

   @Override
   public final Map h() {
      // Collections.emptyMap() is immutable, so the condition is always true and a mutable HashMap
      // replaces it before any put.
      Map headers = Collections.emptyMap();
      if (headers == null || headers.equals(Collections.emptyMap())) {
         headers = new HashMap();
      }

      headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
      headers.put("X-Auth-PSK", AdsHelper.getPreSharedKey());
      headers.put("Cookie", this.cookie);
      headers.put("Content-Type", "application/xml");
      return headers;
   }

   @Override
   public final VolleyError n(VolleyError error) {
      int requestKind = this.kind;
      return error;
   }

   @Override
   public final b_2 o(FH response) {
      switch (this.kind) {
         case 0:
            return super.o(response);
         case 1:
         default:
            return super.o(response);
      }
   }
}
