// Stand-in for androidx.core's BuildCompat extension-version lookup, which compat/SdkCompat reads.
package compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class ExtensionVersions {
    public static final ExtensionVersions INSTANCE = new ExtensionVersions();

    public int getVersion(int extension) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? SdkExtensions.getExtensionVersion(extension) : 0;
    }
}
