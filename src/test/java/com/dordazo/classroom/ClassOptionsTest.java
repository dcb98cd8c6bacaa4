/*
 * Drives the class screen's option list the way a user would. A class-level setup starts the stub
 * server once, and each test stores the session again, because tests change role and institute_id
 * as they go. openClassScreen builds ClassRoomDetaiilActivity from the same intent the type-1
 * notification uses. click finds a row by its title text, taps it and returns the intent of the
 * activity it started. Most options are checked through that intent's target class and extras;
 * Announcement shows a dialog instead. Changing role and institute_id between clicks exercises the
 * role branches of the same open screen.
 */
package com.dordazo.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.TestSession;
import com.dordazo.Utils.APIClass;
import com.dordazo.calenderModule.AttendanceActivity;
import com.dordazo.calenderModule.AttendenceView;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.Exam.ExamAnalysis;
import com.dordazo.calenderModule.Exam.TakeExamMarks;
import com.dordazo.calenderModule.HistoryAttendance;
import com.dordazo.calenderModule.StudentSelectActivity;
import com.dordazo.galleryModule.GalleryAlbumListActivity;
import com.dordazo.webview.WebViewActivity;
import com.mpt.storage.SharedPreferenceUtil;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import portalstub.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ClassOptionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start();
    }

    @Before
    public void logIn() {
        // Runs before every test, so the role and institute_id changes made inside a test never
        // carry over to the next one.
        TestSession.logIn();
    }

    /** The class screen as the type-1 test notification opens it: empty class_name, stored name. */
    private static Activity openClassScreen() {
        // The intent's class_name extra is empty, so the title "5A" asserted later can only come
        // from this stored value.
        SharedPreferenceUtil.putValue("class_name", "5A");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomDetaiilActivity.class)
                .putExtra("class_name", "").putExtra("flag", true).putExtra("class_id", "21");
        return Robolectric.buildActivity(ClassRoomDetaiilActivity.class, intent).setup().get();
    }

    /** Clicks the option with this title and returns the screen it started. */
    private static Intent click(Activity activity, String title) {
        // The list is searched by the visible title text, not by position, so reordering the
        // options does not break the tests.
        RecyclerView list = activity.findViewById(R.id.rvClassOptions);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only the rows it lays out. Scrolling to row i and idling the
            // looper makes sure that row has a bound holder, because
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (((TextView) holder.itemView.findViewById(R.id.tvOptionTitle)).getText().toString().equals(title)) {
                // The click listener sits on the inner llCalendarOption layout of each row, so
                // that view is clicked rather than itemView.
                holder.itemView.findViewById(R.id.llCalendarOption).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity removes the intent it returns, so each click sees only
                // its own start. It returns null when the option opened no activity, as with
                // Announcement.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // Reached only when no row has this title, which fails the test with the missing option's
        // name.
        throw new AssertionError("no option " + title);
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void payFeesFromClassScreenOpensFeePageForUser() {
        Activity activity = openClassScreen();
        assertEquals("5A", ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle().toString());

        Intent fees = click(activity, "Pay Fees");
        assertOpens(WebViewActivity.class, fees);
        // The query is built from the session in TestSession: user 11, institute 1, institute user
        // 501, department 3, year 7, appended straight after APIClass.PAY_FEES.
        String url = APIClass.PAY_FEES + "user_id=11&institute_id=1&institute_user_id=501&department_id=3&year_id=7";
        assertEquals(url, fees.getStringExtra("url"));
        // The started intent is used to build the fee page itself, to show that the page takes its
        // title and its loaded URL from these extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, fees).setup().get();
        assertEquals("Pay Fees", page.getSupportActionBar().getTitle().toString());
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void eachOptionOpensItsScreenWithItsExtras() {
        Activity activity = openClassScreen();
        assertEquals(11, ((RecyclerView) activity.findViewById(R.id.rvClassOptions)).getAdapter().getItemCount());

        assertOpens(CalendarActivity.class, click(activity, "Calendar"));
        assertOpens(GalleryAlbumListActivity.class, click(activity, "Gallery"));
        assertOpens(TakeExamMarks.class, click(activity, "Fill Exam Marks"));
        assertOpens(CreateClassRoomActivity.class, click(activity, "Create Classroom"));

        Intent history = click(activity, "Attendance History");
        assertOpens(HistoryAttendance.class, history);
        // The expected date uses the pattern yyyy-M-d, so single-digit months and days carry no
        // leading zero.
        assertEquals(new java.text.SimpleDateFormat("yyyy-M-d").format(new java.util.Date()), history.getStringExtra("date"));
        assertTrue(history.getBooleanExtra("FromClass", false));

        Intent message = click(activity, "Send Message");
        assertOpens(AddEvent.class, message);
        assertEquals(1, message.getIntExtra("note", 0));
        assertTrue(message.getBooleanExtra("isForAnnounce", false));
        assertTrue(message.getBooleanExtra("isMessage", false));
        assertEquals("Send SMS/Note", message.getStringExtra("title"));

        Intent attendance = click(activity, "Fill Attendance");
        assertOpens(AttendanceActivity.class, attendance);
        assertTrue(attendance.getBooleanExtra("FromClass", false));
    }

    @Test
    public void announcementOffersStoredClassesAndOpensAddEventForTheChosenOne() {
        Activity activity = openClassScreen();
        // Announcement starts no activity, so click returns null; the class choice appears as the
        // latest dialog instead.
        assertNull(click(activity, "Announcement"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView classes = dialog.getListView();
        // Two entries: the announce_class_list of the institute-1 rights, in stored order, so
        // position 1 is 6B.
        assertEquals(2, classes.getAdapter().getCount());
        assertEquals("6B", classes.getAdapter().getItem(1));

        // Choosing position 1 must pass both the id (22) and the name (6B) of that stored class on
        // to AddEvent.
        classes.performItemClick(null, 1, 1);
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertOpens(AddEvent.class, event);
        assertEquals("22", event.getStringExtra("class_id"));
        assertEquals("6B", event.getStringExtra("class_name"));
        assertEquals("Announcement", event.getStringExtra("title"));
        assertEquals(1, event.getIntExtra("note", 0));
        assertTrue(event.getBooleanExtra("isForAnnounce", false));
        // Choosing a class also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // Rights stored for another institute only: the dialog opens empty.
        SharedPreferenceUtil.putValue("institute_id", "2");
        click(activity, "Announcement");
        Dialog empty = ShadowDialog.getLatestDialog();
        // The new dialog is a different instance that is still open, which rules out reading the
        // first dialog again.
        assertTrue(empty != dialog && empty.isShowing());
        assertEquals(0, ((AlertDialog) empty).getListView().getAdapter().getCount());
    }

    @Test
    public void roleDecidesAttendanceAnalysisAndMyResults() {
        Activity activity = openClassScreen();
        Intent analysis = click(activity, "Attendance Analysis");
        assertOpens(StudentSelectActivity.class, analysis);
        // With role 1 and institute 1, DefaultClass is the default_class "5A" of the matching
        // rights entry.
        assertEquals("5A", analysis.getStringExtra("DefaultClass"));
        // The default of true makes the assertion fail if the extra is missing, so a role-1 user
        // must get an explicit false.
        assertFalse(click(activity, "My Results").getBooleanExtra("parentDashboard", true));

        // Super admin without rights for the current institute starts from class "0".
        SharedPreferenceUtil.putValue("role", "5");
        SharedPreferenceUtil.putValue("institute_id", "2");
        analysis = click(activity, "Attendance Analysis");
        assertOpens(StudentSelectActivity.class, analysis);
        assertEquals("0", analysis.getStringExtra("DefaultClass"));

        // A parent sees the attendance view and the parent dashboard of results.
        SharedPreferenceUtil.putValue("role", "3");
        assertOpens(AttendenceView.class, click(activity, "Attendance Analysis"));
        Intent results = click(activity, "My Results");
        assertOpens(ExamAnalysis.class, results);
        assertTrue(results.getBooleanExtra("parentDashboard", false));
    }
}
