// Stand-in for Google Mobile Ads (the interstitial ad), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import interstitial.InterstitialAd;

/** Shows a plain full-screen placeholder; closing it dismisses the ad. */
public class ha extends InterstitialAd {
    protected f2.s_2 callback;
    /** Where the app hands its content callback. */
    public final m2.J_2 c = wrapper -> callback = wrapper.callback;

    @Override
    public void show(Activity activity) {
        // A plain Dialog stands in for the ad, and the failed-to-show callback (c) is never
        // called, unlike the SDK, which opens its own ad activity.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad\n\n(tap to close)");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(40, 60, 120));
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.a();
        });
        dialog.show();
        if (callback != null) callback.e();
    }
}
