/*
 * Creates the shared preferences and the Volley queue in onCreate, before any activity runs, and
 * keeps them in static fields for the rest of the app to use. It also registers AdManager to
 * receive every activity's lifecycle events.
 */
package com.fenraren;

import ads.AdManager;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one settings store and its one Volley queue, both made when the app starts, and
 * starts the app-open ad's manager.
 */
public class MyApplication extends Application {
    public static SharedPreferences sharedPreferences;
    public static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // The name is the package name plus "_preferences", the same file the default shared
        // preferences use.
        sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        requestQueue = Volley.newRequestQueue(this);
        registerActivityLifecycleCallbacks(new AdManager());
    }
}
