/*
 * Provides a connectivity check and a single app-wide progress dialog held in a static field.
 * Showing a new dialog first dismisses any previous one, so at most one is ever open.
 */
package com.dordazo.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtil {

    private static ProgressDialog progressDialog;

    public static boolean isInternetAvailabel(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and the result is false; a
        // network counts only if it is both active and connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows one non-cancelable progress dialog with the message; cancelProgressDialog() closes it.
     */
    public static void showProgressDialog(Activity activity, String message) {
        cancelProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so it stops referring to the
        // old activity.
        progressDialog = null;
    }
}
