// Stand-in for kotlinx's Flow, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package q5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface b_2 {
    Object e(c_2 collector, Continuation<? super Unit> continuation);
}
