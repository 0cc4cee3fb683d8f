/*
 * Wraps a ValueSupplier so the delegate is asked once and its result is reused by every later
 * call, across threads. Unlike SynchronizedSupplier, it keeps its delegate after caching.
 */
package util;

import java.io.Serializable;

public final class MemoizedSupplier implements ValueSupplier, Serializable {

    public final ValueSupplier delegate;

    /**
     * Both cache fields are transient, so after deserialization they reset and the value is
     * fetched again from the delegate.
     */
    public transient volatile boolean initialized;

    public transient Object value;

    public MemoizedSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Double-checked: the unsynchronized read of the volatile flag skips the lock once the
        // flag is set. The value is written before the flag, so a thread that sees true also sees
        // the value. If delegate.get() throws, the flag stays false and the next call tries again.
        if (initialized) {
            return value;
        }

        synchronized (this) {
            if (initialized) {
                return value;
            }

            Object value = delegate.get();
            this.value = value;
            initialized = true;
            return value;
        }
    }

    @Override
    public final String toString() {
        Object obj;
        if (initialized) {
            String str = String.valueOf(value);
            // 25 covers '<supplier that returned ' (24 characters) plus '>'. The 19 below covers
            // 'Suppliers.memoize(' (18) plus ')'.
            obj = new StringBuilder(25 + str.length());
            ((StringBuilder) obj).append("<supplier that returned ");
            ((StringBuilder) obj).append(str);
            ((StringBuilder) obj).append(">");
            obj = ((StringBuilder) obj).toString();
        } else {
            obj = delegate;
        }

        String str = String.valueOf(obj);

        StringBuilder sb = new StringBuilder(19 + str.length());
        sb.append("Suppliers.memoize(");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
