// Stand-in for Google Mobile Ads (the native-ads template view), which is not served here: the names are those the app calls.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Ob;

/** Shows a native ad: a plain placeholder with its headline. */
public class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        headline.setGravity(Gravity.CENTER);
        headline.setTextColor(Color.BLACK);
        headline.setBackgroundColor(Color.rgb(255, 214, 10));
        addView(headline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The styles are ignored and only a headline is ever shown, where the real template styles and
     * fills all its views.
     */
    public void setStyles(Q1.a_2 styles) {
    }

    public void setNativeAd(Ob nativeAd) {
        headline.setText(nativeAd.headline);
    }
}
