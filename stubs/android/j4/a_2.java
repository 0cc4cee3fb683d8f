// Stand-in for Crashlytics' stack-trace trimming strategy, an internal of a library that com/fenraren/helpers/MiscHelper was taken from (not served here).
package j4;

public interface a_2 {
    StackTraceElement[] i(StackTraceElement[] trace);
}
