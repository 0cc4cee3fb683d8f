/*
 * Turns any Volley failure into a call to showContent on the given AppsCallback; the VolleyError
 * itself is never read, so a timeout and an HTTP error end the same way.
 */
package app.errors;

import app.evreren.AppsCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The TV's app list could not be read: the Apps screen shows its connection error. */
public final class ErrorListener implements Response.ErrorListener {
    public final AppsCallback callback;
    public final int kind;

    public ErrorListener(AppsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.showContent();
    }
}
