/*
 * A started service that acts on the action string of each intent it receives. The start action
 * posts a notification through startForeground and shows a toast, three other actions only log and
 * show a toast, and the stop action removes the notification and stops the service. Every path
 * returns START_STICKY. On Android 8 and later the notification uses a high-importance channel
 * with a custom sound.
 */
package com.dordazo.socket.fileUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dordazo.R;
import com.dordazo.Utils.Logger;

import java.io.File;

public class ForegroundService extends Service {
    private static final String LOG_TAG = "ForegroundService";
    public static boolean IS_SERVICE_RUNNING = false;
    private static NotificationCompat.Builder mBuilder;
    private static NotificationManager mNotifyManager;
    static int count;
    private static String NOTIFICATION_CHANNEL_ID = "NOTIABC";

    public ForegroundService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service can be restarted with a null intent
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }
        // Actions are compared as exact strings; an unrecognized action does nothing, and the
        // service stays started and sticky.
        if (intent.getAction().equals("com.marothiatechs.foregroundservice.action.startforeground")) {
            Logger.i(LOG_TAG, "Received Start Foreground Intent ");
            createNotification(this);
            Toast.makeText(this, "Service Started!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals(
                "com.marothiatechs.foregroundservice.action.prev")) {
            Logger.i(LOG_TAG, "Clicked Previous");
            Toast.makeText(this, "Clicked Previous!", Toast.LENGTH_SHORT)
                    .show();
        } else if (intent.getAction().equals(
                "com.marothiatechs.foregroundservice.action.play")) {
            Logger.i(LOG_TAG, "Clicked Play");
            Toast.makeText(this, "Clicked Play!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals(
                "com.marothiatechs.foregroundservice.action.next")) {
            Logger.i(LOG_TAG, "Clicked Next");
            Toast.makeText(this, "Clicked Next!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals(
                "com.marothiatechs.foregroundservice.action.stopforeground")) {
            Logger.i(LOG_TAG, "Received Stop Foreground Intent");
            // stopForeground(true) removes the notification before stopSelf ends the service,
            // which then gets onDestroy.
            stopForeground(true);
            stopSelf();
        }
        return START_STICKY;
    }

    public void createNotification(Context context) {
        // The URI is built from the raw resource's integer id, which is a valid android.resource
        // form.
        Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.notification);
        // This local builder shadows the static field of the same name, which this method leaves
        // unset.
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        mBuilder.setSound(sound);
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        mBuilder.setContentTitle("File Downloading....");
        mBuilder.setContentText("File Name");
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        int importance;

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // Android fixes a channel's importance and sound when it is first created, so changing
            // these values later does not affect installs where "NOTIABC" already exists.
            importance = NotificationManager.IMPORTANCE_HIGH;
            final NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), importance);
            // Configure the notification channel.
            mChannel.setDescription("File Name");
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setSound(sound, audioAttributes);

            // Creating the channel is skipped when the system service is unavailable, and no
            // notification is posted either.
            if (mNotifyManager != null) {
                mNotifyManager.createNotificationChannel(mChannel);
            }
        }

        if (mNotifyManager != null) {
            // The fixed id 520 means each call replaces the previous notification instead of
            // adding a new one. Posting it through startForeground makes this a foreground
            // service, which Android 8 and later demand of one started as such.
            startForeground(520, mBuilder.build());
        }

    }

    public interface OnDownloadFileListener {
        void onSuccess(@NonNull File file);

        void onFailure(Exception e);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(LOG_TAG, "In onDestroy");
        Toast.makeText(this, "Service Detroyed!", Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is used only through
        // startService intents.
        return null;
    }
}
