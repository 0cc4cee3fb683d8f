/*
 * Robolectric tests of the remote's keys against a tv object that records each IRCC code, text and
 * power state it receives. They cover a single tap, the interstitial and rating counters, the
 * no-TV path, held keys, pad swipes, hardware volume keys, IR transmission from Pronto codes,
 * alternate power, the keyboard, pad switching, taps on the image remote, and shakes. IR tests
 * swap MainActivity's irManager for a recorder made by emitter, and sound tests capture click
 * players with clickSounds.
 */
package app.evreren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.TvTestSupport.await;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ads.ViewIds;

import com.fenraren.MyApplication;
import com.fenraren.activities.DevicePickerActivity;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;
import com.fenraren.tvremote.StartTest;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tv.TvStandIn;
import tv.TvTestSupport;

@RunWith(RobolectricTestRunner.class)
public class RemoteKeysTest {
    /**
     * These codes are compared as opaque strings with what tv.irccCodes recorded.
     */
    static final String MUTE = "AAAAAQAAAAEAAAAUAw==", VOLUME_UP = "AAAAAQAAAAEAAAASAw==", RIGHT = "AAAAAQAAAAEAAAAzAw==", LEFT = "AAAAAQAAAAEAAAA0Aw==";
    TvStandIn tv;

    @Before
    public void pairedTv() throws Exception {
        tv = TvTestSupport.startTvWithKey("1234");
    }

    @After
    public void stopTv() {
        tv.stop();
    }

    @Test
    public void aKeyReachesTheTvAndCountsTowardTheInterstitial() throws Exception {
        // The capture is set up before launch so that every click player is recorded.
        List<ShadowMediaPlayer> clicks = clickSounds();
        MainActivity main = StartTest.launch();
        main.findViewById(ViewIds.Mute).performClick();
        assertTrue(await(() -> tv.irccCodes.contains(MUTE)));
        // One accepted key adds one to the interstitial count.
        assertEquals(1, MyApplication.sharedPreferences.getInt("KEY_INTERSTITIAL_COUNT", 0));
        assertAllPlayedAndReleased(clicks);
    }

    /** Sound on, and the players the app makes for its clicks, each 50 ms long. */
    static List<ShadowMediaPlayer> clickSounds() {
        MyApplication.sharedPreferences.edit().putBoolean("KEY_HAS_SOUND", true).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        // Only players created after this call are recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    static void assertAllPlayedAndReleased(List<ShadowMediaPlayer> players) {
        // Idling 100 ms of main-looper time runs past each 50 ms clip, so completion handling has
        // run, and END means each player was released. The list is copied before iterating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(players.isEmpty());
        for (ShadowMediaPlayer player : new ArrayList<>(players)) assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void keysTheTvTakesCountTowardTheRatingPromptAndARefusedOneDoesNot() throws Exception {
        MainActivity main = StartTest.launch();
        SharedPreferences rater = main.getSharedPreferences("APP_RATER_KEY_PREF", Context.MODE_PRIVATE);
        View mute = main.findViewById(ViewIds.Mute);
        // Each press is awaited until the count equals its number, so every accepted key adds
        // exactly one.
        for (int i = 1; i <= 21; i++) {
            int count = i;
            mute.performClick();
            assertTrue(await(() -> rater.getInt("APP_RATER_KEY", 0) == count));
        }
        // the 21st asked Play for the review flow; with no Play Store here the library says so
        String review = ShadowLog.getLogsForTag("PlayCore").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        // Splitting with limit -1 counts occurrences: one requestInAppReview gives two parts, so
        // exactly one review request was made, on the 21st key.
        assertEquals(1, review.split("requestInAppReview", -1).length - 1);
        assertTrue(review.endsWith("Play Store app is either not installed or not the official version"));

        // A wrong pre-shared key makes the TV refuse the next key. A dialog appears and the count
        // stays at 21.
        MyApplication.sharedPreferences.edit().putString("KEY_PRE_SHARED_KEY", "wrong").commit();
        mute.performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals(21, rater.getInt("APP_RATER_KEY", 0));
    }

    @Test
    public void withoutATvAKeyOpensThePicker() throws Exception {
        // Clearing the selected device sends the key down the no-TV path: a toast, then the device
        // picker.
        AdsHelper.setSelectedDevice(null);
        MainActivity main = StartTest.launch();
        main.findViewById(ViewIds.Mute).performClick();
        assertTrue(await(() -> "No TV Device Found!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(DevicePickerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHeldKeyRepeatsUntilReleased() throws Exception {
        List<ShadowMediaPlayer> clicks = clickSounds();
        MainActivity main = StartTest.launch();
        View volumeUp = main.findViewById(ViewIds.VolumeUp);
        // A long click starts repeating, and at least three copies must reach the TV.
        volumeUp.performLongClick();
        assertTrue(await(() -> Collections.frequency(new ArrayList<>(tv.irccCodes), VOLUME_UP) >= 3));
        // Lifting the finger stops the repeat. The 200 ms idle lets sends that are already
        // scheduled go out before the count is taken.
        volumeUp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        long sent = tv.irccCodes.size();
        // The real sleep gives background sends time to reach the TV, and the further idle runs
        // any late repeat, so an unchanged count shows that the repeat stopped.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(sent, tv.irccCodes.size());
        assertAllPlayedAndReleased(clicks);
    }

    @Test
    public void aSwipeOnThePadSendsItsArrowReversedWhenSoSet() throws Exception {
        MainActivity main = StartTest.launch();
        View pad = main.findViewById(ViewIds.gestures_cardview);
        swipeRight(pad);
        assertTrue(await(() -> tv.irccCodes.contains(RIGHT)));
        // With KEY_SWIPE_DIR on, the same rightward swipe sends LEFT.
        MyApplication.sharedPreferences.edit().putBoolean("KEY_SWIPE_DIR", true).commit();
        swipeRight(pad);
        assertTrue(await(() -> tv.irccCodes.contains(LEFT)));
    }

    /**
     * Down at x 10, a move to 150 and up at 300, all within 40 ms, while y drifts only 5 px: a
     * fast horizontal swipe to the right.
     */
    static void swipeRight(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 52, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 55, 0));
    }

    @Test
    public void theVolumeKeysFollowTheirShortcutAndNoneLeavesTheKeyToTheSystem() throws Exception {
        MainActivity main = StartTest.launch();
        List<ShadowMediaPlayer> clicks = clickSounds();
        // onKeyDown returns true when the app takes the volume key and sends VOLUME_UP with a
        // click sound.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(await(() -> tv.irccCodes.contains(VOLUME_UP)));
        assertAllPlayedAndReleased(clicks);
        MyApplication.sharedPreferences.edit().putString("KEY_VOLUME_DOWN_SHORT", "mute").putString("KEY_VOLUME_UP_SHORT", "none").commit();
        // With the up key's shortcut set to none, the app returns false and leaves the key to the
        // system. The down key's mute setting is not exercised.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void theIrSignalIsTimedFromItsProntoCode() throws Exception {
        MyApplication.sharedPreferences.edit().putBoolean("KEY_IR_MODE", true).commit();
        MainActivity main = StartTest.launch();
        main.findViewById(ViewIds.Mute).performClick();
        // Without the permission, the first tap asks for TRANSMIT_IR and does not transmit.
        assertEquals(Manifest.permission.TRANSMIT_IR, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.TRANSMIT_IR);
        List<Object[]> sent = new ArrayList<>();
        // The activity's emitter is replaced so that transmit calls are recorded: args[1] is the
        // carrier frequency and args[2] the pattern in microseconds.
        main.irManager = emitter(main, sent);
        // The Pronto words after the four-word header are burst pairs: 0x60, 0x18, 0x30 and 0x18
        // times 25 µs give 2400, 600, 1200 and 600.
        main.transmitIrSignal("0000 0068 0000 0002 0060 0018 0030 0018");
        // 1 MHz / (0x68 * 0.241246) = 39857 Hz, so each unit lasts 1 MHz / 39857 = 25 us
        assertEquals(39857, sent.get(0)[1]);
        assertArrayEquals(new int[]{0x60 * 25, 0x18 * 25, 0x30 * 25, 0x18 * 25}, (int[]) sent.get(0)[2]);
    }

    @Test
    public void inIrModePowerTransmitsThePowerPattern() throws Exception {
        MyApplication.sharedPreferences.edit().putBoolean("KEY_IR_MODE", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.TRANSMIT_IR);
        MainActivity main = StartTest.launch();
        List<Object[]> sent = new ArrayList<>();
        main.irManager = emitter(main, sent);
        main.findViewById(ViewIds.Power).performClick();
        // SIRC address 1, command 21, as Pronto bursts of 25 us units
        String power = "0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b";
        // Each hex word times 25 µs gives the expected pattern, so 0x0060 becomes 2400 and the
        // closing 0x040b becomes 25875.
        assertArrayEquals(Arrays.stream(power.split(" ")).mapToInt(word -> Integer.parseInt(word, 16) * 25).toArray(), (int[]) sent.get(0)[2]);
    }

    @Test
    public void withAlternatePowerTheKeyTurnsTheTvOffAndOnThroughItsSystemService() throws Exception {
        // Alternate power goes through togglePower's status read and write. The first press turns
        // the TV off, the second turns it on, and no IRCC code is sent.
        MyApplication.sharedPreferences.edit().putBoolean("KEY_POWER_ALT", true).commit();
        MainActivity main = StartTest.launch();
        View power = main.findViewById(ViewIds.Power);
        power.performClick();
        assertTrue(await(() -> !tv.powerOn));
        power.performClick();
        assertTrue(await(() -> tv.powerOn));
        assertTrue(tv.irccCodes.isEmpty());
    }

    /** An IR emitter that records what it is asked to send. */
    static ConsumerIrManager emitter(Context context, List<Object[]> sent) throws Exception {
        // allocateInstance makes a ConsumerIrManager without running its constructor. Its mService
        // is then set to a proxy of the system IR service interface.
        java.lang.reflect.Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        ConsumerIrManager manager = (ConsumerIrManager) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(ConsumerIrManager.class);
        Class<?> service = Class.forName("android.hardware.IConsumerIrService");
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getName().equals("transmit")) sent.add(args);
                    // The proxy reports that an emitter is present and answers every other call
                    // with null.
                    return method.getName().equals("hasIrEmitter") ? Boolean.TRUE : null;
                }));
        return manager;
    }

    @Test
    public void theKeyboardSendsAndClearsTheTvsText() throws Exception {
        MainActivity main = StartTest.launch();
        main.findViewById(ViewIds.keyboard_button).performClick();
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((EditText) keyboard.findViewById(ViewIds.text_input_edit_text)).setText("hello");
        // Send sets the TV's text to the field's content, and Clear sets it to empty.
        keyboard.findViewById(ViewIds.send_button).performClick();
        assertTrue(await(() -> "hello".equals(tv.lastText)));
        keyboard.findViewById(ViewIds.clear_button).performClick();
        assertTrue(await(() -> "".equals(tv.lastText)));
    }

    @Test
    public void thePadSwitchCyclesAndTheColourRowIsRemembered() {
        MainActivity main = StartTest.launch();
        View pads = main.findViewById(ViewIds.arrows_to_numbers_button);
        // Each tap moves the pad on: gestures, then numbers, then arrows.
        pads.performClick();
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.gestures_cardview).getVisibility());
        pads.performClick();
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.numbers_constraintLayout).getVisibility());
        pads.performClick();
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.arrows_container_view).getVisibility());
        main.findViewById(ViewIds.hide_color_buttons_button).performClick();
        assertEquals(View.GONE, main.findViewById(ViewIds.colorsLinearLayout).getVisibility());
        // A fresh launch keeps the colour row hidden, which shows that the choice is stored.
        assertEquals(View.GONE, StartTest.launch().findViewById(ViewIds.colorsLinearLayout).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnTheImageRemoteSendsTheKeyUnderTheFingerAndOneBetweenKeysNothing() throws Exception {
        // View mode 0 selects the image remote.
        MyApplication.sharedPreferences.edit().putInt("KEY_VIEW_MODE", 0).commit();
        MainActivity main = StartTest.launch();
        // between the second and third columns, then the Mute key: third column, sixth row of the picture's 79 x 76 grid
        tap(main, 2 * 79, 5 * 76 + 38);
        // x = 2 * 79 + 39 = 197 and y = 5 * 76 + 38 = 418 hit the middle of the Mute key. The
        // first tap, at x 158, sits on the column boundary and must send nothing, which the exact
        // list check confirms.
        tap(main, 2 * 79 + 39, 5 * 76 + 38);
        assertTrue(await(() -> tv.irccCodes.contains(MUTE)));
        assertEquals(List.of(MUTE), tv.irccCodes);
    }

    /** A finger's tap through the window on this pixel of the image remote. */
    static void tap(MainActivity main, float x, float y) {
        ImageView picture = main.findViewById(ViewIds.fg_img);
        float[] point = {x, y};
        picture.getImageMatrix().mapPoints(point);
        int[] origin = new int[2];
        picture.getLocationInWindow(origin);
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, origin[0] + point[0], origin[1] + point[1], 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, origin[0] + point[0], origin[1] + point[1], 0));
    }

    @Test
    public void aShakeSendsItsShortcut() throws Exception {
        // The shake shortcut is set to home, whose code the test expects.
        MyApplication.sharedPreferences.edit().putString("KEY_POWER_SHORT", "home").commit();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        StartTest.launch();
        // A reading of {30, 0, 9.8} m/s² is about 3.2 g, which is over the shake threshold.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30, 0, 9.8f}).build());
        assertTrue(await(() -> tv.irccCodes.contains("AAAAAQAAAAEAAABgAw==")));
    }
}
