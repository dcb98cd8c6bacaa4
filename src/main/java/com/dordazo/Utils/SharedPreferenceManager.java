/*
 * Reads the stored push token; unlike the other getters, it defaults to null, so callers must
 * check for null.
 */
package com.dordazo.Utils;

import com.mpt.storage.SharedPreferenceUtil;

public class SharedPreferenceManager {

    public static final String PREF_FCM_TOKEN = "fcm_token";

    /**
     * The device's push token as stored, or null when none has been stored.
     */
    public String getFcmToken() {
        return SharedPreferenceUtil.getString(PREF_FCM_TOKEN, null);
    }
}
