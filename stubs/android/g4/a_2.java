// Stand-in for a constant of the library that app/fonts/SortComparator was taken from (not identified, not served under this name):
// f is the length of the file-name prefix that files are ordered by.
package g4;

public final class a_2 {
    public static final int f = 15;
}
