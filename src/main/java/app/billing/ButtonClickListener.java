/*
 * One listener class serves both buttons of the purchase screen, the action fixed at construction
 * choosing what a click does. A buying click builds a one-item product list and hands it, with a
 * new BillingFlowController, to the activity's billingClient.
 */
package app.billing;

import android.view.View;

import com.fenraren.activities.ADManagerActivity;
import com.google.android.gms.internal.ads.Pv;

import java.util.ArrayList;

import Y2.l1_2;

/** The purchase screen's buttons: 0 cancel, 1 buy the ad removal. */
public final class ButtonClickListener implements View.OnClickListener {
    public final ADManagerActivity activity;
    public final int action;

    public ButtonClickListener(ADManagerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /** Buying starts from the product's details, which BillingFlowController turns into the purchase flow. */
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            // Every action other than 0 takes this branch, not only 1.
            default: {
                Pv productBuilder = new Pv();
                // The fixed product string and "inapp" go into fields t and u before i() yields
                // the list's only element.
                productBuilder.t = "remove_all_ads_sony_remote_2";
                productBuilder.u = "inapp";
                ArrayList products = new ArrayList();
                products.add(productBuilder.i());
                b3.i_2 paramsBuilder = new b3.i_2(17);
                paramsBuilder.x(products);
                activity.billingClient.c(new l1_2(paramsBuilder), new BillingFlowController(activity));
                break;
            }
        }
    }
}
