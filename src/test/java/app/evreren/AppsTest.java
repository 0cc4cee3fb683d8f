/*
 * Robolectric tests of the apps screen against a tv object started for each test, which lists
 * three apps. They cover opening an app, filtering by title, starring favourites, and the error
 * paths. openApps launches MainActivity, taps the apps button, and waits for the AppsFragment and
 * its three rows.
 */
package app.evreren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tv.TvTestSupport.await;

import android.view.View;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.TvStandIn;
import tv.TvTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    TvStandIn tv;
    MainActivity main;

    @Before
    public void pairedTv() throws Exception {
        tv = TvTestSupport.startTvWithKey("1234");
    }

    @After
    public void stopTv() {
        tv.stop();
    }

    AppsFragment openApps() throws Exception {
        main = StartTest.launch();
        main.findViewById(ViewIds.apps).performClick();
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentByTag("AppsFragment") != null));
        AppsFragment apps = (AppsFragment) main.getSupportFragmentManager().findFragmentByTag("AppsFragment");
        assertTrue(await(() -> apps.appsAdapter.getItemCount() == 3));
        return apps;
    }

    static View row(AppsFragment apps, int position) {
        RecyclerView list = apps.appsRecyclerView;
        // Measuring and laying out the list at 1000 by 2000 px creates its rows as children before
        // one is picked. The index is a child index, which equals the adapter position only while
        // the first row is at the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void tappingAnAppOpensItOnTheTvAndClosesTheScreen() throws Exception {
        AppsFragment apps = openApps();
        assertEquals(3, apps.allApps.size());
        // The second row's app must become the TV's active app, and the fragment then closes.
        row(apps, 1).findViewById(ViewIds.root_card_view).performClick();
        assertTrue(await(() -> "com.sony.dtv.music".equals(tv.activeApp)));
        assertTrue(await(() -> !apps.isAdded()));
    }

    @Test
    public void searchFiltersByTitleAndClearingShowsAll() throws Exception {
        AppsFragment apps = openApps();
        main.findViewById(ViewIds.search_button).performClick();
        // Matching ignores case, so "PHOTO" finds Photo Album, and a blank query brings back all
        // three apps.
        AppsFragment.filterApps(apps, "PHOTO");
        assertTrue(await(() -> apps.appsAdapter.getItemCount() == 1 && "Photo Album".equals(apps.appsAdapter.getCurrentList().get(0).title)));
        AppsFragment.filterApps(apps, " ");
        assertTrue(await(() -> apps.appsAdapter.getItemCount() == 3));
    }

    @Test
    public void theStarAddsAndRemovesAFavourite() throws Exception {
        AppsFragment apps = openApps();
        // The first row's star stores Video Player as a favourite. The favourites button sets the
        // mode preference and shows that list, and a second tap on the star in all apps removes
        // the favourite.
        row(apps, 0).findViewById(ViewIds.favotite_button).performClick();
        assertEquals("Video Player", AdsHelper.getFavoriteApps().get(0).title);
        main.findViewById(ViewIds.favorites_apps_button).performClick();
        assertTrue(MyApplication.sharedPreferences.getBoolean("KEY_FAVORITE_MODE", false));
        assertTrue(await(() -> apps.favoriteAppsAdapter.getItemCount() == 1));
        main.findViewById(ViewIds.all_apps_button).performClick();
        row(apps, 0).findViewById(ViewIds.favotite_button).performClick();
        assertTrue(AdsHelper.getFavoriteApps().isEmpty());
    }

    @Test
    public void aRefusedOpenIsReportedAndNoTvShowsTheConnectionError() throws Exception {
        AppsFragment apps = openApps();
        // A wrong pre-shared key makes the TV refuse the open, which is reported by a toast naming
        // the third row's app.
        MyApplication.sharedPreferences.edit().putString("KEY_PRE_SHARED_KEY", "wrong").commit();
        row(apps, 2).findViewById(ViewIds.root_card_view).performClick();
        assertTrue(await(() -> "Error in Opening Photo Album app!".equals(ShadowToast.getTextOfLatestToast())));

        // With no device, reload shows the connection error at once, with no waiting.
        AdsHelper.setSelectedDevice(null);
        main.findViewById(ViewIds.reload_button).performClick();
        assertEquals(View.VISIBLE, apps.connectionErrorText.getVisibility());
    }
}
