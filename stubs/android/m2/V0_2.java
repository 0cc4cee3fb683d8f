// Stand-in for Google Mobile Ads (the request parcel), which is not served here: the names are those the app calls.
package m2;

import android.content.Context;

public final class V0_2 {
    public static y0_2 a(Context context, y0_2 request) {
        return request;
    }
}
