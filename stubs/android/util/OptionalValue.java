// Stand-in for the abstract Optional of the library that util/PresentValue was taken from (not served here).
package util;

public abstract class OptionalValue {
    public abstract Object get();

    public abstract boolean isPresent();
}
