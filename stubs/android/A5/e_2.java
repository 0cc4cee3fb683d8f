// Stand-in for Firebase's persisted installation entry builder, which is not served here: the names are those com/fenraren/helpers/MiscHelper calls.
package A5;

public final class e_2 {
    public String b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
    private int status;

    public void d(int status) {
        this.status = status;
    }

    public v4.a_2 a() {
        v4.a_2 entry = new v4.a_2();
        entry.a = b;
        entry.b = status;
        entry.c = c;
        entry.d = d;
        entry.e = e;
        entry.f = f;
        entry.g = g;
        return entry;
    }
}
