// Stand-in for Glide's UriLoader.LocalUriFetcherFactory, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface B_2 {
    e_2 a(Uri uri);
}
