// Stand-in for Google Mobile Ads (the SDK's flag reader), which is not served here: the names are those the app calls.
package m2;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
