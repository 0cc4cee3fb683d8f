/*
 * The present case of OptionalValue: it holds one reference, reports isPresent as true and returns
 * that reference from get.
 */
package util;

public final class PresentValue extends OptionalValue {
    public final Object reference;

    public PresentValue(Object reference) {
        this.reference = reference;
    }

    @Override
    public final Object get() {
        return this.reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        // Only another PresentValue can be equal, and only when the two references are equal by
        // equals().
        if (object instanceof PresentValue) {
            PresentValue present = (PresentValue) object;
            return this.reference.equals(present.reference);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the reference's hash shifted by a fixed constant, so equal references give
        // equal hashes, matching equals.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String string = String.valueOf(this.reference);
        // 13 is 12 for 'Optional.of(' plus 1 for ')'.
        StringBuilder stringBuilder =
                new StringBuilder(string.length() + 13);
        stringBuilder.append("Optional.of(").append(string).append(")");
        return stringBuilder.toString();
    }
}
