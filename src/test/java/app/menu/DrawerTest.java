/*
 * Drives the navigation drawer of a freshly launched MainActivity by firing menu items directly,
 * then checks what lands in MyApplication.sharedPreferences, in the checkbox action views, in
 * started activities and in dialogs. Every test gets its own activity from StartTest.launch, and
 * the helpers nav and select find the NavigationView by ViewIds.nav_view and trigger an item by
 * id, so the drawer never has to be opened to pick an item.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.ViewIds;

import com.fenraren.MyApplication;
import com.fenraren.tvremote.MainActivity;
import com.fenraren.tvremote.SplashActivity;
import com.fenraren.tvremote.StartTest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    static NavigationView nav(MainActivity main) {
        return main.findViewById(ViewIds.nav_view);
    }

    static void select(MainActivity main, int id) {
        // With flags 0, performIdentifierAction runs the item as a tap would, so the drawer needs
        // no opening or layout first.
        nav(main).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void aSettingItemStoresItsValueAndChecksItsBox() {
        MainActivity main = StartTest.launch();
        select(main, ViewIds.swipe_direction_item);
        // The default of false means this holds only if selecting the item wrote true.
        assertTrue(MyApplication.sharedPreferences.getBoolean("KEY_SWIPE_DIR", false));
        // The item's action view is a CheckBox, so the stored value must also show in the menu.
        assertTrue(((CheckBox) nav(main).getMenu().findItem(ViewIds.swipe_direction_item).getActionView()).isChecked());
    }

    @Test
    public void aViewModeIsStoredAndTheAppRestartsThroughTheSplashInIt() {
        MainActivity main = StartTest.launch();
        select(main, ViewIds.comfortable_view_item);
        // Picking comfortable_view_item leaves the activity running, so the finish checked below
        // comes from the second choice.
        assertFalse(main.isFinishing());
        select(main, ViewIds.dark_round_view_item);
        // The default of 2 differs from the expected 3, so a missing write fails here.
        assertEquals(3, MyApplication.sharedPreferences.getInt("KEY_VIEW_MODE", 2));
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A new launch reads the stored mode back and ticks the matching checkbox.
        assertTrue(((CheckBox) nav(StartTest.launch()).getMenu().findItem(ViewIds.dark_round_view_item).getActionView()).isChecked());
    }

    @Test
    public void theShortcutsDialogSavesAChoiceAndResetRestoresTheDefaults() {
        MainActivity main = StartTest.launch();
        select(main, ViewIds.setup_shortcuts_item);
        Dialog shortcuts = ShadowDialog.getLatestDialog();
        TabLayout volumeUp = shortcuts.findViewById(ViewIds.volume_up_tab_layout);
        // The volume-up row has 13 tabs; tab 7 stores "play", and reset writes "volume up" back as
        // that key's default.
        assertEquals(13, volumeUp.getTabCount());
        volumeUp.getTabAt(7).select();
        assertEquals("play", MyApplication.sharedPreferences.getString("KEY_VOLUME_UP_SHORT", ""));
        shortcuts.findViewById(ViewIds.reset_shortcuts).performClick();
        assertEquals("volume up", MyApplication.sharedPreferences.getString("KEY_VOLUME_UP_SHORT", ""));
        // closed and shown again, the same dialog fills its rows once more
        shortcuts.dismiss();
        // Tab 7 is selected again after reset, so the save must still fire for a dialog that was
        // dismissed and reshown.
        shortcuts.show();
        volumeUp.getTabAt(7).select();
        assertEquals("play", MyApplication.sharedPreferences.getString("KEY_VOLUME_UP_SHORT", ""));
    }

    @Test
    public void backClosesTheDrawerFirstThenLeaves() {
        MainActivity main = StartTest.launch();
        DrawerLayout drawer = main.findViewById(ViewIds.drawer_layout);
        main.findViewById(ViewIds.app_menu).performClick();
        // StartTest.settle is called after each drawer change, before the drawer's state is read.
        StartTest.settle(drawer);
        main.onBackPressed();
        StartTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // With the drawer already closed, a second back press finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
