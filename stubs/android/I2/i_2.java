// Stand-in for Firebase Sessions' settings provider, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package I2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface i_2 {
    Boolean d();

    Double h();

    m5.a_2 q();

    Object r(Continuation<? super Unit> continuation);
}
