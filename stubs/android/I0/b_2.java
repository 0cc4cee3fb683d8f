// Stand-in for Room's TableInfo.ForeignKey, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package I0;

import java.util.List;

public class b_2 {
    public final String table;
    public final List<String> columns;
    public final List<String> referenced;

    public b_2(String table, String onDelete, String onUpdate, List<String> columns, List<String> referenced) {
        this.table = table;
        this.columns = columns;
        this.referenced = referenced;
    }
}
