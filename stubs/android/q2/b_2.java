// Stand-in for Google Mobile Ads (the SDK's background executor), which is not served here: the names are those the app calls.
package q2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
