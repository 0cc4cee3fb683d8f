// Stand-in for Google Play Billing (ProductDetailsParams), which is not served here: the names are those the app calls.
package k1;

import com.google.android.gms.internal.ads.AH;

public class d_2 {
    public final f_2 a;
    public final String b;

    public d_2(AH builder) {
        this.a = (f_2) builder.u;
        this.b = (String) builder.v;
    }
}
