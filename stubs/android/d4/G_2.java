// Stand-in for a named entry of the library that app/fonts/SortComparator was taken from (not identified, not served under this name): entries sort by the name in a.
package d4;

public final class G_2 extends s0_2 {
    public String a;
}
