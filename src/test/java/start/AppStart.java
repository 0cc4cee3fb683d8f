/*
 * Runs the app end to end under Robolectric with native graphics and saves the first screen it
 * settles on. start() keeps a TvStandIn up for the whole run and lets the splash start its
 * successor. It then builds whichever activity that is from the splash's intent and hands the
 * window's decor view to save(). save() lays the view out at a fixed phone size, draws it into a
 * PNG, and gathers the visible texts through collect().
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenraren.tvremote.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tv.TvStandIn;

/**
 * The start command (README): the TV stand-in runs, the app opens from its launcher as a user opens
 * it, and the screen it reaches is saved as target/start/screen.png with its visible texts in
 * target/start/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TvStandIn tv = TvStandIn.start("", "Living Room TV", 80, 1900);
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The class name comes from the intent, so the saved screen is whatever the splash
            // leads to, not a fixed activity.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // Two more seconds let work posted during setup run before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            save(screen.getWindow().getDecorView(), new File("target/start"));
        } finally {
            // Stopping in finally releases the TV even when opening the app throws.
            tv.stop();
        }
    }

    static void save(View root, File dir) throws Exception {
        dir.mkdirs();
        // EXACTLY specs at 1080 by 2340 px fix the image size, whatever display Robolectric
        // emulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on this class is what makes draw produce real pixels; under the
        // legacy mode the PNG would not show the screen.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("Screen saved in " + dir + ":\n" + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is hidden, so a hidden container skips
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and the others are added one per line in depth-first order,
        // each parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
