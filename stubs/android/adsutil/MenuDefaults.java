// Stand-in for Google Mobile Ads (an unused ads utility singleton), which is not served here: the names are those the app calls.
package adsutil;

import adclient.AdClientUtil;

public final class MenuDefaults {
    public static final AdClientUtil instance = new AdClientUtil();
}
