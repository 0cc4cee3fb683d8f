// Stand-in for Crashlytics' middle-out fallback trimming, an internal of a library that com/fenraren/helpers/MiscHelper was taken from (not served here).
package W0;

public final class n_2 implements j4.a_2 {
    public n_2(int kind) {
    }

    /** Keeps the first and the last 512 frames of a longer trace. */
    @Override
    public StackTraceElement[] i(StackTraceElement[] trace) {
        if (trace.length <= 1024) {
            return trace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(trace, 0, trimmed, 0, 512);
        System.arraycopy(trace, trace.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
