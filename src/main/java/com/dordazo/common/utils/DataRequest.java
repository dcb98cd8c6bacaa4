/*
 * Every request built here carries the Authorization header from getAuthorizationHeaders, which
 * reads the token when the request is sent. A token refreshed after creation is therefore used if
 * the request has not yet gone out. Params go out through Volley's getParams as a form-encoded
 * body. Replies are decoded by parseJsonResponse, which MultipartRequestJson also uses.
 */
package com.dordazo.common.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mpt.storage.SharedPreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley request that sends params as a form body with the stored access token, and delivers the
 * reply as a JSONObject.
 */
public class DataRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public DataRequest(int method, String url, Map<String, String> params,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    /**
     * The header every call to the server carries: the stored access token.
     */
    public static Map<String, String> getAuthorizationHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + SharedPreferenceUtil.getString(Constants.PrefKeys.PREF_ACCESS_TOKEN, ""));
        return headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return getAuthorizationHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley sends a body only for methods such as POST or PUT, so for a GET these params are
        // not sent at all.
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return parseJsonResponse(response);
    }

    /**
     * Parses a reply body as a JSON object, in the charset its headers name.
     */
    public static Response<JSONObject> parseJsonResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to UTF-8 when the
            // header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A body that is not a JSON object, such as a JSON array or an HTML error page,
            // becomes a ParseError and goes to the error listener instead.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Volley delivers on the main thread by default, so the listener may update views
        // directly.
        listener.onResponse(response);
    }
}
