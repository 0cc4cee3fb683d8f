// Stand-in for the ads signal task, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package F0;

import android.content.Context;

public class d_2 implements Runnable {
    public d_2(Context context, f2.e_2 request, y2.a_2 callback) {
    }

    @Override
    public void run() {
    }
}
