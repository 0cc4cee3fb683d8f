// Stand-in for the null-safe equality helper of the library that util/FixedSupplier was taken from (not served here).
package objects;

public final class ObjectChecks {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
