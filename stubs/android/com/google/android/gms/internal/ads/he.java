// Stand-in for two compiler-made helpers of the ads SDK that the app's code calls (not served here).
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class he {
    /** Puts two entries. */
    public static void q(int key1, Map map, String value1, int key2, String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    /** Marks a value as used; null is allowed (the purchase flow passes null for no SKU). */
    public static void w(Object value) {
    }
}
