/*
 * isAtLeastS reports whether the device runs Android S or later, counting S preview builds. The
 * static block queries SDK extension versions on R or later.
 */
package compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public abstract class SdkCompat {

    public static final boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }

        // a pre-release build reports the previous SDK level with a non-release codename
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            String codename = Build.VERSION.CODENAME;
            if (!"REL".equals(codename)) {
                Locale selectedLocale = Locale.ROOT;
                String shortCodename = codename.toUpperCase(selectedLocale);
                String manifestMinimum = "S".toUpperCase(selectedLocale);
                // Codenames compare as strings: "S" gives 0 and counts as S, while "R" sorts
                // before "S" and does not.
                if (shortCodename.compareTo(manifestMinimum) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    static {
        int code = Build.VERSION.SDK_INT;
        ExtensionVersions versions = ExtensionVersions.INSTANCE;
        // SdkExtensions exists only from R, so each query is guarded by that level.
        if (code >= Build.VERSION_CODES.R) {
            versions.getVersion(Build.VERSION_CODES.R);
        }
        if (code >= Build.VERSION_CODES.R) {
            versions.getVersion(Build.VERSION_CODES.S);
        }
        if (code >= Build.VERSION_CODES.R) {
            versions.getVersion(Build.VERSION_CODES.TIRAMISU);
        }
        if (code >= Build.VERSION_CODES.R) {
            versions.getVersion(SdkExtensions.AD_SERVICES);
        }
    }
}
