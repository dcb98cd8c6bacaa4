/*
 * Collects app-wide static helpers. GetData reads session values, taking the user id through
 * CareerKhojjLogin and the rest straight from SharedPreferenceUtil. The toast helpers post short
 * messages, and apiResultFailureProcedure maps a failed call to one of two of them. The font
 * setters apply one asset typeface that is loaded on first use and reused after. Every method goes
 * through MyApplication.getAppContext(), so that context must be ready before any helper is
 * called.
 */
package com.dordazo.Utils;

import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.common.CareerKhojjLogin;
import com.dordazo.common.utils.Constants;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.IOException;
import java.util.Map;

public class CommonUtils {

    private static final String TAG = CommonUtils.class.getSimpleName();

    /**
     * The app's text font, a file in src/main/assets.
     */
    private static final String CUSTOM_FONT_PATH = "fonts/DejaVuSans.ttf";
    /**
     * Null until getCustomFont first runs; after that, all three font setters share this one
     * instance.
     */
    private static Typeface customFont;

    /**
     * Reads the logged-in session's values as stored in SharedPreferenceUtil.
     */
    public static class GetData {

        public static String getUserId() {
            return new CareerKhojjLogin(MyApplication.getAppContext()).getUserId();
        }

        public static String getInstituteId() {
            // Gives "" when no institute is stored, so DatabaseUtils then matches only entries
            // whose id is also empty.
            return SharedPreferenceUtil.getString("institute_id", "");
        }

        public static String getInstituteUserId() {
            return SharedPreferenceUtil.getString("institute_user_id", "");
        }

        public static String getDepartmentId() {
            // The selected department is stored as an int, so with none stored this returns "0",
            // never "".
            return String.valueOf(SharedPreferenceUtil.getInt(Constants.SelectedYearDept.SELECTED_DEPT_ID, 0));
        }

        public static String getYearId() {
            // Same as the department: an int in storage, so with no selected year this returns
            // "0".
            return String.valueOf(SharedPreferenceUtil.getInt(Constants.SelectedYearDept.SELECTED_YEAR_ID, 0));
        }

        /**
         * Chat database id from the chat configuration; "" until it has been fetched.
         */
        public static String getDatabaseId() {
            return SharedPreferenceUtil.getString("database_id", "");
        }

        /**
         * App identifier from the chat configuration; "" until it has been fetched.
         */
        public static String getDeviceConfiguration() {
            return SharedPreferenceUtil.getString("device_config_id", "");
        }

        /**
         * The institute user id when the logged-in role is parent, otherwise "0".
         */
        public static String getInstituteUserIdAsParentCondition() {
            // The comparison ignores case, so a stored role of "Parent" or "PARENT" matches
            // ROLE_PARENT alike.
            if (SharedPreferenceUtil.getString("role", "").equalsIgnoreCase(Constants.ROLE_PARENT)) {
                return getInstituteUserId();
            }
            return "0";
        }
    }

    /**
     * The last path segment of a URL or file path.
     */
    public static String getFileNameFromURL(String url) {
        // lastIndexOf gives -1 when there is no '/', and +1 turns that into 0, so the whole string
        // comes back. For example, "a/b/c.pdf" gives "c.pdf", and a trailing slash gives "". A
        // null url throws.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String removeWhiteSpaceFromURL(String url) {
        // Only spaces are replaced, so "my file.pdf" becomes "my%20file.pdf" and every other
        // character is left as it is.
        return url.replace(" ", "%20");
    }

    public static void showToast(String message) {
        Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showInternetErrorToast() {
        showToast(MyApplication.getAppContext().getString(R.string.internet_error));
    }

    public static void showSomethingWentWrongToast() {
        showToast(MyApplication.getAppContext().getString(R.string.something_went_wrong_));
    }

    public static void logDebug(String tag, String url, Map<String, String> params) {
        // The map is printed through its toString, so a null map appears as "null" in the log.
        Logger.d(tag, "url >> " + url + " params >> " + params);
    }

    /**
     * A Retrofit call failed before any reply: logs it and tells the user, as a connection
     * problem when it was an I/O failure.
     */
    public static void apiResultFailureProcedure(Throwable t) {
        Logger.e(TAG, "apiResultFailureProcedure: " + t);
        // Retrofit reports network failures as IOException subclasses, which get the internet
        // message; any other Throwable gets the generic one.
        if (t instanceof IOException) {
            showInternetErrorToast();
        } else {
            showSomethingWentWrongToast();
        }
    }

    private static Typeface getCustomFont() {
        // The asset is read on the first call only; later calls return the cached instance.
        if (customFont == null) {
            customFont = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), CUSTOM_FONT_PATH);
        }
        return customFont;
    }

    public static void setTextViewCustomFont(TextView textView) {
        textView.setTypeface(getCustomFont());
    }

    public static void setEditTextCustomFont(EditText editText) {
        editText.setTypeface(getCustomFont());
    }

    public static void setCheckBoxCustomFont(CheckBox checkBox) {
        checkBox.setTypeface(getCustomFont());
    }
}
