/*
 * Handles a JSON response according to kind. Kind 0 logs it and reports success. Any other kind
 * copies known remote settings into the app's shared preferences before reporting success. Each
 * setting is read in its own try block, so a missing or mistyped key leaves only that preference
 * unchanged.
 */
package com.fenraren.helpers;

import com.android.volley.Response;

import listeners.PurchaseFlowListener;

import android.util.Log;

import com.fenraren.MyApplication;

import org.json.JSONObject;

public final class SettingsResponseListener implements Response.Listener {
	
	public final PurchaseFlowListener callback;
    public final int kind;
	
    public SettingsResponseListener(PurchaseFlowListener callback, int kind)
    {
    	this.kind = kind;
        this.callback = callback;
    }

	@Override
	public final void onResponse(Object obj)
	{
        switch (kind) {
            // Kind 0 calls the callback without a null check, so it needs a non-null callback.
            case 0:
                JSONObject response = (JSONObject)obj;
                Log.i("NetworkManager", "openTVApp -- onResponse: " + response);

                this.callback.onSuccess();
                break;
            default:
                // A response that is not a JSONObject throws ClassCastException here, outside any
                // try block.
                JSONObject responseJson = (JSONObject) obj;

                boolean bannerAdEnabled = false;
                try {
                    // A value is written only after getBoolean or getInt succeeds. Local defaults
                    // such as false and -1 are never stored.
                    bannerAdEnabled = responseJson.getBoolean("bannerAdEnabled");

                    MyApplication.sharedPreferences.edit().putBoolean("KEY_SHOW_BANNER_AD", bannerAdEnabled).apply();
                } catch (Exception ignoredException) { }

                boolean interstitialAdEnabled = false;
                try {
                    interstitialAdEnabled = responseJson.getBoolean("interstitialAdEnabled");

                    MyApplication.sharedPreferences.edit().putBoolean("KEY_INTERSTITIAL_AD_ENABLED", interstitialAdEnabled).apply();
                } catch (Exception ignoredException) { }

                boolean appOpenAdEnabled = false;
                try {
                    appOpenAdEnabled = responseJson.getBoolean("appOpenAdEnabled");

                    MyApplication.sharedPreferences.edit().putBoolean("KEY_SHOW_APP_OPEN_AD", appOpenAdEnabled).apply();
                } catch (Exception ignoredException) { }

                int interstitialMinPresses = -1;
                try {
                    interstitialMinPresses = responseJson.getInt("interstitialMinPresses");

                    MyApplication.sharedPreferences.edit().putInt("KEY_MIN_PRESSES_INTERSTITIAL", interstitialMinPresses).apply();
                } catch (Exception ignoredException) { }

                // slider/tab increments
                try {
                    // Slider and tab increments are saved as a pair. For {"sliderIncrement":5}
                    // with no tabIncrement, getInt throws before either write, and neither
                    // preference changes.
                    int slider = responseJson.getInt("sliderIncrement");
                    int tab = responseJson.getInt("tabIncrement");

                    // Each apply() is a separate asynchronous commit of one key.
                    MyApplication.sharedPreferences.edit().putInt("KEY_SLIDER_INCREMENT", slider).apply();
                    MyApplication.sharedPreferences.edit().putInt("KEY_TAB_INCREMENT", tab).apply();
                } catch (Exception ignoredException) { }

                //m-search time
                try {
                    int mSearchTime = responseJson.getInt("m-search-time");

                    // The timeout is stored as received, with no range check.
                    MyApplication.sharedPreferences.edit().putInt("KEY_SEARCH_TIMEOUT", mSearchTime).apply();
                } catch (Exception ignoredException) { }

                //new discovery
                try {
                    boolean newDiscovery = responseJson.getBoolean("use-new-discovery");

                    MyApplication.sharedPreferences.edit().putBoolean("KEY_NEW_DISCOVERY", newDiscovery).apply();
                } catch (Exception ignoredException) { }

                // Unlike kind 0, a null callback is allowed here, and success is then simply not
                // reported.
                if(this.callback != null) {
                    this.callback.onSuccess();
                }
                break;
        }
	}
}
