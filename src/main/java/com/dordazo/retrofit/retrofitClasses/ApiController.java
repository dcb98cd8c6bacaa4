/*
 * Builds the shared Retrofit service for ApiInterface once, lazily, and also hands out plain-text
 * request bodies. Because getAPIInterface is synchronized, concurrent first callers all receive
 * the same instance. After that, every request goes through the same OkHttp client, where an
 * interceptor adds the bearer header. Gson converts request and response bodies, and RxJava2 call
 * types are available as well as plain Calls.
 */
package com.dordazo.retrofit.retrofitClasses;

import android.os.Handler;
import android.os.Looper;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.common.utils.Constants;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on Constants.BASE_URL. Every call carries the stored access
 * token, read when the call is made, in the same header as the Volley requests (DataRequest).
 */
public class ApiController {

    private static ApiInterface apiInterface;

    public static synchronized ApiInterface getAPIInterface() {
        // The service is built only on the first call and cached afterwards. Any change to the
        // builder below takes effect only in a new process.
        if (apiInterface == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token is read on every request, not when the client is built, so a
                        // token saved after login applies at once. When no token is stored, the
                        // header value is "Bearer " with nothing after it.
                        Request request = chain.request().newBuilder()
                                .header("Authorization", "Bearer " + SharedPreferenceUtil.getString(Constants.PrefKeys.PREF_ACCESS_TOKEN, ""))
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client)
                    // Callbacks run on the main thread, as the callers' toasts and views need.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * A plain-text multipart part holding value.
     */
    public static RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
