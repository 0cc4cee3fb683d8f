// Stand-in for the view-binding library's lookup helper (ViewBindings.findChildViewById), which is not served here.
package views;

import android.view.View;

public final class ViewFinder {
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
