/*
 * Downloads a file from a URL to local storage with the Ion library, shows its progress in a
 * system notification, then offers the finished file to other apps. downloadFile first posts an
 * ongoing progress notification through createNotification and updates it from Ion's progress
 * callback. On completion it cancels that notification and posts either a tappable completion
 * notice or a plain failure notice through the two createNotificationn overloads. The notification
 * methods share the static builder and manager and post on one channel. Results reach the caller
 * through OnDownloadFileListener.
 */
package com.dordazo.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.facebook.FacebookSdk;
import com.facebook.login.widget.ProfilePictureView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dordazo.R;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebViewFileDownloadUtility {
    private static final String TAG = ProfilePictureView.TAG;
    /**
     * Subfolder name under the app-named folder that getReceiverFilePath builds.
     */
    private static String FOLDER_NAME_FILE = "Download";
    /**
     * Set by every notification method; the progress and completion callbacks post through
     * whichever manager was stored last.
     */
    private static NotificationManager mNotifyManager;
    /**
     * Replaced by each notification method, so it only describes the most recently created
     * notification.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * One channel shared by the progress, completion and failure notifications; each method
     * registers it again, and registering an existing ID updates that channel rather than adding a
     * second one.
     */
    private static String NOTIFICATION_CHANNEL_ID = "FILE_DOWNLOADING";

    /**
     * Starts an asynchronous download and returns at once; the listener gets onProgress during the
     * transfer, then onSuccess or onFailure. The target is folderPath and strFileName joined with
     * no separator, so folderPath must end in one. The progress notification uses
     * intNotificationId, while the completion and failure notices are posted under intTime as
     * their ID, so they appear as separate notifications.
     */
    public static void downloadFile(int intTime, int intNotificationId, String strFileURL, String folderPath, String strFileName, OnDownloadFileListener mOnDownloadFileListener) {
        Logger.e(TAG, "downloadFile:filePath = " + folderPath + strFileName);
        Logger.e(TAG, "downloadFile:url = " + strFileURL);
        // Must run before the request starts. The progress callback keeps the builder this
        // creates, so another download replacing the static mBuilder does not reach it.
        createNotification(FacebookSdk.getApplicationContext(), intTime, intNotificationId, "0", "100", strFileURL);
        final NotificationCompat.Builder progressBuilder = mBuilder;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        // Ion runs the request asynchronously and writes the response body straight into the
        // target file.
        Ion.with(MyApplication.getAppContext())
                .load(CommonUtils.removeWhiteSpaceFromURL(strFileURL))
                .progress((downloaded, total) -> {
                    Logger.d(TAG, "onProgress: ==== Downloaded ==  " + Math.round((float) downloaded) + " === Total === " + Math.round((float) total));
                    // Byte counts are rounded through float into int because setProgress takes
                    // ints; for example, 2,097,152 of 4,194,304 bytes shows a half-full bar.
                    progressBuilder.setProgress(Math.round((float) total), Math.round((float) downloaded), false);
                    // Shown in megabytes through getSize, for example "2.00 MB / 4.00 MB".
                    progressBuilder.setContentText(getSize(downloaded) + " / " + getSize(total));
                    Logger.d(TAG, "onProgress: ==== Downloaded ==  " + Math.round((float) downloaded) + " === Total === " + Math.round((float) total));
                    mOnDownloadFileListener.onProgress(strFileName, Math.round((float) downloaded));
                    // Posting again under the same ID updates the existing notification in place.
                    mNotifyManager.notify(intNotificationId, progressBuilder.build());

                })
                .write(new File(folderPath + strFileName))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        try {
                            // The ongoing progress notification is removed whether the download
                            // succeeded or not.
                            mNotifyManager.cancel(intNotificationId);
                            // Success needs no error from Ion and a written file that exists;
                            // anything else takes the failure branch.
                            if (e == null && file != null && file.exists()) {
                                // The title is the name derived from the URL, not strFileName.
                                createNotificationn(FacebookSdk.getApplicationContext(), file, intTime, CommonUtils.getFileNameFromURL(strFileURL), "Download completed");
                                mOnDownloadFileListener.onSuccess(file, strFileName);
                                Intent target = new Intent(Intent.ACTION_VIEW);
                                // The chooser takes its type from the extension, as the tapped
                                // notification does.
                                target.setDataAndType(getContentUri(file), getMimeType(file));
                                // A new task because the start comes from the application context,
                                // not an activity; the grant lets the chosen app read the file.
                                target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Wrapping the view intent in a chooser makes the user pick an
                                // app; the chooser is also started from the application context,
                                // so it needs the new-task flag too.
                                Intent intent = Intent.createChooser(target, "Open File");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Any failure to start the chooser is only logged and does not
                                // turn the success into a failure.
                                try {
                                    FacebookSdk.getApplicationContext().startActivity(intent);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                // The failure notice has no tap action and is not ongoing, so the
                                // user can swipe it away.
                                createNotificationn(FacebookSdk.getApplicationContext(), intTime, CommonUtils.getFileNameFromURL(strFileURL), "Download failed");

                                // Partial output is deleted after 500 ms and the listener is told
                                // after 1000 ms, so the file is gone before onFailure runs; both
                                // tasks go to the looper of the thread running this callback.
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
                                        mOnDownloadFileListener.onFailure(e, strFileName);
                                    }
                                }, 1000);
                            }
                        } catch (Exception e1) {
                            // Any exception in either branch, such as the one FileProvider throws
                            // when the file lies outside its configured paths, reaches the
                            // listener as a failure.
                            e1.printStackTrace();
                            mOnDownloadFileListener.onFailure(e1, strFileName);
                        }
                    }
                });

    }

    /**
     * Converts a byte count to megabytes with two decimals by dividing by 1024 twice; for example,
     * 1,572,864 bytes gives 1.5, formatted as "1.50 MB". The decimal separator follows the default
     * locale.
     */
    public static String getSize(long size) {
        double div = 1024.0;

        double returnedSize = size / div / div;
        DecimalFormat dec = new DecimalFormat("0.00");
        return dec.format(returnedSize).concat(" MB");
    }

    /**
     * Posts the progress notification under intNotificationId and leaves its builder in mBuilder.
     * strMax and strProgress are parsed as ints, with empty strings falling back to 100 and 0, and
     * other non-numeric text throws NumberFormatException. With the values downloadFile passes,
     * the text reads "0 / 100" until the first progress update replaces it.
     */
    public static void createNotification(Context context, int intTime, int intNotificationId, String strProgress, String strMax, String strUrl) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        // Ongoing and not auto-cancelled, so the user cannot dismiss it while the download runs;
        // downloadFile cancels it on completion.
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Downloading...")
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setProgress(Integer.valueOf(strMax.isEmpty() ? "100" : strMax), Integer.valueOf(strProgress.isEmpty() ? "0" : strProgress), false)
                .setContentText(strMax.isEmpty() ? "" : strProgress + " / " + strMax);
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0 (API 26); on older versions the builder's channel
        // ID is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps the frequent progress updates silent and keeps them from
            // popping up over the screen.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);

            // Configure the notification channel.
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        // The subtext shows the file name derived from the URL.
        mBuilder.setSubText(CommonUtils.getFileNameFromURL(strUrl));
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    /**
     * Posts a plain, dismissible notice under the given ID with no tap action; downloadFile uses
     * it for the failure case.
     */
    public static void createNotificationn(Context context, int intNotificationId, String title, String message) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_splash_logo);
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);

            // Configure the notification channel.
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    private static String getMimeType(File file) {
        // The extension is everything after the first dot, so "report.pdf" gives "pdf" and then
        // "application/pdf"; a name with no dot passes the whole name because indexOf returns -1.
        // An unknown extension yields null, which leaves the intent without a type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().indexOf(".") + 1));
    }

    /**
     * The file's content URI from the app's FileProvider (authority "<package>.fileprovider"),
     * which the opening app is granted to read; a file:// URI is refused from Android 7 on.
     */
    private static Uri getContentUri(File file) {
        Context context = FacebookSdk.getApplicationContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Posts the completion notice; tapping it opens the file in a viewer app through a content URI
     * with read access, and auto-cancel removes the notice once it is tapped.
     */
    public static void createNotificationn(Context context, File file, int intNotificationId, String title, String message) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        String mimeType = getMimeType(file);

        Uri uri = getContentUri(file);

        // All completion notices use request code 0, but their intents differ in data URI, so each
        // pending intent still opens its own file.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setDataAndType(uri, mimeType);
        // The new-task flag is needed because the pending intent fires outside any activity; the
        // read grant lets the viewer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Android 12 and later refuse a pending intent that states no mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_splash_logo);
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);

            // Configure the notification channel.
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp in the default time zone into epoch milliseconds.
     * It returns 0 when the text does not parse or is null, because the exception is caught.
     */
    private static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = simpleDateFormat.parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Callbacks from downloadFile, each given back the strFileName the download was started with.
     */
    public interface OnDownloadFileListener {
        void onSuccess(File file, String strFileName);

        /**
         * intProgress is the downloaded byte count rounded to int, not a percentage.
         */
        void onProgress(String strFileName, int intProgress);

        /**
         * The exception is null when Ion reported no error but the file was not found.
         */
        void onFailure(Exception e, String strFileName);
    }

    /**
     * Makes sure "<external storage>/<app_name>/Download/" exists and returns a path inside it
     * whose last segment is the current time in milliseconds, so each call yields a new name.
     */
    public static String getReceiverFilePath(Context context) {
        String parentFolder = context.getResources().getString(R.string.app_name) + "/" + FOLDER_NAME_FILE + "/";
        File file = new File(Environment.getExternalStorageDirectory(), parentFolder);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.mkdirs();
        }
        return Environment.getExternalStorageDirectory() + "/" + parentFolder + "/" + System.currentTimeMillis();
    }
}
