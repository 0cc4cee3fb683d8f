// Stand-in for Firebase's registration-status values (numbered from 1), which are not served here: the names are those com/fenraren/helpers/MiscHelper calls.
package y;

public final class e_2 {
    /** The index of a status among the values. */
    public static int b(int status) {
        return status - 1;
    }

    /** The first count values. */
    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
