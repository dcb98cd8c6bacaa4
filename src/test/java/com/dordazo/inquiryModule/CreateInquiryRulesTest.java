/*
 * Checks the create-inquiry screen against the stub portal, reusing the opening, typing and
 * picking helpers of CreateInquiryScreenTest. Before each test the server state is reset and the
 * session stored again, so inquiry counts and tokens start from the seed. The tests cover local
 * validation order and the JSON built from the quick fields, the latter through reflection on a
 * private method. They also check how the screen handles a store the server rejects, a server
 * failure, and an expired access token.
 */
package com.dordazo.inquiryModule;

import static com.dordazo.inquiryModule.CreateInquiryScreenTest.MOBILE;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.REPORT;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.docBrowse;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.pick;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.preview;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.NAME;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.chooseStandard;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.create;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.file;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.fillRequired;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.open;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.pickDate;
import static com.dordazo.inquiryModule.CreateInquiryScreenTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.TestSession;
import com.dordazo.inquiryModule.activity.CreateNewInquiryActivity;
import com.dordazo.model.InquiryDetailDataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import portalstub.PortalServer;

/** The rules the create-inquiry screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class CreateInquiryRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start();
    }

    @Before
    public void logIn() throws IOException {
        // Each test compares the server's inquiry count before and after, so it must start from a
        // fresh seed, not from what earlier tests stored.
        PortalServer.reset();
        TestSession.logIn();
    }

    /** The first empty required field is named, in form order; documents only after all fields. */
    @Test
    public void validationNamesFirstMissingFieldThenDocumentAndSendsNothing() {
        CreateNewInquiryActivity a = open();
        chooseStandard(a, "Nursery");
        // Taken after the screen has loaded, so that any later change can only come from pressing
        // create.
        int before = PortalServer.state().inquiries().size();

        create(a);
        assertEquals("Please enter Student Name", ShadowToast.getTextOfLatestToast());
        type(a, NAME, "Anaya Rao");
        create(a);
        assertEquals("Please enter Mobile Number", ShadowToast.getTextOfLatestToast());
        type(a, MOBILE, "9812345678");
        pickDate(a, CreateInquiryScreenTest.BIRTH, 2019, 2, 5);
        create(a);
        assertEquals("Please enter Gender", ShadowToast.getTextOfLatestToast());
        CreateInquiryScreenTest.field(a, CreateInquiryScreenTest.GENDER).performClick();
        CreateInquiryScreenTest.idle();
        CreateInquiryScreenTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Male");
        create(a);
        // The document is asked for only once every field is filled, so documents come after all
        // fields in the order of checks.
        assertEquals("Please select Birth Certificate", ShadowToast.getTextOfLatestToast());

        // No failed check sends anything: the server holds as many inquiries as before.
        assertEquals(before, PortalServer.state().inquiries().size());
        assertFalse(a.isFinishing());
    }

    /** inquiry_data holds every non-upload field by name, empty ones too; image and file fields stay out. */
    @Test
    public void createJsonDataLeavesOutUploadFields() throws Exception {
        // The JSON uses single quotes and unquoted names, which Gson's fromJson accepts. Only type
        // and name are set; data is filled below.
        ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> fields = new Gson().fromJson(
                "[{type:'textbox',name:'n'},{type:'image',name:'photo'},{type:'multiselect',name:'m'},"
                        + "{type:'file',name:'doc'},{type:'date',name:'d'}]",
                new TypeToken<ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean>>() {
                }.getType());
        fields.get(0).setData("Anaya");
        fields.get(1).setData("/x/photo.png");
        fields.get(2).setData("Music,Dance");
        fields.get(3).setData("/x/doc.pdf");
        // createJsonData is private, so it is called through reflection on a freshly opened
        // screen.
        Method m = CreateNewInquiryActivity.class.getDeclaredMethod("createJsonData", ArrayList.class);
        m.setAccessible(true);
        String json = (String) m.invoke(open(), fields);
        // The textbox, multiselect and date fields keep their input order. The date, never given
        // data, still appears with an empty value, and the image and file fields are dropped.
        assertEquals("[{\"key\":\"n\",\"value\":\"Anaya\"},{\"key\":\"m\",\"value\":\"Music,Dance\"},{\"key\":\"d\",\"value\":\"\"}]", json);
        assertEquals("[]", m.invoke(open(), new ArrayList<>()));
    }

    /** A store the server rejects lists each error, numbered from 1, and the screen stays. */
    @Test
    public void rejectedStoreNumbersTheServersErrorsInTheErrorBox() throws IOException {
        CreateNewInquiryActivity a = open();
        chooseStandard(a, "Nursery");
        // Blanks pass the screen's length check; the server wants a value and a non-empty document.
        fillRequired(a, "  ", " ", file(a, "empty.pdf", ""));
        int before = PortalServer.state().inquiries().size();

        create(a);
        TextView box = a.findViewById(R.id.tvErrorBox);
        assertTrue(TestSession.waitFor(() -> box.getVisibility() == View.VISIBLE));
        // The box begins with "Error: " and a line break, then one numbered line per server error,
        // in the order the server sent them.
        assertEquals("Error: \n1) Student Name is required\n2) Mobile Number is required\n3) Birth Certificate is required",
                box.getText().toString());
        assertEquals(before, PortalServer.state().inquiries().size());
        assertFalse(a.isFinishing());
    }

    /** A server failure (HTTP 500, no body) on delete or save: a message, and the screen stays as it was. */
    @Test
    public void serverFailureOnDeleteAndSaveSaysSoAndKeepsTheScreen() throws IOException {
        CreateNewInquiryActivity a = CreateInquiryScreenTest.openInquiry1();
        // A broken record makes the server fail every inquiry look-up.
        PortalServer.state().inquiries.add(0, null);
        String failed = "Something went wrong. Please try again.";

        // Deleting the report attachment asks for confirmation first; only the positive button
        // sends the delete request.
        preview(a, REPORT).findViewById(R.id.ivElementAttechmentDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestSession.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        // The preview is still there after the failed delete, so a failure never removes the
        // attachment from the screen.
        assertNotNull(preview(a, REPORT));

        // A document is picked again so that local validation passes and create reaches the
        // failing server.
        pick(a, docBrowse(a, 0), file(a, "birth.pdf", "certificate"), false);
        // The count is taken first because the delete failure already showed the same text;
        // without it, the old toast would satisfy the wait.
        int toasts = ShadowToast.shownToastCount();
        create(a);
        assertTrue(TestSession.waitFor(() -> ShadowToast.shownToastCount() > toasts && failed.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
    }

    /** A refused (expired) token is traded for a new one and the call is made again. */
    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() {
        SharedPreferenceUtil.putValue("accessToken", "at-11-old");
        CreateNewInquiryActivity a = open();
        // The institute name appearing shows the call finally succeeded, after the stored old
        // token was refused.
        assertEquals("Green Valley School", ((TextView) a.findViewById(R.id.etSelectInstitute)).getText().toString());
        String token = SharedPreferenceUtil.getString("accessToken", "");
        // The refreshed token is written back to preferences, and the server records it as not
        // expired.
        assertNotEquals("at-11-old", token);
        assertFalse(PortalServer.state().token(token).expired);
    }
}
