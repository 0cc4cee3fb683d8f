// Stand-in for an ads JSON body writer, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package M1;

import android.util.JsonWriter;

public interface a_2 {
    void g(JsonWriter writer);
}
