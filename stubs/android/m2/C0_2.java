// Stand-in for Google Play Billing (BillingFlowParams), which is not served here: the names are those the app calls.
package m2;

public class C0_2 {
    public boolean a;
    public Object b;
    public boolean c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
