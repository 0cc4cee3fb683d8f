// Stand-in for Google Play Billing (ProxyBillingActivity, the store's purchase screen), which is not served here: the names are those the app calls.
package com.android.billingclient.api;

import android.app.Activity;

/** The store's purchase sheet; the stand-in store never opens it. */
public class ProxyBillingActivity extends Activity {
}
