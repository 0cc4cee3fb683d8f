// Stand-in for a Firebase Sessions event, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package C4;

public class I_2 {
}
