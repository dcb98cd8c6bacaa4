/*
 * Sends a Volley POST with the user id and institute user id to the refresh endpoint. On status 1
 * with a non-empty token, it saves the token and runs the callback. Otherwise it shows the
 * server's msg or a generic error, and the callback never runs. The request goes through the
 * application's queue, so the outcome arrives asynchronously after this method returns.
 */
package com.dordazo.Utils;

import com.android.volley.Request;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.common.utils.Constants;
import com.dordazo.common.utils.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Replaces a token the server refused (see Constant.checkJwtTokenStatus): asks jwt_refresh_token
 * for a new one, stores it under Constants.PrefKeys.PREF_ACCESS_TOKEN, then runs the caller's
 * callback so it repeats its call with the new token.
 */
public class JWTAuthorizationManager {

    private static final String TAG = JWTAuthorizationManager.class.getSimpleName();

    public void callWebServiceToFetchLatestToken(Runnable onTokenRefreshed, int tokenStatus) {
        // tokenStatus is only logged here, so 401 and 403 take exactly the same path.
        Logger.i(TAG, "callWebServiceToFetchLatestToken: token status >> " + tokenStatus);

        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.GetData.getUserId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        CommonUtils.logDebug(TAG, APIClass.JWT_REFRESH_TOKEN, params);

        // DataRequest sends the currently stored token in its Authorization header, which is the
        // same token the server refused.
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, APIClass.JWT_REFRESH_TOKEN, params, response -> {
            Logger.i(TAG, "onResponse: >> " + response.toString());
            String token = response.optString("token");
            if (response.optInt("status") == 1 && !token.isEmpty()) {
                SharedPreferenceUtil.putValue(Constants.PrefKeys.PREF_ACCESS_TOKEN, token);
                // The token is saved before the callback runs, so the repeated call reads the new
                // token from preferences.
                SharedPreferenceUtil.save();
                onTokenRefreshed.run();
            } else {
                CommonUtils.showToast("" + response.optString("msg"));
            }
        }, error -> {
            Logger.e(TAG, "onErrorResponse: " + error);
            CommonUtils.showSomethingWentWrongToast();
        });

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceToFetchLatestToken");
    }
}
