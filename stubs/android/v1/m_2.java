// Stand-in for Glide's ModelCache, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

public class m_2 {
    public m_2(int kind, long size) {
    }
}
