/*
 * Static helpers over MyApplication.sharedPreferences, storing the selected device and the
 * favourites as Gson JSON strings. Every helper except showFragment needs MyApplication.onCreate
 * to have run first. adShowing and responseReceived live only in memory and start out false in
 * each process. showFragment is independent of settings: it builds and commits a single
 * transaction on the activity's fragment manager.
 */
package com.fenraren.helpers;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.ads.ViewIds;

import com.fenraren.MyApplication;
import com.fenraren.discovery.UPnPDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import models.AppEntry;

/**
 * The app's settings, read and written through MyApplication.sharedPreferences, and the one place
 * that puts a screen into the main container.
 */
public final class AdsHelper {
    /**
     * A single Gson instance serves both the device and the favourites.
     */
    private static final Gson GSON = new Gson();
    private static boolean adShowing;
    private static boolean responseReceived;

    private AdsHelper() {
    }

    /**
     * TypeToken subclass that keeps the List<AppEntry> type argument for Gson at runtime.
     */
    static class AppListType extends TypeToken<List<AppEntry>> {
        public AppListType() {
        }
    }

    /**
     * TypeToken subclass that keeps the ArrayList<AppEntry> type argument for Gson at runtime.
     */
    static class FavoriteAppsType extends TypeToken<ArrayList<AppEntry>> {
        public FavoriteAppsType() {
        }
    }

    /** 0 fit-screen picture remote, 1 zoomed picture remote, 2..6 the key layouts. */
    public static int getViewMode() {
        return MyApplication.sharedPreferences.getInt("KEY_VIEW_MODE", 2);
    }

    public static void setViewMode(int mode) {
        MyApplication.sharedPreferences.edit().putInt("KEY_VIEW_MODE", mode).apply();
    }

    /** Writes the stored view mode out now, before the activity is restarted in it. */
    public static void applyViewMode(Activity activity) {
        // commit writes to disk synchronously, unlike apply, so the value is stored by the time
        // this returns; it rewrites the current mode, which defaults to 2.
        MyApplication.sharedPreferences.edit().putInt("KEY_VIEW_MODE", getViewMode()).commit();
    }

    public static UPnPDevice getSelectedDevice() {
        // Gson returns null for a null string, so with no device stored this returns null.
        return GSON.fromJson(MyApplication.sharedPreferences.getString("KEY_SELECTED_DEVICE", null), UPnPDevice.class);
    }

    /** A newly selected TV is not paired yet: its cookie is dropped. */
    public static void setSelectedDevice(UPnPDevice device) {
        // All three changes go through one editor and are applied together, so the selected device
        // and the cleared pairing never disagree.
        MyApplication.sharedPreferences.edit().putString("KEY_SELECTED_DEVICE", GSON.toJson(device))
                .remove("KEY_AUTH_COOKIE").putBoolean("KEY_CONNECTION_STATUS", false).apply();
    }

    /** The selected TV's host, or "". */
    public static String getDeviceAddress() {
        UPnPDevice device = getSelectedDevice();
        // Returns "" both when no device is stored and when the stored one has no host.
        return device == null || device.getHostAddress() == null ? "" : device.getHostAddress();
    }

    public static InetAddress getInetAddress() {
        try {
            // Null when no host is stored or the host cannot be resolved; each call reads and
            // parses the stored device twice.
            return getDeviceAddress().isEmpty() ? null : InetAddress.getByName(getDeviceAddress());
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /** Sent as X-Auth-PSK; "" when none was set. */
    public static String getPreSharedKey() {
        return MyApplication.sharedPreferences.getString("KEY_PRE_SHARED_KEY", "");
    }

    /** The auth cookie the TV gave when it registered this phone, sent as Cookie; "" before. */
    public static String getCredential() {
        return MyApplication.sharedPreferences.getString("KEY_AUTH_COOKIE", "");
    }

    public static void setCredential(String cookie) {
        MyApplication.sharedPreferences.edit().putString("KEY_AUTH_COOKIE", cookie).apply();
    }

    public static void setPaired(boolean paired) {
        MyApplication.sharedPreferences.edit().putBoolean("KEY_CONNECTION_STATUS", paired).apply();
    }

    public static boolean isSwipeReversed() {
        return MyApplication.sharedPreferences.getBoolean("KEY_SWIPE_DIR", false);
    }

    public static boolean isAdsRemoved() {
        return MyApplication.sharedPreferences.getBoolean("KEY_ADS_REMOVED", false);
    }

    public static void setAdsRemoved(boolean removed) {
        MyApplication.sharedPreferences.edit().putBoolean("KEY_ADS_REMOVED", removed).apply();
    }

    /** An interstitial is due once enough presses have been counted, unless ads are removed or turned off. */
    public static boolean isInterstitialDue() {
        // With the defaults (enabled, count 0, minimum 100) an ad is not due; once the count
        // reaches 100 it is, unless ads have been removed.
        return !isAdsRemoved() && MyApplication.sharedPreferences.getBoolean("KEY_INTERSTITIAL_AD_ENABLED", true)
                && MyApplication.sharedPreferences.getInt("KEY_INTERSTITIAL_COUNT", 0)
                >= MyApplication.sharedPreferences.getInt("KEY_MIN_PRESSES_INTERSTITIAL", 100);
    }

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    /** Set once the TV has answered a key, which counts toward the rating prompt. */
    public static void setResponseReceived(boolean received) {
        responseReceived = received;
    }

    /** The favourites as stored: a JSON list of apps. */
    public static String getFavorites() {
        return MyApplication.sharedPreferences.getString("KEY_FAVORITE_APPS", "[]");
    }

    public static ArrayList<AppEntry> getFavoriteApps() {
        // FavoriteAppsType keeps ArrayList<AppEntry>, so Gson builds AppEntry objects rather than
        // maps; the default "[]" gives an empty list.
        return GSON.fromJson(getFavorites(), new FavoriteAppsType().getType());
    }

    public static Set<String> getFavoritePackages() {
        Set<String> packages = new HashSet<>();
        // Two favourites with the same package name collapse into a single entry.
        for (AppEntry app : getFavoriteApps()) {
            packages.add(app.packageName);
        }
        return packages;
    }

    public static void saveFavoriteApps(ArrayList<AppEntry> apps) {
        // The whole list is rewritten each time; there is no per-item update.
        MyApplication.sharedPreferences.edit().putString("KEY_FAVORITE_APPS", GSON.toJson(apps)).apply();
    }

    /**
     * Puts a screen into the main container: replacing what is there or on top of it, on the back
     * stack or not, with the open transition or not.
     */
    public static void showFragment(FragmentActivity activity, Fragment fragment, String tag, boolean replace, boolean backStack, boolean animate) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        if (replace) {
            // replace removes what main_frame holds; add leaves it in place beneath the new
            // screen.
            transaction.replace(ViewIds.main_frame, fragment, tag);
        } else {
            transaction.add(ViewIds.main_frame, fragment, tag);
        }
        if (backStack) {
            // The entry is named by the tag, so pressing Back undoes this whole transaction.
            transaction.addToBackStack(tag);
        }
        // commit runs later on the main thread, and throws if called after the activity has saved
        // its state.
        transaction.commit();
    }
}
