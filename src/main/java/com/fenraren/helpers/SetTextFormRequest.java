package com.fenraren.helpers;

import purchases.PurchaseQueryRequest;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.FH;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SetTextFormRequest extends m1.f_2 {

    public final String cookie;
    
    public final String text;
    
    public SetTextFormRequest(String url, b3.i_2 listener, PurchaseQueryRequest errorListener, String cookie, String text) {
        super(1, url, listener, errorListener);
        this.cookie = cookie;
        this.text = text;
    }
    
    @Override
	public byte[] e()
	{
		// JSONObject.quote escapes quotes and backslashes in the text so they cannot break the
		// JSON body. A null text becomes the string "null".
		String postString="{\"method\":\"setTextForm\", \"id\":601,\"params\":["+JSONObject.quote(String.valueOf(this.text))+"],\"version\":\"1.0\"}";
		
		byte[] body;
		try {
			body = postString.getBytes("UTF-8");
			return body;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if UTF-8 were unsupported, which Java requires every platform to provide.
		return null;
	}

    @Override
    public String f(){
        return "application/xml";
    }

    @Override
    public Map h() {
    	// This map is always empty and immutable, so a fresh HashMap always replaces it before
    	// headers are added.
    	Map headers = Collections.emptyMap();
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap();
        }

        headers.put("SOAPACTION","\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
        // The key and cookie are read for each request, so a changed value applies to the next
        // request.
        headers.put("X-Auth-PSK",UiTask.getPreSharedKey());
        headers.put("Cookie",cookie);
        headers.put("Content-Type","application/xml");

        return headers;
    }
    
    @Override
    public K0.b_2 o(FH response) 
    {
    	return super.o(response);
    }

    @Override
    public VolleyError n(VolleyError error) {
        return error;
    }
}
