// Stand-in for Glide's FactoryPools.FactoryPool, an internal of a library that app/request/RequestFactory was taken from (not served under this name).
package pool;

import androidx.core.util.Pools;

import callbacks.IndexedCallback;

import com.bumptech.glide.util.pool.FactoryPools;

public final class ManagedPool {
    public ManagedPool(Pools.Pool pool, FactoryPools.Factory factory, IndexedCallback resetter) {
    }
}
