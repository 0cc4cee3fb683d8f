// Stand-in for Google Mobile Ads (its precondition check), which is not served here: the names are those the app calls.
package common;

public final class Preconditions {
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
