// Stand-in for Google Mobile Ads (AdView, the banner), which is not served here: the names are those the app calls.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded it shows a plain placeholder of its size and tells its listener. */
public class BannerAdView extends FrameLayout implements AdLifecycle {
    private String adUnitId;
    private AdSize adSize = AdSize.DEFAULT;
    private f2.b_2 listener;
    public boolean paused;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(f2.b_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // In this stub, a missing unit id or a width of zero or less reaches the listener as
            // an error with code 1; the SDK's AdView throws IllegalStateException when the unit id
            // or size is unset.
            if (adUnitId == null || adSize.width <= 0) {
                if (listener != null) listener.b(new f2.j(1, "invalid request"));
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.rgb(255, 214, 10));
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(text, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
            if (listener != null) listener.h();
        });
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
