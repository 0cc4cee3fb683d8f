/*
 * Volley listener for both outcomes of a request: it logs each JSON reply under the
 * "NetworkManager" tag, then hands control to its PostActionRunner. Transport errors and replies
 * carrying an "error" key both lead to complete, and all other replies lead to completeDelayed.
 */
package app.evreren;

import android.util.Log;

import com.android.volley.VolleyError;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PowerSavingLogListener implements Response.ErrorListener, Response.Listener {
   public final PostActionRunner dispatcher;

   public PowerSavingLogListener(PostActionRunner dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      this.dispatcher.complete();
   }

   @Override
   public final void onResponse(Object response) {
      // The cast relies on the request delivering JSONObject replies, as a JsonObjectRequest does.
      JSONObject json = (JSONObject)response;
      StringBuilder message = new StringBuilder();
      message.append("setPowerSavingSetting: response: ");
      message.append(json);
      Log.i("NetworkManager", message.toString());
      PostActionRunner runner;
      if (json.has("error")) {
         runner = this.dispatcher;
         runner.complete();
      } else {
         runner = this.dispatcher;
         runner.completeDelayed();
      }

   }
}
