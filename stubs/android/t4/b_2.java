// Stand-in for a lazy provider, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package t4;

public interface b_2 {
    Object get();
}
