// Stand-in for a tracing helper's field that app/evreren/EmojiInitRunnable reads (library internal, not served).
package O;

public final class n_2 {
    public static int a;
}
