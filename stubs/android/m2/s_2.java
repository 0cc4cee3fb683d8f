// Stand-in for Google Mobile Ads (the wrapper of a FullScreenContentCallback), which is not served here: the names are those the app calls.
package m2;

public class s_2 {
    public final f2.s_2 callback;

    public s_2(f2.s_2 callback) {
        this.callback = callback;
    }
}
