/*
 * Backs an inquiry list screen with server calls. Creating the fragment reads the logged-in user
 * id and fetches the users an inquiry can be assigned to into a public list. The transfer, remove
 * and assign methods each follow the same path: check connectivity, build form parameters, and
 * queue a POST DataRequest with a long retry policy. When the response status is one that
 * Constant.checkJwtTokenStatus accepts, a fresh token is fetched and the same call is repeated
 * with the same arguments. Transfer and remove report through OnInquiryTransferAPIResult, while
 * assign and the user fetch report through toasts. The remaining methods pass counts and menu
 * permission up to the parent InquiryDashboardFragment and turn status codes into labels.
 */
package com.dordazo.inquiryModule.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.common.CareerKhojjLogin;
import com.dordazo.common.utils.CommonUtil;
import com.dordazo.common.utils.Constants;
import com.dordazo.common.utils.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.model.InquiryListModel;
import com.dordazo.model.InquiryUserList;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InquiryListBaseFragment extends ParentFragment {

    private static final String TAG = InquiryListBaseFragment.class.getSimpleName();
    /**
     * Holds the assignable users. It is emptied and refilled only after a successful user fetch,
     * so it stays empty until that response arrives and keeps its old contents when a fetch fails.
     */
    public ArrayList<InquiryUserList.InquiryUsersBean> arrayUserList = new ArrayList<>();
    /**
     * Read once in initialization and used only by the transfer call; the remove, fetch and assign
     * calls each look up a user id on their own.
     */
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Running this in onCreate starts the user fetch before the fragment builds its view, so
        // the list may fill in after the screen appears.
        initialization();
    }

    private void initialization() {
        // Defaults to an empty string when no login id is stored, and the requests are still sent
        // with that empty value.
        userId = SharedPreferenceUtil.getString(CareerKhojjLogin.PREF_LOGIN_USER_ID, "");
        callWebServiceFetchInquiryUser();
    }


    /**
     * API call for transferring an inquiry to another status
     */
    public void callWebServiceTransferInquiry(int inquiryId, int inquiryStatusType, OnInquiryTransferAPIResult mOnAPIResult) {
        // Without a connection the method only shows a toast and returns, so the caller's callback
        // is never invoked for this attempt.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.showInternetErrorToast();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        // String concatenation turns the int codes into form values, for example status 3 becomes
        // "3".
        params.put("transfer_status", "" + inquiryStatusType);
        params.put("inquiry_id", "" + inquiryId);

        String url = APIClass.INQUIRY_TRANSFER;

        CommonUtils.logDebug(TAG, url, params);

        // Every branch of both listeners cancels this dialog, so it closes whatever the outcome. A
        // token-refresh retry shows a new one.
        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(TAG, "onResponse: >> " + response.toString());
                        CommonUtil.cancelProgressDialog();
                        if (response.optInt("status") == 1) {
                            // Passes the server's own status, which is always 1 here, and its
                            // message to the caller.
                            mOnAPIResult.onResponse(response.optInt("status"), response.optString("msg"));
                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager mJWTAuthorizationManager = new JWTAuthorizationManager();
                            // The lambda repeats this exact call once the new token arrives, which
                            // reshows the progress dialog and resends the same parameters.
                            mJWTAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                callWebServiceTransferInquiry(inquiryId, inquiryStatusType,mOnAPIResult);
                            }, response.optInt("status"));
                        } else {
                            // Any other status is reduced to 0 with an empty message, so the
                            // caller never sees the server's failure text.
                            mOnAPIResult.onResponse(0, "");
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d(TAG, "Error" + error.getMessage());
                CommonUtil.cancelProgressDialog();
                mOnAPIResult.onResponse(0, "");
            }
        });

        // Sets a 300000 ms (five minute) timeout and 2 retries, giving up to three attempts before
        // the error listener runs. In Volley, a backoff multiplier of 1.0 adds the current timeout
        // to itself on each retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                1.0f));

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceInquiryList");
    }


    /**
     * API call for removing an inquiry
     */
    public void callWebServiceRemove(String inquiryId, OnInquiryTransferAPIResult mOnInquiryTransferAPIResult) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.showInternetErrorToast();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        // Reads the "user_id" preference key rather than PREF_LOGIN_USER_ID. Java evaluates the
        // CareerKhojjLogin default on every call, even when the key is present.
        String userId = SharedPreferenceUtil.getString("user_id", new CareerKhojjLogin(mContext).getUserId());
        params.put("user_id", userId);
        params.put("inquiry_id", inquiryId);


        String url = APIClass.INQUIRY_REMOVE;

        CommonUtils.logDebug(TAG, url, params);

        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtil.cancelProgressDialog();
                        Logger.i(TAG, "onResponse: >> " + response.toString());
                        if (response.optInt("status") == 1) {

                            Gson gson = new Gson();
                            // The whole response is parsed with Gson. The callback fires only when
                            // the parsed model's status is also 1; otherwise this response
                            // produces no callback at all.
                            InquiryListModel fetchedData = gson.fromJson(response.toString(), InquiryListModel.class);
                            if (fetchedData.getStatus() == 1) {
                                mOnInquiryTransferAPIResult.onResponse(fetchedData.getStatus(), fetchedData.getMsg());
                            }
                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager mJWTAuthorizationManager = new JWTAuthorizationManager();
                            mJWTAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                callWebServiceRemove(inquiryId, mOnInquiryTransferAPIResult);
                            }, response.optInt("status"));
                        } else {
                            // Non-success, non-token statuses reach the caller as 0 with an empty
                            // message, the same signal the error listener sends.
                            mOnInquiryTransferAPIResult.onResponse(0, "");
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d(TAG, "Error" + error.getMessage());
                CommonUtil.cancelProgressDialog();
                mOnInquiryTransferAPIResult.onResponse(0, "");
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                1.0f));

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceInquiryRemove");
    }

    /**
     * API call for fetching the users an inquiry can be assigned to
     */
    public void callWebServiceFetchInquiryUser() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.showInternetErrorToast();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        // This local variable shadows the field but reads the same preference key, so it picks up
        // any change made after onCreate.
        String userId = SharedPreferenceUtil.getString(CareerKhojjLogin.PREF_LOGIN_USER_ID, "");
        params.put("user_id", userId);
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        // Department and year default to 0 and are sent as "0" when no selection is stored. The
        // institute id defaults to an empty string.
        params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt(Constants.SelectedYearDept.SELECTED_DEPT_ID, 0)));
        params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt(Constants.SelectedYearDept.SELECTED_YEAR_ID, 0)));


        String url = APIClass.INQUIRY_USER_LIST;

        CommonUtils.logDebug(TAG, url, params);

        // No progress dialog is shown here because this call runs automatically from onCreate. Its
        // result only refreshes arrayUserList, or shows a toast on failure.
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(TAG, "onResponse: >> " + response.toString());
                        if (response.optInt("status") == 1) {

                            InquiryUserList fetchedData = new Gson().fromJson(response.toString(), InquiryUserList.class);
                            // Clearing before adding replaces the list rather than appending, so
                            // repeated fetches, including token-refresh retries, never duplicate
                            // users.
                            arrayUserList.clear();
                            arrayUserList.addAll(fetchedData.getInquiry_users());
                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager mJWTAuthorizationManager = new JWTAuthorizationManager();
                            mJWTAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                callWebServiceFetchInquiryUser();
                            }, response.optInt("status"));
                        } else {
                            // On a plain failure the server message is shown as a toast and
                            // arrayUserList keeps its previous contents.
                            CommonUtils.showToast("" + response.optString("msg"));
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d(TAG, "Error" + error.getMessage());
                CommonUtils.showSomethingWentWrongToast();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                1.0f));

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceInquiryRemove");
    }

    public void callWebServiceAssignInquiryToUser(int inquiryId, int assignedUserId, String assignedUserName) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.showInternetErrorToast();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        // Takes the user id from a third source, CommonUtils.GetData, not from the field or a
        // preference read.
        params.put("user_id", CommonUtils.GetData.getUserId());
        params.put("inquiry_id", "" + inquiryId);
        params.put("assign_user_id", "" + assignedUserId);

        String url = APIClass.INQUIRY_ASSIGN_TO_USER;

        CommonUtils.logDebug(TAG, url, params);

        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtil.cancelProgressDialog();
                        Logger.i(TAG, "onResponse: >> " + response.toString());
                        if (response.optInt("status") == 1) {
                            // The confirmation uses the name passed in by the caller, not anything
                            // from the response, so it shows whatever label the caller supplied.
                            Toast.makeText(mActivity, "Inquiry is assigned to " + assignedUserName, Toast.LENGTH_SHORT).show();

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager mJWTAuthorizationManager = new JWTAuthorizationManager();
                            mJWTAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                callWebServiceAssignInquiryToUser(inquiryId, assignedUserId, assignedUserName);
                            }, response.optInt("status"));
                        } else {
                            // On failure the server's message is toasted directly, and nothing is
                            // reported back to the caller.
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d(TAG, "Error" + error.getMessage());
                CommonUtil.cancelProgressDialog();
                CommonUtils.showSomethingWentWrongToast();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                1.0f));

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceInquiryRemove");
    }


    /**
     * Update the counts of inquiry
     *
     * @param countsBean
     */
    public void refreshItemCounts(InquiryListModel.CountsBean countsBean) {
        // Assumes this fragment is a child of InquiryDashboardFragment. Another parent type throws
        // ClassCastException, and no parent leads to a NullPointerException on the next line.
        InquiryDashboardFragment mInquiryDashboardFragment = (InquiryDashboardFragment) getParentFragment();
        mInquiryDashboardFragment.updateInquiryCounts(countsBean);
    }

    /**
     * Method to show menu items
     *
     * @param isAuthorized
     */
    public void isAuthorizedToShowMenuItem(boolean isAuthorized) {
        // Uses the same parent cast as refreshItemCounts, so the same hosting requirement applies.
        InquiryDashboardFragment mInquiryDashboardFragment = (InquiryDashboardFragment) getParentFragment();
        mInquiryDashboardFragment.isAuthorizedToShowMenuItems(isAuthorized);
    }

    /**
     * Returns the display label for an inquiry status type
     *
     * @param inquiryStatusType
     */
    public String getInquiryTypeInString(int inquiryStatusType) {
        // Each of codes 1 to 6 is tested once and mapped to its string resource, for example 3
        // gives R.string.confirmation. Any other value, including 0, returns an empty string.
        String inquiryTypeInString = "";
        if (inquiryStatusType == 1) {
            inquiryTypeInString = getString(R.string.inquiry);
        } else if (inquiryStatusType == 3) {
            inquiryTypeInString = getString(R.string.confirmation);
        } else if (inquiryStatusType == 2) {
            inquiryTypeInString = getString(R.string.interested);
        } else if (inquiryStatusType == 4) {
            inquiryTypeInString = getString(R.string.rejected);
        } else if (inquiryStatusType == 5) {
            inquiryTypeInString = getString(R.string.admission);
        } else if (inquiryStatusType == 6) {
            inquiryTypeInString = getString(R.string.confirmAdmission);
        }
        return inquiryTypeInString;
    }

    /**
     * Receives the outcome of a transfer or removal. status is 1 with the server message on
     * success, and 0 with "" on failure.
     */
    public interface OnInquiryTransferAPIResult {
        /**
         * Transfer passes the raw response status and msg on success, while remove passes the
         * values from the parsed InquiryListModel.
         */
        void onResponse(int status, String msg);
    }
}
