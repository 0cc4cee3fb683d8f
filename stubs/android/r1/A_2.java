// Stand-in for Glide's source generator, an internal of a library that com/fenraren/helpers/MiscHelper was taken from (not served under this name).
package r1;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

public final class A_2 {
    public Helper t;
    public Callback u;
    public Object x;
    public volatile ModelLoader.LoadData y;
    public e_2 z;

    /** The decode job's settings. */
    public static final class Helper {
        public DiskCacheStrategy p;
    }

    /** The decode job that hears of the fetched data. */
    public interface Callback {
        void a();

        void b(e_2 attemptedKey, Exception error, DataFetcher fetcher, DataSource source);

        void c(Key sourceKey, Object data, DataFetcher fetcher, DataSource source, e_2 attemptedKey);
    }
}
