package com.fenraren.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.TvTestSupport.await;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewIds;

import com.fenraren.MyApplication;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;
import com.fenraren.tvremote.StartTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.TvStandIn;
import tv.TvTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    TvStandIn tv;

    @Before
    public void startTv() throws Exception {
        System.setProperty("ssdp.address", "127.0.0.1");
        tv = TvTestSupport.startTv();
    }

    @After
    public void stopTv() {
        // Runs after every test because @Before always starts a TV.
        tv.stop();
    }

    /** Drawer -> Connect TV Device: the picker the app starts. */
    static DevicePickerActivity openPicker() {
        MainActivity main = StartTest.launch();
        main.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) main.findViewById(ViewIds.nav_view))
                .getMenu().findItem(ViewIds.add_new_device));
        Intent picker = shadowOf(main).getNextStartedActivity();
        // Building the picker from the captured intent gives it whatever MainActivity put into
        // that intent.
        return Robolectric.buildActivity(DevicePickerActivity.class, picker).setup().get();
    }

    static void typePin(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.pin_code_edit_text)).setText(pin);
        dialog.findViewById(ViewIds.submit_pin_button).performClick();
    }

    @Test
    public void theTvFoundOnTheNetworkIsPairedWithItsPin() throws Exception {
        DevicePickerActivity picker = openPicker();
        assertTrue(await(() -> picker.devices.size() == 1));
        RecyclerView list = picker.findViewById(ViewIds.recycler_devices);
        // Robolectric does not lay out the RecyclerView by itself; measuring and laying it out
        // creates row 0 for the checks below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals("Test TV", ((TextView) row.findViewById(ViewIds.device_name)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) row.findViewById(ViewIds.device_ip)).getText().toString());

        row.performClick();
        // Clicking the row starts pairing; the test waits until the TV has a pin and a dialog is
        // showing.
        assertTrue(await(() -> tv.pin != null && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Picks a PIN that is never the TV's: 1111 if the TV's is 0000, else 0000, so this first
        // try always fails.
        typePin(tv.pin.equals("0000") ? "1111" : "0000");
        // A wrong PIN brings a toast asking again and stores no connection status.
        assertTrue(await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Please enter the PIN")));
        assertFalse(MyApplication.sharedPreferences.getBoolean("KEY_CONNECTION_STATUS", false));

        typePin(tv.pin);
        assertTrue(await(picker::isFinishing));
        assertTrue(MyApplication.sharedPreferences.getBoolean("KEY_CONNECTION_STATUS", false));
        assertEquals("Test TV", AdsHelper.getSelectedDevice().getFriendlyName());
        // After the right PIN the picker finishes and exactly one client is registered at the TV.
        assertEquals(1, tv.registeredClients.size());
    }

    @Test
    public void theOlderSearchFindsTheTvToo() throws Exception {
        // commit writes before the picker opens, so the picker reads false and runs the older
        // search.
        MyApplication.sharedPreferences.edit().putBoolean("KEY_NEW_DISCOVERY", false).commit();
        DevicePickerActivity picker = openPicker();
        assertTrue(await(() -> picker.devices.size() == 1));
        assertEquals("127.0.0.1", ((com.fenraren.discovery.UPnPDevice) picker.devices.get(0)).getHostAddress());
    }
}
