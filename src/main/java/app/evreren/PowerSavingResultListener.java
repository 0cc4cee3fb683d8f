/*
 * Routes replies the same way as PowerSavingLogListener but without logging successful ones. A
 * transport error or a reply holding an "error" key calls the runner's complete, and any other
 * reply calls completeDelayed. Only the error path logs, with a fixed message that leaves out the
 * error detail.
 */
package app.evreren;

import android.util.Log;

import com.android.volley.VolleyError;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PowerSavingResultListener implements Response.Listener, Response.ErrorListener {
   public final PostActionRunner dispatcher;

   public PowerSavingResultListener(PostActionRunner dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      Log.i("NetworkManager", "setPowerSavingSetting: error: ");
      this.dispatcher.complete();
   }

   @Override
   public final void onResponse(Object response) {
      PostActionRunner runner;
      if (((JSONObject)response).has("error")) {
         runner = this.dispatcher;
         runner.complete();
      } else {
         runner = this.dispatcher;
         runner.completeDelayed();
      }

   }
}
