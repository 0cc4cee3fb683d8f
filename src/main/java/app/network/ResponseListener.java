/*
 * Turns the TV's app-list reply into AppEntry rows on the fragment reached through the callback,
 * then hides the fragment's progress indicator and shows the new list. A reply without an array at
 * result[0] only makes the callback show its content, and the old list stays as it was.
 */
package app.network;

import android.view.View;

import app.evreren.AppsCallback;
import app.evreren.AppsFragment;

import com.android.volley.Response;

import models.AppEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/** The TV's app list (getApplicationList: result[0] holds {title, uri, icon} entries) fills the Apps screen. */
public final class ResponseListener implements Response.Listener<JSONObject> {
    public final AppsCallback callback;
    public final int kind;

    public ResponseListener(AppsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppsFragment fragment = callback.fragment;
        // Null when "result" is missing or when its first item is not an array; optJSONArray
        // returns null in both cases instead of throwing.
        JSONArray apps = response.optJSONArray("result") == null ? null : response.optJSONArray("result").optJSONArray(0);
        if (apps == null) {
            callback.showContent();
            return;
        }
        // The list is cleared before it is refilled, so a second reply replaces the entries
        // instead of adding duplicates.
        fragment.allApps.clear();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            // Entries that are not objects are skipped; a missing field becomes "" through
            // optString.
            if (app != null) {
                fragment.allApps.add(new AppEntry(app.optString("title"), app.optString("uri"), app.optString("icon")));
            }
        }
        fragment.progressIndicator.setVisibility(View.GONE);
        fragment.showApps(fragment.allApps);
    }
}
