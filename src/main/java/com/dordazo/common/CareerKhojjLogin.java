/*
 * Reads the logged-in user's id from preferences under PREF_LOGIN_USER_ID; every call reads
 * afresh, so it reflects the latest stored login.
 */
package com.dordazo.common;

import android.content.Context;

import com.mpt.storage.SharedPreferenceUtil;

/**
 * The logged-in user, as stored at login in SharedPreferenceUtil.
 */
public class CareerKhojjLogin {

    /**
     * Key of the logged-in user's id.
     */
    public static final String PREF_LOGIN_USER_ID = "user112";

    /**
     * The values live in SharedPreferenceUtil, so the context is not needed to read them.
     */
    public CareerKhojjLogin(Context context) {
    }

    public String getUserId() {
        // Returns "" when no id is stored.
        return SharedPreferenceUtil.getString(PREF_LOGIN_USER_ID, "");
    }
}
