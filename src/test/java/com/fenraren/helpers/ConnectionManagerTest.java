package com.fenraren.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tv.TvTestSupport.await;

import android.content.Context;

import com.fenraren.discovery.UPnPDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.TvStandIn;
import tv.TvTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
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
        int before = events.size();
        ConnectionManager.instance.connect(context, pin, listener);
        assertTrue(await(() -> events.size() > before));
    }

    @Test
    public void pairingWithTheTvsPinStoresItsCookieAndAWrongPinDoesNot() throws Exception {
        AdsHelper.setSelectedDevice(new UPnPDevice("127.0.0.1", ""));
        connect(null);
        String wrong = tv.pin.equals("0000") ? "1111" : "0000";
        connect(wrong);
        assertEquals(List.of("pin", "pin"), events);
        assertEquals("", AdsHelper.getCredential());

        connect(tv.pin);
        assertEquals("registered", events.get(2));
        assertTrue(tv.registeredClients.size() == 1 && AdsHelper.getCredential().startsWith("auth="));

        // the paired phone's key reaches the TV with its cookie
        ConnectionManager.instance.sendCommand(context, "AAAAAQAAAAEAAAAVAw==", null);
        assertTrue(await(() -> tv.irccCodes.contains("AAAAAQAAAAEAAAAVAw==")));
    }

    @Test
    public void withoutATvConnectFailsAndAKeyAsksForOne() throws Exception {
        connect("1234");
        assertEquals(List.of("failed"), events);
        assertEquals(List.of("no tv"), sendKey());
        assertTrue(tv.irccCodes.isEmpty());
    }

    @Test
    public void anUnpairedKeyIsRefused() throws Exception {
        AdsHelper.setSelectedDevice(new UPnPDevice("127.0.0.1", ""));
        assertEquals(List.of("refused"), sendKey());
        assertFalse(tv.irccCodes.contains("AAAAAQAAAAEAAAAVAw=="));
    }

    /** Sends one key as the remote does and waits for the callback it ends in. */
    List<String> sendKey() throws Exception {
        List<String> outcomes = new ArrayList<>();
        ConnectionManager.instance.sendCommand(context, "AAAAAQAAAAEAAAAVAw==", new listeners.DrawerListener() {
            public void refresh() { outcomes.add("no tv"); }
            public void update() { outcomes.add("refused"); }
            public void reset() { outcomes.add("unreachable"); }
        });
        assertTrue(await(() -> !outcomes.isEmpty()));
        return outcomes;
    }
}
