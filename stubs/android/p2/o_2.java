// Stand-in for Google Mobile Ads (the receiver of a loaded URL's body), which is not served here: the names are those com/fenraren/helpers/MiscHelper calls.
package p2;

public interface o_2 {
    void b(Object body);
}
