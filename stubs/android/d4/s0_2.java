// Stand-in for an entry type of the library that app/fonts/SortComparator was taken from (not identified, not served under this name).
package d4;

public abstract class s0_2 {
}
