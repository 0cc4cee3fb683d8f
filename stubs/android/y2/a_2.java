// Stand-in for an ads query callback, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package y2;

public class a_2 {
}
