// Stand-in for kotlinx's SafeCollector, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package r5;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;

public class g_2 {
    public final FlowCollector<?> collector;
    public boolean released;

    public g_2(FlowCollector<?> collector, CoroutineContext context) {
        this.collector = collector;
    }

    public void o() {
        released = true;
    }
}
