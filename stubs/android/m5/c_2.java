// Stand-in for Kotlin's DurationUnit, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package m5;

public enum c_2 {
    SECONDS
}
