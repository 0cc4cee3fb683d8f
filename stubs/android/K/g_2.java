// Stand-in for core's typeface builder (TypefaceCompat's implementation), an internal of a library that app/fonts was taken from (not served under this name); the public call does the work.
package K;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class g_2 {
    public static final g_2 a = new g_2();

    public Typeface b(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
