// Stand-in for a transport runtime factory, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package U1;

import java.util.ArrayList;
import java.util.List;

/** Makes a transport that keeps the events sent through it. */
public class r_2 implements R1.e_2 {
    public final List<R1.a_2> sent = new ArrayList<>();

    public Transport a(String name, R1.b_2 encoding, Object transformer) {
        return new Transport();
    }

    public class Transport {
        public void a(R1.a_2 event, A4.b_2 callback) {
            sent.add(event);
        }
    }
}
