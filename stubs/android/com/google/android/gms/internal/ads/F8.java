// Stand-in for Google Mobile Ads (NativeAdOptions), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

public class F8 {
    public F8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages, int adChoicesPlacement,
              Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed, int flags) {
    }
}
