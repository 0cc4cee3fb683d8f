/*
 * Drives the TV remote-control screen: it picks one of five layouts from the stored view mode,
 * finds the remote's buttons and sets itself as their listener, and builds two lookup tables, from
 * button view id to command code string and from command code string to IR pattern string. A click
 * is resolved to a command code and then goes out one of three ways, decided by stored
 * preferences: as an IR signal through the host activity, as a power toggle through
 * ConnectionManager, or through sendCommand, which also gives vibration, sound and a top-bar flash
 * and counts toward an interstitial ad. Connection callbacks post TvCommandTask instances with a
 * mode number to the UI thread, and long presses on some buttons post one with mode 2 to the
 * fragment's Handler. The tables and view fields are filled in onViewCreated, so click handling
 * relies on that having run first.
 */
package app.evreren;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.ColorResources;
import app.ads.DrawableResources;
import app.ads.LayoutIds;
import app.ads.RawIds;
import app.ads.StringIds;
import app.ads.ViewIds;
import app.bridge.TypedDelegate;
import app.dialog.TextInputDialog;
import connection.ConnectionListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.fenraren.MyApplication;
import com.fenraren.discovery.UPnPDevice;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.tvremote.MainActivity;

import java.util.HashMap;

/**
 * Acts as listener for every remote button and for two connection-callback interfaces, so all
 * button and connection events land in this one object and share its fields. The view fields,
 * padMode and the long-press flag are public, so the posted TvCommandTask and ImageTouchListener
 * instances, which are given this fragment, can reach them.
 */
public class RemoteFragment extends BaseFragment implements ConnectionListener, listeners.ConnectionListener, View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Touch-pad card; onClick makes it visible only when padMode is 1. Until the toggle is first
     * pressed, the visibility set in the inflated layout applies.
     */
    public CardView gesturesCard;
    /**
     * Arrow keys container; onClick shows it only when padMode is 0.
     */
    public ConstraintLayout arrowsContainer;
    /**
     * Number keys container; onClick shows it only when padMode is 2.
     */
    public ConstraintLayout numbersContainer;
    /**
     * Row of colour buttons, shown or removed with GONE according to the KEY_COLOR_BUTTONS
     * preference.
     */
    public LinearLayout colorsLayout;
    public MaterialButton arrowsNumbersButton;
    public MaterialButton colorToggleButton;
    public MaterialButton keyboardButton;
    /**
     * Which pad is showing: 0 arrows, 1 gesture card, 2 number keys. It starts at 0 and is
     * advanced only by the arrows/numbers toggle in onClick, which wraps it back to 0 after 2.
     */
    public int padMode = 0;
    /**
     * Id of the view that most recently received a long press, written in onLongClick just before
     * the mode 2 task is posted.
     */
    public int lastLongPressId;
    /**
     * Set true by onLongClick and set false by onTouch when the finger lifts or the gesture is
     * cancelled, so it is true only while a long press is still held. It is never read inside this
     * class itself.
     */
    public boolean longPressActive = false;
    /**
     * Used only by onLongClick to post the long-press task; flashTopBar makes its own local
     * Handler instead.
     */
    public final Handler handler = new Handler();

    /**
     * Maps a button's view id to its command code string. It stays null until onViewCreated runs,
     * and values come back as Object, which is why onClick casts them to String.
     */
    public AppIconMap commandCodes;
    /**
     * Maps a command code string, as stored in commandCodes, to a space-separated string of
     * four-digit hex groups that is passed unchanged to the host activity's IR transmitter. A
     * lookup that finds no entry returns null and nothing is transmitted.
     */
    public HashMap<String, String> irCodes;
    //	=== Createing the RemoteFragment itself ===================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // No setup of its own; views and tables are all built in onViewCreated.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view mode is logged here and then read again for each branch below, so it can be
        // read up to four times for one inflation.
        Log.i("MainFragment", "getLayoutMode ---: " + AdsHelper.getViewMode());
        // Mode 6 gives the dark nav layout, 5 the light nav layout, 4 the light main layout and 3
        // the dark main layout. Any other value, including 0 or a negative number, falls through
        // to the default main layout. For example, a mode of 2 fails all four tests and inflates
        // fragment_main.
        if (AdsHelper.getViewMode() == 6) {
            return inflater.inflate(LayoutIds.fragment_nav_dark, container, false);
        } else if (AdsHelper.getViewMode() == 5) {
            return inflater.inflate(LayoutIds.fragment_nav_light, container, false);
        } else if (AdsHelper.getViewMode() == 4) {
            return inflater.inflate(LayoutIds.fragment_main_light, container, false);
        } else if (AdsHelper.getViewMode() == 3) {
            return inflater.inflate(LayoutIds.fragment_main_dark, container, false);
        } else {
            return inflater.inflate(LayoutIds.fragment_main, container, false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // get the View references from the newly created XML
        // Every layout variant chosen in onCreateView must contain each id looked up here.
        // findViewById returns null for a missing id, and the listener calls below would then
        // throw NullPointerException.
        gesturesCard = view.findViewById(ViewIds.gestures_cardview);

        // add listener to the MousePad view
		gesturesCard.setOnTouchListener(new ImageTouchListener(this, getHostActivity()));

        // These three containers are swapped in and out by the padMode branch of onClick.
        arrowsContainer = view.findViewById(ViewIds.arrows_container_view);
        numbersContainer = view.findViewById(ViewIds.numbers_constraintLayout);
        colorsLayout = view.findViewById(ViewIds.colorsLinearLayout);
        Button AppMenu = view.findViewById(ViewIds.app_menu);
        Button Apps = view.findViewById(ViewIds.apps);
        Button More = view.findViewById(ViewIds.more);
        arrowsNumbersButton = view.findViewById(ViewIds.arrows_to_numbers_button); // switch between arrows and numbers
        colorToggleButton = view.findViewById(ViewIds.hide_color_buttons_button); // hide color buttons on screen
        keyboardButton = view.findViewById(ViewIds.keyboard_button); // open keyboard dialog button
        Button VolumeDown = view.findViewById(ViewIds.VolumeDown);
        Button VolumeUp = view.findViewById(ViewIds.VolumeUp);
        Button Mute = view.findViewById(ViewIds.Mute);
        Button Power = view.findViewById(ViewIds.Power);
        Button Up = view.findViewById(ViewIds.Up);
        Button Down = view.findViewById(ViewIds.Down);
        Button Right = view.findViewById(ViewIds.Right);
        Button Left = view.findViewById(ViewIds.Left);
        Button Confirm = view.findViewById(ViewIds.Confirm);
        Button Input = view.findViewById(ViewIds.Input);
        Button SyncMenu = view.findViewById(ViewIds.SyncMenu);
        Button Back = view.findViewById(ViewIds.Back);
        Button Home = view.findViewById(ViewIds.Home);
        Button Options = view.findViewById(ViewIds.Options);
        Button Red = view.findViewById(ViewIds.Red);
        Button Green = view.findViewById(ViewIds.Green);
        Button Yellow = view.findViewById(ViewIds.Yellow);
        Button Blue = view.findViewById(ViewIds.Blue);
        Button Play = view.findViewById(ViewIds.Play);
        Button Pause = view.findViewById(ViewIds.Pause);
        Button Stop = view.findViewById(ViewIds.Stop);
        Button Prev = view.findViewById(ViewIds.Prev);
        Button Next = view.findViewById(ViewIds.Next);
        Button FlashMinus = view.findViewById(ViewIds.FlashMinus);
        Button FlashPlus = view.findViewById(ViewIds.FlashPlus);
        Button ChannelUp = view.findViewById(ViewIds.ChannelUp);
        Button ChannelDown = view.findViewById(ViewIds.ChannelDown);
        Button CC = view.findViewById(ViewIds.CC);
        Button Help = view.findViewById(ViewIds.Help);
        Button Display = view.findViewById(ViewIds.Display);
        Button Audio = view.findViewById(ViewIds.Audio);
        Button Num1 = view.findViewById(ViewIds.Num1);
        Button Num2 = view.findViewById(ViewIds.Num2);
        Button Num3 = view.findViewById(ViewIds.Num3);
        Button Num4 = view.findViewById(ViewIds.Num4);
        Button Num5 = view.findViewById(ViewIds.Num5);
        Button Num6 = view.findViewById(ViewIds.Num6);
        Button Num7 = view.findViewById(ViewIds.Num7);
        Button Num8 = view.findViewById(ViewIds.Num8);
        Button Num9 = view.findViewById(ViewIds.Num9);
        Button Num0 = view.findViewById(ViewIds.Num0);
        Button OKButton = view.findViewById(ViewIds.NumOK);
        Button DotButton = view.findViewById(ViewIds.Dot);
        // Every button below gets this fragment as its click listener, and onClick tells them
        // apart only by view id.
        AppMenu.setOnClickListener(this);
        Apps.setOnClickListener(this);
        More.setOnClickListener(this);
        arrowsNumbersButton.setOnClickListener(this);
        colorToggleButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        VolumeDown.setOnClickListener(this);
        VolumeUp.setOnClickListener(this);
        // Volume, the four arrows and FlashMinus/FlashPlus also get long-click and touch
        // listeners: onLongClick starts a long press and onTouch ends it on release. Because
        // onLongClick returns false, Android still delivers a normal click on release, so a long
        // press also ends with one onClick for the same button.
        VolumeDown.setOnTouchListener(this);
        VolumeDown.setOnLongClickListener(this);
        VolumeUp.setOnLongClickListener(this);
        VolumeUp.setOnTouchListener(this);
        Up.setOnLongClickListener(this);
        Up.setOnTouchListener(this);
        Down.setOnLongClickListener(this);
        Down.setOnTouchListener(this);
        Right.setOnLongClickListener(this);
        Right.setOnTouchListener(this);
        Left.setOnLongClickListener(this);
        Left.setOnTouchListener(this);
        FlashMinus.setOnLongClickListener(this);
        FlashMinus.setOnTouchListener(this);
        FlashPlus.setOnLongClickListener(this);
        FlashPlus.setOnTouchListener(this);
        Mute.setOnClickListener(this);
        Power.setOnClickListener(this);
        Up.setOnClickListener(this);
        Down.setOnClickListener(this);
        Right.setOnClickListener(this);
        Left.setOnClickListener(this);
        Confirm.setOnClickListener(this);
        Input.setOnClickListener(this);
        SyncMenu.setOnClickListener(this);
        Back.setOnClickListener(this);
        Home.setOnClickListener(this);
        Options.setOnClickListener(this);
        Red.setOnClickListener(this);
        Green.setOnClickListener(this);
        Yellow.setOnClickListener(this);
        Blue.setOnClickListener(this);
        Play.setOnClickListener(this);
        Pause.setOnClickListener(this);
        Stop.setOnClickListener(this);
        Prev.setOnClickListener(this);
        Next.setOnClickListener(this);
        FlashMinus.setOnClickListener(this);
        FlashPlus.setOnClickListener(this);
        ChannelUp.setOnClickListener(this);
        ChannelDown.setOnClickListener(this);
        CC.setOnClickListener(this);
        Help.setOnClickListener(this);
        Display.setOnClickListener(this);
        Audio.setOnClickListener(this);
        Num1.setOnClickListener(this);
        Num2.setOnClickListener(this);
        Num3.setOnClickListener(this);
        Num4.setOnClickListener(this);
        Num5.setOnClickListener(this);
        Num6.setOnClickListener(this);
        Num7.setOnClickListener(this);
        Num8.setOnClickListener(this);
        Num9.setOnClickListener(this);
        Num0.setOnClickListener(this);
        OKButton.setOnClickListener(this);
        DotButton.setOnClickListener(this);
        boolean irMode = MyApplication.sharedPreferences.getBoolean("KEY_IR_MODE", false);
        // Clears the map left by an earlier view, for example after the fragment's view is
        // destroyed and created again, before a fresh map replaces it.
        if (commandCodes != null) {
            commandCodes.clear();
        }
        commandCodes = new AppIconMap();
        // Each entry ties a button id to an opaque command string sent as is. NumOK and Confirm
        // share one code string, so both buttons send the same command and look up the same IR
        // entry. Apps, More, app_menu and the three toggle buttons have no entry, so after their
        // own handling onClick finds no command and returns.
        commandCodes.put(ViewIds.Power, "AAAAAQAAAAEAAAAVAw==");
        commandCodes.put(ViewIds.Input, "AAAAAQAAAAEAAAAlAw==");
        commandCodes.put(ViewIds.SyncMenu, "AAAAAgAAABoAAABYAw==");
        commandCodes.put(ViewIds.Num1, "AAAAAQAAAAEAAAAAAw==");
        commandCodes.put(ViewIds.Num2, "AAAAAQAAAAEAAAABAw==");
        commandCodes.put(ViewIds.Num3, "AAAAAQAAAAEAAAACAw==");
        commandCodes.put(ViewIds.Num4, "AAAAAQAAAAEAAAADAw==");
        commandCodes.put(ViewIds.Num5, "AAAAAQAAAAEAAAAEAw==");
        commandCodes.put(ViewIds.Num6, "AAAAAQAAAAEAAAAFAw==");
        commandCodes.put(ViewIds.Num7, "AAAAAQAAAAEAAAAGAw==");
        commandCodes.put(ViewIds.Num8, "AAAAAQAAAAEAAAAHAw==");
        commandCodes.put(ViewIds.Num9, "AAAAAQAAAAEAAAAIAw==");
        commandCodes.put(ViewIds.Num0, "AAAAAQAAAAEAAAAJAw==");
        commandCodes.put(ViewIds.NumOK, "AAAAAQAAAAEAAABlAw==");
        commandCodes.put(ViewIds.Dot, "AAAAAgAAAJcAAAAdAw==");
        commandCodes.put(ViewIds.CC, "AAAAAgAAAJcAAAAoAw==");
        commandCodes.put(ViewIds.Red, "AAAAAgAAAJcAAAAlAw==");
        commandCodes.put(ViewIds.Green, "AAAAAgAAAJcAAAAmAw==");
        commandCodes.put(ViewIds.Yellow, "AAAAAgAAAJcAAAAnAw==");
        commandCodes.put(ViewIds.Blue, "AAAAAgAAAJcAAAAkAw==");
        commandCodes.put(ViewIds.Up, "AAAAAQAAAAEAAAB0Aw==");
        commandCodes.put(ViewIds.Down, "AAAAAQAAAAEAAAB1Aw==");
        commandCodes.put(ViewIds.Right, "AAAAAQAAAAEAAAAzAw==");
        commandCodes.put(ViewIds.Left, "AAAAAQAAAAEAAAA0Aw==");
        commandCodes.put(ViewIds.Confirm, "AAAAAQAAAAEAAABlAw==");
        commandCodes.put(ViewIds.Help, "AAAAAgAAAMQAAABNAw==");
        commandCodes.put(ViewIds.Display, "AAAAAQAAAAEAAAA6Aw==");
        commandCodes.put(ViewIds.Options, "AAAAAgAAAJcAAAA2Aw==");
        commandCodes.put(ViewIds.Back, "AAAAAgAAAJcAAAAjAw==");
        commandCodes.put(ViewIds.Home, "AAAAAQAAAAEAAABgAw==");
        commandCodes.put(ViewIds.VolumeUp, "AAAAAQAAAAEAAAASAw==");
        commandCodes.put(ViewIds.VolumeDown, "AAAAAQAAAAEAAAATAw==");
        commandCodes.put(ViewIds.Mute, "AAAAAQAAAAEAAAAUAw==");
        commandCodes.put(ViewIds.Audio, "AAAAAQAAAAEAAAAXAw==");
        commandCodes.put(ViewIds.ChannelUp, "AAAAAQAAAAEAAAAQAw==");
        commandCodes.put(ViewIds.ChannelDown, "AAAAAQAAAAEAAAARAw==");
        commandCodes.put(ViewIds.Play, "AAAAAgAAAJcAAAAaAw==");
        commandCodes.put(ViewIds.Pause, "AAAAAgAAAJcAAAAZAw==");
        commandCodes.put(ViewIds.Stop, "AAAAAgAAAJcAAAAYAw==");
        commandCodes.put(ViewIds.Prev, "AAAAAgAAAJcAAAA8Aw==");
        commandCodes.put(ViewIds.Next, "AAAAAgAAAJcAAAA9Aw==");
        commandCodes.put(ViewIds.FlashPlus, "AAAAAgAAAJcAAAB4Aw==");
        commandCodes.put(ViewIds.FlashMinus, "AAAAAgAAAJcAAAB5Aw==");

        // Map of IR command codes
        irCodes = new HashMap<String, String>();
        // Rebuilt on each onViewCreated, so the field never keeps entries from an earlier view.
        // Keys must match the strings in commandCodes exactly for IR mode to find a pattern. Some
        // keys here have no button in commandCodes and are never looked up by onClick, and some
        // buttons have no entry here, so those buttons send nothing in IR mode.
        irCodes.put("AAAAAQAAAAEAAAAAAw==", "0000 0068 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0465");
        irCodes.put("AAAAAQAAAAEAAAABAw==", "0000 0068 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
        irCodes.put("AAAAAQAAAAEAAAACAw==", "0000 0068 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
        irCodes.put("AAAAAQAAAAEAAAADAw==", "0000 0068 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
        irCodes.put("AAAAAQAAAAEAAAAEAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
        irCodes.put("AAAAAQAAAAEAAAAFAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
        irCodes.put("AAAAAQAAAAEAAAAGAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
        irCodes.put("AAAAAQAAAAEAAAAHAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
        irCodes.put("AAAAAQAAAAEAAAAIAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
        irCodes.put("AAAAAQAAAAEAAAAJAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
        irCodes.put("AAAAAgAAABoAAABYAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 034c");
        irCodes.put("AAAAAQAAAAEAAAASAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
        irCodes.put("AAAAAQAAAAEAAAATAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
        irCodes.put("AAAAAQAAAAEAAAAQAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
        irCodes.put("AAAAAQAAAAEAAAARAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
        irCodes.put("AAAAAQAAAAEAAAA6Aw==", "0000 0068 0000 000d 005f 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0019 0018 0018 0018 03ed");
        irCodes.put("AAAAAQAAAAEAAAAUAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
        irCodes.put("AAAAAQAAAAEAAAAXAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec");
        irCodes.put("AAAAAgAAAKQAAABbAw==", "0000 0068 0000 000d 0060 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 0016 0030 0016 0016 0016 0016 0016 0016 0016 0016 040c");
        irCodes.put("AAAAAQAAAAEAAABjAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450");
        irCodes.put("AAAAAQAAAAEAAAA7Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de");
        irCodes.put("AAAAAQAAAAEAAAAlAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409");
        irCodes.put("AAAAAQAAAAEAAAA/Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03bc");
        irCodes.put("AAAAAgAAAHcAAABSAw==", "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0302");
        irCodes.put("AAAAAQAAAAEAAABgAw==", "0000 0068 0000 000d 005f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 0016 0016 0423");
        irCodes.put("AAAAAgAAAJcAAAA2Aw==", "0000 0068 0000 0010 005f 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0300");
        irCodes.put("AAAAAgAAAJcAAAAjAw==", "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0304");
        irCodes.put("AAAAAQAAAAEAAAAvAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
        irCodes.put("AAAAAQAAAAEAAAAVAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
        irCodes.put("AAAAAgAAAJcAAAAlAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
        irCodes.put("AAAAAgAAAJcAAAAnAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0304");
        irCodes.put("AAAAAgAAAJcAAAAkAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0334");
        irCodes.put("AAAAAgAAAJcAAAAmAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
        irCodes.put("AAAAAQAAAAEAAAB0Aw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5");
        irCodes.put("AAAAAQAAAAEAAAB1Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de");
        irCodes.put("AAAAAQAAAAEAAAA0Aw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
        irCodes.put("AAAAAQAAAAEAAAAzAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5");
        irCodes.put("AAAAAQAAAAEAAABlAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03e9");
        irCodes.put("AAAAAgAAAJcAAAAoAw==", "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0019 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 032c");
        irCodes.put("AAAAAgAAAKQAAAA9Aw==", "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0378");
        irCodes.put("AAAAAgAAAJcAAAAYAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0334");
        irCodes.put("AAAAAgAAAJcAAAAbAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0304");
        irCodes.put("AAAAAgAAAJcAAAAaAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
        irCodes.put("AAAAAgAAAJcAAAAZAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031b");
        irCodes.put("AAAAAgAAAJcAAAAcAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
        irCodes.put("AAAAAgAAAJcAAAA9Aw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 02eb");
        irCodes.put("AAAAAgAAAJcAAAA8Aw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0303");


        // The preference defaults to true, so the colour row shows until the user hides it. The
        // icon is set to the opposite of the current state, invert_colors when hidden and
        // invert_colors_off when shown, which is the same pairing the toggle branch of onClick
        // uses.
        if (!MyApplication.sharedPreferences.getBoolean("KEY_COLOR_BUTTONS", true)) {
            colorsLayout.setVisibility(View.GONE);
            colorToggleButton.setIcon(AppCompatResources.getDrawable(requireAppContext(), DrawableResources.ic_invert_colors_48px));
        } else {
            colorsLayout.setVisibility(View.VISIBLE);
            colorToggleButton.setIcon(AppCompatResources.getDrawable(requireAppContext(), DrawableResources.ic_invert_colors_off_48px));
        }

    }

    @Override
    public final void onPinRequired() {
        if (getHostActivity() instanceof MainActivity) {
            TextInputDialog dialog = new TextInputDialog((MainActivity) getHostActivity());
            dialog.show();
        }
    }

    @Override
    public final void onConnectionLost() {

    }

    @Override
    public final void onConnectionFailed() {
        if (getHostActivity() == null) {
            return;
        }
        getHostActivity().runOnUiThread(new TvCommandTask(this, 1));
    }

    @Override
    public final void onDeviceSelected(UPnPDevice device) {
        if (getActivity() != null) {
            View rootView = getActivity().findViewById(android.R.id.content);
            if (rootView == null) {
                return;
            }
            String msg = "Connecting to " + device.getFriendlyName();
            final Snackbar snackbar = Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
        AdsHelper.setSelectedDevice(device);
        // The first argument is getActivity(), which may be null if the fragment is detached, and
        // the second argument is passed as null.
        ConnectionManager.instance.connect(getActivity(), null, this); // connect to device
    }

    @Override
    public final void onRegistered() {
        if (getHostActivity() == null) {
            return;
        }
        getHostActivity().runOnUiThread(new TvCommandTask(this, 0));
    }

    //	=== Sending commands to TV ================================================
    public final void sendCommand(String command) {
        if (getActivity() != null && !((MainActivity) getActivity()).isWifiConnected()) {
            View rootView = getHostActivity().findViewById(android.R.id.content);
            if (rootView != null) {
                Snackbar snackbar = Snackbar.make(rootView, getResources().getString(StringIds.check_wifi), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
        }
        // The send result is handled through a TypedDelegate built around this fragment with the
        // value 16.
        ConnectionManager.instance.sendCommand(getActivity(), command, new TypedDelegate(this, 16));
        vibrate();
        // Sound defaults to off. Each command creates a new MediaPlayer at 3% volume. create can
        // return null, so the player is only started when one was made.
        // It is released once the click has played.
        if (MyApplication.sharedPreferences.getBoolean("KEY_HAS_SOUND", false)) {
            MediaPlayer mp = MediaPlayer.create(getHostActivity(), RawIds.audio);
            if (mp != null) mp.setOnCompletionListener(MediaPlayer::release);
            if (mp != null) { mp.setVolume(0.03f, 0.03f); mp.start(); }
        }
        // The flash runs for every command, whatever the send outcome, because the send call above
        // does not block on a result.
        flashTopBar();
        if (getHostActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getHostActivity();
            // count sent commands towards the next interstitial
            if (!AdsHelper.isAdsRemoved()) {
                // Each command adds one to the stored interstitial counter unless ads are removed,
                // for example 4 becomes 5. apply() writes the value in the background, so the
                // update does not block the click.
                MyApplication.sharedPreferences.edit()
                        .putInt("KEY_INTERSTITIAL_COUNT", MyApplication.sharedPreferences.getInt("KEY_INTERSTITIAL_COUNT", 0) + 1)
                        .apply();
            }
            // AdsHelper is asked whether an ad is due even when ads are removed and the counter
            // was not increased.
            if (AdsHelper.isInterstitialDue()) {
                activity.showInterstitialAd();
            }
        }
    }

    // Toggles colors of the top bar
    public final void flashTopBar() {
        if (getView() == null) {
            return;
        }
        // Found on every call, so this assumes the current layout contains top_linearLayout.
        LinearLayout topBar = getView().findViewById(ViewIds.top_linearLayout);
        AnimationDrawable animation = new AnimationDrawable();
        final Handler handler = new Handler();
        // getResources().getColor(int) is the older single-argument API that does not take a
        // theme.
        int grayColor = getResources().getColor(ColorResources.ios_system_gray_dark2);
        int greenColor = getResources().getColor(ColorResources.ios_system_green_dark);
        animation.addFrame(new ColorDrawable(greenColor), 50);
        animation.addFrame(new ColorDrawable(grayColor), 25);
        animation.addFrame(new ColorDrawable(greenColor), 50);
        animation.addFrame(new ColorDrawable(grayColor), 10);
        animation.setOneShot(true);
        //set the animationdrawable as background
        topBar.setBackgroundDrawable(animation);
        //start animation
        animation.start();
        handler.postDelayed(new EmojiInitRunnable(0), 100);
    }

    /**
     * Off unless KEY_HAS_VIBRATION is true. When the view exists it uses view haptic feedback,
     * which follows the system haptic setting. Only when the view is gone does it fall back to a
     * direct 16 ms Vibrator pulse.
     */
    public final void vibrate() {
        if (!MyApplication.sharedPreferences.getBoolean("KEY_HAS_VIBRATION", false)) {
            return;
        }
        if (getView() != null) getView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        else {
            Vibrator vibrator = (Vibrator) getHostActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) { vibrator.vibrate(16); }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == ViewIds.apps) {
            ((MainActivity) getHostActivity()).showAppsFragment();
            return;
        } else if (view.getId() == ViewIds.more) {
            ((MainActivity) getHostActivity()).showMoreControls();
            return;
        } else if (view.getId() == ViewIds.app_menu && getHostActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getHostActivity();
            // The drawer is looked up and the activity registered as its listener only while the
            // field is null, so the listener is added once however often the menu button is
            // pressed.
            if (activity.drawerLayout == null) {
                activity.drawerLayout = activity.findViewById(ViewIds.drawer_layout);
                activity.drawerLayout.addDrawerListener(activity);
            }
            activity.drawerLayout.open();
            return;
        } else if (view.getId() == ViewIds.arrows_to_numbers_button) {
            // Cycles 0 → 1 → 2 → 0. For example, a press at padMode 2 raises it to 3, which the
            // check resets to 0 and which shows the arrows again. Exactly one of the three pad
            // views is left VISIBLE and the other two INVISIBLE, so they keep their layout space.
            padMode++;
            if (padMode > 2) {
                padMode = 0;
            }
            if (padMode == 1) {
                arrowsNumbersButton.setIcon(AppCompatResources.getDrawable(requireAppContext(), DrawableResources.ic_round_dialpad_24));
                arrowsContainer.setVisibility(View.INVISIBLE);
                numbersContainer.setVisibility(View.INVISIBLE);
                gesturesCard.setVisibility(View.VISIBLE);
            } else if (padMode == 2) {
                arrowsNumbersButton.setIcon(AppCompatResources.getDrawable(requireAppContext(), DrawableResources.ic_round_arrows_pad_24));
                arrowsContainer.setVisibility(View.INVISIBLE);
                numbersContainer.setVisibility(View.VISIBLE);
                gesturesCard.setVisibility(View.INVISIBLE);
            } else {
                arrowsNumbersButton.setIcon(AppCompatResources.getDrawable(requireAppContext(), DrawableResources.ic_swipe_48px));
                arrowsContainer.setVisibility(View.VISIBLE);
                numbersContainer.setVisibility(View.INVISIBLE);
                gesturesCard.setVisibility(View.INVISIBLE);
            }
            return;
        } else if (view.getId() == ViewIds.hide_color_buttons_button) {
            // Reads the stored state, updates the view and icon to the opposite state, and then
            // saves the inverse, which keeps view and preference in step with what onViewCreated
            // applies next time.
            final String KEY_COLOR_BUTTONS = "KEY_COLOR_BUTTONS";
            boolean shown = MyApplication.sharedPreferences.getBoolean(KEY_COLOR_BUTTONS, true);
            if (shown) {
                colorsLayout.setVisibility(View.GONE);
                colorToggleButton.setIcon(AppCompatResources.getDrawable(requireAppContext(), DrawableResources.ic_invert_colors_48px));
            } else {
                colorsLayout.setVisibility(View.VISIBLE);
                colorToggleButton.setIcon(AppCompatResources.getDrawable(requireAppContext(), DrawableResources.ic_invert_colors_off_48px));
            }
            MyApplication.sharedPreferences.edit().putBoolean(KEY_COLOR_BUTTONS, !shown).apply();
        }
        if (view.getId() == ViewIds.keyboard_button) {
            // Built with the two-argument constructor and 0, unlike the one-argument PIN dialog in
            // onPinRequired.
            TextInputDialog dialog = new TextInputDialog(getActivity(), 0);
            dialog.show();
        }

        // send the button's command, as an IR signal when IR mode is on
        int buttonId = view.getId();
        // Needs onViewCreated to have set commandCodes; if a click arrived with it null, this get
        // would throw. The empty-string check treats an empty code like a missing one.
        String commandCode = (String) commandCodes.get(buttonId);
        if (commandCode == null || commandCode.isEmpty()) {
            return;
        } else {
            // The IR preference is read again on each click, so changing it takes effect without
            // rebuilding the view. IR mode is tested first, then Power with KEY_POWER_ALT, then
            // the sendCommand fallback. In IR mode there is no network fallback: if no pattern
            // exists or the host is not MainActivity, nothing is sent. Both the IR path and the
            // power-toggle path skip sendCommand, so they get no vibration, sound, flash or ad
            // counting.
            boolean forceIrMode = MyApplication.sharedPreferences.getBoolean("KEY_IR_MODE", false);
            if (forceIrMode) { // try to send IR command
                if (irCodes == null) {
                    irCodes = new HashMap<String, String>();
                    irCodes.put("AAAAAQAAAAEAAAAAAw==", "0000 0068 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0465");
                    irCodes.put("AAAAAQAAAAEAAAABAw==", "0000 0068 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                    irCodes.put("AAAAAQAAAAEAAAACAw==", "0000 0068 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                    irCodes.put("AAAAAQAAAAEAAAADAw==", "0000 0068 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                    irCodes.put("AAAAAQAAAAEAAAAEAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                    irCodes.put("AAAAAQAAAAEAAAAFAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                    irCodes.put("AAAAAQAAAAEAAAAGAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                    irCodes.put("AAAAAQAAAAEAAAAHAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                    irCodes.put("AAAAAQAAAAEAAAAIAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                    irCodes.put("AAAAAQAAAAEAAAAJAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                    irCodes.put("AAAAAgAAABoAAABYAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 034c");
                    irCodes.put("AAAAAQAAAAEAAAASAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                    irCodes.put("AAAAAQAAAAEAAAATAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                    irCodes.put("AAAAAQAAAAEAAAAQAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
                    irCodes.put("AAAAAQAAAAEAAAARAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                    irCodes.put("AAAAAQAAAAEAAAA6Aw==", "0000 0068 0000 000d 005f 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0019 0018 0018 0018 03ed");
                    irCodes.put("AAAAAQAAAAEAAAAUAw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
                    irCodes.put("AAAAAQAAAAEAAAAXAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec");
                    irCodes.put("AAAAAgAAAKQAAABbAw==", "0000 0068 0000 000d 0060 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 0016 0030 0016 0016 0016 0016 0016 0016 0016 0016 040c");
                    irCodes.put("AAAAAQAAAAEAAABjAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450");
                    irCodes.put("AAAAAQAAAAEAAAA7Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de");
                    irCodes.put("AAAAAQAAAAEAAAAlAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409");
                    irCodes.put("AAAAAQAAAAEAAAA/Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03bc");
                    irCodes.put("AAAAAgAAAHcAAABSAw==", "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0302");
                    irCodes.put("AAAAAQAAAAEAAABgAw==", "0000 0068 0000 000d 005f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 0016 0016 0423");
                    irCodes.put("AAAAAgAAAJcAAAA2Aw==", "0000 0068 0000 0010 005f 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0300");
                    irCodes.put("AAAAAgAAAJcAAAAjAw==", "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0304");
                    irCodes.put("AAAAAQAAAAEAAAAvAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                    irCodes.put("AAAAAQAAAAEAAAAVAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                    irCodes.put("AAAAAgAAAJcAAAAlAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
                    irCodes.put("AAAAAgAAAJcAAAAnAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0304");
                    irCodes.put("AAAAAgAAAJcAAAAkAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0334");
                    irCodes.put("AAAAAgAAAJcAAAAmAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
                    irCodes.put("AAAAAQAAAAEAAAB0Aw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5");
                    irCodes.put("AAAAAQAAAAEAAAB1Aw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de");
                    irCodes.put("AAAAAQAAAAEAAAA0Aw==", "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
                    irCodes.put("AAAAAQAAAAEAAAAzAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5");
                    irCodes.put("AAAAAQAAAAEAAABlAw==", "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03e9");
                    irCodes.put("AAAAAgAAAJcAAAAoAw==", "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0019 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 032c");
                    irCodes.put("AAAAAgAAAKQAAAA9Aw==", "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0378");
                    irCodes.put("AAAAAgAAAJcAAAAYAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0334");
                    irCodes.put("AAAAAgAAAJcAAAAbAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0304");
                    irCodes.put("AAAAAgAAAJcAAAAaAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
                    irCodes.put("AAAAAgAAAJcAAAAZAw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031b");
                    irCodes.put("AAAAAgAAAJcAAAAcAw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
                    irCodes.put("AAAAAgAAAJcAAAA9Aw==", "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 02eb");
                    irCodes.put("AAAAAgAAAJcAAAA8Aw==", "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0303");
                }
                // Translates the button's command string into its IR pattern; a key missing from
                // irCodes yields null and the branch sends nothing.
                String irCode = irCodes.get(commandCode);
                if (irCode != null && (getHostActivity() instanceof MainActivity)) {
                    MainActivity activity = (MainActivity) getHostActivity();
                    activity.transmitIrSignal(irCode);
                }
            } else if (buttonId == ViewIds.Power && MyApplication.sharedPreferences.getBoolean("KEY_POWER_ALT", false)) {
                // The alternate API: the TV's system service is asked for its power status.
                ConnectionManager.instance.togglePower(new TypedDelegate(this, 16));
            } else { // send as Text Command as fallback
                // Only this path goes through sendCommand, with its Wi-Fi warning, feedback and
                // interstitial counting.
                sendCommand(commandCode);
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        lastLongPressId = view.getId();
        longPressActive = true;
        handler.post(new TvCommandTask(this, 2));
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (longPressActive) {
                longPressActive = false;
            }
        }
        return false;
    }
}
