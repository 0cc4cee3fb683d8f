/*
 * Robolectric tests for ads and the ad-removal purchase. They cover remote settings reaching the
 * preferences, the interstitial counter, the store screen with no purchase, different purchase
 * states, and the app-open ad on returning to the foreground. Purchases are queued in
 * BillingClientWrapper before launch and cleared after every test. Most checks wait with await
 * because ad loading and billing finish asynchronously.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.TvTestSupport.await;

import android.app.Dialog;
import android.view.View;

import com.fenraren.MyApplication;
import com.fenraren.activities.ADManagerActivity;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.SettingsResponseListener;
import com.fenraren.tvremote.MainActivity;
import com.fenraren.tvremote.StartTest;
import com.google.android.material.navigation.NavigationView;

import k1.BillingClientWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsAndBillingTest {

    @After
    public void noPurchases() {
        // Purchases are held statically, so clearing them keeps one test's purchase out of the
        // next.
        BillingClientWrapper.clearPurchases();
    }

    @Test
    public void theRemoteConfigIsAppliedToTheSettings() throws Exception {
        MainActivity main = StartTest.launch();
        // Config keys map to preferences: bannerAdEnabled to KEY_SHOW_BANNER_AD,
        // interstitialMinPresses to KEY_MIN_PRESSES_INTERSTITIAL, tabIncrement to
        // KEY_TAB_INCREMENT, and use-new-discovery to KEY_NEW_DISCOVERY. sliderIncrement is sent
        // but not checked.
        new SettingsResponseListener(new MainBillingCallbacks(main), 1).onResponse(new JSONObject()
                .put("bannerAdEnabled", false).put("interstitialMinPresses", 30).put("sliderIncrement", 4).put("tabIncrement", 6)
                .put("use-new-discovery", false));
        assertFalse(MyApplication.sharedPreferences.getBoolean("KEY_SHOW_BANNER_AD", true));
        assertEquals(30, MyApplication.sharedPreferences.getInt("KEY_MIN_PRESSES_INTERSTITIAL", 0));
        assertEquals(6, MyApplication.sharedPreferences.getInt("KEY_TAB_INCREMENT", 0));
        assertFalse(MyApplication.sharedPreferences.getBoolean("KEY_NEW_DISCOVERY", true));
    }

    @Test
    public void anInterstitialIsShownWhenDueAndResetsTheCount() throws Exception {
        MainActivity main = StartTest.launch();
        // A count of 70 alone is not due. 40 more makes an ad load, and the next 10 show it as a
        // dialog and set the stored count back to 0.
        main.countInterstitialAndShow(70);
        assertFalse(AdsHelper.isInterstitialDue());
        main.countInterstitialAndShow(40);
        assertTrue(await(() -> main.interstitialAd != null));
        main.countInterstitialAndShow(10);
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, MyApplication.sharedPreferences.getInt("KEY_INTERSTITIAL_COUNT", -1));
    }

    @Test
    public void theStoreAnswersUnpaidSoAdsStay() throws Exception {
        MainActivity main = StartTest.launch();
        // The visible banner and the Remove Ads menu title are awaited first, showing that no
        // purchase was found at launch.
        assertTrue(await(() -> main.bannerAd != null && main.bannerAd.getVisibility() == View.VISIBLE));
        assertTrue(await(() -> ((NavigationView) main.findViewById(ViewIds.nav_view)).getMenu().findItem(ViewIds.remove_ads)
                .getTitle().toString().startsWith("Remove Ads")));
        ADManagerActivity store = Robolectric.buildActivity(ADManagerActivity.class).setup().get();
        // The click waits for a connected billing client, and idling the main looper then runs
        // what the click posted.
        assertTrue(await(() -> store.billingClient.isReady()));
        store.removeAdsButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(AdsHelper.isAdsRemoved());
        assertNotNull(store.removeAdsButton.getText());
    }

    @Test
    public void aBoughtRemovalTakesTheAdsAwayAndAPendingOneDoesNot() throws Exception {
        // A purchase in state 4, even an acknowledged one, leaves the banner up and isAdsRemoved
        // false.
        BillingClientWrapper.addPurchase(purchase(4, true));
        MainActivity main = StartTest.launch();
        assertTrue(await(() -> main.bannerAd != null && main.bannerAd.getVisibility() == View.VISIBLE));
        assertFalse(AdsHelper.isAdsRemoved());

        BillingClientWrapper.clearPurchases();
        // After clearing, a purchase in state 1 removes the ads although it is unacknowledged: the
        // flag turns on, the menu title changes, and the banner is absent or hidden.
        BillingClientWrapper.addPurchase(purchase(1, false));
        MainActivity later = StartTest.launch();
        assertTrue(await(AdsHelper::isAdsRemoved));
        assertTrue(await(() -> "AD-FREE Experience".equals(((NavigationView) later.findViewById(ViewIds.nav_view)).getMenu()
                .findItem(ViewIds.remove_ads).getTitle().toString())));
        assertTrue(later.bannerAd == null || later.bannerAd.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppComesBackToTheForegroundUnlessTurnedOffOrRemoved() throws Exception {
        ActivityController<MainActivity> app = StartTest.open();
        // A fresh launch shows no app-open ad.
        assertNull(ShadowDialog.getLatestDialog());
        // Going to the background and back shows the app-open ad, which AdsHelper marks with its
        // private adShowing flag.
        app.pause().stop().start().resume();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && adShowing()));
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.dismiss();
        // Dismissing the ad must clear the flag once the posted work has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(adShowing());

        // With the preference off, and then with ads removed, further returns show no ad, because
        // the latest dialog is still the one dismissed above.
        MyApplication.sharedPreferences.edit().putBoolean("KEY_SHOW_APP_OPEN_AD", false).commit();
        app.pause().stop().start().resume();
        MyApplication.sharedPreferences.edit().putBoolean("KEY_SHOW_APP_OPEN_AD", true).commit();
        AdsHelper.setAdsRemoved(true);
        app.pause().stop().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    /**
     * Reads a private static field by reflection; the boolean is unboxed from the generic return.
     */
    static boolean adShowing() {
        return ReflectionHelpers.getStaticField(AdsHelper.class, "adShowing");
    }

    /**
     * A purchase JSON for the ad-removal product with a fixed token, in which only the state and
     * the acknowledgement vary.
     */
    static JSONObject purchase(int state, boolean acknowledged) throws Exception {
        return new JSONObject().put("productIds", new JSONArray().put("remove_all_ads_sony_remote_2")).put("purchaseState", state)
                .put("acknowledged", acknowledged).put("purchaseToken", "token-1");
    }
}
