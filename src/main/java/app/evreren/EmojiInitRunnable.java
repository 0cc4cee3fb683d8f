/*
 * Runnable whose action depends on the kind given at construction: 0 and 1 do nothing, 2
 * increments Q1_2.k, and any other value loads EmojiCompat inside a trace section.
 */
package app.evreren;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.internal.measurement.Q1_2;

// Runnable whose work depends on the given index; the default one initializes EmojiCompat
public final class EmojiInitRunnable implements Runnable {
        public final int kind;

        public EmojiInitRunnable(int kind) {
                this.kind = kind;
        }

        @Override
        public void run() {
                switch (kind) {
                        case 0:
                        case 1:
                                break;
                        case 2:
                                Q1_2.k.incrementAndGet();
                                break;
                        default:
                                try {
                                        Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                                        // EmojiCompat.get throws before EmojiCompat has been set
                                        // up, so load runs only when it is configured.
                                        if (EmojiCompat.isConfigured()) {
                                                EmojiCompat.get().load();
                                        }
                                } finally {
                                        // endSection in finally keeps it paired with beginSection
                                        // even if load throws.
                                        Trace.endSection();
                                }
                                break;
                }
        }

        private void doNothingFirst() {
        }

        private void doNothingSecond() {
        }
}
