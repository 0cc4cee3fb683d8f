// Stand-in for Glide's EngineJob, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package r1;

public class o_2 {
    public o_2(u1.b_2 a, u1.b_2 b, u1.b_2 c, u1.b_2 d, p_2 listener, r_2 resourceListener, B.c_2 pool) {
    }
}
