/*
 * Drives the create and edit inquiry activity under Robolectric against a local stub portal
 * server. The server starts once per class, and before each test it is reset and a fresh login is
 * made. Static helpers find widgets by child position inside the quick-field and user-document
 * containers, tap views by their visible text, answer the file-picker request with a result
 * intent, and idle the main looper so posted work runs. Each test drives the screen in the order
 * it requires: institute, year, form type, standard, then form fields, and finally create or
 * delete. The test then checks the widgets or the server's recorded state.
 */
package com.dordazo.inquiryModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dordazo.R;
import com.dordazo.TestSession;
import com.dordazo.inquiryModule.activity.CreateNewInquiryActivity;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portalstub.PortalServer;
import portalstub.PortalState;

/** The create-inquiry screen, through the real activity and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CreateInquiryScreenTest {

    // Fields of form (standard 101/102, form type 1) in stubs/server/data.json, in order.
    static final int NAME = 0, MOBILE = 1, BIRTH = 3, GENDER = 4, TRANSPORT = 5, ACTIVITIES = 6, PHOTO = 7, REPORT = 8, LANGUAGES = 9;

    /**
     * The server is started once for the whole class; per-test isolation comes from the reset in
     * logIn, not from restarting it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start();
    }

    @Before
    public void logIn() throws IOException {
        // Resetting before logging in means every test starts from the server's initial inquiries
        // and tokens, and the login runs against that fresh state.
        PortalServer.reset();
        TestSession.logIn();
    }

    // ---------------------------------------------------------------- screen helpers

    static CreateNewInquiryActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume. The institute field filling
        // in is the sign that the first request has answered. Asserting the wait's result makes a
        // timeout fail here, instead of letting later steps act on an empty screen.
        CreateNewInquiryActivity a = Robolectric.buildActivity(CreateNewInquiryActivity.class, intent).setup().get();
        EditText institute = a.findViewById(R.id.etSelectInstitute);
        assertTrue(TestSession.waitFor(() -> institute.getText().length() > 0));
        return a;
    }

    static CreateNewInquiryActivity open() {
        return open(new Intent());
    }

    static void idle() {
        // Advances the main looper by 50 ms and runs whatever falls due, so work posted with a
        // short delay also runs, not only immediate posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps the view showing text (or its clickable parent) inside root. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view reads " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Idling after the click lets the work the click posted finish before the caller inspects
        // the screen.
        idle();
    }

    static View find(View v, String text) {
        // Depth-first search that returns the first TextView whose text equals the string exactly,
        // or null when none does. contentEquals compares against any CharSequence, so styled text
        // also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Opens a selector and taps the entry in the sheet it shows. */
    static void choose(Activity a, int selector, String entry) {
        a.findViewById(selector).performClick();
        idle();
        // The sheet is taken as the most recently shown dialog, so this relies on the selector
        // click having shown it during the idle above.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
    }

    /** Chooses a standard and waits for its form. */
    static void chooseStandard(Activity a, String standard) {
        choose(a, R.id.etSelectStandard, standard);
        ViewGroup quick = a.findViewById(R.id.lLayoutInquiryQuickField);
        // The wait ends when the form gains rows or when an AppCompat AlertDialog is the latest
        // dialog, which is how a standard without fields shows up. The result is not asserted, so
        // a timeout falls through to the test's own checks.
        TestSession.waitFor(() -> quick.getChildCount() > 0 || ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    static View field(Activity a, int i) {
        // Each quick-field row is a ViewGroup with the label at child 0 and the input widget at
        // child 1. For example, field(a, NAME) is row 0's input.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.lLayoutInquiryQuickField)).getChildAt(i)).getChildAt(1);
    }

    /** The "Browse" and the preview row (null when nothing is picked) of an upload field. */
    static View browse(Activity a, int i) {
        // In an upload field the input is itself a group: its child 0 is a row holding the Browse
        // view at index 1.
        return ((ViewGroup) ((ViewGroup) field(a, i)).getChildAt(0)).getChildAt(1);
    }

    static View preview(Activity a, int i) {
        ViewGroup f = (ViewGroup) field(a, i);
        // The preview row exists only after a pick, as the field's second child. The null return
        // lets tests assert that a delete removed it.
        return f.getChildCount() > 1 ? f.getChildAt(1) : null;
    }

    /** A user document row: its Browse (child 0, 1) and preview row (child 1). */
    static ViewGroup docRow(Activity a, int j) {
        // The document container's child 0 holds a header at index 0 followed by the document
        // rows, hence 1 + j. j = 0 is the birth-certificate row.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.lLayoutInquiryUserDocDetail)).getChildAt(0)).getChildAt(1 + j);
    }

    static View docBrowse(Activity a, int j) {
        return ((ViewGroup) docRow(a, j).getChildAt(0)).getChildAt(1);
    }

    /**
     * Sets the text directly with no keyboard involved; the cast fails if row i's input is not an
     * EditText.
     */
    static void type(Activity a, int i, String text) {
        ((EditText) field(a, i)).setText(text);
    }

    /** Picks a file through the picker screen: the app starts it, the picker returns the path (none for a null file). */
    static void pick(Activity a, View browseButton, File file, boolean photo) {
        // Browse must start an activity for a result; the request is then checked and answered by
        // hand.
        browseButton.performClick();
        ShadowActivity shadow = shadowOf(a);
        // getNextStartedActivityForResult consumes the recorded start, so each pick sees its own
        // request rather than an earlier one.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals("droidninja.filepicker.FilePickerActivity", request.getComponent().getClassName());
        // Photos and documents come back under different extra keys. An empty list imitates
        // confirming the picker with nothing selected.
        Intent result = new Intent().putStringArrayListExtra(photo ? "SELECTED_PHOTOS" : "SELECTED_DOCS",
                file == null ? new ArrayList<>() : new ArrayList<>(List.of(file.getAbsolutePath())));
        shadow.receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    static File file(Activity a, String name, String content) throws IOException {
        // Files live in the activity's cache directory and are handed over by absolute path, so
        // the app reads them from real disk.
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), content.getBytes());
        return f;
    }

    /** Sets the date field through its picker. */
    static void pickDate(CreateNewInquiryActivity a, int i, int year, int month, int day) {
        // The date field opens a dialog fragment instead of taking typed text.
        field(a, i).performClick();
        idle();
        // The picker fragment is looked up by the tag the screen registers it under, the
        // R.string.all string.
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.all));
        View root = picker.getView();
        ((DatePicker) findType(root, DatePicker.class)).updateDate(year, month, day);
        // DatePicker months are zero-based, so updateDate(2019, 2, 5) followed by OK shows
        // 05-03-2019.
        tapText(root, a.getString(R.string.ok_upper));
    }

    static View findType(View v, Class<?> type) {
        // Same depth-first walk as find, matching by class instead of text.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findType(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Fills every required field and document of form 101/1. */
    static void fillRequired(CreateNewInquiryActivity a, String name, String mobile, File birthCertificate) {
        // Covers the four required inputs plus the required document: two typed fields, the date
        // picker, the gender select sheet, and the birth certificate.
        type(a, NAME, name);
        type(a, MOBILE, mobile);
        pickDate(a, BIRTH, 2019, 2, 5);
        field(a, GENDER).performClick();
        idle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Female");
        // Document row 0 is the birth-certificate slot.
        pick(a, docBrowse(a, 0), birthCertificate, false);
    }

    static void create(Activity a) {
        // Submission answers asynchronously, so callers wait for isFinishing rather than checking
        // right after this.
        a.findViewById(R.id.btnCreateInquiry).performClick();
        idle();
    }

    // ---------------------------------------------------------------- tests

    /** Guards while a step above is missing, then each sheet sets its step. */
    @Test
    public void sheetsChooseEachStepAndGuardAMissingStepAbove() {
        // The current institute is not one the user has stored, so nothing is preselected.
        SharedPreferenceUtil.putValue("institute_id", "9");
        // Built without open(), because open waits for the institute field to fill, and it stays
        // empty when no stored institute matches.
        CreateNewInquiryActivity a = Robolectric.buildActivity(CreateNewInquiryActivity.class).setup().get();
        // Waits for the first dialog to have been shown and closed again, so the guard toasts
        // below are not mixed with the initial loading.
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.etSelectYear).performClick();
        // Each selector checks only the step directly above it: year needs an institute, form type
        // needs a year, and standard needs a form type.
        assertEquals("Please select institute first", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.etSelectInquiryFormType).performClick();
        assertEquals("Please select year", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.etSelectStandard).performClick();
        assertEquals("Please select inquiry form type", ShadowToast.getTextOfLatestToast());

        choose(a, R.id.etSelectInstitute, "Green Valley School");
        // Choosing an institute fills year and form type on its own, here 2024-25 and Admission.
        assertEquals("2024-25", ((EditText) a.findViewById(R.id.etSelectYear)).getText().toString());
        assertEquals("Admission", ((EditText) a.findViewById(R.id.etSelectInquiryFormType)).getText().toString());
        choose(a, R.id.etSelectYear, "2023-24");
        assertEquals("2023-24", ((EditText) a.findViewById(R.id.etSelectYear)).getText().toString());
        choose(a, R.id.etSelectInquiryFormType, "Walk-in");
        chooseStandard(a, "Class 1");
        // The walk-in form type chosen before the standard decides which form is loaded.
        assertEquals("Class 1", ((EditText) a.findViewById(R.id.etSelectStandard)).getText().toString());
        // The walk-in form of year 6 arrived: its first field is the visitor's name.
        assertEquals("Visitor Name *", ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.lLayoutInquiryQuickField)).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /** A standard builds a widget for every field type; one without fields says so. */
    @Test
    public void standardBuildsFormOfEveryTypeOrShowsNoDataDialog() {
        CreateNewInquiryActivity a = open();
        chooseStandard(a, "Nursery");
        ViewGroup quick = a.findViewById(R.id.lLayoutInquiryQuickField);
        // Ten rows, matching the index constants 0 to 9. Row 2 has no constant but is asserted to
        // be an EditText below.
        assertEquals(10, quick.getChildCount());
        assertEquals("Student Name *", ((TextView) ((ViewGroup) quick.getChildAt(NAME)).getChildAt(0)).getText().toString());
        assertTrue(field(a, NAME) instanceof EditText && field(a, 2) instanceof EditText);
        assertFalse(field(a, BIRTH) instanceof EditText);
        // Select-type inputs are not focusable; they open a sheet on click instead of a keyboard.
        assertFalse(field(a, GENDER).isFocusable());
        assertFalse(field(a, ACTIVITIES).isFocusable());
        assertEquals("Browse", ((TextView) browse(a, PHOTO)).getText().toString());
        assertEquals("Browse", ((TextView) browse(a, REPORT)).getText().toString());
        // Subtracting 1 drops the header child, leaving two document rows.
        assertEquals(2, ((ViewGroup) ((ViewGroup) a.findViewById(R.id.lLayoutInquiryUserDocDetail)).getChildAt(0)).getChildCount() - 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnCreateInquiry).getVisibility());
        assertEquals("Welcome", ((EditText) a.findViewById(R.id.etSelectWelcomeMsj)).getText().toString());

        chooseStandard(a, "Class 2");
        // Class 2 has no fields, so the latest dialog is the no-data alert and the create button
        // is hidden.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No data found for this standard.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.btnCreateInquiry).getVisibility());
    }

    /** The date picker, the select sheet and the multiselect sheet fill their fields. */
    @Test
    public void datePickerAndSelectionSheetsSetTheirValues() {
        CreateNewInquiryActivity a = open();
        chooseStandard(a, "Nursery");
        pickDate(a, BIRTH, 2019, 2, 5);
        // Month index 2 is March, and the field shows day-month-year with dashes.
        assertEquals("05-03-2019", ((TextView) field(a, BIRTH)).getText().toString());

        field(a, TRANSPORT).performClick();
        idle();
        // The select sheet writes the tapped option's text into the field.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No");
        assertEquals("No", ((EditText) field(a, TRANSPORT)).getText().toString());

        field(a, ACTIVITIES).performClick();
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(sheet, "Music");
        tapText(sheet, "Sports");
        sheet.findViewById(R.id.tvApply).performClick();
        idle();
        // The multiselect joins the chosen options with a bare comma, and the value is written
        // only when Apply is pressed.
        assertEquals("Music,Sports", ((EditText) field(a, ACTIVITIES)).getText().toString());

        // A second multiselect starts from its own (empty) choice.
        field(a, LANGUAGES).performClick();
        idle();
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(sheet, "Hindi");
        sheet.findViewById(R.id.tvApply).performClick();
        idle();
        // Only Hindi shows, proving LANGUAGES did not inherit ACTIVITIES' Music and Sports.
        assertEquals("Hindi", ((EditText) field(a, LANGUAGES)).getText().toString());
    }

    /** Picks set an image field, a file field and a user document; delete clears or asks the server. */
    @Test
    public void pickerSetsAttachmentsAndDeleteClearsThem() throws IOException {
        CreateNewInquiryActivity a = open();
        chooseStandard(a, "Nursery");
        pick(a, browse(a, PHOTO), file(a, "photo.png", "png"), true);
        // The preview row shows the picked file's name.
        assertEquals("photo.png", ((TextView) preview(a, PHOTO).findViewById(R.id.tvElementAttechmentName)).getText().toString());
        pick(a, browse(a, REPORT), file(a, "report.pdf", "pdf"), false);
        assertEquals("report.pdf", ((TextView) preview(a, REPORT).findViewById(R.id.tvElementAttechmentName)).getText().toString());
        // Document row 1 takes a photo-type pick, answered under the photo key.
        pick(a, docBrowse(a, 1), file(a, "aadhaar.jpg", "jpg"), true);
        assertEquals("aadhaar.jpg", ((TextView) docRow(a, 1).getChildAt(1).findViewById(R.id.tvElementAttechmentName)).getText().toString());
        // "Done" with no document ticked keeps the screen and the earlier pick.
        pick(a, browse(a, REPORT), null, false);
        // The empty pick is repeated for a document row, which takes a separate path from the
        // quick fields.
        pick(a, docBrowse(a, 0), null, false);
        assertFalse(a.isFinishing());
        // The empty pick left the earlier report pick in place.
        assertEquals("report.pdf", ((TextView) preview(a, REPORT).findViewById(R.id.tvElementAttechmentName)).getText().toString());

        preview(a, PHOTO).findViewById(R.id.ivElementAttechmentDelete).performClick();
        // Delete first asks for confirmation. For a local pick, confirming only removes the
        // preview row, with no server call awaited.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(null, preview(a, PHOTO));
        // Deleting the photo leaves the report field's preview untouched.
        assertNotNull(preview(a, REPORT));
    }

    /** Opens inquiry 1 for editing and waits for its stored form. */
    static CreateNewInquiryActivity openInquiry1() {
        // The "data" extra carrying the inquiry id "1" puts the screen into edit mode.
        CreateNewInquiryActivity a = open(new Intent().putExtra("data", "1"));
        ViewGroup quick = a.findViewById(R.id.lLayoutInquiryQuickField);
        // open() only waits for the institute; the stored form builds later, so it is waited for
        // separately.
        assertTrue(TestSession.waitFor(() -> quick.getChildCount() > 0));
        return a;
    }

    /** Editing shows the stored values and files, deletes uploads on the server and updates the inquiry. */
    @Test
    public void editingShowsStoredInquiryDeletesItsUploadsAndUpdatesIt() throws IOException {
        PortalState s = PortalServer.state();
        // The count taken before lets the end of the test prove the inquiry was updated, not
        // added.
        int before = s.inquiries().size();
        CreateNewInquiryActivity a = openInquiry1();
        assertEquals("Kabir Jain", ((EditText) field(a, NAME)).getText().toString());
        // The newest file of the report field (a name with spaces) and the birth certificate.
        assertEquals("grade 2 marks.txt", ((TextView) preview(a, REPORT).findViewById(R.id.tvElementAttechmentName)).getText().toString());
        // The stored birth certificate appears in document row 0.
        assertEquals("kabir_birth.pdf", ((TextView) docRow(a, 0).getChildAt(1).findViewById(R.id.tvElementAttechmentName)).getText().toString());
        // The multiselect sheet starts from the stored choice.
        field(a, ACTIVITIES).performClick();
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(sheet, "Dance");
        sheet.findViewById(R.id.tvApply).performClick();
        idle();
        // The sheet's stored choice was Music, and tapping Dance adds to it.
        assertEquals("Music,Dance", ((EditText) field(a, ACTIVITIES)).getText().toString());

        preview(a, REPORT).findViewById(R.id.ivElementAttechmentDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // A stored file's delete goes to the server, so the test waits for its toast before
        // checking server state.
        assertTrue(TestSession.waitFor(() -> "Media deleted".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, s.inquiry(1).file("report_card", "grade 2 marks.txt"));
        // The preview row is removed only after the server confirms.
        assertEquals(null, preview(a, REPORT));
        // A document's delete clears the document, not the quick field at its position.
        docRow(a, 0).getChildAt(1).findViewById(R.id.ivElementAttechmentDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Row 0 falls back to just its Browse child once the stored document is removed.
        assertTrue(TestSession.waitFor(() -> docRow(a, 0).getChildCount() == 1));
        assertEquals(null, s.inquiry(1).file("Birth Certificate", "kabir_birth.pdf"));
        assertEquals("Kabir Jain", ((EditText) field(a, NAME)).getText().toString());

        pick(a, docBrowse(a, 0), file(a, "kabir_birth_new.pdf", "certificate"), false);
        type(a, MOBILE, "9800000009");
        create(a);
        assertTrue(TestSession.waitFor(a::isFinishing));
        // The inquiry count is unchanged, so saving updated inquiry 1 in place.
        assertEquals(before, s.inquiries().size());
        PortalState.Inquiry q = s.inquiry(1);
        assertEquals("9800000009", q.fields.get("mobile"));
        assertEquals("Music,Dance", q.fields.get("activities"));
        assertEquals(101, q.standard_id);
        // The report field keeps its other stored file, and the newly picked certificate follows
        // it, giving two files.
        assertEquals("report_card.txt", q.files.get(0).name);
        assertEquals("kabir_birth_new.pdf", q.files.get(1).name);
        assertEquals(2, q.files.size());
    }

    /** Template, audience, values and files are stored; the screen closes. */
    @Test
    public void createStoresTheInquiryAndCloses() throws IOException {
        CreateNewInquiryActivity a = open();
        chooseStandard(a, "Class 1");
        // Extensions that the JDK's type map does not know go as application/octet-stream.
        fillRequired(a, "Anaya Rao", "9812345678", file(a, "birth.pages", "certificate"));
        // A HEIC photo exercises the unknown-extension content type asserted at the end.
        pick(a, browse(a, PHOTO), file(a, "anaya.heic", "heic-bytes"), true);
        // Picks deleted before sending are not uploaded.
        pick(a, browse(a, REPORT), file(a, "wrong_report.pdf", "pdf"), false);
        // The report pick is deleted before sending.
        preview(a, REPORT).findViewById(R.id.ivElementAttechmentDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // A document pick is made and deleted the same way, in row 1.
        pick(a, docBrowse(a, 1), file(a, "wrong_passport.jpg", "jpg"), true);
        docRow(a, 1).getChildAt(1).findViewById(R.id.ivElementAttechmentDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        a.findViewById(R.id.etSelectWelcomeMsj).performClick();
        idle();
        // The welcome-message sheet picks a template; the stored inquiry later shows its id as
        // "42".
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Visit us");
        ((CheckBox) a.findViewById(R.id.cbParent)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cbStudent)).setChecked(true);
        // The count taken just before create is compared with the server's count after the screen
        // closes.
        int before = PortalServer.state().inquiries().size();

        create(a);
        // Saving finishes the activity once the server answers.
        assertTrue(TestSession.waitFor(a::isFinishing));
        assertEquals("Inquiry Added Successfully.", ShadowToast.getTextOfLatestToast());
        List<PortalState.Inquiry> all = PortalServer.state().inquiries();
        assertEquals(before + 1, all.size());
        PortalState.Inquiry q = all.get(all.size() - 1);
        // Class 1 with the walk-in-free default form is stored as standard 102, form type 1.
        assertEquals(102, q.standard_id);
        assertEquals(1, q.inquiry_form_type);
        assertEquals("Anaya Rao", q.fields.get("student_name"));
        assertEquals("05-03-2019", q.fields.get("birth_date"));
        assertEquals("Female", q.fields.get("gender"));
        assertEquals("42", q.message_template_id);
        // Checked boxes become the audience list, parent before student.
        assertEquals(Arrays.asList("parent", "student"), q.audience);
        // Only the photo and the birth certificate arrive; both deleted picks are absent.
        assertEquals(2, q.files.size());
        assertEquals("anaya.heic", q.files.get(0).name);
        assertEquals("application/octet-stream", q.files.get(0).content_type);
        assertEquals("birth.pages", q.files.get(1).name);
        // The birth certificate is stored with its document's id.
        assertEquals(61, q.files.get(1).document_id);
        // The document's bytes arrive unchanged.
        assertEquals("certificate", new String(q.files.get(1).bytes));
    }

    /** The edit extra switches title and button and asks for details; call-log extras prefill. */
    @Test
    public void editAndCallLogExtrasChangeTheScreen() {
        CreateNewInquiryActivity edit = open(new Intent().putExtra("data", "1"));
        // In edit mode both the toolbar title and the button read "Edit Inquiry".
        assertEquals("Edit Inquiry", edit.getSupportActionBar().getTitle().toString());
        assertEquals("Edit Inquiry", ((TextView) edit.findViewById(R.id.btnCreateInquiry)).getText().toString());
        // The stored inquiry's form is asked for at once, before any selection.
        ViewGroup editForm = edit.findViewById(R.id.lLayoutInquiryQuickField);
        assertTrue(TestSession.waitFor(() -> editForm.getChildCount() > 0));

        // Call-log extras carry the caller's name and number.
        CreateNewInquiryActivity fromCall = open(new Intent().putExtra("fromCallLogsActivity", true)
                .putExtra("callerName", "Ravi Kumar").putExtra("callerNumber", "9811111111"));
        assertEquals("Create Inquiry", fromCall.getSupportActionBar().getTitle().toString());
        chooseStandard(fromCall, "Nursery");
        // The caller's name and number prefill the name and mobile fields once a standard's form
        // is built.
        assertEquals("Ravi Kumar", ((EditText) field(fromCall, NAME)).getText().toString());
        assertEquals("9811111111", ((EditText) field(fromCall, MOBILE)).getText().toString());
    }
}
