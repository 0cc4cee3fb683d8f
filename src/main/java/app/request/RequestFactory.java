package app.request;

import androidx.core.util.Pools;

import callbacks.IndexedCallback;

import com.bumptech.glide.util.pool.FactoryPools;

import pool.ManagedPool;

public abstract class RequestFactory {
    public static final IndexedCallback emptyResetter = new IndexedCallback(8);

    /**
     * Each pool gets a new store, but every pool shares the one emptyResetter instance.
     */
    public static ManagedPool create(int size, FactoryPools.Factory factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(size);
        IndexedCallback resetter = emptyResetter;
        return new ManagedPool(pool, factory, resetter);
    }

}
