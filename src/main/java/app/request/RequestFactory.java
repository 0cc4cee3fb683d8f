package app.request;

import callbacks.IndexedCallback;
import pool.ManagedPool;
import sync.SynchronizedStore;

public abstract class RequestFactory {
    public static final IndexedCallback defaultCache = new IndexedCallback(8);

    /**
     * Each pool gets a new store, but every pool shares the one defaultCache instance.
     */
    public static ManagedPool create(int volleyMethod, ObjectFactory listener) {
        SynchronizedStore stack = new SynchronizedStore(volleyMethod);
        IndexedCallback cache = defaultCache;
        return new ManagedPool(stack, listener, cache);
    }

}
