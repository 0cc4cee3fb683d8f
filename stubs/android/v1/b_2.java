// Stand-in for Glide's AssetUriLoader, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

import android.content.res.AssetManager;

public class b_2 extends p_2 {
    public b_2(AssetManager assets, int kind, Object factory) {
    }
}
