/*
 * On a broadcast, copies test and class details from the intent extras into shared preferences and
 * posts a notification about that test. The int extra "type" picks both the tap target and the
 * wording: 0 opens OldFragmentHelperActivity with an identifier taken from "is_admin", and 1 opens
 * ClassRoomDetaiilActivity for the class. The notification goes out on channel "my_class_campus"
 * under the fixed id 0, so each new one replaces the last.
 */
package com.dordazo.classroom.Test;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.dordazo.common.CareerKhojjLogin;
import com.dordazo.common.utils.Constants;

public class TestBroadCastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent notificationIntent = null;
		NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		String testId = intent.getStringExtra("test_id");
		String testName = intent.getStringExtra("test_name");
		String endTime = intent.getStringExtra("end_time");
		String class_id=intent.getStringExtra("class_id");
		String className= intent.getStringExtra("class_name");
		// A missing "type" extra reads as 0, which takes the first branch below.
		int type= intent.getIntExtra("type",0);
		String userId=(new CareerKhojjLogin(context)).getUserId();

		// All six values are put before the single save() call that follows them, so the stored
		// test and class fields all come from the same broadcast.
		SharedPreferenceUtil.putValue(Constants.PrefKeys.PREF_TEST_ID,testId);
		SharedPreferenceUtil.putValue(Constants.PrefKeys.PREF_TEST_NAME,testName);
		SharedPreferenceUtil.putValue(Constants.PrefKeys.PREF_USER_ID,userId);
		SharedPreferenceUtil.putValue(Constants.PrefKeys.PREF_TEST_END_TIME,endTime);
		SharedPreferenceUtil.putValue(Constants.PrefKeys.PREF_CLASS_ID,class_id);
		SharedPreferenceUtil.putValue(Constants.PrefKeys.PREF_CLASS_NAME,className);
		SharedPreferenceUtil.save();

		String contentText = "";


		if(type == 0)
		{
			notificationIntent = new Intent(context, OldFragmentHelperActivity.class);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Admins get identifier 0 and everyone else gets 1; the flag counts as false when the
			// extra is absent.
			if(intent.getBooleanExtra("is_admin",false))
			{
				notificationIntent.putExtra("identifier", 0);
			}
			else
			{
				notificationIntent.putExtra("identifier", 1);
			}


			// The match is case-sensitive and checks two spellings only. "Unit Test" and "test 3"
			// take the first wording, while "TEST 3" falls to the else branch.
			if(testName.contains("test") || testName.contains("Test")){
				contentText = context.getString(R.string.testResultNotificationText)+" \""+testName+"\" "+context.getString(R.string.testResultNotificationText2);
			}
			else
			{
				contentText = context.getString(R.string.testResultNotificationText)+" \""+testName+"\" "+context.getString(R.string.teastResultNotificationText1);

			}
		}
		else if(type == 1){
			notificationIntent = new Intent(context, ClassRoomDetaiilActivity.class);
			notificationIntent.putExtra("class_name", "");
			notificationIntent.putExtra("flag", true);
			notificationIntent.putExtra("class_id",class_id);

			if(testName.contains("test") || testName.contains("Test")){
				contentText = context.getString(R.string.testNotificationGetReady)+" "+testName+" "+context.getString(R.string.testNotificationGetReady10Minutes1);
			}
			else
			{
				// Unlike the branch above, no space is added between the test name and the second
				// string.
				contentText = context.getString(R.string.testNotificationGetReady)+" "+testName+context.getString(R.string.testNotificationGetReady10Minutes);

			}
		}
		// With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent is reused and its
		// extras are overwritten by this broadcast's. Android 12 and later also demand that the
		// mutability is stated.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
		NotificationChannel channel = null;
		// Channels exist only from Android 8.0. On those versions the channel's importance, lights
		// and vibration pattern govern how the notification alerts, not the builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			int importance = NotificationManager.IMPORTANCE_HIGH;
			channel = new NotificationChannel("my_class_campus", "My Notifications", importance);

			channel.setDescription("My Class Campus Notification");
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			// The pattern alternates off and on durations in milliseconds: wait 0, vibrate 1000,
			// pause 500, vibrate 1000.
			channel.setVibrationPattern(new long[]{0, 1000,500, 1000});
			channel.enableVibration(true);
			notificationManager.createNotificationChannel(channel);


		}
		// On Android 8.0 and later, the notification appears only if this channel id matches the
		// one created above.
		Notification notification = new NotificationCompat.Builder(context, "my_class_campus")
				.setContentIntent(pendingIntent)
				.setSmallIcon(R.mipmap.ic_splash_logo)
				.setTicker(className)
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setContentTitle(testName)
				.setContentText(contentText)
				.build();
		// These defaults apply only before Android 8.0; later versions take sound, vibration and
		// lights from the channel.
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Because the id is fixed at 0, a later broadcast replaces the notification already shown
		// instead of adding another.
		notificationManager.notify(0, notification);
	}
}
