// Stand-in for core's font provider query (FontProvider), an internal of a library that app/fonts was taken from (not served under this name); the public call does the work.
package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public final class FontFetcher {
    public static FontsContractCompat.FontFamilyResult fetchFonts(Context context, FontRequest request)
            throws PackageManager.NameNotFoundException {
        return FontsContractCompat.fetchFonts(context, null, request);
    }
}
