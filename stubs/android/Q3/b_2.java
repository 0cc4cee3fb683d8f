// Stand-in for the view-binding library's lookup helper (ViewBindings.findChildViewById), which is not served here.
package Q3;

import android.view.View;

public final class b_2 {
    public static View c(View root, int id) {
        return root.findViewById(id);
    }
}
