// Stand-in for Glide's EngineJob, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package r1;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class o_2 {
    public o_2(GlideExecutor a, GlideExecutor b, GlideExecutor c, GlideExecutor d, p_2 listener, r_2 resourceListener, Pools.Pool<?> pool) {
    }
}
