/*
 * Application subclass that stores itself in a static field on start, so code without a Context
 * can reach the app. It also owns one lazily created Volley queue, through which addToRequestQueue
 * sends tagged requests.
 */
package com.dordazo.webserviceConstant;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.mpt.storage.SharedPreferenceUtil;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Constants reads getInstance() and SharedPreferenceUtil while it loads, so both are
        // ready before anything else runs.
        mInstance = this;
        SharedPreferenceUtil.init(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Throws NullPointerException if called before onCreate has set mInstance.
     */
    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    private RequestQueue getRequestQueue() {
        // Created only on first use, with the application context, so the queue holds no reference
        // to an activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
