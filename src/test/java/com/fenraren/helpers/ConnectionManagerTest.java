/*
 * Tests ConnectionManager.instance with no UI. connect reports through a ConnectionListener that
 * appends event names to events, and sendCommand reports through an Outcomes list whose callback
 * methods each add a label. A TV starts before each test and stops after it; each test decides
 * whether a device is selected through AdsHelper.setSelectedDevice. connect and sendKey both wait
 * for a new entry, because results arrive asynchronously.
 */
package com.fenraren.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tv.TvTestSupport.await;

import android.app.Activity;
import android.content.Context;

import com.fenraren.discovery.UPnPDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.TvStandIn;
import tv.TvTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    /**
     * Holds events in arrival order; tests compare the whole list, so an extra or reordered
     * callback fails.
     */
    final List<String> events = new ArrayList<>();
    final connection.ConnectionListener listener = new connection.ConnectionListener() {
        public void onRegistered() { events.add("registered"); }
        public void onPinRequired() { events.add("pin"); }
        public void onConnectionFailed() { events.add("failed"); }
        public void onConnectionLost() { events.add("lost"); }
    };
    Context context;
    TvStandIn tv;

    @Before
    public void startTv() throws Exception {
        context = RuntimeEnvironment.getApplication();
        tv = TvTestSupport.startTv();
    }

    @After
    public void stopTv() {
        tv.stop();
    }

    void connect(String pin) throws Exception {
        // Taking the size before the call lets each of several connects in one test wait for its
        // own event.
        int before = events.size();
        ConnectionManager.instance.connect(context, pin, listener);
        assertTrue(await(() -> events.size() > before));
    }

    @Test
    public void pairingWithTheTvsPinStoresItsCookieAndAWrongPinDoesNot() throws Exception {
        AdsHelper.setSelectedDevice(new UPnPDevice("127.0.0.1", ""));
        // A null pin starts pairing: the TV makes a pin and the listener hears "pin".
        connect(null);
        // Same choice as in the UI test: 1111 if the TV's pin is 0000, else 0000, so it is always
        // wrong.
        String wrong = tv.pin.equals("0000") ? "1111" : "0000";
        connect(wrong);
        assertEquals(List.of("pin", "pin"), events);
        // After a wrong PIN the stored credential is still empty.
        assertEquals("", AdsHelper.getCredential());

        connect(tv.pin);
        assertEquals("registered", events.get(2));
        // The right PIN stores a credential starting with "auth=", and one client is registered at
        // the TV.
        assertTrue(tv.registeredClients.size() == 1 && AdsHelper.getCredential().startsWith("auth="));

        // the paired phone's key reaches the TV with its cookie
        ConnectionManager.instance.sendCommand(Robolectric.setupActivity(Activity.class), "AAAAAQAAAAEAAAAVAw==", new Outcomes());
        assertTrue(await(() -> tv.irccCodes.contains("AAAAAQAAAAEAAAAVAw==")));
    }

    @Test
    public void withoutATvConnectFailsAndAKeyAsksForOne() throws Exception {
        // No device is selected in this test, so connect reports "failed" and a key ends in
        // refresh, which is recorded as "no tv".
        connect("1234");
        assertEquals(List.of("failed"), events);
        assertEquals(List.of("no tv"), sendKey());
        assertTrue(tv.irccCodes.isEmpty());
    }

    @Test
    public void anUnpairedKeyIsRefused() throws Exception {
        AdsHelper.setSelectedDevice(new UPnPDevice("127.0.0.1", ""));
        // A device is selected but not paired, so the key ends in update, recorded as "refused",
        // and the code never reaches the TV.
        assertEquals(List.of("refused"), sendKey());
        assertFalse(tv.irccCodes.contains("AAAAAQAAAAEAAAAVAw=="));
    }

    /** A key's outcomes, heard as the remote's callback hears them. */
    static final class Outcomes extends ArrayList<String> implements listeners.DrawerListener, listeners.ActivityCallbacks {
        /**
         * Each callback adds one label; which callback a result calls is decided by
         * ConnectionManager.
         */
        public void refresh() { add("no tv"); }
        public void update() { add("refused"); }
        public void reset() { add("unreachable"); }
        public void onUnauthorized() { add("unauthorized"); }
        public void onBadRequest() { add("bad request"); }
    }

    /** Sends one key as the remote does and waits for the callback it ends in. */
    List<String> sendKey() throws Exception {
        Outcomes outcomes = new Outcomes();
        ConnectionManager.instance.sendCommand(context, "AAAAAQAAAAEAAAAVAw==", outcomes);
        // Waits only for the first label, so the list returned may still grow later.
        assertTrue(await(() -> !outcomes.isEmpty()));
        return outcomes;
    }
}
