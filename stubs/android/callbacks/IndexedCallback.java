// Stand-in for Glide's empty pool resetter, an internal of a library that app/request/RequestFactory was taken from (not served under this name).
package callbacks;

public final class IndexedCallback {
    public IndexedCallback(int kind) {
    }
}
