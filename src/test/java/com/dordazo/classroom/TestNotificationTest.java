/*
 * Checks the test-reminder receiver end to end. schedule sends an explicit broadcast to
 * TestBroadCastReceiver with the given extras, then idles the main looper so onReceive runs. It
 * returns the single notification then shown. text and tapTarget read the notification's body and
 * the intent saved inside its PendingIntent. Type 1 gives a reminder that stores the test in
 * preferences and opens the class screen. Any other type, or none, gives a result notice that
 * opens OldFragmentHelperActivity, with is_admin choosing the identifier and the wording.
 */
package com.dordazo.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.TestSession;
import com.dordazo.classroom.Test.OldFragmentHelperActivity;
import com.dordazo.classroom.Test.TestBroadCastReceiver;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portalstub.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class TestNotificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start();
    }

    @Before
    public void logIn() {
        // Stores user 11 in the session; the receiver copies that user_id into its stored test
        // data.
        TestSession.logIn();
    }

    /** Sends the broadcast a scheduler would send and returns the notification the receiver posted. */
    private static Notification schedule(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit intent reaches the receiver directly, without an intent filter or an action.
        app.sendBroadcast(new Intent(app, TestBroadCastReceiver.class).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be shown after every call. The second test posts three in
        // a row, so each post must replace the one before.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(0);
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static Intent tapTarget(Notification n) {
        // getSavedIntent returns the intent wrapped in the PendingIntent, which is what a tap on
        // the notification would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void reminderStoresTestAndOpensItsClassScreen() {
        Notification n = schedule(new Intent().putExtra("test_id", "77").putExtra("test_name", "Algebra Quiz")
                .putExtra("end_time", "2024-06-03 11:00:00").putExtra("class_id", "21")
                .putExtra("class_name", "5A").putExtra("type", 1));

        assertEquals("77", SharedPreferenceUtil.getString("test_id", ""));
        assertEquals("Algebra Quiz", SharedPreferenceUtil.getString("test_name", ""));
        assertEquals("11", SharedPreferenceUtil.getString("user_id", ""));
        // The end_time extra is stored under the key test_end_time, unlike the other extras, which
        // keep their names.
        assertEquals("2024-06-03 11:00:00", SharedPreferenceUtil.getString("test_end_time", ""));
        assertEquals("21", SharedPreferenceUtil.getString("class_id", ""));
        assertEquals("5A", SharedPreferenceUtil.getString("class_name", ""));

        assertEquals("Algebra Quiz", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // With an end time given, the reminder text names a lead time of 10 minutes.
        assertEquals("Get ready! Test Algebra Quiz starts in 10 minutes.", text(n));
        assertEquals("my_class_campus", n.getChannelId());
        // The content intent must be immutable, which Android 12 and later require a PendingIntent
        // to state.
        assertTrue(n.contentIntent.isImmutable());
        Intent tap = tapTarget(n);
        assertEquals(ClassRoomDetaiilActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("21", tap.getStringExtra("class_id"));

        // Tapping opens the class screen titled with the stored class name, listing its options.
        AppCompatActivity screen = Robolectric.buildActivity(ClassRoomDetaiilActivity.class, tap).setup().get();
        assertEquals("5A", screen.getSupportActionBar().getTitle().toString());
        // The class screen opened from the notification lists the same 11 options that
        // ClassOptionsTest counts.
        assertEquals(11, ((RecyclerView) screen.findViewById(R.id.rvClassOptions)).getAdapter().getItemCount());
    }

    @Test
    public void textAndTapTargetFollowTypeAdminAndName() {
        // No type extra: a result notice; admins open identifier 0.
        Notification n = schedule(new Intent().putExtra("test_name", "Test of test papers").putExtra("is_admin", true));
        // For an admin the text ends with "Tap to see it."; for others it ends with "Tap to see
        // the class results.", as the next notice shows.
        assertEquals("Result of test \"Test of test papers\" is declared. Tap to see it.", text(n));
        Intent tap = tapTarget(n);
        assertEquals(OldFragmentHelperActivity.class.getName(), tap.getComponent().getClassName());
        // -1 as the default makes a missing identifier extra fail this check.
        assertEquals(0, tap.getIntExtra("identifier", -1));

        // The next one replaces it; everyone else opens identifier 1.
        n = schedule(new Intent().putExtra("test_name", "Algebra Quiz").putExtra("type", 0));
        assertEquals("Result of test \"Algebra Quiz\" is declared. Tap to see the class results.", text(n));
        assertEquals(1, tapTarget(n).getIntExtra("identifier", -1));

        n = schedule(new Intent().putExtra("test_name", "Test of test papers").putExtra("class_id", "22").putExtra("type", 1));
        // Without an end_time extra the reminder says "starts soon" instead of naming a lead time.
        assertEquals("Get ready! Test Test of test papers starts soon.", text(n));
        assertTrue(tapTarget(n).getComponent().getClassName().endsWith("ClassRoomDetaiilActivity"));
    }
}
