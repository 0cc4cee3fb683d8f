/*
 * Binds and unbinds Android services through one process-wide tracker, and refuses to bind to a
 * component whose package is flagged as stopped. Connections that are not InternalConnection are
 * kept in a concurrent map, each mapped to itself, from just before binding until the bind fails
 * or unbind runs. InternalConnection instances skip the map. Binding uses the executor overload of
 * bindService only on Android Q or later when an executor is given, and unbinding swallows the
 * exceptions unbindService throws.
 */
package app.connection;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import common.InternalConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed tracker.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Keys and values are the same connection object, and unbind looks entries up by the caller's
     * connection.
     */
    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // An untracked connection, or any InternalConnection, goes straight to unbindService, and
        // the same three exception types are ignored.
        if (!(serviceConnection instanceof InternalConnection) && this.boundConnections.containsKey(serviceConnection)) {
            try {
                ServiceConnection bound = (ServiceConnection) this.boundConnections.get(serviceConnection);
                try {
                    context.unbindService(bound);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                }
            } finally {
                // In finally so the entry is dropped even when unbindService throws something
                // other than the three ignored exception types.
                this.boundConnections.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            }
        }
    }

    public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // With no explicit component the stopped-package check is skipped and the bind goes ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // A package that cannot be found counts as not stopped, so the bind is still
                // attempted and bindService decides the outcome.
                stopped = (Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        if (!(serviceConnection instanceof InternalConnection)) {
            // The entry is registered before bindService so the failure paths below and a later
            // unbind can find it.
            ServiceConnection existing = (ServiceConnection) this.boundConnections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, callerName, intent.getAction()}));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // Example: SDK 28 with an executor still takes the three-argument call, since the
                // executor overload exists only from API level 29 (Q).
                boolean bound = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) ? context.bindService(intent, serviceConnection, flags) : context.bindService(intent, flags, executor, serviceConnection);
                if (!bound) {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // same connection.
                    this.boundConnections.remove(serviceConnection, serviceConnection);
                }
                return bound;
            } catch (Throwable th) {
                // The entry is removed and the same throwable is rethrown unchanged, so a bind
                // that throws leaves no entry behind.
                this.boundConnections.remove(serviceConnection, serviceConnection);
                throw th;
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
                return context.bindService(intent, serviceConnection, flags);
            }
            return context.bindService(intent, flags, executor, serviceConnection);
        }
    }
}
