/*
 * Downloads a URL with the Ion library into filePath + fileName, shows progress in a notification
 * and reports progress, success and failure through OnDownloadFileListener. downloadFile first
 * posts a progress notification with createNotification, keeps the builder that call made and
 * updates it from Ion's progress callback. On completion it cancels that notification and posts a
 * final one with createNotificationn under the same id. Both notification methods create the
 * "FILE_DOWNLOADING" channel on Android 8 and later, and getSize formats byte counts for the
 * progress text.
 */
package com.dordazo.socket.fileUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.facebook.FacebookSdk;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * mBuilder and mNotifyManager are static and are replaced by every createNotification or
 * createNotificationn call. Each download's progress updates keep the builder its own
 * createNotification made.
 */
public class ChatFileDownloadUtility {


    /**
     * The same notification id is used for the progress notification and the final one, so
     * downloads running at once need distinct ids. filePath and fileName are joined with no
     * separator, so filePath must end with one, as in "/sdcard/Chat/" + "a.pdf".
     */
    public static void downloadFile(
            final int intNotificationIdd,
            final String url, final String filePath,
            final String fileName,
            final OnDownloadFileListener mOnDownloadFileListener) {

        Logger.e(com.facebook.login.widget.ProfilePictureView.TAG, "downloadFile:filePath = " + filePath + fileName);
        Logger.e(com.facebook.login.widget.ProfilePictureView.TAG, "downloadFile:url = " + url);

        // Starts the progress bar at 0 of 100 until Ion reports real byte counts.
        createNotification(FacebookSdk.getApplicationContext(), intNotificationIdd, "0", "100", url);
        final NotificationCompat.Builder progressBuilder = mBuilder;


        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();


        // Ion loads the URL with whitespace removed, while the notification titles below use the
        // file name taken from the raw url.
        Ion.with(MyApplication.getAppContext())
                .load(CommonUtils.removeWhiteSpaceFromURL(url))
                .progress((downloaded, total) -> {
                    //Display progress in the notification
                    progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false).setContentText(getSize(downloaded) + " / " + getSize(total));
                    Logger.d(com.facebook.login.widget.ProfilePictureView.TAG, "onProgress: ==== Downloaded ==  " + Math.round(downloaded) + " === Total === " + Math.round(total));

                    // The listener receives the downloaded byte count, not a percentage.
                    // Math.round takes the long as a float and returns an int, so counts above
                    // about 2 GB clamp at Integer.MAX_VALUE.
                    mOnDownloadFileListener.onProgress(fileName, Math.round(downloaded));
                    mNotifyManager.notify(intNotificationIdd, progressBuilder.build());
                })
                .write(new File(filePath + fileName))
                .setCallback(new FutureCallback<File>() {

                    @Override
                    public void onCompleted(Exception e, File file) {

                        try {
                            //Dismiss the progress notification
                            mNotifyManager.cancel(intNotificationIdd);
                            // Success requires no exception and a file that exists on disk;
                            // anything else takes the failure path.
                            if (e == null && file != null && file.exists()) {
                                createNotificationn(FacebookSdk.getApplicationContext(), intNotificationIdd, CommonUtils.getFileNameFromURL(url), "Download completed");

                                mOnDownloadFileListener.onSuccess(file, fileName);
                            } else {
                                createNotificationn(FacebookSdk.getApplicationContext(), intNotificationIdd, CommonUtils.getFileNameFromURL(url), "Download failed");

                                // new Handler() uses the Looper of the thread running this
                                // callback. The partial file is deleted after 500 ms and failure
                                // is reported after 1000 ms, so by the time the listener runs the
                                // delete has already happened.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (file != null && file.exists()) {
                                            file.delete();
                                        }
                                    }
                                }, 500);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnDownloadFileListener.onFailure(e, fileName);//Something went wrong
                                    }
                                }, 1000);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                });

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns 0 when the text
     * cannot be parsed.
     */
    private static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static NotificationCompat.Builder mBuilder;
    private static NotificationManager mNotifyManager;
    static int count;
    /**
     * Both notification methods post to this one channel id.
     */
    private static String NOTIFICATION_CHANNEL_ID = "FILE_DOWNLOADING";


    /**
     * Always reports megabytes with two decimals: 1572864 bytes gives 1536 KB, then 1.5 MB, so the
     * result is "1.50 MB", and 512 bytes gives "0.00 MB". DecimalFormat follows the default
     * locale, so the decimal separator can be a comma.
     */
    public static String getSize(long size) {
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        DecimalFormat dec = new DecimalFormat("0.00");

        return dec.format(mb).concat(" MB");
    }


    /**
     * progress and fileTotalSize are parsed with Integer.valueOf, with an empty string meaning 100
     * for the total and 0 for the progress; non-numeric text throws NumberFormatException to the
     * caller. setOngoing keeps the user from swiping the notification away while the download
     * runs.
     */
    public static void createNotification(Context context, int intNotificationIdd, String progress, String fileTotalSize, String url) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Downloading...")
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setProgress(Integer.valueOf(fileTotalSize.isEmpty() ? "100" : fileTotalSize), Integer.valueOf(progress.isEmpty() ? "0" : progress), false)
                .setContentText(fileTotalSize.isEmpty() ? "" : "" + progress + " / " + fileTotalSize);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created on every call. Android keeps the settings of an existing channel
        // with the same id, so later calls do not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // The subtext shows the last part of the URL as the file name.
        mBuilder.setSubText(CommonUtils.getFileNameFromURL(url));
        mNotifyManager.notify(intNotificationIdd, mBuilder.build());


    }

    /**
     * Posts the final notification in place of the progress one: it is not ongoing, has no
     * progress bar and shows the given title and description.
     */
    public static void createNotificationn(Context context, int notificationIdd, String title, String description) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(description)
                .setSmallIcon(R.mipmap.ic_splash_logo);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        mNotifyManager.notify(notificationIdd, mBuilder.build());


    }


    /**
     * downloadFile calls onProgress from Ion's progress callback and calls onSuccess or onFailure
     * once per download.
     */
    public interface OnDownloadFileListener {
        void onProgress(String fileName, int progress);

        void onSuccess(@NonNull File file, String fileName);

        void onFailure(Exception e, String fileName);

    }

}
