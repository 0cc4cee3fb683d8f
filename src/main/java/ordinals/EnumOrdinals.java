/*
 * Subtracts one with no range check: mode 1 gives 0, and 0 gives -1.
 */
package ordinals;

/** The help pages' modes are numbered from 1; their order from 0. */
public final class EnumOrdinals {
    public static int ordinal(int mode) {
        return mode - 1;
    }
}
