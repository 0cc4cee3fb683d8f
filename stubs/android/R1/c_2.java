// Stand-in for a transport priority, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package R1;

public enum c_2 {
    DEFAULT
}
