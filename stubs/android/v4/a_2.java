// Stand-in for Firebase's persisted installation entry, which is not served here: the names are those com/fenraren/helpers/MiscHelper calls.
package v4;

public final class a_2 {
    public static int h;
    public String a;
    public int b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
}
