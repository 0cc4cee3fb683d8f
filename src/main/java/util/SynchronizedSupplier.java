/*
 * Caches the first result of the ValueSupplier held in the public delegate field, then drops the
 * delegate. The delegate must be assigned before the first get; if it is null, that call throws
 * NullPointerException. Later calls return the cached value without taking the lock.
 */
package util;

import java.util.Objects;

public final class SynchronizedSupplier implements ValueSupplier {

    public volatile ValueSupplier delegate;
    public Object value;
    public volatile boolean initialized;

    @Override
    public final Object get() {
        // The volatile flag is written after value, so a thread that reads it as true sees the
        // stored value at the final return. If the delegate throws, nothing is cached and the next
        // call retries.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    ValueSupplier current = delegate;
                    Objects.requireNonNull(current);
                    Object supplied = current.get();
                    value = supplied;
                    initialized = true;
                    // The delegate is released once its value is cached
                    delegate = null;
                    return supplied;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        // A null delegate is read as a cached value. For example, a cached 'abc' prints as
        // Suppliers.memoize(<supplier that returned abc>). Before the first get, the delegate
        // itself is printed.
        if (delegate == null) {
            String valueString = String.valueOf(value);
            StringBuilder stringBuilder = new StringBuilder(25 + valueString.length());
            stringBuilder.append("<supplier that returned ").append(valueString)
                    .append(">");
            delegate = stringBuilder.toString();
        }

        String delegateString = String.valueOf(delegate);
        StringBuilder stringBuilder = new StringBuilder(19 + delegateString.length());
        stringBuilder.append("Suppliers.memoize(").append(delegateString).append(")");
        return stringBuilder.toString();
    }
}
