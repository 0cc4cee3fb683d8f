// Stand-in for a measurement first-party holder, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package Y2;

public class Z_2 {
}
