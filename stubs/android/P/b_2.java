// Stand-in for a lifecycle listener, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package P;

public interface b_2 {
    void onStart();
}
