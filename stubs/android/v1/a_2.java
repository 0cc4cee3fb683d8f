// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface a_2 {
    e_2 b(AssetManager assets, String path);
}
