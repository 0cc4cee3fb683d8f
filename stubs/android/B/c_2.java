// Stand-in for core's Pools.Pool, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package B;

public class c_2 {
}
