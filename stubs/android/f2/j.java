// Stand-in for Google Mobile Ads (LoadAdError), which is not served here: the names are those the app calls.
package f2;

public class j {
    public final int code;
    public final String message;

    public j(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
