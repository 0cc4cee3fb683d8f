// Stand-in for appcompat's MenuBuilder, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package o;

public class l_2 {
}
