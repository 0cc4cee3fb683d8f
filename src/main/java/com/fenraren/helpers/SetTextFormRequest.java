/*
 * Volley POST request that sends the given text as the only parameter of a setTextForm call. It
 * adds a pre-shared key from AdsHelper and the caller's cookie as headers, and passes responses
 * and errors through unchanged.
 */
package com.fenraren.helpers;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SetTextFormRequest extends StringRequest {

    public final String cookie;
    
    public final String text;
    
    public SetTextFormRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String cookie, String text) {
        super(Request.Method.POST, url, listener, errorListener);
        this.cookie = cookie;
        this.text = text;
    }
    
    @Override
	public byte[] getBody()
	{
		// JSONObject.quote escapes the text, so He said "hi" goes out as "He said \"hi\"". A null
		// text becomes the word null through String.valueOf.
		String postString="{\"method\":\"setTextForm\", \"id\":601,\"params\":["+JSONObject.quote(String.valueOf(this.text))+"],\"version\":\"1.0\"}";
		
		byte[] body;
		try {
			body = postString.getBytes("UTF-8");
			return body;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if UTF-8 were unsupported, which Java rules out.
		return null;
	}

    @Override
    public String getBodyContentType(){
        return "application/xml";
    }

    @Override
    public Map getHeaders() {
    	Map headers = Collections.emptyMap();
        // Collections.emptyMap() cannot be modified, so this condition always holds and a fresh
        // HashMap receives the headers.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap();
        }

        headers.put("SOAPACTION","\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
        headers.put("X-Auth-PSK",AdsHelper.getPreSharedKey());
        headers.put("Cookie",cookie);
        headers.put("Content-Type","application/xml");

        return headers;
    }
    
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) 
    {
    	return super.parseNetworkResponse(response);
    }

    @Override
    public VolleyError parseNetworkError(VolleyError error) {
        return error;
    }
}
