/*
 * Appends two strings to the caller's builder and returns all of its text, including what the
 * builder held before.
 */
package util;

public final class Strings {
    private Strings() {
    }

    /** builder + first + second, as one string. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
