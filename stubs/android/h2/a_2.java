// Stand-in for Google Mobile Ads (InterstitialAdLoadCallback), which is not served here: the names are those the app calls.
package h2;

/** b: the ad failed to load; d: the ad (an interstitial.InterstitialAd) loaded. */
public abstract class a_2 {
    public void b(f2.j error) {
    }

    public void d(Object ad) {
    }
}
