// Stand-in for Glide's model loader wrapper, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package w1;

public class a_2 extends v1.p_2 {
    public a_2(Object dispatcher) {
    }
}
