// Stand-in for Google Mobile Ads (OnNativeAdLoadedListener), which is not served here: the names are those the app calls.
package v2;

import com.google.android.gms.internal.ads.Ob;

public interface b_2 {
    void n(Ob nativeAd);
}
