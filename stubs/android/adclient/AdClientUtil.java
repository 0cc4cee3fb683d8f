// Stand-in for Google Mobile Ads (an unused ads utility object), which is not served here: the names are those the app calls.
package adclient;

public class AdClientUtil {
}
