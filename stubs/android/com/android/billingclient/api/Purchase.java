// Stand-in for Google Play Billing (Purchase), which is not served here: the names are those the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A purchase as the store reports it: its JSON (c) and the products it holds (a()). */
public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }

    public List<String> a() {
        List<String> products = new ArrayList<>();
        // Only productIds is read, while Play Billing's product list also falls back to a single
        // productId field.
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }
}
