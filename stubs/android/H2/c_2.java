// Stand-in for play-services' remote client, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package H2;

public interface c_2 {
}
