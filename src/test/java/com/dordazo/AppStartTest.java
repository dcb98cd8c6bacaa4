/*
 * Robolectric tests that run the app against a local HTTP server, started once for the class, with
 * a logged-in session set before each test. They check that MyApplication is the running
 * application and that a layout inflates under the app theme. They also check that the dashboard
 * activity starts SocketIOService and that its list fragment loads two users. Finally, they check
 * that the create-inquiry screen fills its institute, year and form-type fields from the filters
 * reply.
 */
package com.dordazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dordazo.inquiryModule.activity.CreateNewInquiryActivity;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;
import com.dordazo.inquiryModule.fragment.InquiryDashboardFragment;
import com.dordazo.inquiryModule.fragment.InquiryListBaseFragment;
import com.dordazo.socket.service.SocketIOService;
import com.dordazo.webserviceConstant.MyApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portalstub.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, before any activity sends a request.
        PortalServer.start();
    }

    @Before
    public void logIn() {
        // Runs before every test, so every activity starts with a logged-in session.
        TestSession.logIn();
    }

    @Test
    public void applicationStartsAndLayoutInflates() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // ContextThemeWrapper supplies AppTheme, since the bare application context may lack the
        // theme attributes the layout uses.
        View root = LayoutInflater.from(new ContextThemeWrapper(MyApplication.getAppContext(), R.style.AppTheme))
                .inflate(R.layout.activity_create_inquiry, null);
        assertNotNull(root.findViewById(R.id.tvErrorBox));
    }

    @Test
    public void launcherShowsDashboardWithListAndStartsChatService() {
        InquiryDashboardActivity activity = Robolectric.buildActivity(InquiryDashboardActivity.class).setup().get();

        boolean chatStarted = false;
        // Drains every started-service intent, not just the first, so SocketIOService is found
        // whatever order the services start in.
        for (Intent service; (service = shadowOf(activity).getNextStartedService()) != null; ) {
            // The null check skips services started without an explicit component.
            chatStarted |= service.getComponent() != null && SocketIOService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(chatStarted);
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.inquiryDashboardContainer);
        assertTrue(dashboard instanceof InquiryDashboardFragment);
        // The list fragment lives in the dashboard's child fragment manager, not in the
        // activity's.
        InquiryListBaseFragment list = (InquiryListBaseFragment) dashboard.getChildFragmentManager().findFragmentById(R.id.inquiryListContainer);
        // The list fetches the assignable users through Volley from the backend replacement.
        assertTrue(TestSession.waitFor(() -> list.arrayUserList.size() == 2));
    }

    @Test
    public void createInquiryLoadsFiltersAndPreselectsCurrentInstitute() {
        CreateNewInquiryActivity activity = Robolectric.buildActivity(CreateNewInquiryActivity.class).setup().get();
        EditText institute = activity.findViewById(R.id.etSelectInstitute);

        // Retrofit's quick-inquiry-filters call to the backend replacement.
        assertTrue(TestSession.waitFor(() -> institute.getText().length() > 0));
        assertEquals("Green Valley School", institute.getText().toString());
        assertEquals("2024-25", ((EditText) activity.findViewById(R.id.etSelectYear)).getText().toString());
        assertEquals("Admission", ((EditText) activity.findViewById(R.id.etSelectInquiryFormType)).getText().toString());
    }
}
