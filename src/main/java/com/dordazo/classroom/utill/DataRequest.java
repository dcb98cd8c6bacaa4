/*
 * Subclasses the common DataRequest without changes: the constructor passes all five arguments
 * straight through, so headers, form params and JSON parsing are all inherited.
 */
package com.dordazo.classroom.utill;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * The same request as com.dordazo.common.utils.DataRequest, under the name the classroom code
 * uses.
 */
public class DataRequest extends com.dordazo.common.utils.DataRequest {

    public DataRequest(int method, String url, Map<String, String> params,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }
}
