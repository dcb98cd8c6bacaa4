/*
 * Wraps an AlertDialog.Builder so calls can be chained: each setter changes the builder and
 * returns this, and show() builds and displays the dialog.
 */
package com.dordazo.activityDialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Chained message dialog: title, message, buttons, then show().
 */
public class CustomDialog {

    private final AlertDialog.Builder mBuilder;

    public CustomDialog(Context context) {
        mBuilder = new AlertDialog.Builder(context);
    }

    public CustomDialog cancelable(boolean cancelable) {
        mBuilder.setCancelable(cancelable);
        return this;
    }

    public CustomDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public CustomDialog setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public CustomDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog show() {
        // Builder.show() creates a new dialog on each call, so calling it twice shows two dialogs
        // with the same settings.
        return mBuilder.show();
    }
}
