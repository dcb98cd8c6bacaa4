/*
 * Wraps a Socket.IO client connection that exchanges AES-encrypted JSON packets with a server. A
 * caller fills the shared Builder with a URL and lifecycle listeners and calls build, whose
 * constructor opens the connection. establishSocketConnection then sends the identifying "CU"
 * packet through sendMessageToSocketIO, which encrypts it and emits it on "req".
 * startSocketListening registers the "res" handler, which decrypts each reply and passes it to
 * doChatDataResponseOperation, where the "en" field decides whether to store a value, write to the
 * Room database or rebroadcast the packet inside the app. getInstance and build create separate
 * instances, and only one made by build has a socket.
 */
package com.dordazo.socket;

import android.content.Intent;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.utils.AESSecurityAlgorithm;
import com.dordazo.webserviceConstant.MyApplication;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {
    private static final String TAG = SocketManager.class.getSimpleName();
    /**
     * Assigned only by the Builder constructor, so it stays null on an instance from getInstance
     * or when IO.socket threw.
     */
    public Socket mSocket;
    /**
     * getBuilder lazily creates one Builder that every caller shares, so values set by one caller
     * are still present at the next build.
     */
    static Builder builder;
    /**
     * Holds the instance getInstance hands out; build never stores into it, so it is never the
     * same object as a built manager.
     */
    static SocketManager socketManager = null;

    private DatabaseUtils mDatabaseUtils;

    public static SocketManager getInstance() {
        if (socketManager == null) {
            socketManager = new SocketManager();
        }
        return socketManager;
    }

    public static Builder getBuilder() {
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    /**
     * Leaves mSocket and mDatabaseUtils null; getInstance is the caller.
     */
    SocketManager() {
    }

    /**
     * Opens the connection immediately, so building is enough to start connecting; nothing else
     * needs to be called first.
     */
    private SocketManager(Builder builder) {

        try {
            IO.Options options = new IO.Options();
            // forceNew gives each build its own connection instead of sharing one with an earlier
            // manager for the same URL.
            options.forceNew = true;
            // A negative timeout makes the client set no connect timer, so the timeout listener
            // gets no event from that timer.
            options.timeout = -1;
            options.reconnection = true;
            mSocket = IO.socket(builder.socketURL, options);
            // Listeners are attached before connect so the first connect event cannot be missed.
            mSocket.on(Socket.EVENT_CONNECT, builder.onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, builder.onDisconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, builder.onConnectionError);
            mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, builder.onConnectionTimeOut);
            mSocket.on(Socket.EVENT_RECONNECT, builder.onReconnect);
            // connect is asynchronous; the constructor returns before the socket is connected, so
            // mSocket.connected() can still be false right after build.
            mSocket.connect();
            mDatabaseUtils = new DatabaseUtils();


        } catch (Exception e) {
            // A malformed URL makes IO.socket throw; the manager is still returned with mSocket
            // null.
            e.printStackTrace();
        }
    }

    /**
     * Serializes the packet, encrypts the text with AESSecurityAlgorithm and emits it as the only
     * argument of "req". The client buffers emits made while disconnected and sends them once
     * connected, so the logged state may be false without the packet being lost.
     */
    public void sendMessageToSocketIO(JSONObject jsonObject) {
        Logger.i(TAG, "sendMessageToSocketIO: Socket Connection >> " + mSocket.connected());
        Logger.i(TAG, "sendMessageToSocketIO: Socket ID >> " + mSocket.id());
        //req
        mSocket.emit("req", AESSecurityAlgorithm.encrypt(jsonObject.toString()));
        Logger.i(TAG, "sendMessageToSocketIO: Socket Connection >> " + mSocket.connected());
    }

    /**
     * Each call adds another listener for each event, so calling it twice makes every "res" packet
     * go through doChatDataResponseOperation twice.
     */
    public void startSocketListening() {
        Logger.i(TAG, "startSocketListening: Method is calling $$$$$$$$$$$$$$$$$$$");
        //res
        mSocket.on("res", args -> {
            Logger.i(TAG, "startSocketListening: Response >> " + args[0]);
            try {


                // The first argument must be a String; any other type throws ClassCastException,
                // which the catch below reports, and the packet is dropped.
                String decryptedData = AESSecurityAlgorithm.decrypt((String) args[0]);
                Logger.i(TAG, "startSocketListening: decryptedData >> " + decryptedData);
                // The decrypted text must be a JSON object; otherwise JSONException is thrown and
                // the packet is skipped.
                doChatDataResponseOperation(new JSONObject(decryptedData));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        //disconnect
        mSocket.on(Socket.EVENT_DISCONNECT, args -> {
            // Runs in addition to the Builder's onDisconnect listener; both are called for the
            // same event.
            Logger.i(TAG, "startSocketListening: DISCONNECT EVENT >> Response >> " + args);
        });

        //ping
        mSocket.on("ping", args -> {
            Logger.i(TAG, "startSocketListening: PING EVENT >> Response >> " + args);
        });

        mSocket.on("pong", args -> {
        });

    }


    /**
     * Every field is optional; unset listeners stay null and are passed to mSocket.on as they are.
     * Each setter returns this so calls can be chained, and each build opens a new connection.
     */
    public static class Builder {
        private String socketURL;
        private Emitter.Listener onConnect;
        private Emitter.Listener onDisconnect;
        private Emitter.Listener onConnectionError;
        private Emitter.Listener onConnectionTimeOut;
        private Emitter.Listener onReconnect;


        public Builder setSocketURL(String socketURL) {
            this.socketURL = socketURL;
            return this;
        }

        public Builder setOnConnect(Emitter.Listener onConnect) {
            this.onConnect = onConnect;
            return this;
        }

        public Builder setOnDisconnect(Emitter.Listener onDisconnect) {
            this.onDisconnect = onDisconnect;
            return this;
        }

        public Builder setOnConnectionError(Emitter.Listener onConnectionError) {
            this.onConnectionError = onConnectionError;
            return this;
        }

        public Builder setOnConnectionTimeOut(Emitter.Listener onConnectionTimeOut) {
            this.onConnectionTimeOut = onConnectionTimeOut;
            return this;
        }

        public Builder setOnReconnect(Emitter.Listener onReconnect) {
            this.onReconnect = onReconnect;
            return this;
        }


        public SocketManager build() {
            return new SocketManager(this);
        }
    }

    /**
     * Dispatches on the "en" string. Packets without "en" and values that match no case have no
     * effect. Broadcasts are limited by setPackage to this app's receivers, and several codes
     * share the action "broadcastAction_DTCLR" with the whole packet in "messagePacket", so
     * receivers must read "en" to tell them apart.
     */
    public void doChatDataResponseOperation(JSONObject jsonObject) {
        try {

            if (!jsonObject.has("en")) return;

            switch (jsonObject.getString("en")) {

                case "CUR":
                    // Requires data._id; if either is missing, the JSONException is caught below
                    // and nothing is stored.
                    SharedPreferenceUtil.putValue("socket_user_id", jsonObject.getJSONObject("data").getString("_id"));
                    break;

                case "RTR":
                    // Unlike the other "broadcastAction_DTCLR" cases, this one sends only the
                    // boolean "isRemoved" and no packet.
                    Intent intent = new Intent();
                    intent.setAction("broadcastAction_DTCLR");
                    intent.setPackage(MyApplication.getAppContext().getPackageName());
                    intent.putExtra("isRemoved", true);
                    MyApplication.getAppContext().sendBroadcast(intent);
                    break;

                case "TCR":
                    // messageId is only logged, but reading it means a packet lacking data.gmd._id
                    // throws before the broadcast and is never delivered.
                    String messageId = jsonObject.getJSONObject("data").getJSONObject("gmd").getString("_id");
                    Logger.i(TAG, "doChatDataResponseOperation: received messageId >> " + messageId);
                    Intent intentTCR = new Intent();
                    intentTCR.setAction("broadcastAction_DTCLR");
                    intentTCR.setPackage(MyApplication.getAppContext().getPackageName());
                    intentTCR.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(intentTCR);
                    break;


                case "GMSIR":
                    Intent intentGMIR = new Intent();
                    // This is the only case that uses the "broadcastAction_GMIR" action.
                    intentGMIR.setAction("broadcastAction_GMIR");
                    intentGMIR.setPackage(MyApplication.getAppContext().getPackageName());
                    intentGMIR.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(intentGMIR);
                    break;


                case "DTCLR":
                    // The packet is persisted through RoomDatabaseManager and not broadcast.
                    RoomDatabaseManager.getInstance().storeTopicsIntoDatabase(jsonObject);
                    break;

                case "AMR":
                    Intent intentAMR = new Intent();
                    intentAMR.setAction("broadcastAction_DTCLR");
                    intentAMR.setPackage(MyApplication.getAppContext().getPackageName());
                    intentAMR.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(intentAMR);
                    break;

                case "DTCR":
                    Intent intentDTCR = new Intent();
                    intentDTCR.setAction("broadcastAction_DTCLR");
                    intentDTCR.setPackage(MyApplication.getAppContext().getPackageName());
                    intentDTCR.putExtra("messagePacket", jsonObject.toString());

                    MyApplication.getAppContext().sendBroadcast(intentDTCR);
                    break;


                case "TITR":
                    Intent intentTITR = new Intent();
                    intentTITR.setAction("broadcastAction_DTCLR");
                    intentTITR.setPackage(MyApplication.getAppContext().getPackageName());
                    intentTITR.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(intentTITR);
                    break;

                case "TMLR":
                    Intent intentTMLR = new Intent();
                    intentTMLR.setAction("broadcastAction_DTCLR");
                    intentTMLR.setPackage(MyApplication.getAppContext().getPackageName());
                    intentTMLR.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(intentTMLR);

                    break;

                case "ATR":
                    Intent intentATR = new Intent();
                    // Sent with no extras; receivers get only the action.
                    intentATR.setAction("broadcastAction_ATR");
                    intentATR.setPackage(MyApplication.getAppContext().getPackageName());
                    MyApplication.getAppContext().sendBroadcast(intentATR);
                    break;


                // Matched on purpose so it does nothing.
                case "GUDR":

                    break;
            }

        } catch (Exception e) {
            // Any failure aborts only the current packet; the listener stays registered for later
            // ones.
            e.printStackTrace();
        }
    }


    /**
     * Sends the user and device details to the socket server.
     */
    public void establishSocketConnection() {

        // Builds {"en":"CU","data":{dbid, appid, iui, did, det}} and sends it. A later reply with
        // en "CUR" is handled above by storing data._id as "socket_user_id". This needs a manager
        // created by build, since it emits on mSocket.
        try {


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("en", "CU");


            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("dbid", CommonUtils.GetData.getDatabaseId());
            jsonObjectData.put("appid", CommonUtils.GetData.getDeviceConfiguration());
            jsonObjectData.put("iui", CommonUtils.GetData.getInstituteUserId());
            // With org.json, putting a null value removes the key, so a missing FCM token leaves
            // "did" out of the packet.
            jsonObjectData.put("did", new SharedPreferenceManager().getFcmToken());
            jsonObjectData.put("det", "android");

            jsonObject.put("data", jsonObjectData);


            Logger.i(TAG, "establishSocketConnection: Socket Packet >> " + jsonObject.toString());
            sendMessageToSocketIO(jsonObject);

        } catch (JSONException e) {
            // Only JSON errors are caught here; anything thrown by sendMessageToSocketIO reaches
            // the caller.
            e.printStackTrace();
        }
    }
}
