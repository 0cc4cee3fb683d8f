// Stand-in for Google Mobile Ads (AdView's lifecycle), which is not served here: the names are those the app calls.
package ads;

public interface AdLifecycle {
    void pause();

    void resume();

    void destroy();
}
