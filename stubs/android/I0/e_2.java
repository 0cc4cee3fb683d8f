// Stand-in for Room's TableInfo, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package I0;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** A table's columns as expected, or as read from the database (a); tables compare by name and columns. */
public class e_2 {
    public final String name;
    public final Map<String, a_2> columns;

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
    }

    public static e_2 a(L0.b_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(name, new a_2(c.getInt(c.getColumnIndexOrThrow("pk")), 1, name, c.getString(c.getColumnIndexOrThrow("type")),
                        null, c.getInt(c.getColumnIndexOrThrow("notnull")) != 0));
            }
        }
        return new e_2(table, columns, null, null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && name.equals(((e_2) other).name) && columns.equals(((e_2) other).columns);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + "}";
    }
}
