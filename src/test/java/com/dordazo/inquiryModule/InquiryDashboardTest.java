/*
 * Exercises the inquiry list fragment's server calls, and the dashboard activity that hosts it,
 * against the stub portal server, which is reset and logged into before each test. Transfer and
 * remove report through a callback that appends "msgId:msg" to a list, and tests wait on that
 * list's size. Assigning reports through a toast, which tests poll instead. The tests cover
 * success, refusals, a server error, offline use and a token refresh, and each checks the server
 * state afterwards.
 */
package com.dordazo.inquiryModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.TestSession;
import com.dordazo.inquiryModule.activity.CreateNewInquiryActivity;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;
import com.dordazo.inquiryModule.fragment.InquiryListBaseFragment;
import com.dordazo.model.InquiryListModel;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import portalstub.PortalServer;
import portalstub.PortalState;

/** InquiryListBaseFragment's calls and the dashboard that hosts it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDashboardTest {

    /**
     * Set by openDashboard; text() and menu() read the views through it.
     */
    private InquiryDashboardActivity activity;
    private final List<String> results = new ArrayList<>();
    /**
     * Turns every callback into a string, such as "1:Inquiry removed" on success or "0:" on
     * failure with an empty message.
     */
    private final InquiryListBaseFragment.OnInquiryTransferAPIResult record = (msgId, msg) -> results.add(msgId + ":" + msg);

    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Reset before each test so earlier transfers, removals and assignments do not leak into
        // later tests.
        PortalServer.reset();
        TestSession.logIn();
    }

    /** Opens the launcher and returns the list fragment the dashboard hosts. */
    private InquiryListBaseFragment openDashboard() {
        activity = Robolectric.buildActivity(InquiryDashboardActivity.class).setup().get();
        // The list fragment sits two levels down: inside the child fragment manager of the
        // fragment in the dashboard container.
        return (InquiryListBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.inquiryDashboardContainer)
                .getChildFragmentManager().findFragmentById(R.id.inquiryListContainer);
    }

    /** As openDashboard, once the users fetch from onCreate is answered (so no reply outlives the test). */
    private InquiryListBaseFragment openLoadedDashboard() {
        InquiryListBaseFragment list = openDashboard();
        // onCreate fetches the users. Waiting until both have arrived keeps that reply from
        // landing during a later step or after the test.
        assertTrue(TestSession.waitFor(() -> list.arrayUserList.size() == 2));
        return list;
    }

    private static PortalState.Inquiry inquiry(int id) {
        // Reads the server's copy of the inquiry, which is null once it has been removed.
        return PortalServer.state().inquiry(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Menu menu() {
        // Idling first lets a pending menu update apply before item visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void dashboardShowsCountsAndOffersCreateInquiryOnlyWhenAuthorized() {
        InquiryListBaseFragment list = openLoadedDashboard();

        // Counts arrive as JSON parsed by Gson, and each label shows "Name: n".
        list.refreshItemCounts(new Gson().fromJson("{\"inquiry\":4,\"interested\":3,\"confirmation\":2,\"rejected\":1,"
                + "\"admission\":5,\"confirm_admission\":6}", InquiryListModel.CountsBean.class));
        assertEquals("Inquiry: 4", text(R.id.tvInquiryCount));
        assertEquals("Interested: 3", text(R.id.tvInterestedCount));
        assertEquals("Confirmation: 2", text(R.id.tvConfirmationCount));
        assertEquals("Rejected: 1", text(R.id.tvRejectedCount));
        assertEquals("Admission: 5", text(R.id.tvAdmissionCount));
        assertEquals("Confirm Admission: 6", text(R.id.tvConfirmAdmissionCount));

        // The authorization flag alone toggles the create-inquiry menu item.
        list.isAuthorizedToShowMenuItem(false);
        assertFalse(menu().findItem(R.id.actionCreateInquiry).isVisible());
        list.isAuthorizedToShowMenuItem(true);
        assertTrue(menu().findItem(R.id.actionCreateInquiry).isVisible());

        // Triggering the item starts the create screen.
        menu().performIdentifierAction(R.id.actionCreateInquiry, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateNewInquiryActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void listTransfersRemovesAndAssignsStoredInquiries() {
        InquiryListBaseFragment list = openLoadedDashboard();

        // Status 3 is Confirmation, as the returned message and the stored status show.
        list.callWebServiceTransferInquiry(1, 3, record);
        assertTrue(TestSession.waitFor(() -> results.size() == 1));
        assertEquals("1:Inquiry transferred to Confirmation", results.get(0));
        assertEquals(3, inquiry(1).status);

        list.callWebServiceRemove("2", record);
        assertTrue(TestSession.waitFor(() -> results.size() == 2));
        assertEquals("1:Inquiry removed", results.get(1));
        assertNull(inquiry(2));

        // Assigned to a fetched user, by that user's id and name.
        list.callWebServiceAssignInquiryToUser(1, list.arrayUserList.get(1).getId(), list.arrayUserList.get(1).getName());
        // Assign reports by toast, not by the callback. The user at index 1 has id 13, which the
        // server records.
        assertTrue(TestSession.waitFor(() -> "Inquiry is assigned to Nisha Rao".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(13, inquiry(1).assigned_to);
    }

    @Test
    public void inquiryTypeLabelsCoverSixStatusesOnly() {
        InquiryListBaseFragment list = openLoadedDashboard();
        // Types 1 to 6 map to the six labels; 0 and 7 fall outside and give an empty string.
        String[] labels = {"", "Inquiry", "Interested", "Confirmation", "Rejected", "Admission", "Confirm Admission", ""};
        for (int type = 0; type < labels.length; type++) {
            assertEquals(labels[type], list.getInquiryTypeInString(type));
        }
    }

    @Test
    public void refusedCallsReportFailure() {
        // An institute id the server does not know makes the users fetch fail.
        SharedPreferenceUtil.putValue("institute_id", "999");
        InquiryListBaseFragment list = openDashboard();
        // The users fetch shows the server's message and leaves the list empty.
        assertTrue(TestSession.waitFor(() -> "Unknown institute".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(list.arrayUserList.isEmpty());

        // An unknown inquiry: both calls report 0 with no message, and nothing changes.
        list.callWebServiceTransferInquiry(99, 3, record);
        list.callWebServiceRemove("99", record);
        assertTrue(TestSession.waitFor(() -> results.size() == 2));
        // Unknown inquiry ids fail with msgId 0 and an empty message, not the server's text.
        assertEquals(List.of("0:", "0:"), results);
        assertEquals(2, PortalServer.state().inquiries().size());

        // A server failure (a broken record fails every inquiry look-up with HTTP 500): 0 again.
        PortalServer.state().inquiries.add(0, null);
        // With a null first record, every inquiry look-up fails, so even inquiry 1 fails.
        list.callWebServiceTransferInquiry(1, 3, record);
        list.callWebServiceRemove("1", record);
        assertTrue(TestSession.waitFor(() -> results.size() == 4));
        assertEquals(List.of("0:", "0:", "0:", "0:"), results);
        // The null record is removed so the assign check below sees normal server behaviour.
        PortalServer.state().inquiries.remove(null);

        // A user the inquiry can't be assigned to: the server's message.
        list.callWebServiceAssignInquiryToUser(1, 11, "Meera Shah");
        assertTrue(TestSession.waitFor(() -> "This user can not be assigned to the inquiry".equals(ShadowToast.getTextOfLatestToast())));
        // The refused assignment leaves inquiry 1 unassigned.
        assertEquals(0, inquiry(1).assigned_to);
    }

    @Test
    public void offlineCallsShowInternetToastAndSendNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network reports DISCONNECTED, so each call stops at the connectivity check.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        InquiryListBaseFragment list = openDashboard();

        list.callWebServiceTransferInquiry(1, 4, record);
        list.callWebServiceRemove("1", record);
        list.callWebServiceAssignInquiryToUser(1, 12, "Arjun Patel");
        // The users fetch from onCreate and the three calls: one internet toast each, no progress dialog.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Idles and sleeps for about half a second so any request sent by mistake would have time
        // to answer before the checks below.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(results.isEmpty());
        assertTrue(list.arrayUserList.isEmpty());
        assertEquals(1, inquiry(1).status);
        assertEquals(0, inquiry(1).assigned_to);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeatedOnce() {
        InquiryListBaseFragment list = openLoadedDashboard();
        // Replaces the stored access token with an old one that the call then has to refresh.
        SharedPreferenceUtil.putValue("accessToken", "at-11-old");

        list.callWebServiceTransferInquiry(1, 5, record);
        assertTrue(TestSession.waitFor(() -> !results.isEmpty()));
        assertEquals(List.of("1:Inquiry transferred to Admission"), results);
        assertEquals(5, inquiry(1).status);
        String token = SharedPreferenceUtil.getString("accessToken", "");
        assertNotEquals("at-11-old", token);
        // A new token is stored after the refresh, and the server reports it as not expired.
        assertFalse(PortalServer.state().token(token).expired);
    }
}
