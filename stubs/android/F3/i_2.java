// Stand-in for Material's snackbar dismiss dispatcher, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package F3;

public interface i_2 {
    void a(int event);
}
