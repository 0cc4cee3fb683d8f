// Stand-in for Google Play Billing (BillingClient), which is not served here: the names are those the app calls.
package k1;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import b4.ProductQueryParams;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

import Y2.l1_2;

/**
 * The store client. It answers unpaid: no purchase exists unless a test adds one with addPurchase,
 * and the store sells nothing, so a purchase flow ends without a purchase. Answers arrive on the
 * main thread, as the real client's do.
 */
public class BillingClientWrapper {
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    /** Library version (b), callback handler (c), purchases-listener holder (d), context (e). */
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Holder d;
    public final Context e;
    /** Feature flags the purchase flow checks; the stand-in supports the plain flow only. */
    public boolean i, k, l = true, m, n, o, p, u;
    public final Object t = new Object();
    private boolean ready;

    /** Holds the purchases listener (v). */
    public static class Holder {
        public final Object v;

        Holder(Object listener) {
            this.v = listener;
        }
    }

    public BillingClientWrapper(com.google.gson.internal.g_2 options, Context context, Object purchasesListener) {
        this.e = context;
        this.d = new Holder(purchasesListener);
        this.l = options.enablePendingPurchases;
    }

    /** For tests only: the store then reports this purchase (its JSON as Play gives it). */
    public static void addPurchase(JSONObject json) {
        PURCHASES.add(new Purchase(json));
    }

    public static void clearPurchases() {
        PURCHASES.clear();
    }

    public void connect(c_2 listener) {
        // The connection always succeeds and never drops, with no service binding as the real
        // client has.
        c.post(() -> {
            ready = true;
            listener.d(o_2.a);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Product details: every product asked for is on sale as a one-time product. */
    public void c(l1_2 params, g_2 listener) {
        ArrayList<f_2> details = new ArrayList<>();
        for (j product : params.products) {
            try {
                details.add(new f_2(new JSONObject().put("productId", product.productId).put("type", product.productType)
                        .put("packageName", e.getPackageName()).put("name", "Remove all ads").put("price", "$1.99")));
            } catch (JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
        }
        c.post(() -> listener.g(o_2.a, details));
    }

    public void queryPurchases(ProductQueryParams params, h_2 listener) {
        // params.productType is ignored and every test purchase is listed, where the real query
        // returns only purchases of that type.
        List<Purchase> purchases = new ArrayList<>(PURCHASES);
        c.post(() -> listener.c(o_2.a, purchases));
    }

    public void acknowledgePurchase(ProductQueryParams params, a_2 listener) {
        U0.b_2 result = new U0.b_2(8, "Item not owned.");
        for (Purchase purchase : PURCHASES) {
            if (params.purchaseToken != null && params.purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
                try {
                    // The purchase's own JSON is marked acknowledged, where the real client
                    // acknowledges on the server and leaves the Purchase unchanged.
                    purchase.c.put("acknowledged", true);
                } catch (JSONException impossible) {
                    throw new IllegalStateException(impossible);
                }
                result = o_2.a;
            }
        }
        U0.b_2 answer = result;
        c.post(() -> listener.a(answer));
    }

    /** The store's answer to a buy-intent request: billing unavailable. */
    public Bundle buyIntent(String productId) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "The stand-in store sells nothing: " + productId);
        return bundle;
    }

    /** Logs a billing event. */
    public void k(Object record) {
        android.util.Log.i("BillingClient", String.valueOf(record));
    }

    /** Reports a failed purchase flow to the purchases listener. */
    public void g(U0.b_2 result) {
        c.post(() -> ((i_2) d.v).b(result, null));
    }

    /** Runs a store request; the stand-in answers at once. */
    public Future j(Callable callable, long timeoutMillis, Object onTimeout, Handler handler) {
        // The callable runs at once on the calling thread, and the timeout and handler are
        // ignored, where the real client uses a background executor with that timeout.
        FutureTask task = new FutureTask(callable);
        task.run();
        return task;
    }
}
