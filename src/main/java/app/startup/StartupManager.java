/*
 * Runs startup initializers once per process. discoverInitializers scans a metadata bundle for
 * keys whose value equals the startup marker string, loads those classes, keeps the ones that
 * implement Initializer and initializes each of them. initialize builds each dependency before the
 * class itself and caches every result in initialized, so a shared dependency is created once. It
 * also tracks the classes still in progress to detect cycles, and any failure is wrapped in
 * StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupManager {
    /**
     * Volatile for the double-checked locking in getInstance, and the first caller's context
     * decides appContext.
     */
    public static volatile StartupManager instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashMap initialized;
    public final HashSet initializerClasses;

    public StartupManager(Context context) {
        // Keeping the application context avoids holding on to a shorter-lived activity or service
        // context.
        this.appContext = context.getApplicationContext();
        this.initializerClasses = new HashSet();
        this.initialized = new HashMap();
    }

    public static StartupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        HashSet initializing;
        String marker = this.appContext.getString(StartupResources.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (bundle != null) {
            try {
                initializing = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        String next = it.next();
                        // Only the value is checked: keys with another value, or with a value that
                        // is not a string, are ignored.
                        if (marker.equals(bundle.getString(next, null))) {
                            Class<?> cls = Class.forName(next);
                            // Listed classes that do not implement Initializer are skipped, while
                            // a class that cannot be loaded ends discovery with StartupException.
                            if (Initializer.class.isAssignableFrom(cls)) {
                                this.initializerClasses.add(cls);
                            }
                        }
                    } else {
                        Iterator it2 = this.initializerClasses.iterator();
                        while (it2.hasNext()) {
                            // One in-progress set is shared by every top-level call, and each
                            // class removes itself from it when its initialization succeeds.
                            initialize((Class) it2.next(), initializing);
                        }
                        return;
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initialize(Class cls, HashSet initializing) {
        Object result;
        try {
            if (androidx.tracing.Trace.isEnabled()) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Classes still being initialized further up the call chain indicate a dependency cycle.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            // A cached result is returned without running create again.
            if (this.initialized.containsKey(cls)) {
                result = this.initialized.get(cls);
            } else {
                initializing.add(cls);
                try {
                    // Needs a no-argument constructor, and if it is missing the failure is wrapped
                    // as StartupException below.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            // Example: A depends on B and C, and C depends on B. B is created
                            // first, C then finds B cached and skips it, and A is created last.
                            if (!this.initialized.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(this.appContext);
                    // The class leaves the in-progress set only on success, and on failure the
                    // exception propagates instead.
                    initializing.remove(cls);
                    this.initialized.put(cls, result);
                } catch (Throwable th) {
                    // Nested failures, including a cycle detected deeper down, are wrapped in
                    // another StartupException at each level.
                    throw new StartupException(th);
                }
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

}
