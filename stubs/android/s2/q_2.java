// Stand-in for Google Mobile Ads (the mediation listener), which is not served here: the names are those the app calls.
package s2;

public interface q_2 {
}
