// Stand-in for Google Mobile Ads (AppOpenAd), which is not served here: the names are those the app's ads.AdManager calls.
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.ha;

/** A full-screen ad shown as the app opens: the interstitial's placeholder; closing it dismisses the ad. */
public class AppOpenAd extends ha {
    public static void load(Context context, java.util.function.Consumer<AppOpenAd> loaded) {
        // In this stub the load never fails and fetches nothing: the ad arrives on a later
        // main-loop pass, while the SDK's AppOpenAd.load requests one and can fail.
        new Handler(Looper.getMainLooper()).post(() -> loaded.accept(new AppOpenAd()));
    }

    public void show(Activity activity, Runnable shown, Runnable dismissed) {
        callback = new f2.s_2() {
            @Override
            public void a() {
                dismissed.run();
            }

            @Override
            public void e() {
                shown.run();
            }
        };
        show(activity);
    }
}
