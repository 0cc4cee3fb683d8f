// Stand-in for the Supplier interface of the library that util/* was taken from (not served here).
package util;

public interface ValueSupplier {
    Object get();
}
