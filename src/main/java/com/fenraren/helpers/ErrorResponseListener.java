/*
 * Turns a Volley error into a failure call on the PurchaseFlowListener, with the handling chosen
 * by kind.
 */
package com.fenraren.helpers;

import com.android.volley.Response;

import listeners.PurchaseFlowListener;

import android.util.Log;

import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
	
	public final PurchaseFlowListener callback;
	public final int kind;
	
	public ErrorResponseListener(PurchaseFlowListener callback, int kind)
    {
		this.kind = kind;
        this.callback = callback;
    }

	@Override
	public final void onErrorResponse(VolleyError error)
	{
        // Kind 0 logs the error first and needs a non-null callback. Any other kind skips the log
        // and tolerates a null callback.
        switch (kind) {
            case 0:
                Log.i("NetworkManager", "openTVApp -- onErrorResponse: " + error);

                this.callback.onFailure();
                break;
            default:
                if (this.callback != null) {
                    this.callback.onFailure();
                }
                break;
        }
	}
}
