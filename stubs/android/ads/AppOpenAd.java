// Stand-in for Google Mobile Ads (AppOpenAd), which is not served here: the names are those the app's ads.AdManager calls.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/** A full-screen ad shown as the app opens: a plain placeholder; closing it dismisses the ad. */
public class AppOpenAd {
    public static void load(Context context, Consumer<AppOpenAd> loaded) {
        new Handler(Looper.getMainLooper()).post(() -> loaded.accept(new AppOpenAd()));
    }

    public void show(Activity activity, Runnable shown, Runnable dismissed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("App-open ad\n\n(tap to close)");
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.rgb(255, 214, 10));
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> dismissed.run());
        dialog.show();
        shown.run();
    }
}
