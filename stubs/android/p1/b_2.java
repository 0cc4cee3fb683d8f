// Stand-in for Glide's Encoder, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package p1;

import java.io.File;

public interface b_2 {
    boolean l(Object data, File file, g_2 options);
}
