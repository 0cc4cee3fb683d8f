// Stand-in for Room's TableInfo.Column, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package I0;

import java.util.Objects;

public class a_2 {
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final boolean notNull;

    public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type;
        this.notNull = notNull;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).primaryKeyPosition == primaryKeyPosition && name.equals(((a_2) other).name)
                && type.equalsIgnoreCase(((a_2) other).type) && notNull == ((a_2) other).notNull;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + "}";
    }
}
