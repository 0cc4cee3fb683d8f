// Stand-in for Material's ScrimInsetsFrameLayout, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package t3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** Insets (u), the navigation presenter (B) and the inset foreground (t). */
public class u_2 {
    public Rect u;
    public Presenter B = new Presenter();
    public Object t;

    /** Header padding state: top inset (S), menu view (u), header shown (Q), header (t). */
    public static class Presenter {
        public int S;
        public ViewGroup u;
        public boolean Q;
        public View t;
    }
}
