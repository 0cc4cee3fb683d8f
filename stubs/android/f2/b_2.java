// Stand-in for Google Mobile Ads (AdListener), which is not served here: the names are those the app calls.
package f2;

/** b: the ad failed to load; h: the ad loaded. */
public abstract class b_2 {
    public void b(j error) {
    }

    public void h() {
    }
}
