// Stand-in for an ads UI task, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package F0;

public class t_2 implements Runnable {
    public final Object owner;

    public t_2(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
