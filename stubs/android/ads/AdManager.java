// Stand-in for the app-open ad manager (Google Mobile Ads), an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package ads;

public class AdManager {
    public final Host host = new Host();

    /** The activity the ad shows over. */
    public static class Host {
        public Object activity;
    }
}
