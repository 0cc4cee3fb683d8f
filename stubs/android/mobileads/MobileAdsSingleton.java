// Stand-in for Google Mobile Ads (MobileAds' app-wide settings), which is not served here: the names are those the app calls.
package mobileads;

public final class MobileAdsSingleton {
    private static final MobileAdsSingleton INSTANCE = new MobileAdsSingleton();
    public final Object lock = new Object();
    public final AdsService service = new AdsService();

    public static MobileAdsSingleton getInstance() {
        return INSTANCE;
    }
}
