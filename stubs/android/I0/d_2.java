// Stand-in for Room's TableInfo.Index, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package I0;

import java.util.List;

public class d_2 {
    public final String name;
    public final boolean unique;
    public final List<String> columns;

    public d_2(String name, boolean unique, List<String> columns) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }
}
