// Stand-in for Google Mobile Ads (AdSize), which is not served here: the names are those the app calls.
package ads;

public class AdSize {
    public static final AdSize DEFAULT = new AdSize(320, 50);
    public static final AdSize FALLBACK = new AdSize(0, 0);
    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
