/*
 * Robolectric tests that open the app the way its launcher does and check the remote screen it
 * reaches. open() sets up the splash activity and advances the main looper two seconds so the
 * splash starts its successor. It then asserts that the successor is MainActivity and that the
 * splash is finishing, builds MainActivity from that same intent, and tears the splash down;
 * launch() keeps only the activity. settle() does the work of frame drawing, so the navigation
 * drawer finishes sliding before its state is asserted. A test that needs a stored view mode
 * writes it before calling launch().
 */
package com.fenraren.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.ViewIds;

import com.fenraren.MyApplication;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** As a user opens the app: the splash screen, then the remote in the stored view mode. */
    public static MainActivity launch() {
        return open().get();
    }

    /** The same, handing back the remote's lifecycle. */
    public static ActivityController<MainActivity> open() {
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        // The splash must hand off within these two seconds of looper time; otherwise
        // getNextStartedActivity gives null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Passing the splash's own intent keeps any extras the splash attached to it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // the system stops the finished splash once the remote is in front
        splashController.pause().stop().destroy();
        // Runs what destroying the splash and setting up the remote posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The drawer slides as it is drawn; nothing draws here, so its scroll is run by hand. */
    public static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 50; i++) {
            // Fifty passes of 20 ms give the drawer one second of looper time, and each
            // computeScroll moves its slide one step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void theLauncherOpensTheRemoteAndItsDrawer() {
        MainActivity main = launch();
        assertNotNull(main.mainFragment.getView());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.arrows_container_view).getVisibility());
        assertNotNull(main.findViewById(ViewIds.Power));

        main.findViewById(ViewIds.app_menu).performClick();
        DrawerLayout drawer = main.findViewById(ViewIds.drawer_layout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = main.findViewById(ViewIds.nav_view);
        assertTrue(nav.getMenu().findItem(ViewIds.add_new_device).isVisible());
        // This is an exact count, so adding or removing any drawer item fails the test.
        assertEquals(32, nav.getMenu().size());
    }

    @Test
    public void theImageRemoteShowsInViewModeZero() {
        // commit() writes synchronously, so the mode is stored before launch() builds the remote.
        MyApplication.sharedPreferences.edit().putInt("KEY_VIEW_MODE", 0).commit();
        MainActivity main = launch();
        assertNotNull(main.findViewById(ViewIds.fg_img));
        assertNotNull(main.backgroundBitmap);
    }
}
