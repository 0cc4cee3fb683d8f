// Stand-in for Google Mobile Ads (AdRequest), which is not served here: the names are those the app calls.
package m2;

public class y0_2 {
    public final x0_2 builder;

    public y0_2(x0_2 builder) {
        this.builder = builder;
    }
}
