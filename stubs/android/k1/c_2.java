// Stand-in for Google Play Billing (the client's listener interfaces), which is not served here: the names are those the app calls.
package k1;

/** Setup finished (d) or the connection was lost (f). */
public interface c_2 {
    void d(U0.b_2 result);

    void f();
}
