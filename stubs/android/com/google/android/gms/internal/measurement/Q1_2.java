// Stand-in for a Google measurement SDK counter that app/evreren/EmojiInitRunnable increments (not served here).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class Q1_2 {
    public static final AtomicInteger k = new AtomicInteger();
}
