// Stand-in for a Kotlin Continuation, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package W4;

public interface d_2 {
}
