// Stand-in for a transport factory, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package R1;

public interface e_2 {
}
