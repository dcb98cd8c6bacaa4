/*
 * Keeps one progress dialog per activity, created on the first show and reused after. Showing it
 * while it is already up, or hiding it when it was never shown, does nothing.
 */
package com.dordazo.activity;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.dordazo.R;

/**
 * Base of the app's screens: one blocking "Loading…" dialog shown while a request runs.
 */
public class ParentAppCompatActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            // Because it is not cancelable, only hideProgressDialog closes it; a caller that never
            // calls it leaves the screen blocked.
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
