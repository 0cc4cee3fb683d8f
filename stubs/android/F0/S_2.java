// Stand-in for RecyclerView's AdapterListUpdateCallback, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package F0;

import androidx.recyclerview.widget.RecyclerView;

public class S_2 {
    public Adapter a;

    /** The adapter told of range changes (d), inserts (f), removals (e) and moves (c). */
    public static class Adapter {
        public final RecyclerView.Adapter<?> adapter;

        public Adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void d(int position, int count, Object payload) {
            adapter.notifyItemRangeChanged(position, count, payload);
        }

        public void f(int position, int count) {
            adapter.notifyItemRangeInserted(position, count);
        }

        public void e(int position, int count) {
            adapter.notifyItemRangeRemoved(position, count);
        }

        public void c(int from, int to) {
            adapter.notifyItemMoved(from, to);
        }
    }
}
