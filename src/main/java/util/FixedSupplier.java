/*
 * A ValueSupplier that always returns the value given at construction. Two instances are equal
 * when ObjectChecks.areEqual reports that their values match.
 */
package util;

import java.io.Serializable;
import java.util.Arrays;

import objects.ObjectChecks;

public final class FixedSupplier implements ValueSupplier, Serializable {

    public final Object value;

    public FixedSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FixedSupplier) {
            FixedSupplier o = (FixedSupplier) other;
            return ObjectChecks.areEqual(value, o.value);
        } else {
            return false;
        }
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array: 31 plus the value's hash, or 31 for null.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final String toString() {
        String valueString = String.valueOf(value);
        // 22 is the length of the fixed text: 21 for 'Suppliers.ofInstance(' and 1 for ')'.
        StringBuilder stringBuilder = new StringBuilder(22 + valueString.length());
        stringBuilder.append("Suppliers.ofInstance(").append(valueString)
                .append(")");
        return stringBuilder.toString();
    }
}
