// Stand-in for a remote call and an ad-shown callback, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package F0;

public interface z0_2 {
    void o(H2.c_2 remoteController, b3.g_2 session);

    void runOnUi();
}
