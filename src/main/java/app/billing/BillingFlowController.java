/*
 * Receives the billing client's callbacks for ADManagerActivity and drives the purchase of one
 * in-app product. On a successful connection d() resets the retry counter and queries that
 * product's details and the owned purchases, while f() rebuilds and reconnects the client up to
 * three times. g() takes a product-details list, validates it, assembles launch parameters and a
 * Bundle, runs a request on the client with a 5000 ms limit and starts ProxyBillingActivity with
 * the returned BUY_INTENT. a() marks ads removed on success and posts a UI refresh. All state
 * lives on the shared activity.
 */
package app.billing;

import app.ui.UiRunnable;

import Y2.l1_2;
import Y2.q0_2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import b3.i_2;

import b4.ProductQueryParams;

import billingquery.QueryParamsBuilder;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.AH;
import com.google.android.gms.internal.ads.Pv;
import com.google.android.gms.internal.ads.he;
import com.fenraren.activities.ADManagerActivity;
import com.fenraren.helpers.AdsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k1.g_2;
import k1.j;
import k1.k_2;
import k1.m_2;
import k1.o_2;

import m2.C0_2;

public final class BillingFlowController implements k1.c_2, k1.a_2, g_2 {
    /**
     * Every callback reads and replaces activity.counter and activity.billingClient, so this state
     * survives when f() creates a fresh controller.
     */
    public final ADManagerActivity activity;

    public BillingFlowController(ADManagerActivity adManagerActivity) {
        this.activity = adManagerActivity;
    }

    /**
     * Acts only when result.b is 0; any other code leaves the ads flag and the UI untouched. On
     * success the flag is stored first, then the UI runnable is queued on the main looper rather
     * than run on the calling thread.
     */
    @Override // k1.a_2
    public final void a(final U0.b_2 result) {
        if (result.b == 0) {
            AdsHelper.setAdsRemoved(true);
            final ADManagerActivity adManagerActivity = this.activity;
            // Update the UI on the main thread.
            new Handler(Looper.getMainLooper()).post(new UiRunnable(adManagerActivity, 8));
        }
    }

    /**
     * On a successful connection (result.b 0) resets the reconnect budget, then asks for the
     * single in-app product's details and, if the client reports ready, for the purchases already
     * owned; both replies go to a new BillingCallbacks on the same activity. A failed result does
     * nothing, and no retry starts from here.
     */
    @Override // k1.c_2
    public final void d(U0.b_2 result) {
        if (result.b == 0) {
            ADManagerActivity adManagerActivity = this.activity;
            // Resetting here gives every successful connection a fresh set of three reconnects in
            // f().
            adManagerActivity.counter = 0;
            k1.BillingClientWrapper billingClient = adManagerActivity.billingClient;
            ArrayList productIds = new ArrayList();
            productIds.add("remove_all_ads_sony_remote_2");
            // The product is described by its id and type "inapp", wrapped in a one-element list
            // and used as the details query.
            Pv productBuilder = new Pv();
            productBuilder.t = "remove_all_ads_sony_remote_2";
            productBuilder.u = "inapp";
            j product = productBuilder.i();
            ArrayList products = new ArrayList();
            products.add(product);
            i_2 productListBuilder = new i_2(17);
            productListBuilder.x(products);
            l1_2 productQuery = new l1_2(productListBuilder);
            billingClient.c(productQuery, new BillingCallbacks(adManagerActivity));
            // The purchases query is guarded by isReady, so when the client is not ready only the
            // details query is issued.
            if (adManagerActivity.billingClient.isReady()) {
                QueryParamsBuilder purchasesQueryBuilder = new QueryParamsBuilder();
                purchasesQueryBuilder.productType = "inapp";
                ProductQueryParams purchasesQuery = new ProductQueryParams(purchasesQueryBuilder);
                adManagerActivity.billingClient.queryPurchases(purchasesQuery, new BillingCallbacks(adManagerActivity));
            }
        }
    }

    @Override // k1.c_2
    public final void f() {
        ADManagerActivity adManagerActivity = this.activity;
        // Counts attempts on the activity: with counter at 0, 1 and 2 a new client is built and
        // connected, raising it to 3; the next call finds 3 and does nothing until d() resets it.
        int attempts = adManagerActivity.counter;
        // Reconnect at most three times.
        if (attempts < 3) {
            adManagerActivity.counter = attempts + 1;
            com.google.gson.internal.g_2 clientParams = new com.google.gson.internal.g_2();
            BillingCallbacks callbacks = new BillingCallbacks(adManagerActivity);
            // The old client is replaced, so later callbacks and g() act on the new instance
            // stored on the activity.
            adManagerActivity.billingClient = new k1.BillingClientWrapper(clientParams, adManagerActivity, callbacks);
            // A new controller listens to the new connection, so its d() and f() continue the same
            // counter sequence.
            adManagerActivity.billingClient.connect(new BillingFlowController(adManagerActivity));
        }
    }

    /**
     * Starts a purchase for the first product only; when result.b is not 0 or the list is empty
     * nothing happens. It checks the product parameters, fills the launch parameters, rejects the
     * launch with a reported error if the client lacks a needed capability, and otherwise runs the
     * request and opens ProxyBillingActivity.
     */
    @Override // k1.g_2
    public final void g(final U0.b_2 result, ArrayList productList) {
        if (result.b == 0 && !productList.isEmpty()) {
            k1.f_2 productDetails = (k1.f_2) productList.get(0);
            AH ah = new AH(7);
            ah.u = productDetails;
            // The offer token comes from a() when present; a product without one leaves ah.v
            // unset.
            String offerToken = productDetails.a() != null ? productDetails.a().c : null;
            if (offerToken != null) {
                ah.v = offerToken;
            }
            if (((k1.f_2) ah.u) == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            // When h is set a missing offer token throws, so such a product must carry an offer
            // from a().
            if (productDetails.h != null && ((String) ah.v) == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            k1.d_2 productParams = new k1.d_2(ah);
            ArrayList paramsList = new ArrayList();
            paramsList.add(productParams);
            final ADManagerActivity adManagerActivity = this.activity;
            k1.BillingClientWrapper billingClient = adManagerActivity.billingClient;
            // Validation and the launch parameters read this copy, which holds the one item just
            // added.
            ArrayList paramsCopy = new ArrayList(paramsList);
            boolean hasProducts = !paramsCopy.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            k1.d_2 firstParams = (k1.d_2) paramsCopy.get(0);
            // Every item after the first must match the first item's type d, except items of type
            // "play_pass_subs"; a null entry throws.
            for (int i = 0; i < paramsCopy.size(); i++) {
                k1.d_2 params = (k1.d_2) paramsCopy.get(i);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0) {
                    k1.f_2 details = params.a;
                    if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
            // Package names must all match the first item's, but the check is skipped whenever the
            // first or current item is "play_pass_subs". For example, two "inapp" items with
            // packageName "a" and "b" throw.
            String packageName = firstParams.a.b.optString("packageName");
            Iterator it = paramsCopy.iterator();
            while (it.hasNext()) {
                k1.d_2 params = (k1.d_2) it.next();
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")) {
                    if (!packageName.equals(params.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
            }

            C0_2 flowParams = new C0_2();
            // a is true only when the first product carries a non-empty packageName; it later
            // makes the extra-params check require billingClient.k.
            flowParams.a = hasProducts && !((k1.d_2) paramsCopy.get(0)).a.b.optString("packageName").isEmpty();
            flowParams.d = null;
            flowParams.e = null;
            boolean hasOldSkuInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSkuInfo && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // No replacement data is set: c and d stay null and b is 0, so the matching bundle
            // keys are omitted later.
            B5.j updateParams = new B5.j(5);
            updateParams.d = null;
            updateParams.b = 0;
            updateParams.c = null;
            flowParams.f = updateParams;
            // b is left empty, so skuList below is empty and the bundle is built from the
            // product-details list g.
            flowParams.b = new ArrayList();
            flowParams.c = false;
            // g holds the product-details parameters that the launch request reads.
            flowParams.g = com.google.android.gms.internal.play_billing.e_2.u(paramsCopy);

            // Capability checks run in order and the first failure wins: missing d or d.v, client
            // not ready, "subs" without i, extra params without k, several SKUs without o, details
            // without p. Each failure sends m_2.a with its own code and 2 to k, passes the result
            // to g, and ends the method without launching.
            if (billingClient.d == null || ((k1.i_2) billingClient.d.v) == null) {
                billingClient.k(m_2.a(12, 2, o_2.q));
            } else if (!billingClient.isReady()) {
                U0.b_2 error = o_2.j;
                billingClient.k(m_2.a(2, 2, error));
                billingClient.g(error);
            } else {
                ArrayList skuList = new ArrayList();
                skuList.addAll(((ArrayList) flowParams.b));
                com.google.android.gms.internal.play_billing.e_2 detailsParamsList = (com.google.android.gms.internal.play_billing.e_2) flowParams.g;
                he.w(!skuList.isEmpty() ? skuList.get(0) : null);
                // The first details entry supplies productId and productType for the request.
                k1.d_2 firstDetailsParams = (k1.d_2) (detailsParamsList.isEmpty() ? null : detailsParamsList.get(0));
                k1.f_2 firstDetails = firstDetailsParams.a;
                String productId = firstDetails.c;
                String productType = firstDetails.d;
                if (productType.equals("subs") && !billingClient.i) {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    U0.b_2 error = o_2.l;
                    billingClient.k(m_2.a(9, 2, error));
                    billingClient.g(error);
                } else {
                    B5.j flowUpdateParams = (B5.j) flowParams.f;
                    boolean hasPackageName = flowParams.a;
                    // With the fields set above, the only term that can be true is a, so a product
                    // with a package name needs billingClient.k.
                    if ((flowParams.d != null || flowParams.e != null || ((String) flowUpdateParams.c) != null || flowUpdateParams.b != 0 || hasPackageName || flowParams.c) && !billingClient.k) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                        U0.b_2 error = o_2.f;
                        billingClient.k(m_2.a(18, 2, error));
                        billingClient.g(error);
                    } else if (skuList.size() > 1 && !billingClient.o) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                        U0.b_2 error = o_2.m;
                        billingClient.k(m_2.a(19, 2, error));
                        billingClient.g(error);
                    } else if (!detailsParamsList.isEmpty() && !billingClient.p) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        U0.b_2 error = o_2.o;
                        billingClient.k(m_2.a(20, 2, error));
                        billingClient.g(error);
                    } else {
                        Future future;
                        int errorCode;
                        // When k is set the request carries a Bundle of launch options and uses a
                        // k_2 task; otherwise a q0_2 task with only id and type is used.
                        if (billingClient.k) {
                            boolean enablePendingPurchases = billingClient.l;
                            billingClient.t.getClass();
                            billingClient.t.getClass();
                            boolean enableAlternativeBilling = billingClient.u;
                            String libraryVersion = billingClient.b;
                            // For this flow the bundle ends up with the library version, the
                            // pending and alternative flags when l and u are set, the offer token
                            // list, any detail tokens and doc ids, and skuPackageName when the
                            // product has a package name.
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = ((B5.j) flowParams.f).b;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty((String) flowParams.d)) {
                                bundle.putString("accountId", (String) flowParams.d);
                            }
                            if (!TextUtils.isEmpty((String) flowParams.e)) {
                                bundle.putString("obfuscatedProfileId", (String) flowParams.e);
                            }
                            if (flowParams.c) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty((String) ((B5.j) flowParams.f).d)) {
                                bundle.putString("oldSkuPurchaseToken", (String) ((B5.j) flowParams.f).d);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty((String) ((B5.j) flowParams.f).c)) {
                                bundle.putString("originalExternalTransactionId", (String) ((B5.j) flowParams.f).c);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (enablePendingPurchases) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (enableAlternativeBilling) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            if (!skuList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator skuIterator = skuList.iterator();
                                if (skuIterator.hasNext()) {
                                    he.w(skuIterator.next());
                                    throw null;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (skuList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                    for (int i = 1; i < skuList.size(); i++) {
                                        he.w(skuList.get(i));
                                        throw null;
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                // Lists sized one less than the item count hold entries for items
                                // after the first. With one product: offerIdTokens gets its b,
                                // skuDetailsTokens gets f if non-empty, serializedDocIds gets g if
                                // non-empty, and the additional lists stay empty and are not put.
                                ArrayList<String> additionalSkus = new ArrayList<>(detailsParamsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(detailsParamsList.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                for (int i = 0; i < detailsParamsList.size(); i++) {
                                    k1.d_2 detailsParams = (k1.d_2) detailsParamsList.get(i);
                                    k1.f_2 details = detailsParams.a;
                                    if (!details.f.isEmpty()) {
                                        skuDetailsTokens.add(details.f);
                                    }
                                    offerIdTokens.add(detailsParams.b);
                                    if (!TextUtils.isEmpty(details.g)) {
                                        serializedDocIds.add(details.g);
                                    }
                                    if (i > 0) {
                                        additionalSkus.add(((k1.d_2) detailsParamsList.get(i)).a.c);
                                        additionalSkuTypes.add(((k1.d_2) detailsParamsList.get(i)).a.d);
                                    }
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // This branch always stores SKU_OFFER_ID_TOKEN_LIST, so the launch
                            // also requires billingClient.m; without it code 21 is reported and no
                            // request is sent.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                U0.b_2 error = o_2.n;
                                billingClient.k(m_2.a(21, 2, error));
                                billingClient.g(error);
                                return;
                            }
                            if (!TextUtils.isEmpty(firstDetailsParams.a.b.optString("packageName"))) {
                                bundle.putString("skuPackageName", firstDetailsParams.a.b.optString("packageName"));
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            // A PROXY_PACKAGE extra on the activity's intent is forwarded with its
                            // version from the package manager; an unknown package is recorded as
                            // "package not found" instead of failing, and a null intent only logs.
                            Intent intent = adManagerActivity.getIntent();
                            if (intent == null) {
                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);
                                try {
                                    bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Request version: 17 when p is set and details exist; else 15 when n
                            // is set and the product has a package name; else 9 if l is set,
                            // otherwise 6. Example: p false, n true, empty packageName, l true
                            // gives 9.
                            boolean hasDetailsParams = !detailsParamsList.isEmpty();
                            int apiVersion = 17;
                            if (!billingClient.p || !hasDetailsParams) {
                                if (!billingClient.n || TextUtils.isEmpty(firstDetailsParams.a.b.optString("packageName"))) {
                                    if (billingClient.l) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = 6;
                                    }
                                } else {
                                    apiVersion = 15;
                                }
                            }
                            // The task runs through j with a 5000 ms limit; errorCode 78, or 80 on
                            // the q0_2 path, is the code reported when the response is rejected
                            // and no bundle came back, while a returned bundle reports 23.
                            future = billingClient.j(new k_2(billingClient, apiVersion, productId, productType, flowParams, bundle), 5000L, null, billingClient.c);
                            errorCode = 78;
                        } else {
                            future = billingClient.j(new q0_2(billingClient, productId, productType, 3, false), 5000L, null, billingClient.c);
                            errorCode = 80;
                        }
                        try {
                            // A null future from j is reported with code 25 and stops the launch.
                            if (future == null) {
                                U0.b_2 error = o_2.j;
                                billingClient.k(m_2.a(25, 2, error));
                                billingClient.g(error);
                                return;
                            }
                            // Blocks the calling thread for up to 5000 ms more while waiting for
                            // the response bundle.
                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = com.google.android.gms.internal.play_billing.o_2.a("BillingClient", response);
                            String debugMessage = com.google.android.gms.internal.play_billing.o_2.c("BillingClient", response);
                            // A non-zero response code ends the launch with an error built from
                            // that code and the response's debug message.
                            if (responseCode != 0) {
                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                U0.b_2 error = o_2.a(responseCode, debugMessage);
                                billingClient.k(m_2.a(response != null ? 23 : errorCode, 2, error));
                                billingClient.g(error);
                                return;
                            }
                            // The pending BUY_INTENT is started through ProxyBillingActivity; the
                            // purchase outcome is not returned to this method.
                            Intent buyIntent = new Intent(adManagerActivity, (Class<?>) ProxyBillingActivity.class);
                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                            adManagerActivity.startActivity(buyIntent);
                        } catch (TimeoutException | CancellationException e) {
                            com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                            U0.b_2 error = o_2.k;
                            billingClient.k(m_2.a(4, 2, error));
                            billingClient.g(error);
                            return;
                        } catch (Exception e) {
                            com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            U0.b_2 error = o_2.j;
                            billingClient.k(m_2.a(5, 2, error));
                            billingClient.g(error);
                            return;
                        }
                        U0.b_2 okResult = o_2.a;
                    }
                }
            }
        }
    }
}
