package tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starting the TV stand-in for a test, and waiting for the app's replies to come back. */
public final class TvTestSupport {
    private TvTestSupport() {
    }

    public static TvStandIn startTv() throws Exception {
        return startTv("");
    }

    /** A TV that also accepts calls carrying this pre-shared key. */
    public static TvStandIn startTv(String psk) throws Exception {
        return TvStandIn.start(psk, "Test TV", 80, 1900);
    }

    /** Runs the main looper, its clock going with the wall clock, until the condition holds; false after ten seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return true;
    }
}
