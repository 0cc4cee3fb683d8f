// Stand-in for the measurement consent status, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package Y2;

public enum t0_2 {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
