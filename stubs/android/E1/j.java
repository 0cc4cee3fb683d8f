// Stand-in for a Glide request-manager fragment, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package E1;

public class j {
}
