/*
 * A started service that fetches an encrypted socket endpoint, decrypts it with
 * AESSecurityAlgorithm and builds the shared SocketManager. When the socket connects and a
 * database id is already stored, it starts listening and connection setup at once. Otherwise it
 * first fetches the chat configuration, saves the database id and app identifier to shared
 * preferences, and then makes the same two calls. Clients in the same process bind through
 * LocalBinder to reach the service object. Both network steps return without doing anything when
 * no internet connection is available.
 */
package com.dordazo.socket.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.common.utils.CommonUtil;
import com.dordazo.model.ChatConfiguration;
import com.dordazo.model.SocketConfiguration;
import com.dordazo.model.SocketURL;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.SocketManager;
import com.dordazo.socket.utils.AESSecurityAlgorithm;
import com.dordazo.webserviceConstant.MyApplication;

import io.socket.client.Socket;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocketIOService extends Service {
    private static final String TAG = SocketIOService.class.getSimpleName();

    // Binder given to clients
    private final LocalBinder mBinder = new LocalBinder();
    private Socket mSocket;
    /**
     * Static, so the connect callback and callWebServiceGetChatConfiguration use the same manager.
     * It stays null until a URL response arrives and the build succeeds.
     */
    public static SocketManager mSocketManager = null;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "############### onStartCommand: Socket IO service starts ###################");
        // Each start command issues a new URL fetch, and a successful fetch replaces
        // mSocketManager.
        callWebServiceFetchSocketURL();
        Thread thread = new Thread();
        thread.start();
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(TAG, "############### onDestroy: Socket IO service stops ###################");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Class used for the client Binder.  Because we know this service always
     * runs in the same process as its clients, we don't need to deal with IPC.
     */
    public class LocalBinder extends Binder {
        public SocketIOService getService() {
            // Return this service instance so clients can call public methods
            return SocketIOService.this;
        }
    }

    /**
     * With no internet it returns and schedules no retry. A response without a body is ignored,
     * and network failures go to CommonUtils.apiResultFailureProcedure.
     */
    private void callWebServiceFetchSocketURL() {
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }

        ApiController.getAPIInterface().getSocketURL().enqueue(new Callback<SocketURL>() {
            @Override
            public void onResponse(Call<SocketURL> call, Response<SocketURL> response) {
                if (response.body() == null) return;
                //Decrypt the data
                Logger.i(TAG, "onResponse: >> " + response.body().getData());
                String decryptedDataString = AESSecurityAlgorithm.decrypt(response.body().getData());

                //Fetch socket configuration object
                Gson gson = new Gson();
                SocketConfiguration socketConfiguration = gson.fromJson(decryptedDataString, SocketConfiguration.class);
                String socketURL = socketConfiguration.getProto()
                        + "://"
                        + socketConfiguration.getHost()
                        + ":"
                        + socketConfiguration.getPort()
                        + "/";

                Logger.i(TAG, "onResponse: socketURL >> " + socketURL);

                // If the build throws, the stack trace is printed and mSocketManager keeps its
                // previous value (null on the first attempt).
                try {
                    mSocketManager = SocketManager.getBuilder()
                            .setSocketURL(socketURL)
                            .setOnConnect(args -> {
                                Logger.i(TAG, "call: Connection successful");
                                // Read each time the socket connects; an empty id means the chat
                                // configuration has not been saved yet.
                                if ((CommonUtils.GetData.getDatabaseId()).isEmpty()) {
                                    callWebServiceGetChatConfiguration();
                                } else {
                                    Logger.i(TAG, "onStartCommand: DatabaseId >> " + CommonUtils.GetData.getDatabaseId());
                                    // Called in the same order as after the configuration fetch in
                                    // callWebServiceGetChatConfiguration.
                                    mSocketManager.startSocketListening();
                                    mSocketManager.establishSocketConnection();
                                }
                            }).setOnConnectionError(args -> {
                                Logger.i(TAG, "call: Connection error");
                                Logger.i(TAG, "call: setOnConnectionError >> " + args[0]);
                            }).setOnDisconnect(args -> {
                                Logger.i(TAG, "call: Connection disconnected");
                                Logger.i(TAG, "call: setOnDisconnect >> " + args[0]);
                            }).setOnConnectionTimeOut(args -> {
                                Logger.i(TAG, "call: Connection Timeout");
                                Logger.i(TAG, "call: setOnConnectionTimeOut >> " + args[0]);
                            }).setOnReconnect(args -> {
                                Logger.i(TAG, "call: OnReconnect >> ");
                                Logger.i(TAG, "call: OnReconnect >> " + args);
                            }).build();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger.i(TAG, "onResponse: decrypted Data >> " + decryptedDataString);
            }

            @Override
            public void onFailure(Call<SocketURL> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Reached only from the connect callback, so mSocketManager has already been built. Only
     * status 0 with non-null data saves the values and starts the socket; any other response
     * leaves both undone.
     */
    private void callWebServiceGetChatConfiguration() {
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }
        ApiController.getAPIInterface().getChatConfiguration(CommonUtils.GetData.getInstituteId()).enqueue(new Callback<ChatConfiguration>() {
            @Override
            public void onResponse(Call<ChatConfiguration> call, Response<ChatConfiguration> response) {
                ChatConfiguration chatConfiguration = response.body();
                if (chatConfiguration == null) return;
                if (chatConfiguration.getStatus() == 0) {
                    if (chatConfiguration.getData() == null)
                        return;
                    SharedPreferenceUtil.putValue("database_id", String.valueOf(chatConfiguration.getData().getDb_id()));
                    SharedPreferenceUtil.putValue("device_config_id", String.valueOf(chatConfiguration.getData().getApp_identifier_id()));
                    mSocketManager.startSocketListening();
                    mSocketManager.establishSocketConnection();
                }
            }

            @Override
            public void onFailure(Call<ChatConfiguration> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
