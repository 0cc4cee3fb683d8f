// Stand-in for Google Mobile Ads (AdLoader.Builder), which is not served here: the names are those the app calls.
package f2;

import android.content.Context;

public class c_2 {
    public final Context context;
    public final String adUnitId;
    public final m2.F_2 b = new m2.F_2();
    private b_2 adListener;

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void b(b_2 listener) {
        this.adListener = listener;
    }

    public d_2 a() {
        return new d_2(context, b, adListener);
    }
}
