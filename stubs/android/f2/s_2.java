// Stand-in for Google Mobile Ads (FullScreenContentCallback), which is not served here: the names are those the app calls.
package f2;

/** a: dismissed; c: failed to show; e: shown. */
public abstract class s_2 {
    public void a() {
    }

    public void c() {
    }

    public void e() {
    }
}
