// Stand-in for RecyclerView's ListUpdateCallback, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package F0;

public interface I_2 {
    void z(int position, int count, Object payload);

    void i(int position, int count);

    void v(int position, int count);

    void j(int fromPosition, int toPosition);
}
