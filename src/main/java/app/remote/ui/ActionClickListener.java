/*
 * Handles clicks for three kinds of views, with the behavior chosen by the action code given at
 * construction. Action 0 opens a TV app, action 1 toggles an app as a favorite, and any other
 * value saves a pre-shared key typed into a dialog. The source, host and payload fields are
 * untyped and are cast differently per action, so each constructor call must pass the types its
 * action expects or the click fails with ClassCastException. Action 0 shows a Snackbar and queues
 * a command request on the application's shared request queue, and failures go to a TypedDelegate.
 */
package app.remote.ui;

import com.google.android.material.snackbar.Snackbar;

import app.dialog.TextInputDialog;

import app.ads.DrawableResources;
import app.ads.StringIds;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenraren.MyApplication;
import com.fenraren.helpers.AdsHelper;
import com.android.volley.Request;
import com.fenraren.helpers.ErrorResponseListener;
import com.fenraren.helpers.SettingsResponseListener;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.helpers.TvCommandRequest;
import com.fenraren.tvremote.MainActivity;

import models.AppEntry;
import listeners.AppActionListener;

import util.Strings;

import app.bridge.TypedDelegate;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * For actions 0 and 1, source is a TvAppViewHolder, host a MainActivity and payload an
     * AppEntry. For other codes, source is a TextInputDialog, host the EditText and payload the
     * Button.
     */
    public final int action;
    public final Object source;
    public final Object payload;
    public final KeyEvent.Callback host;

    public ActionClickListener(Object source, KeyEvent.Callback host, Object payload, int action) {
        this.action = action;
        this.source = source;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The keyboard is hidden only when some view has focus, because the focused view
                // supplies the window token.
                MainActivity mainActivity = (MainActivity) this.host;
                if (mainActivity.getCurrentFocus() != null) {
                    ((InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mainActivity.getCurrentFocus().getWindowToken(), 0);
                }
                mainActivity.countInterstitialAndShow(70);
                String hideLabel = mainActivity.getString(StringIds.hide);
                AppEntry cell = (AppEntry) this.payload;
                Snackbar snackbar = Snackbar.make(((TvAppViewHolder) this.source).cardView, "Opening " + cell.title + " ...", Snackbar.LENGTH_LONG);
                // The action button only needs the default Snackbar behavior of dismissing on
                // click, so its listener does nothing.
                snackbar.setAction(hideLabel, new NoOpClickListener());
                snackbar.show();
                // Both request listeners and the missing-address path report to this one delegate.
                TypedDelegate errorDelegate = new TypedDelegate(this, 13);

                String cookie = AdsHelper.getCredential();
                Log.i("NetworkManager", "openTVApp -- init");
                String url = ConnectionManager.getServerAddress();
                // With no server address no request is sent, and onFailure reports the problem
                // instead.
                if (url == null || url.isEmpty()) {
                    errorDelegate.onFailure();
                    return;
                } else {
                    // The request carries the stored credential as cookie and the tapped entry as
                    // the app to open.
                    Request openAppRequest = new TvCommandRequest(url, new SettingsResponseListener(errorDelegate, 0), new ErrorResponseListener(errorDelegate, 0), cookie, cell, errorDelegate, 1);
                    // Volley can cancel every queued request with this tag in one call.
                    openAppRequest.setTag("sonyCommand");
                    MyApplication.requestQueue.add(openAppRequest);

                    return;
                }
            case 1:
                AppEntry cell2 = (AppEntry) this.payload;
                // An entry without a package name cannot be a favorite, so the click does nothing.
                if (cell2.packageName == null) {
                    break;
                }

                String favString = AdsHelper.getFavorites();
                TvAppViewHolder holder = (TvAppViewHolder) this.source;
                String message = null;
                // The icon is chosen from the state before toggling: a current favorite gets the
                // outline icon, because toggleApp below removes it, and a non-favorite gets the
                // filled icon.
                if (AdsHelper.getFavoritePackages().contains(cell2.packageName)) {
                    holder.favoriteButton.setIconResource(DrawableResources.favorite_48);
                    message = Strings.concat(new StringBuilder(), cell2.title, " removed from favorites!");
                } else {
                    holder.favoriteButton.setIconResource(DrawableResources.favorite_filled_48);
                    message = Strings.concat(new StringBuilder(), cell2.title, " added to favorites!");
                }
                Snackbar.make(((MainActivity) this.host).findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
                AppActionListener listener = holder.actionListener;
                RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
                if (recyclerView != null) {
                    recyclerView.getChildAdapterPosition(holder.itemView);
                }
                // The listener changes the stored favorites, and the icon and Snackbar above
                // already show the resulting state.
                listener.toggleApp(cell2);

                break;
            default:
                EditText keyEdit = (EditText) this.host;
                String keyText = keyEdit.getText().toString();
                // An empty key is not saved, and a Snackbar anchored on the button says why.
                if (keyText.isEmpty()) {
                    Snackbar.make((Button) this.payload, "Pre-shared key is Empty!", Snackbar.LENGTH_SHORT).show();
                    break;
                }
                TextInputDialog dialog = (TextInputDialog) this.source;
                // The dialog's inputView is cast to MainActivity to find the content view that
                // anchors the confirmation Snackbar.
                View decorView = ((MainActivity) dialog.inputView).findViewById(android.R.id.content);
                String key = keyEdit.getText().toString();
                SharedPreferences sharedPreferences = MyApplication.sharedPreferences;

                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                sharedPreferences.edit().putString("KEY_PRE_SHARED_KEY", key).apply();
                if (decorView != null) {
                    Snackbar.make(decorView, "Pre-shared key saved!", Snackbar.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                break;
        }
    }

    /**
     * Fixes the action to 1 and takes typed arguments, so the casts in the favorite branch hold.
     */
    public ActionClickListener(TvAppViewHolder source, AppEntry payload, MainActivity host) {
        this.action = 1;
        this.source = source;
        this.payload = payload;
        this.host = host;
    }
}
