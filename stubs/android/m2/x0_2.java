// Stand-in for Google Mobile Ads (AdRequest.Builder), which is not served here: the names are those the app calls.
package m2;

import java.util.HashSet;
import java.util.Set;

/** d: test device ids. */
public class x0_2 {
    public final Set<String> d = new HashSet<>();
}
