/*
 * Covers connecting by a typed IP address, saving a pre-shared key, the IP input filter, keeping
 * the help page across recreation, and the device picker's filtering. Tests that need a TV start
 * one with TvTestSupport.startTv and keep it in the tv field, so stopTv can shut it down after
 * each test. Drawer items go straight to MainActivity.onNavigationItemSelected. Network results
 * arrive asynchronously, so they are polled with await instead of being read after a single looper
 * pass.
 */
package com.fenraren.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.TvTestSupport.await;

import android.app.Dialog;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.ColorResources;
import app.ads.ViewIds;
import app.dialog.HelpDialog;
import app.dialog.IpAddressInputFilter;

import com.fenraren.MyApplication;
import com.fenraren.discovery.UPnPDevice;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;
import com.fenraren.tvremote.StartTest;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tv.TvStandIn;
import tv.TvTestSupport;

/** Manual IP setup, the pre-shared key, and the rules the picker's list rests on. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionSetupTest {
    TvStandIn tv;

    @After
    public void stopTv() {
        if (tv != null) tv.stop();
    }

    static void drawerItem(MainActivity main, int id) {
        // Hands the menu item straight to the activity's selection handler, skipping the drawer
        // UI.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(ViewIds.nav_view)).getMenu().findItem(id));
    }

    static String snackbarText(MainActivity main) {
        TextView text = main.findViewById(com.google.android.material.R.id.snackbar_text);
        // Gives an empty string while no snackbar view exists, so predicates passed to await
        // return false instead of throwing.
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void aTypedIpConnectsTheSameWayAndAnIncompleteOneIsRefused() throws Exception {
        tv = TvTestSupport.startTv();
        MainActivity main = StartTest.launch();
        drawerItem(main, ViewIds.ip_setup_item);
        Dialog ipSetup = ShadowDialog.getLatestDialog();
        EditText ip = ipSetup.findViewById(ViewIds.ip_setup_edit_text);
        // The address has only three parts; after the click and an idle main looper, tv.pin is
        // still null, so no pairing request reached the TV.
        ip.setText("127.0.0");
        ipSetup.findViewById(ViewIds.connect_ip_setup_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(tv.pin);

        ip.setText("127.0.0.1");
        ipSetup.findViewById(ViewIds.connect_ip_setup_button).performClick();
        // A full address brings up a new dialog, the PIN dialog, and makes the TV produce a pin;
        // both are awaited because they arrive asynchronously.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != ipSetup && tv.pin != null));
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        ((EditText) pinDialog.findViewById(ViewIds.pin_code_edit_text)).setText(tv.pin);
        pinDialog.findViewById(ViewIds.submit_pin_button).performClick();
        assertTrue(await(() -> MyApplication.sharedPreferences.getBoolean("KEY_CONNECTION_STATUS", false)));
        assertTrue(await(() -> snackbarText(main).startsWith("Registration Completed!")));
        // A device reached by a typed address is named "IP: " followed by that address.
        assertEquals("IP: 127.0.0.1", AdsHelper.getSelectedDevice().getFriendlyName());
        // the drawer shows the paired TV in green
        MenuItem current = ((NavigationView) main.findViewById(ViewIds.nav_view)).getMenu().findItem(ViewIds.current_device);
        // The colour is read from the first ForegroundColorSpan covering the title's first
        // character.
        ForegroundColorSpan colour = ((Spanned) current.getTitle()).getSpans(0, 1, ForegroundColorSpan.class)[0];
        assertTrue(current.isVisible() && colour.getForegroundColor() == main.getResources().getColor(ColorResources.ios_system_green_dark));
    }

    @Test
    public void theIpSetupHelpPageShowsAndStaysWhenTheScreenIsRecreated() {
        // StartTest.open returns the controller so the activity can be recreated; controller.get()
        // is read again after recreate because it then returns the new instance.
        ActivityController<MainActivity> controller = StartTest.open();
        drawerItem(controller.get(), ViewIds.ip_setup_item);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.help_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/ip_setup_help.html", helpPage(controller.get()));
        controller.recreate();
        // The HelpDialog found by its tag after recreation still reports the IP setup page, so the
        // page choice survives the configuration change.
        assertEquals("file:///android_asset/ip_setup_help.html", helpPage(controller.get()));
    }

    static String helpPage(MainActivity main) {
        HelpDialog help = (HelpDialog) main.getSupportFragmentManager().findFragmentByTag("HelpDialog");
        // The shadow of the fragment's helpWebView records the last URL loaded, which names the
        // page shown.
        return shadowOf(help.helpWebView).getLastLoadedUrl();
    }

    @Test
    public void theIpFilterTakesOnlyPartsOfAnAddress() {
        IpAddressInputFilter filter = new IpAddressInputFilter();
        assertNull(filter.filter("1", 0, 1, new SpannedString("192.168.0."), 10, 10));
        assertEquals("", filter.filter("6", 0, 1, new SpannedString("192.168.0.25"), 12, 12));
        assertEquals("", filter.filter("a", 0, 1, new SpannedString("192"), 3, 3));
        assertEquals("", filter.filter(".", 0, 1, new SpannedString("1.2.3.4"), 7, 7));
    }

    @Test
    public void aSavedPreSharedKeyIsSentWithEveryCommand() throws Exception {
        tv = TvTestSupport.startTv("1234");
        MainActivity main = StartTest.launch();
        drawerItem(main, ViewIds.pre_shared_key);
        Dialog pskDialog = ShadowDialog.getLatestDialog();
        // Saving with an empty field leaves the dialog open.
        pskDialog.findViewById(ViewIds.save_pre_shared_button).performClick();
        assertTrue(pskDialog.isShowing());
        ((EditText) pskDialog.findViewById(ViewIds.pre_shared_key_edit_text)).setText("1234");
        pskDialog.findViewById(ViewIds.save_pre_shared_button).performClick();
        assertEquals("1234", AdsHelper.getPreSharedKey());
        assertTrue(await(() -> snackbarText(main).equals("Pre-shared key saved!")));

        // A loopback device is selected directly, so the Mute key goes to the TV started with key
        // "1234"; the code showing up in tv.irccCodes shows the command reached it with the saved
        // key.
        AdsHelper.setSelectedDevice(new UPnPDevice("127.0.0.1", ""));
        main.findViewById(ViewIds.Mute).performClick();
        assertTrue(await(() -> tv.irccCodes.contains("AAAAAQAAAAEAAAAUAw==")));
    }

    @Test
    public void thePickerListsEachTvOnceAndOnlyTheExpectedMakers() {
        DevicePickerActivity picker = Robolectric.buildActivity(DevicePickerActivity.class).setup().get();
        UPnPDevice tvSet = device("10.0.0.5", "Sony Corporation");
        // Four devices go in: a Sony one, a duplicate host, another maker, and one with no
        // manufacturer. Only the first stays, as the very same object, so the duplicate did not
        // replace it.
        picker.addSonyDevice(tvSet);
        picker.addSonyDevice(device("10.0.0.5", "Sony Corporation"));
        picker.addSonyDevice(device("10.0.0.6", "Other Maker"));
        picker.addSonyDevice(device("10.0.0.7", null));
        assertEquals(1, picker.devices.size());
        assertEquals(tvSet, picker.devices.get(0));
    }

    static UPnPDevice device(String host, String manufacturer) {
        UPnPDevice device = new UPnPDevice(host, "");
        try {
            // update is given a minimal description document; the manufacturer element is left out
            // when null so the missing case can be tested.
            device.update("<root><device><friendlyName>TV " + host + "</friendlyName>"
                    + (manufacturer == null ? "" : "<manufacturer>" + manufacturer + "</manufacturer>") + "</device></root>");
        } catch (Exception e) {
            // Rethrown as AssertionError so a parse failure fails the test and callers need no
            // checked exception.
            throw new AssertionError(e);
        }
        return device;
    }
}
