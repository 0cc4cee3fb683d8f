/*
 * Helpers for tests that talk to a TvStandIn. startTv brings one up and switches the JVM's default
 * trust manager. startTvWithKey also stores the key in the app's settings, selects a loopback
 * device and reports Wi-Fi. pair takes the app's ConnectionManager through the PIN exchange. Every
 * wait here goes through await, which runs the main looper in step with the wall clock.
 */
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

    /**
     * A TV that also accepts calls carrying this pre-shared key. OkHttp clients here take the JDK's
     * trust manager: the default one indexes every system certificate, which is slow under Robolectric.
     */
    public static TvStandIn startTv(String psk) throws Exception {
        // The property is JVM-wide, so every later default TrustManagerFactory in this test
        // process uses SunX509 too.
        java.security.Security.setProperty("ssl.TrustManagerFactory.algorithm", "SunX509");
        return TvStandIn.start(psk, "Test TV", 80, 1900);
    }

    /** A TV on Wi-Fi, selected, that the app reaches with the pre-shared key set in its settings. */
    public static TvStandIn startTvWithKey(String psk) throws Exception {
        TvStandIn tv = startTv(psk);
        // commit() stores the key synchronously, before the device is selected and Wi-Fi is
        // reported.
        com.fenraren.MyApplication.sharedPreferences.edit().putString("KEY_PRE_SHARED_KEY", psk).commit();
        com.fenraren.helpers.AdsHelper.setSelectedDevice(new com.fenraren.discovery.UPnPDevice("127.0.0.1", ""));
        wifiOn();
        return tv;
    }

    /** Registers the phone with the TV by its PIN, as the PIN dialog does, so it holds the TV's cookie. */
    public static void pair(TvStandIn tv) throws Exception {
        com.fenraren.helpers.AdsHelper.setSelectedDevice(new com.fenraren.discovery.UPnPDevice("127.0.0.1", ""));
        java.util.List<String> events = new java.util.ArrayList<>();
        connection.ConnectionListener listener = new connection.ConnectionListener() {
            public void onRegistered() { events.add("registered"); }
            public void onPinRequired() { events.add("pin"); }
            public void onConnectionFailed() { events.add("failed"); }
            public void onConnectionLost() { events.add("lost"); }
        };
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // This first connect carries no PIN, and the listener is expected to report that one is
        // required.
        com.fenraren.helpers.ConnectionManager.instance.connect(context, null, listener);
        // The result is not checked: if no PIN request comes within ten seconds, pairing still
        // goes on, and the final error lists the events that did arrive.
        await(() -> events.contains("pin"));
        com.fenraren.helpers.ConnectionManager.instance.connect(context, tv.pin, listener);
        if (!await(() -> events.contains("registered"))) throw new AssertionError("not paired: " + events);
    }

    /** The phone is on Wi-Fi. */
    public static void wifiOn() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Registers a connected, available Wi-Fi network with Robolectric's shadow, so the app's
        // connectivity queries see Wi-Fi.
        shadowOf(manager).addNetwork(org.robolectric.shadows.ShadowNetwork.newInstance(7),
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper, its clock going with the wall clock, until the condition holds; false after ten seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is tested before any looper time passes, so a condition that already holds
        // returns true at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // Each pass advances the looper 10 ms and also sleeps 10 ms. Other threads thus get
            // real time while the callbacks they post still run, and at most about 1,000 passes
            // fit in the ten seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return true;
    }
}
