/*
 * Robolectric tests of the picture settings screen against a paired tv object with Wi-Fi on.
 * Sliders take the TV's ranges and values, releasing a slider writes to the TV and reloads, tabs
 * set the picture and power-saving modes, and a failed read offers Retry. openMore waits for the
 * brightness slider's maximum of 50, which shows that the TV's ranges were applied.
 */
package app.evreren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tv.TvTestSupport.await;

import android.widget.TextView;

import app.ads.ViewIds;

import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;
import com.fenraren.tvremote.StartTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.TvStandIn;
import tv.TvTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PictureSettingsTest {
    TvStandIn tv;
    MainActivity main;

    @Before
    public void pairedTv() throws Exception {
        tv = TvTestSupport.startTv();
        TvTestSupport.pair(tv);
        TvTestSupport.wifiOn();
    }

    @After
    public void stopTv() {
        tv.stop();
    }

    MoreControlsFragment openMore() throws Exception {
        main = StartTest.launch();
        main.findViewById(ViewIds.more).performClick();
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentByTag("MoreControlsFragment") != null));
        MoreControlsFragment more = (MoreControlsFragment) main.getSupportFragmentManager().findFragmentByTag("MoreControlsFragment");
        assertTrue(await(() -> more.binding != null && more.binding.brightnessSlider.getValueTo() == 50f));
        return more;
    }

    @Test
    public void aSliderLetGoSetsTheTvAndShowsWhatItHolds() throws Exception {
        MoreControlsFragment more = openMore();
        // 25 is the TV's starting brightness.
        assertEquals(25f, more.binding.brightnessSlider.getValue(), 0f);
        more.binding.brightnessSlider.setValue(40f);
        // Calling onStopTrackingTouch directly plays the finger's release, and only then is 40
        // written to the TV.
        more.onStopTrackingTouch(more.binding.brightnessSlider);
        // the main looper stands still until the TV holds 40, so the app's reply and its fetch wait
        for (int i = 0; i < 1000 && !"40".equals(tv.picture.get("brightness").current); i++) Thread.sleep(10);
        assertEquals("40", tv.picture.get("brightness").current);
        tv.picture.get("brightness").current = "41";   // set on the TV itself meanwhile
        // The slider ends at 41, which shows that after writing, the app read the value back from
        // the TV rather than keeping its own 40.
        assertTrue(await(() -> more.binding.brightnessSlider.getValue() == 41f));
    }

    @Test
    public void slidersTakeTheTvsRangesTabsItsChoicesAndUnavailableOnesAreDimmed() throws Exception {
        MoreControlsFragment more = openMore();
        // The hue range and its minimum label both come from the TV. The HDR card at alpha 0.5 is
        // the dimmed, unavailable one.
        assertEquals(-15f, more.binding.hueSlider.getValueFrom(), 0f);
        assertEquals("-15", ((TextView) main.findViewById(ViewIds.min_hue_textView)).getText().toString());
        assertEquals(0.5f, more.binding.hdrModeCardView.getAlpha(), 0f);
        TabLayout modes = more.binding.pictureModeTabLayout;
        // There are seven modes with STANDARD selected. Selecting the fourth tab writes cinemaPro,
        // and the second power-saving tab writes high.
        assertEquals(7, modes.getTabCount());
        assertEquals("STANDARD", modes.getTabAt(modes.getSelectedTabPosition()).getText().toString());
        modes.getTabAt(3).select();
        assertTrue(await(() -> "cinemaPro".equals(tv.picture.get("pictureMode").current)));
        more.binding.powerSavingTabs.getTabAt(1).select();
        assertTrue(await(() -> "high".equals(tv.powerSavingMode)));
    }

    @Test
    public void aFailedReadOffersRetry() throws Exception {
        // An empty cookie makes the first read fail, which brings up a Snackbar with Retry.
        AdsHelper.setCredential("");
        main = StartTest.launch();
        main.findViewById(ViewIds.more).performClick();
        assertTrue(await(() -> {
            TextView action = main.findViewById(com.google.android.material.R.id.snackbar_action);
            return action != null && "Retry".contentEquals(action.getText());
        }));
        // Pairing again before pressing Retry lets the second read succeed and show brightness 25.
        TvTestSupport.pair(tv);
        ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_action)).performClick();
        MoreControlsFragment more = (MoreControlsFragment) main.getSupportFragmentManager().findFragmentByTag("MoreControlsFragment");
        assertTrue(await(() -> more.binding.brightnessSlider.getValue() == 25f));    }
}
