/*
 * Runs the main remote-control screen: onCreate picks a layout from the stored view mode and, for
 * the image-based layouts, builds two lookup tables keyed by the same int values, one handed to
 * the touch listener. Key presses and menu actions end in either sendIrCode, which passes a
 * command string to ConnectionManager for the selected network device, or transmitIrSignal, which
 * converts a hex pattern and plays it through the phone's IR emitter. The navigation drawer's
 * checkboxes and device label are redrawn from MyApplication.sharedPreferences, which nearly every
 * method reads, so onCreate sets it up before anything else. A purchase query on each resume
 * decides whether ads are off. Otherwise a banner is sized and loaded, and a stored counter that
 * grows with each command and screen opened decides when an interstitial is shown. Shake detection
 * is built in updateSensorListener, registered in onResume and unregistered in onPause.
 */
package com.fenraren.tvremote;

import common.Preconditions;

import shake.ShakeListener;

import app.evreren.AppsFragment;
import app.evreren.EmojiInitRunnable;
import app.evreren.ImageTouchListener;
import app.evreren.RemoteFragment;
import app.menu.ActionDispatcher;
import app.evreren.MoreControlsFragment;

import listeners.ConnectionListener;

import app.ads.BannerAdListener;
import app.ads.ColorResources;
import app.ads.DrawableResources;
import app.ads.InterstitialLoadCallback;
import app.ads.LayoutIds;
import app.ads.MainBillingCallbacks;
import app.ads.PurchaseResultHandler;
import app.ads.MainClickHandler;
import app.ads.MainUiRunnable;
import app.ads.RawIds;
import app.ads.StringIds;
import app.ads.ViewIds;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b4.ProductQueryParams;

import billingquery.QueryParamsBuilder;

import builders.ProductListBuilder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.he;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenraren.MyApplication;
import com.fenraren.activities.DevicePickerActivity;
import com.fenraren.discovery.UPnPDevice;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.SettingsResponseListener;
import com.fenraren.helpers.ErrorResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import ads.AdRequest;
import ads.AdSize;
import ads.AdLifecycle;
import ads.BannerAdView;

import adclient.AdClientUtil;

import app.dialog.TextInputDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import k1.BillingClientWrapper;

import mobileads.MobileAdsSingleton;
import mobileads.AdsService;

import org.json.JSONObject;

import adsutil.ErrorLogger;
import adsutil.MenuDefaults;

import interstitial.InterstitialAd;

import com.google.android.material.snackbar.Snackbar;

/**
 * Acts as the listener for two connection callback interfaces as well as for the drawer and its
 * menu. ConnectionManager calls back into it after onDeviceSelected passes this activity to
 * connect.
 */
public class MainActivity extends AppCompatActivity implements connection.ConnectionListener, ConnectionListener, DrawerLayout.DrawerListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the banner; loadBannerAd empties it before adding a new BannerAdView and reads its
     * width to size the ad.
     */
    public FrameLayout adContainer;
    /**
     * Set only when the view mode is 2 or higher. When it is null, sendKeyCommand flashes the
     * activity's own animation bar instead of the fragment's top bar.
     */
    public RemoteFragment mainFragment;
    /**
     * These three fields are set or cleared together by updateSensorListener. onResume registers
     * the listener only when all three are non-null.
     */
    public ShakeListener shakeListener;
    public Sensor accelerometer;
    public NavigationView navigationView;
    /**
     * Static, so it is shared by every instance of this activity and keeps its last value when
     * onCreate takes the mode 2+ branch, which never assigns it.
     */
    public static HashMap irCodeMap;
    public DrawerLayout drawerLayout;
    public SensorManager sensorManager;
    /**
     * Fetched lazily by transmitIrSignal and reused for later signals until returnToSplash sets it
     * back to null.
     */
    public ConsumerIrManager irManager;
    /**
     * Only read in this class. When it is null, showInterstitialAd starts a load instead of
     * showing an ad.
     */
    public InterstitialAd interstitialAd;
    public int billingRetryCount = 0;
    /**
     * Set to true when showInterstitialAd starts a load, which stops a second load while the first
     * is in flight. Nothing in this class sets it back to false.
     */
    public boolean interstitialLoading = false;
    public boolean interstitialFailed = false;
    /**
     * Created and connected in onCreate. queryPurchases does nothing while it reports it is not
     * ready.
     */
    public BillingClientWrapper billingClient;
    /**
     * Null until loadBannerAd runs, so the lifecycle methods check it before pausing, resuming or
     * destroying it.
     */
    public BannerAdView bannerAd;
    /**
     * Fetched lazily by isWifiConnected and cleared in onStop, so the next check after a restart
     * fetches it again.
     */
    public ConnectivityManager connectivityManager;
    /**
     * Decoded in onCreate only for view modes below 2, with a sample size chosen to keep it near
     * 316 by 1000 pixels.
     */
    public Bitmap backgroundBitmap;

    /**
     * Builds the screen in a fixed order: preferences, then the layout and its tables, then
     * billing, then drawer wiring, then the remote settings request and the menu state. Any layout
     * chosen here must contain ad_view_container, nav_view, drawer_layout and the drawer menu
     * items used below, because those lookups run in every mode.
     */
    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // This must run before anything below reads MyApplication.sharedPreferences. The file name follows the
        // same "<package>_preferences" pattern the default shared preferences use.
        if (MyApplication.sharedPreferences == null) {
            MyApplication.sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        }
        // Mode 2 and above uses a fragment-based layout. Lower modes use a layout with a
        // background image, three buttons and a touchable image that carries the command table.
        if (AdsHelper.getViewMode() >= 2) {
            setContentView(LayoutIds.activity_main);
            mainFragment = new RemoteFragment();
            AdsHelper.showFragment(this, mainFragment, "MainFragment", false, false, false);
        } else {
            // With inJustDecodeBounds set to true, the first decode only fills outWidth and
            // outHeight without allocating pixels, so the sample size can be picked before the
            // real decode.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), DrawableResources.sony_remote_bg, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            int desiredWidth = 316;
            int desiredHeight = 1000;
            // Worked example: a 948 by 3000 image gives heightRatio round(3.0)=3 and widthRatio
            // round(3.0)=3. A 2000 by 1000 image gives heightRatio round(1.0)=1 and widthRatio
            // round(6.33)=6.
            int heightRatio = Math.round((float) imageHeight / (float) desiredHeight);
            int widthRatio = Math.round((float) imageWidth / (float) desiredWidth);
            int inSampleSize = 1;
            // An image within 316 by 1000 is decoded at full size. A wider-than-tall image uses
            // the height ratio, so the 2000 by 1000 example is sampled at 1. Otherwise the width
            // ratio is used, so 948 by 3000 is sampled at 3.
            if (imageHeight <= desiredHeight && imageWidth <= desiredWidth) {
                inSampleSize = 1;
            } else if (imageWidth > imageHeight) {
                inSampleSize = heightRatio;
            } else {
                inSampleSize = widthRatio;
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // inJustDecodeBounds must be set back to false before this call, or no bitmap would be
            // returned.
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.sony_remote_bg, options);
            // Mode 1 uses the scrolling layout. Mode 0, and any value below it, uses the
            // fit-screen layout.
            setContentView(AdsHelper.getViewMode() == 1 ? LayoutIds.scrollview_navigation : LayoutIds.fit_screen_navigation);
            Button apps = findViewById(ViewIds.apps);
            // One MainClickHandler class serves all three buttons. The second argument, 0, 1 or 2,
            // picks which action it runs for apps, more and menu.
            apps.setOnClickListener(new MainClickHandler(this, 0));
            Button more = findViewById(ViewIds.more);
            more.setOnClickListener(new MainClickHandler(this, 1));
            MaterialButton menu = findViewById(ViewIds.menu_button);
            menu.setOnClickListener(new MainClickHandler(this, 2));
            // The map is handed to each he.q call below together with pairs of int keys and
            // strings, some of them empty, and is then published as irCodeMap.
            HashMap map = new HashMap<>();
            he.q(-12779007, map,
                    "0000 0068 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0465",
                    -14341044,
                    "0000 0068 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438");
            he.q(-11336448, map,
                    "0000 0068 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438",
                    -7993339,
                    "0000 0068 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
            he.q(-10329493, map,
                    "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438",
                    -5439479,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
            he.q(-10215393, map,
                    "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422",
                    -7719886,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
            he.q(-4108209, map,
                    "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438",
                    -2330770,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
            he.q(-1644319, map,
                    "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 034c",
                    -4867947, "");
            he.q(-16739481, map,
                    "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422",
                    -3091205,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
            he.q(-15420034, map,
                    "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438",
                    -16199018,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
            he.q(-11842035, map, "", -9144548, "");
            he.q(-3356058, map, "", -5724354, "");
            he.q(-394398, map, "", -4210242,
                    "0000 0068 0000 000d 005f 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0019 0018 0018 0018 03ed");
            he.q(-13483279, map,
                    "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422",
                    -3673102,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec");
            he.q(-15269892, map,
                    "0000 0068 0000 000d 0060 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 0016 0030 0016 0016 0016 0016 0016 0016 0016 0016 040c",
                    -3883075,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450");
            he.q(-16757450, map,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de",
                    -3731473,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409");
            he.q(-10023852, map,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03bc",
                    -15862827,
                    "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0302");
            he.q(-6511974, map,
                    "0000 0068 0000 000d 005f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0016 0016 0016 0423",
                    -2817999,
                    "0000 0068 0000 0010 005f 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0300");
            he.q(-15148819, map,
                    "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0304",
                    -13549940,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b");
            he.q(-784586, map,
                    "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c",
                    -920832,
                    "0000 0068 0000 0010 0060 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0304");
            he.q(-15398268, map,
                    "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0334",
                    -16649472,
                    "0000 0068 0000 0010 0060 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
            he.q(-9933140, map,
                    "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5",
                    -9273110,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de");
            he.q(-11631904, map,
                    "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b",
                    -9408269,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5");
            he.q(-8747092, map,
                    "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03e9",
                    -462945,
                    "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0019 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 032c");
            he.q(-2631417, map,
                    "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0378",
                    -854977,
                    "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0334");
            he.q(-2039384, map,
                    "0000 0068 0000 0010 0060 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0304",
                    -986699,
                    "0000 0068 0000 0010 0060 0016 0016 0016 0030 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
            he.q(-1776258, map,
                    "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031b",
                    -799173,
                    "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 031c");
            he.q(-5884529, map,
                    "0000 0068 0000 0010 0060 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 02eb",
                    -5106799,
                    "0000 0068 0000 0010 0060 0016 0016 0016 0016 0016 0030 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0030 0016 0030 0016 0016 0016 0030 0016 0016 0016 0016 0016 0030 0303");
            // The static field is overwritten each time an instance reaches this branch.
            irCodeMap = map;
            // The keys are the same int values passed to he.q above. Several keys map to an empty
            // string, so a lookup here can return "" as well as a command.
            HashMap commandMap = new HashMap<>();
            try {
                commandMap.put(-12779007, "AAAAAQAAAAEAAAAAAw==");
                commandMap.put(-14341044, "AAAAAQAAAAEAAAABAw==");
                commandMap.put(-11336448, "AAAAAQAAAAEAAAACAw==");
                commandMap.put(-7993339, "AAAAAQAAAAEAAAADAw==");
                commandMap.put(-10329493, "AAAAAQAAAAEAAAAEAw==");
                commandMap.put(-5439479, "AAAAAQAAAAEAAAAFAw==");
                commandMap.put(-10215393, "AAAAAQAAAAEAAAAGAw==");
                commandMap.put(-7719886, "AAAAAQAAAAEAAAAHAw==");
                commandMap.put(-4108209, "AAAAAQAAAAEAAAAIAw==");
                commandMap.put(-2330770, "AAAAAQAAAAEAAAAJAw==");
                commandMap.put(-1644319, "AAAAAgAAABoAAABYAw==");
                // The empty value is stored as is. sendIrCode only rejects null, so an empty
                // command would still be passed on to ConnectionManager.
                commandMap.put(-4867947, "");
                commandMap.put(-16739481, "AAAAAQAAAAEAAAASAw==");
                commandMap.put(-3091205, "AAAAAQAAAAEAAAATAw==");
                commandMap.put(-15420034, "AAAAAQAAAAEAAAAQAw==");
                commandMap.put(-16199018, "AAAAAQAAAAEAAAARAw==");
                commandMap.put(-11842035, "");
                commandMap.put(-9144548, "");
                commandMap.put(-3356058, "");
                commandMap.put(-5724354, "");
                commandMap.put(-394398, "");
                commandMap.put(-4210242, "AAAAAQAAAAEAAAA6Aw==");
                commandMap.put(-13483279, "AAAAAQAAAAEAAAAUAw==");
                commandMap.put(-3673102, "AAAAAQAAAAEAAAAXAw==");
                commandMap.put(-15269892, "AAAAAgAAAKQAAABbAw==");
                commandMap.put(-3883075, "AAAAAQAAAAEAAABjAw==");
                commandMap.put(-16757450, "AAAAAQAAAAEAAAA7Aw==");
                commandMap.put(-3731473, "AAAAAQAAAAEAAAAlAw==");
                commandMap.put(-10023852, "AAAAAQAAAAEAAAA/Aw==");
                commandMap.put(-15862827, "AAAAAgAAAHcAAABSAw==");
                commandMap.put(-6511974, "AAAAAQAAAAEAAABgAw==");
                commandMap.put(-2817999, "AAAAAgAAAJcAAAA2Aw==");
                commandMap.put(-15148819, "AAAAAgAAAJcAAAAjAw==");
                commandMap.put(-13549940, "AAAAAQAAAAEAAAAvAw==");
                commandMap.put(-784586, "AAAAAgAAAJcAAAAlAw==");
                commandMap.put(-920832, "AAAAAgAAAJcAAAAnAw==");
                commandMap.put(-15398268, "AAAAAgAAAJcAAAAkAw==");
                commandMap.put(-16649472, "AAAAAgAAAJcAAAAmAw==");
                commandMap.put(-9933140, "AAAAAQAAAAEAAAB0Aw==");
                commandMap.put(-9273110, "AAAAAQAAAAEAAAB1Aw==");
                commandMap.put(-11631904, "AAAAAQAAAAEAAAA0Aw==");
                commandMap.put(-9408269, "AAAAAQAAAAEAAAAzAw==");
                commandMap.put(-8747092, "AAAAAQAAAAEAAABlAw==");
                commandMap.put(-462945, "AAAAAgAAAJcAAAAoAw==");
                commandMap.put(-2631417, "AAAAAgAAAKQAAAA9Aw==");
                commandMap.put(-854977, "AAAAAgAAAJcAAAAYAw==");
                commandMap.put(-2039384, "AAAAAgAAAJcAAAAbAw==");
                commandMap.put(-986699, "AAAAAgAAAJcAAAAaAw==");
                commandMap.put(-1776258, "AAAAAgAAAJcAAAAZAw==");
                commandMap.put(-799173, "AAAAAgAAAJcAAAAcAw==");
                commandMap.put(-5884529, "AAAAAgAAAJcAAAA9Aw==");
                commandMap.put(-5106799, "AAAAAgAAAJcAAAA8Aw==");
            } catch (Exception e) {
                System.out.print(e.getCause());
            }
            // The touch listener gets the command table directly. The table is not kept in a
            // field, so this listener is its only holder.
            findViewById(ViewIds.fg_img).setOnTouchListener(new ImageTouchListener(this, commandMap));
        }
        // The screen stays on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The same activity gets purchase results through a PurchaseResultHandler, and connection
        // events through MainBillingCallbacks passed to connect.
        com.google.gson.internal.g_2 builder = new com.google.gson.internal.g_2();
        MainBillingCallbacks mainListener = new MainBillingCallbacks(this);
        billingClient = new BillingClientWrapper(builder, this, new PurchaseResultHandler(this));
        // The connection is asynchronous, so queryPurchases in the first onResume may find the
        // client not yet ready and return without querying.
        billingClient.connect(mainListener);
        adContainer = findViewById(ViewIds.ad_view_container);
        navigationView  = findViewById(ViewIds.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout = findViewById(ViewIds.drawer_layout);
        drawerLayout.addDrawerListener(this);
        // Runs once here to set the device label; onDrawerOpened refreshes it each time the drawer
        // is opened.
        this.updateDeviceMenu();
        MainBillingCallbacks callbacks = new MainBillingCallbacks(this);
        String URL = "https://gist.example/remote/raw/sony-android.new.json";
        // The GET result and any error are routed to MainBillingCallbacks through listeners tagged
        // with 1. The request is queued on the application's shared Volley queue and runs off the
        // UI thread.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, URL, null, new SettingsResponseListener(callbacks, 1), new ErrorResponseListener(callbacks, 1));
        MyApplication.requestQueue.add(jsObjRequest);
        // Both switches are made non-clickable, so they only show the stored KEY_HAS_SOUND and
        // KEY_HAS_VIBRATION values that playClickSound and vibrate read.
        SwitchMaterial switchMaterial1 = (SwitchMaterial) navigationView.getMenu().findItem(ViewIds.sound_switch_item).getActionView();
        SwitchMaterial switchMaterial2 = (SwitchMaterial) navigationView.getMenu().findItem(ViewIds.vibrate_switch_item).getActionView();
        try {
            switchMaterial1.setClickable(false);
            switchMaterial2.setClickable(false);
            switchMaterial1.setChecked(MyApplication.sharedPreferences.getBoolean("KEY_HAS_SOUND", false));
            switchMaterial2.setChecked(MyApplication.sharedPreferences.getBoolean("KEY_HAS_VIBRATION", false));
        } catch (Exception e) {}
        // Each update method reads its own preference and redraws its drawer checkboxes. They
        // depend on navigationView, which is assigned above.
        this.updateViewMenu();
        this.updateConnectionMenu();
        this.updateStatusBarMenu();
        this.updatePowerMenu();
        this.updateSwipeMenu();
        // Passing false builds the shake listener without registering it; registration is left to
        // onResume, which runs after onCreate.
        this.updateSensorListener(false);
    }

    /**
     * Rebuilds the shake detection from KEY_POWER_SHORT. "none" tears everything down and leaves
     * all three fields null. Any other value unregisters the old listener and creates a new one
     * that reports to a new MainBillingCallbacks. It registers that listener only when register is
     * true.
     */
    public final void updateSensorListener(boolean register) {
        // The value is lowercased, so a stored "None" also turns shake detection off. A missing
        // key counts as "none".
        String powerShort = MyApplication.sharedPreferences.getString("KEY_POWER_SHORT", "none").toLowerCase();
        if (TextUtils.equals(powerShort, "none")) {
            if (sensorManager != null && shakeListener != null) {
                sensorManager.unregisterListener(shakeListener);
            }
            sensorManager = null;
            shakeListener = null;
            accelerometer = null;
            return;
        }
        // The old listener is unregistered before the fields are replaced, because once the
        // reference is dropped it could no longer be removed from the sensor manager.
        if (sensorManager != null && shakeListener != null) {
            sensorManager.unregisterListener(shakeListener);
        }
        sensorManager = null;
        shakeListener = null;
        accelerometer = null;
        // getDefaultSensor may return null on a device without an accelerometer. In that case
        // onResume skips registration, because it checks that accelerometer is non-null.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shakeListener = new ShakeListener();
        MainBillingCallbacks callbacks = new MainBillingCallbacks(this);
        // The listener's callback is assigned before any registration, so the first sensor event
        // already has a target.
        shakeListener.listener = callbacks;
        // The unregister call right before registration removes any earlier registration of this
        // listener, so a repeat call does not register it twice.
        if (register) {
            if (sensorManager != null) {
                sensorManager.unregisterListener(shakeListener);
            }
            sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Returns true when any network of type Wi-Fi reports connected. Networks whose NetworkInfo is
     * null are skipped, and with no networks the result is false.
     */
    public final boolean isWifiConnected() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        boolean retVal = false;
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network nw : networks) {
            NetworkInfo network = connectivityManager.getNetworkInfo(nw);
            if (network == null) continue;
            // The result is ORed across all Wi-Fi networks, so one connected Wi-Fi network is
            // enough even when others are down.
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                retVal |= network.isConnected();
            }
        }
        return retVal;
    }

    /**
     * Builds a new banner every time, sizes it from the container width and screen height, and
     * loads it only when ads are on and KEY_SHOW_BANNER_AD is not false. The view is added to the
     * container before that check, so a suppressed banner is still present, just hidden.
     */
    public final void loadBannerAd() {
        bannerAd = new BannerAdView(this);
        bannerAd.setAdUnitId(getString(StringIds.banner_ad_unit));
        // Removing the old views first keeps only one banner in the container across repeated
        // calls.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is in dp. When the container has not been laid out yet its width is 0, and the
        // full screen width is used instead. Example: 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) ((adWidthPixels == 0.0f ? outMetrics.widthPixels : adWidthPixels) / density);
        AdSize defaultSize = AdSize.DEFAULT;
        AdClientUtil clientUtil = MenuDefaults.instance;
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // The screen height is converted to dp with the same density. If the resources,
            // metrics or configuration are null, it falls through to -1.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        AdSize adSize;
        // Without a screen height the fixed FALLBACK size is used and the width-based calculation
        // is skipped.
        if (screenHeight == -1) {
            adSize = AdSize.FALLBACK;
        } else {
            // Height follows the ad width, capped at 15% of the screen height and at least 50dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
            int adHeight;
            // Example for 360 dp width: it is not above 432, so the height is
            // round(360/320*50)=round(56.25)=56. A 700 dp width would give
            // round(700/728*90)=round(86.5)=87.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0f * 90.0f);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0f * 60.0f);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0f * 50.0f);
            }
            // The floor is applied last, so it wins over the cap. Example: 800 dp tall gives a cap
            // of min(90, 120)=90, so 360 dp wide stays 360 by 56. A 300 dp tall screen gives a cap
            // of 45, and the result is lifted to 50.
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        // Both the fallback size and the computed size are marked adaptive before they are set on
        // the view.
        adSize.adaptive = true;
        bannerAd.setAdSize(adSize);
        // Either condition hides the banner and returns before the listener is attached or any ad
        // request is made.
        if (AdsHelper.isAdsRemoved() || !MyApplication.sharedPreferences.getBoolean("KEY_SHOW_BANNER_AD", true)) {
            View v = bannerAd;
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            return;
        }
        bannerAd.setAdListener(new BannerAdListener(this));
        // The request is built the same way as the interstitial request in showInterstitialAd.
        ProductListBuilder adRequestBuilder = new ProductListBuilder(10);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        bannerAd.loadAd(adRequest);
    }

    /**
     * The callback may come from a non-UI thread. runOnUiThread runs MainUiRunnable case 0
     * directly if already on the UI thread, and posts it otherwise.
     */
    @Override
    public final void onRegistered() {
        runOnUiThread(new MainUiRunnable(this, 0));
    }

    /**
     * Opens a text-entry dialog on each call, with this activity as its context.
     */
    @Override
    public final void onPinRequired() {
        TextInputDialog pinDialog = new TextInputDialog(this);
        pinDialog.show();
    }

    /**
     * Shows the selected device's name in the drawer, in green when KEY_CONNECTION_STATUS is true
     * and red otherwise. Both device items are hidden when the drawer is missing, no device is
     * stored, or the name is empty while a device address is stored.
     */
    public final void updateDeviceMenu() {
        UPnPDevice device = AdsHelper.getSelectedDevice();
        NavigationView view = this.navigationView;
        if (view == null) {
            return;
        }
        if (device == null) {
            view.getMenu().findItem(ViewIds.current_device).setVisible(false);
            view.getMenu().findItem(ViewIds.connected_device_main).setVisible(false);
            return;
        }
        StringBuilder sb = new StringBuilder();
        String friendlyName = device.getFriendlyName();
        device.getModelName();
        // An empty or null name with an empty stored address does not return here, and the label
        // is still built from the name.
        if (friendlyName == null || friendlyName.isEmpty()) {
            if (!AdsHelper.getDeviceAddress().isEmpty()) {
                view.getMenu().findItem(ViewIds.current_device).setVisible(false);
                view.getMenu().findItem(ViewIds.connected_device_main).setVisible(false);
                return;
            }
        }
        // StringBuilder.append of a null String appends the four characters "null", so in that
        // case the label reads "null".
        sb.append(friendlyName);
        SpannableString spannableString = new SpannableString(sb.toString());
        // The span covers the whole label, from 0 to its length.
        boolean connection = MyApplication.sharedPreferences.getBoolean("KEY_CONNECTION_STATUS", false);
        if (connection) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.ios_system_green_dark)), 0, spannableString.length(), 0);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.ios_system_red_dark)), 0, spannableString.length(), 0);
        }
        view.getMenu().findItem(ViewIds.current_device).setTitle(spannableString);
        view.getMenu().findItem(ViewIds.current_device).setVisible(true);
        view.getMenu().findItem(ViewIds.connected_device_main).setVisible(true);
    }

    /**
     * Reopening the drawer refreshes the device label, so changes to the connection status or
     * device since onCreate show up.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        this.updateDeviceMenu();
    }

    /**
     * Mirrors AdsHelper.isSwipeReversed into the drawer checkbox. The checkbox is made
     * non-clickable, so it only displays the value.
     */
    public final void updateSwipeMenu() {
        NavigationView view = this.navigationView;
        CheckBox checkBox = (CheckBox) view.getMenu().findItem(ViewIds.swipe_direction_item).getActionView();
        checkBox.setClickable(false);
        if (AdsHelper.isSwipeReversed()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Besides setting the checkbox, this changes the window. FLAG_FULLSCREEN is cleared when
     * KEY_STATUS_BAR is true and added otherwise, so the default is full screen.
     */
    public final void updateStatusBarMenu() {
        NavigationView view = this.navigationView;
        CheckBox checkBox = (CheckBox) view.getMenu().findItem(ViewIds.status_bar_item).getActionView();
        checkBox.setClickable(false);
        boolean status_bar_shown = MyApplication.sharedPreferences.getBoolean("KEY_STATUS_BAR", false);
        if (status_bar_shown) {
            checkBox.setChecked(true);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            checkBox.setChecked(false);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Mirrors KEY_POWER_ALT, which defaults to false, into a non-clickable checkbox.
     */
    public final void updatePowerMenu() {
        NavigationView view = this.navigationView;
        CheckBox checkBox = (CheckBox) view.getMenu().findItem(ViewIds.power_alternate_item).getActionView();
        checkBox.setClickable(false);
        boolean power_alt_shown = MyApplication.sharedPreferences.getBoolean("KEY_POWER_ALT", false);
        if (power_alt_shown) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Exactly one of the two checkboxes ends up checked. A missing KEY_IR_MODE counts as false, so
     * Wi-Fi is checked by default.
     */
    public final void updateConnectionMenu() {
        NavigationView view = this.navigationView;
        CheckBox wifiConnectionItem = (CheckBox) view.getMenu().findItem(ViewIds.wifi_connection_item).getActionView();
        CheckBox irConnectionItem = (CheckBox) view.getMenu().findItem(ViewIds.ir_connection_item).getActionView();
        wifiConnectionItem.setClickable(false);
        irConnectionItem.setClickable(false);
        boolean ir_mode_shown = MyApplication.sharedPreferences.getBoolean("KEY_IR_MODE", false);
        if (ir_mode_shown) {
            irConnectionItem.setChecked(true);
            wifiConnectionItem.setChecked(false);
        } else {
            irConnectionItem.setChecked(false);
            wifiConnectionItem.setChecked(true);
        }
    }

    /**
     * Checks the one view-mode checkbox that matches AdsHelper.getViewMode and clears the other
     * six. All seven are made non-clickable first.
     */
    public final void updateViewMenu() {
        NavigationView view = this.navigationView;
        CheckBox zoomedView = (CheckBox) view.getMenu().findItem(ViewIds.zoomed_view_item).getActionView();
        CheckBox comfortableView = (CheckBox) view.getMenu().findItem(ViewIds.comfortable_view_item).getActionView();
        CheckBox fitScreenView = (CheckBox) view.getMenu().findItem(ViewIds.fit_screen_item).getActionView();
        CheckBox darkRoundView = (CheckBox) view.getMenu().findItem(ViewIds.dark_round_view_item).getActionView();
        CheckBox lightRoundView = (CheckBox) view.getMenu().findItem(ViewIds.light_round_view_item).getActionView();
        CheckBox lightScrollView = (CheckBox) view.getMenu().findItem(ViewIds.light_large_nav_view_item).getActionView();
        CheckBox darkScrollView = (CheckBox) view.getMenu().findItem(ViewIds.dark_large_nav_view_item).getActionView();
        zoomedView.setClickable(false);
        fitScreenView.setClickable(false);
        comfortableView.setClickable(false);
        darkRoundView.setClickable(false);
        lightRoundView.setClickable(false);
        lightScrollView.setClickable(false);
        darkScrollView.setClickable(false);
        // 0 is fit screen, 1 zoomed, 2 comfortable, 3 dark round, 4 light round, 5 light large nav
        // and 6 dark large nav. Any other value matches no case and leaves every checkbox as it
        // was.
        int displayMode = AdsHelper.getViewMode();
        switch (displayMode) {
            case 0:
                fitScreenView.setChecked(true);
                zoomedView.setChecked(false);
                comfortableView.setChecked(false);
                lightRoundView.setChecked(false);
                darkRoundView.setChecked(false);
                lightScrollView.setChecked(false);
                darkScrollView.setChecked(false);
                break;
            case 1:
                zoomedView.setChecked(true);
                fitScreenView.setChecked(false);
                comfortableView.setChecked(false);
                lightRoundView.setChecked(false);
                darkRoundView.setChecked(false);
                lightScrollView.setChecked(false);
                darkScrollView.setChecked(false);
                break;
            case 2:
                comfortableView.setChecked(true);
                fitScreenView.setChecked(false);
                zoomedView.setChecked(false);
                lightRoundView.setChecked(false);
                darkRoundView.setChecked(false);
                lightScrollView.setChecked(false);
                darkScrollView.setChecked(false);
                break;
            case 3:
                darkRoundView.setChecked(true);
                fitScreenView.setChecked(false);
                zoomedView.setChecked(false);
                lightRoundView.setChecked(false);
                comfortableView.setChecked(false);
                lightScrollView.setChecked(false);
                darkScrollView.setChecked(false);
                break;
            case 4:
                lightRoundView.setChecked(true);
                fitScreenView.setChecked(false);
                zoomedView.setChecked(false);
                darkRoundView.setChecked(false);
                comfortableView.setChecked(false);
                lightScrollView.setChecked(false);
                darkScrollView.setChecked(false);
                break;
            case 5:
                lightScrollView.setChecked(true);
                darkScrollView.setChecked(false);
                lightRoundView.setChecked(false);
                fitScreenView.setChecked(false);
                zoomedView.setChecked(false);
                darkRoundView.setChecked(false);
                comfortableView.setChecked(false);
                break;
            case 6:
                darkScrollView.setChecked(true);
                lightScrollView.setChecked(false);
                lightRoundView.setChecked(false);
                fitScreenView.setChecked(false);
                zoomedView.setChecked(false);
                darkRoundView.setChecked(false);
                comfortableView.setChecked(false);
                break;
        }
    }

    /**
     * The banner is paused and the shake listener unregistered before super.onPause. onResume
     * reverses both steps.
     */
    @Override
    public final void onPause() {
        AdLifecycle banner = this.bannerAd;
        if (banner != null) {
            banner.pause();
        }
        if (sensorManager != null && shakeListener != null) {
            sensorManager.unregisterListener(shakeListener);
        }
        super.onPause();
    }

    /**
     * Purchases are queried again on every resume, so a purchase made elsewhere can turn ads off
     * without restarting the activity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.queryPurchases();
        if (!AdsHelper.isAdsRemoved()) {
            AdLifecycle banner = this.bannerAd;
            if (banner != null) {
                banner.resume();
            }
        } else {
            // When ads are off, the banner is hidden, the flag is stored again, and the remove_ads
            // item is retitled instead of resuming the banner.
            NavigationView view = this.navigationView;
            if (view != null) {
                MenuItem menuItem = view.getMenu().findItem(ViewIds.remove_ads);
                menuItem.setTitle("AD-FREE Experience");
            }
            View v = this.bannerAd;
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            AdsHelper.setAdsRemoved(true);
            MenuItem menuItem = navigationView.getMenu().findItem(ViewIds.remove_ads);
            menuItem.setTitle("AD-FREE Experience");
        }
        // The listener is unregistered before it is registered again, so repeated resumes never
        // stack registrations. Nothing is registered while shake detection is off, because then
        // all three fields are null.
        if (sensorManager != null && shakeListener != null && accelerometer != null) {
            sensorManager.unregisterListener(shakeListener);
            sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Asks the billing client for in-app purchases and hands the results to a new
     * PurchaseResultHandler. It returns without doing anything while the client is not ready.
     */
    public final void queryPurchases() {
        BillingClientWrapper wrapper = this.billingClient;
        if (!wrapper.isReady()) {
            return;
        }
        QueryParamsBuilder builder = new QueryParamsBuilder();
        String productType = "inapp";
        builder.productType = productType;
        ProductQueryParams queryRequest = new ProductQueryParams(builder);
        wrapper.queryPurchases(queryRequest, new PurchaseResultHandler(this));
    }

    /**
     * Decides from a purchase list whether ads are off and stores the result through AdsHelper. It
     * acknowledges any matching purchase that is not yet acknowledged, then posts MainUiRunnable
     * case 3 (ads off) or case 4 (ads on) to the main thread.
     */
    public static void handlePurchases(MainActivity activity, U0.b_2 billingResult, List purchaseList) {
        boolean hasRemoveAllAds = false;
        // A null list, a null result, or a nonzero b field on the result makes it return early,
        // leaving the stored ad state and the UI as they were.
        if (purchaseList == null || billingResult == null || billingResult.b != 0) {
            return;
        }
        // An empty list stores false here. The final branch then stores false again and posts case
        // 4.
        if (purchaseList.isEmpty()) {
            AdsHelper.setAdsRemoved(false);
        }
        // The list is cast unchecked to Purchase. Only purchases whose list from a() contains the
        // remove_all_ads_sony_remote_2 product id change hasRemoveAllAds.
        for (Purchase purchase : (List<Purchase>) purchaseList) {
            List skus = purchase.a();
            if (skus.contains("remove_all_ads_sony_remote_2")) {
                JSONObject purchaseJson = purchase.c;
                // A missing purchaseState counts as 1. Only the value 4 is treated as pending, and
                // it clears the flag even if an earlier matching purchase had set it.
                int stateCode = purchaseJson.optInt("purchaseState", 1);
                // State 4 marks a pending purchase
                if (stateCode == 4) {
                    hasRemoveAllAds = false;
                    AdsHelper.setAdsRemoved(false);
                } else {
                    // A missing acknowledged field counts as true. An unacknowledged purchase is
                    // acknowledged, but it leaves hasRemoveAllAds unchanged, so ads stay on until
                    // a later query sees it acknowledged.
                    boolean isAck = purchaseJson.optBoolean("acknowledged", true);
                    if (!isAck) {
                        // The token key is read first, with purchaseToken as the fallback key.
                        String str = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        String token = str;
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ProductQueryParams token1 = new ProductQueryParams(3);
                        token1.purchaseToken = token;
                        // The acknowledge result goes to a new PurchaseResultHandler for this
                        // activity, not back into this loop.
                        activity.billingClient.acknowledgePurchase(token1, new PurchaseResultHandler(activity));
                    } else {
                        hasRemoveAllAds = true;
                    }
                }
            }
        }
        // The flag is stored before the UI runnable is posted, so case 3 or 4 reads the new value
        // when it runs on the main looper.
        if (hasRemoveAllAds) {
            AdsHelper.setAdsRemoved(true);
            Handler handler = new Handler(Looper.getMainLooper());
            MainUiRunnable run = new MainUiRunnable(activity, 3);
            handler.post(run);
        } else {
            AdsHelper.setAdsRemoved(false);
            Handler handler = new Handler(Looper.getMainLooper());
            MainUiRunnable run = new MainUiRunnable(activity, 4);
            handler.post(run);
        }
    }

    /**
     * The banner is destroyed before super.onDestroy. Clearing mainFragment drops this activity's
     * reference to the fragment.
     */
    @Override
    public final void onDestroy() {
        AdLifecycle banner = this.bannerAd;
        if (banner != null) {
            banner.destroy();
        }
        if (this.mainFragment != null) {
            mainFragment = null;
        }
        super.onDestroy();
    }

    /**
     * Drops the fragment and the cached IR manager, starts SplashActivity, and finishes this
     * activity so that Back does not return to it.
     */
    public final void returnToSplash() {
        mainFragment = null;
        irManager = null;
        Intent splashIntent = new Intent(this, SplashActivity.class);
        startActivity(splashIntent);
        finish();
    }

    /**
     * Flashes the animation bar green, black, green, black over 135 ms as a one-shot, then runs
     * EmojiInitRunnable case 1 after 100 ms. Nothing happens when the layout has no animation bar.
     */
    public final void startAnimation() {
        LinearLayout animationLayout = findViewById(ViewIds.animation_bar_linearLayout);
        AnimationDrawable drawable = new AnimationDrawable();
        // A Handler built without arguments uses the calling thread's looper, so this method must
        // be called on a thread that has one, such as the UI thread.
        Handler handler = new Handler();
        if (animationLayout == null) {
            return;
        }
        int duration1 = 50;
        int duration2 = 25;
        int duration3 = 10;
        int black = getResources().getColor(ColorResources.black);
        int green = getResources().getColor(ColorResources.ios_system_green_dark);
        // Frame times are 50, 25, 50 and 10 ms, so the sequence ends on the last black frame after
        // 135 ms, because setOneShot(true) stops it there.
        drawable.addFrame(new ColorDrawable(green), duration1);
        drawable.addFrame(new ColorDrawable(black), duration2);
        drawable.addFrame(new ColorDrawable(green), duration1);
        drawable.addFrame(new ColorDrawable(black), duration3);
        drawable.setOneShot(true);
        animationLayout.setBackgroundDrawable(drawable);
        drawable.start();
        // The 100 ms delay starts when drawable.start() is called, so the runnable fires during
        // the third frame.
        Runnable runnable = new EmojiInitRunnable(1);
        handler.postDelayed(runnable, 100L);
    }

    /**
     * Gives feedback, passes the command to ConnectionManager, and adds 1 to the interstitial
     * counter when ads are on. It shows an interstitial once AdsHelper reports it due. Only null
     * is rejected, so an empty string is still passed on.
     */
    public final void sendIrCode(String irCode) {
        if (irCode == null) {
            return;
        }
        // A missing Wi-Fi connection only shows a long snackbar. The command is still sent
        // afterwards.
        if (!isWifiConnected()) {
            View v = findViewById(android.R.id.content);
            if (v != null) {
                Snackbar snackbar = Snackbar.make(v, getString(StringIds.check_wifi), Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
        vibrate();
        playClickSound();
        startAnimation();
        // Results of the send come back through a new MainBillingCallbacks for this activity.
        ConnectionManager.instance.sendCommand(this, irCode, new MainBillingCallbacks(this));
        // Each command adds 1 to KEY_INTERSTITIAL_COUNT. apply() writes to disk asynchronously,
        // but later reads from the same SharedPreferences see the new value at once.
        if (!AdsHelper.isAdsRemoved()) {
            int count = MyApplication.sharedPreferences.getInt("KEY_INTERSTITIAL_COUNT", 0);
            SharedPreferences.Editor editor = MyApplication.sharedPreferences.edit();
            editor.putInt("KEY_INTERSTITIAL_COUNT", count + 1).apply();
        }
        // This check runs even when ads are removed. The counter is simply not increased in that
        // case.
        if (AdsHelper.isInterstitialDue()) {
            showInterstitialAd();
        }
    }

    /**
     * Plays the click sound at 3% volume when KEY_HAS_SOUND is true. A new MediaPlayer is made for
     * each click and released when it finishes. If MediaPlayer.create fails and returns null, the
     * click is silent.
     */
    public final void playClickSound() {
        boolean shouldPlay = MyApplication.sharedPreferences.getBoolean("KEY_HAS_SOUND", false);
        if (!shouldPlay) {
            return;
        }
        MediaPlayer playerSound = MediaPlayer.create(this, RawIds.audio);
        if (playerSound == null) {
            return;
        }
        // released once the click has played
        playerSound.setOnCompletionListener(MediaPlayer::release);
        // setVolume takes left and right gains from 0.0 to 1.0, so 0.03 on both channels plays the
        // click at 3% volume.
        playerSound.setVolume(0.03f, 0.03f);
        playerSound.start();
    }

    /**
     * Gives feedback only when KEY_HAS_VIBRATION is true. It prefers the view's haptic feedback,
     * which follows the system haptic setting.
     */
    public final void vibrate() {
        boolean shouldVibrate = MyApplication.sharedPreferences.getBoolean("KEY_HAS_VIBRATION", false);
        if (!shouldVibrate) {
            return;
        }
        // The Vibrator fallback, used only without a content view, buzzes for 16 ms.
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            rootView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        } else {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (v == null) {
                return;
            }
            v.vibrate(16);
        }
    }

    /**
     * Shows the loaded interstitial after unmuting the app through the mobile ads singleton. With
     * no ad loaded, it starts one load instead. In that branch interstitialAd is always null, so
     * only interstitialLoading decides whether a new load is started.
     */
    public final void showInterstitialAd() {
        if (this.interstitialAd != null) {
            MobileAdsSingleton singleton = MobileAdsSingleton.getInstance();
            // The singleton's lock is held while its service is read. checkState throws when the
            // service is null, which is the case before MobileAds is initialised.
            synchronized (singleton.lock) {
                Preconditions.checkState("MobileAds.initialize() must be called prior to setting app muted state.",
                        singleton.service != null);
                try {
                    ((AdsService) singleton.service).setAppMuted(false);
                } catch (RemoteException e) {
                    ErrorLogger.error("Unable to set app mute state.", e);
                }
            }
            this.interstitialAd.show(this);
        } else if (!interstitialLoading && (this.interstitialAd == null || !interstitialFailed)) {
            ProductListBuilder adRequestBuilder = new ProductListBuilder(10);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // The loading flag is set before load is called, so a second command sent while the
            // load is in flight does not start another load.
            interstitialLoading = true;
            interstitialFailed = false;
            InterstitialAd.load(this, getString(StringIds.interstitial_ad_unit), adRequest, new InterstitialLoadCallback(this));
        }
    }

    /**
     * Opens the extra controls as a fragment. This counts as 10 toward the interstitial counter
     * when ads are on.
     */
    public final void showMoreControls() {
        MoreControlsFragment moreControlFragment = new MoreControlsFragment();
        AdsHelper.showFragment(this, moreControlFragment, "MoreControlsFragment", true, true, true);
        if (!AdsHelper.isAdsRemoved()) {
            countInterstitialAndShow(10);
        }
    }

    /**
     * Opens the apps list as a fragment. It adds 40 to the interstitial counter, so opening it
     * weighs as much as 40 button presses.
     */
    public final void showAppsFragment() {
        AppsFragment appsFragment = new AppsFragment();
        AdsHelper.showFragment(this, appsFragment, "AppsFragment", true, true, true);
        if (!AdsHelper.isAdsRemoved()) {
            countInterstitialAndShow(40);
        }
    }

    /**
     * Maps a lowercase key name to a command and sends it through sendIrCode. The names are
     * compared exactly, so an unknown name leaves the command empty, and that empty command is
     * still sent.
     */
    public final void sendKeyCommand(String key) {
        String sonyCommand = "";
        if (TextUtils.equals(key, "volume up")) {
            sonyCommand = "AAAAAQAAAAEAAAASAw==";
        }
        if (TextUtils.equals(key, "volume down")) {
            sonyCommand = "AAAAAQAAAAEAAAATAw==";
        }
        if (TextUtils.equals(key, "next")) {
            sonyCommand = "AAAAAgAAAJcAAAA9Aw==";
        }
        if (TextUtils.equals(key, "previous")) {
            sonyCommand = "AAAAAgAAAJcAAAA8Aw==";
        }
        if (TextUtils.equals(key, "fast forward")) {
            sonyCommand = "AAAAAgAAAJcAAAB4Aw==";
        }
        if (TextUtils.equals(key, "fast rewind")) {
            sonyCommand = "AAAAAgAAAJcAAAB5Aw==";
        }
        if (TextUtils.equals(key, "play")) {
            sonyCommand = "AAAAAgAAAJcAAAAaAw==";
        }
        if (TextUtils.equals(key, "pause")) {
            sonyCommand = "AAAAAgAAAJcAAAAZAw==";
        }
        if (TextUtils.equals(key, "stop")) {
            sonyCommand = "AAAAAgAAAJcAAAAYAw==";
        }
        if (TextUtils.equals(key, "back")) {
            sonyCommand = "AAAAAgAAAJcAAAAjAw==";
        }
        if (TextUtils.equals(key, "confirm")) {
            sonyCommand = "AAAAAQAAAAEAAABlAw==";
        }
        if (TextUtils.equals(key, "home")) {
            sonyCommand = "AAAAAQAAAAEAAABgAw==";
        }
        // The send happens before the visual flash, so feedback and ad counting run even for an
        // empty command.
        this.sendIrCode(sonyCommand);
        // When mainFragment exists, its top bar flashes; otherwise startAnimation runs.
        // startAnimation already ran inside sendIrCode, so in that case it runs twice.
        RemoteFragment fragment = this.mainFragment;
        if (fragment != null) {
            fragment.flashTopBar();
        } else {
            this.startAnimation();
        }
    }

    /**
     * Stores the chosen device and starts connecting with this activity as the listener. If the
     * content view is missing, it returns before storing anything, so the selection is lost.
     */
    @Override
    public final void onDeviceSelected(UPnPDevice device) {
        View v = findViewById(android.R.id.content);
        if (v == null) {
            return;
        }
        String message = "Connecting to " + device.getFriendlyName();
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
        // The device is stored before connect is called, so ConnectionManager connects to this
        // selection. The null second argument is passed through unchanged.
        AdsHelper.setSelectedDevice(device);
        ConnectionManager.instance.connect(this, null, this);
    }

    /**
     * Hops to the UI thread for MainUiRunnable case 1. Case 2 handles a lost connection.
     */
    @Override
    public final void onConnectionFailed() {
        runOnUiThread(new MainUiRunnable(this, 1));
    }

    @Override
    public final void onConnectionLost() {
        runOnUiThread(new MainUiRunnable(this, 2));
    }

    /**
     * Back closes an open start drawer first. Then it pops one fragment, or finishes the activity
     * when the back stack is empty.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            // The drawer on the start edge is dealt with before the fragment back stack.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
        }

        // Finishing directly leaves the app from the main screen, without the default back
        // handling.
        boolean fragmentIsEmpty = this.getSupportFragmentManager().getBackStackEntryCount() == 0;
        if (fragmentIsEmpty) {
            this.finish();
        } else if (this.getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Adds value to the interstitial counter when ads are on, then shows an interstitial if
     * AdsHelper reports one due. Callers pass 10 for the extra controls and 40 for the apps
     * screen.
     */
    public final void countInterstitialAndShow(int value) {
        if (!AdsHelper.isAdsRemoved()) {
            int count = MyApplication.sharedPreferences.getInt("KEY_INTERSTITIAL_COUNT", 0);
            SharedPreferences.Editor editor = MyApplication.sharedPreferences.edit();
            editor.putInt("KEY_INTERSTITIAL_COUNT", count + value).apply();
        }
        if (!AdsHelper.isInterstitialDue()) {
            return;
        }
        this.showInterstitialAd();
    }

    /**
     * Only onDrawerOpened does work. These three listener methods are empty.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** The drawer's items are handled by ActionDispatcher, with this activity as its target. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return new ActionDispatcher(this, 0).onMenuItemSelected((MenuBuilder) navigationView.getMenu(), item);
    }

    /** An app-open ad is on screen; the remote needs nothing done. */
    public final void onAdShown() {
    }

    /** The drawer's remove_ads item shows the product's label. */
    public final void handleProductDetailsLoaded(String label) {
        // The drawer may not exist yet when product details arrive, so the title is set only once
        // navigationView is assigned.
        if (navigationView != null) {
            navigationView.getMenu().findItem(ViewIds.remove_ads).setTitle(label);
        }
    }

    /**
     * Opens the device picker as a separate activity, leaving this one on the back stack.
     */
    public final void openDevicePicker(){
        Intent pickerIntent = new Intent(this, DevicePickerActivity.class);
        startActivity(pickerIntent);
    }

    /**
     * Converts a hex signal string into a carrier frequency in Hz and a pattern of durations in
     * microseconds, then transmits it. It does nothing for an empty or null string, and it shows a
     * toast when the device has no IR emitter.
     */
    public final void transmitIrSignal(String irSignal) {
        if (TextUtils.isEmpty(irSignal)) {
            return;
        }
        // Without TRANSMIT_IR it requests the permission with request code 1212 and returns
        // without sending this signal. Both API branches make the same call.
        if (checkCallingOrSelfPermission(Manifest.permission.TRANSMIT_IR) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.TRANSMIT_IR}, 1212);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.TRANSMIT_IR}, 1212);
            }
            return;
        }
        vibrate();
        playClickSound();
        startAnimation();
        // Drop the header words; the second one holds the carrier frequency
        int start = 0;
        String delimiter = " ";
        // The string is split on single spaces, so words must be separated by exactly one space. A
        // double space yields an empty word, and parseInt then throws NumberFormatException. A
        // string of fewer than four words makes remove throw IndexOutOfBoundsException.
        List irCodeStringList = new ArrayList(Arrays.asList(irSignal.split(delimiter)));
        irCodeStringList.remove(start);
        String frequencyWord = (String) irCodeStringList.remove(start);
        // Example: a frequency word of 0064 is 100 in hex, so 100 × 0.241246 = 24.1246, and
        // 1000000 / 24.1246 gives 41451 Hz after truncation.
        int frequencyCode = Integer.parseInt(frequencyWord, 16);
        final int hexadecimal = 16;
        irCodeStringList.remove(start);
        irCodeStringList.remove(start);
        int microsPerSecond = 1000000;
        double prontoUnit = 0.241246;
        // The truncating cast rounds the frequency down. sleepTime is one carrier period in whole
        // microseconds, so 1000000 / 41451 gives 24.
        int frequency = (int) (microsPerSecond / (frequencyCode * prontoUnit));
        int sleepTime = microsPerSecond / frequency;
        int size = irCodeStringList.size();
        int[] irCodeNumbers = new int[size];
        int i = start;
        int count = irCodeStringList.size();
        while (i < count) {
            int changeIndex = i;
            String durationWord = (String) irCodeStringList.get(changeIndex);
            // Each remaining word is a count of carrier periods. Example: 000A is 10, and 10 × 24
            // gives 240 µs in the pattern that transmit expects.
            irCodeNumbers[changeIndex] = (Integer.parseInt(durationWord, hexadecimal) * sleepTime);
            i++;
        }
        if (irManager == null) {
            // The manager stays cached in irManager until returnToSplash clears it.
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }
        // If the system service is missing or the device has no emitter, a toast is shown and
        // nothing is sent.
        if (irManager == null || !irManager.hasIrEmitter()) {
            Toast.makeText(this, getString(StringIds.no_ir_feature_desc), Toast.LENGTH_LONG).show();
        } else {
            irManager.transmit(frequency, irCodeNumbers);
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Cancels the queued requests of both tags, then clears Volley's cache.
        MyApplication.requestQueue.cancelAll("sonyCommand");
        MyApplication.requestQueue.cancelAll("asdf");
        MyApplication.requestQueue.getCache().clear();
    }

    /**
     * Hardware volume keys send the command named by their preference, which defaults to volume up
     * and volume down. Setting the preference to none, in any letter case, passes the key to the
     * system, so the phone's own volume changes instead.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Lowercasing lets the stored value match the lowercase names that sendKeyCommand
            // compares against.
            String action = MyApplication.sharedPreferences.getString("KEY_VOLUME_UP_SHORT", "volume up").toLowerCase();
            if (TextUtils.equals(action, "none")) {
                return super.onKeyDown(keyCode, event);
            }
            sendKeyCommand(action);
            // Returning true consumes the key, so the system volume panel does not react while the
            // key is mapped.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            String action = MyApplication.sharedPreferences.getString("KEY_VOLUME_DOWN_SHORT", "volume down").toLowerCase();
            if (TextUtils.equals(action, "none")) {
                return super.onKeyDown(keyCode, event);
            }
            sendKeyCommand(action);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both menu hooks only pass through to the superclass. Menu actions come from the navigation
     * drawer through onNavigationItemSelected.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Clearing the cached manager makes isWifiConnected fetch a new one after the activity
     * restarts.
     */
    @Override
    public final void onStop() {
        super.onStop();
        connectivityManager = null;
    }

}
