/*
 * Forwards store results to ADManagerActivity and labels its purchase button. b and c both pass
 * the activity, the result and the purchase list to the static handlePurchases; g only reads the
 * first product and changes the button on the UI thread.
 */
package app.billing;

import com.fenraren.activities.ADManagerActivity;

import java.util.ArrayList;
import java.util.List;

/** The purchase screen's store listener: purchases, as they change or as queried, go to handlePurchases. */
public final class BillingCallbacks implements k1.i_2, k1.h_2, k1.g_2 {
    public final ADManagerActivity activity;

    public BillingCallbacks(ADManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(U0.b_2 result, List purchases) {
        ADManagerActivity.handlePurchases(activity, result, purchases);
    }

    @Override
    public void c(U0.b_2 result, List purchases) {
        ADManagerActivity.handlePurchases(activity, result, purchases);
    }

    /** The product is on sale: its name and price label the button. */
    @Override
    public void g(U0.b_2 result, ArrayList productDetails) {
        // Nothing happens unless result.b is 0, the list is not empty and the first element's a()
        // is not null; a() is then called a second time for the offer whose b fills the label.
        if (result.b == 0 && !productDetails.isEmpty() && ((k1.f_2) productDetails.get(0)).a() != null) {
            k1.f_2.Offer offer = ((k1.f_2) productDetails.get(0)).a();
            activity.runOnUiThread(() -> activity.removeAdsButton.setText("Remove Ads (" + offer.b + ")"));
        }
    }
}
