// Stand-in for Google Mobile Ads (the mediation adapter base class), which is not served here: the names are those the app calls.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
