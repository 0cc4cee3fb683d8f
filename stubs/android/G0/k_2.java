// Stand-in for Room's RoomOpenHelper.ValidationResult, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package G0;

public class k_2 {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public k_2(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
