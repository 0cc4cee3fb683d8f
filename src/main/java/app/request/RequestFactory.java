package app.request;

import androidx.core.util.Pools;

import callbacks.IndexedCallback;

import com.bumptech.glide.util.pool.FactoryPools;

import pool.ManagedPool;

public abstract class RequestFactory {
    public static final IndexedCallback defaultCache = new IndexedCallback(8);

    /**
     * Each pool gets a new store, but every pool shares the one defaultCache instance.
     */
    public static ManagedPool create(int volleyMethod, FactoryPools.Factory listener) {
        Pools.SynchronizedPool stack = new Pools.SynchronizedPool(volleyMethod);
        IndexedCallback cache = defaultCache;
        return new ManagedPool(stack, listener, cache);
    }

}
