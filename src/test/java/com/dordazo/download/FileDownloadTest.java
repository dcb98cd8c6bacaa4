/*
 * Covers the two download utilities and the web page's download hook against files served by the
 * stub portal. The web page path saves into the app's Download folder on external storage. It then
 * posts a completion notice and starts a chooser, both carrying a FileProvider content URI. The
 * chat path reports progress and reuses one notification id from Downloading to completed. Missing
 * files, and files outside the FileProvider roots, must end in onFailure and a failure notice.
 * Setup clears static state left by earlier tests, and waitFor advances the looper clock, because
 * the utilities post delayed steps.
 */
package com.dordazo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.dordazo.R;
import com.dordazo.TestSession;
import com.dordazo.Utils.WebViewFileDownloadUtility;
import com.dordazo.socket.fileUtils.ChatFileDownloadUtility;
import com.dordazo.webview.WebViewActivity;
import com.facebook.FacebookSdk;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portalstub.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {
    private static final String FILE_URL = "https://school-portal.example/uploads/inquiry/1/1/report_card.txt";
    private static final String MISSING_URL = "https://school-portal.example/uploads/inquiry/1/9/lost.txt";
    /**
     * Body served for FILE_URL; its length, 36 characters, is also the expected size and the final
     * progress count.
     */
    private static final String CONTENT = "Kabir Jain - Term 1 report: A grade.";

    private Application app;
    private NotificationManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start();
    }

    @Before
    public void logIn() throws Exception {
        TestSession.logIn();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The Facebook SDK keeps the first test's application in a static field; one process
        // would only ever have one.
        Field context = FacebookSdk.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        // The field is static, so null is passed as the instance when setting it.
        context.set(null, app);
        // So does FileProvider with the first test's external storage; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Lets the main looper (and its clock, for the delayed failure steps) run until cond holds. */
    private static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
        // The sleep sits in the loop's update clause, so real time passes between passes for work
        // running on other threads.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // idleFor moves the main looper's clock forward by 100 ms, so postDelayed tasks fall
            // due. After the 20-second limit the method returns false without a final check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) return true;
        }
        return false;
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * Returns the first shown notification whose text matches exactly, or null, so tests can wait
     * on a state without knowing its id.
     */
    private Notification withText(String text) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (text.equals(text(n))) return n;
        }
        return null;
    }

    @Test
    public void webPageDownloadLandsInDownloadFolderAndOffersToOpenIt() throws Exception {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("title", "Pay Fees").putExtra("url", "https://school-portal.example/wv/")).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // Calls the WebView's registered download listener directly, as the WebView would, with an
        // attachment disposition naming report_card.txt and a length of 36 bytes.
        shadowOf(webView).getDownloadListener().onDownloadStart(FILE_URL, "", "attachment; filename=report_card.txt", "text/plain", CONTENT.length());
        // The toast is checked right after the call, so it is shown before any of the download
        // work is waited on.
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());

        assertTrue(waitFor(() -> withText("Download completed") != null));
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/Download");
        // Any name ending in report_card.txt is accepted, so the stored name may carry something
        // in front of the original name.
        File[] files = folder.listFiles((dir, name) -> name.endsWith("report_card.txt"));
        assertEquals(1, files.length);
        assertEquals(CONTENT, new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));

        Notification done = withText("Download completed");
        // Only the completion notice remains at this point, not a separate progress notice.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("report_card.txt", title(done));
        // Android 12 refuses a pending intent without a stated mutability, and Android 7 a
        // file:// URI: the file goes out as a content URI that the viewer may read.
        assertTrue(done.contentIntent.isImmutable());
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        // The tap intent must carry the URI FileProvider gives for this file under the authority
        // com.dordazo.fileprovider, not a file path.
        assertEquals(FileProvider.getUriForFile(app, "com.dordazo.fileprovider", files[0]), open.getData());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("text/plain", open.getType());
        // Besides the notification, the download at once starts a chooser through the application
        // context, wrapping an intent with the same URI, read grant and type.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(open.getData(), target.getData());
        assertTrue((target.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("text/plain", target.getType());
    }

    @Test
    public void chatDownloadShowsProgressThenCompletedAndReturnsFile() throws Exception {
        File folder = Files.createTempDirectory("chat").toFile();
        AtomicReference<File> done = new AtomicReference<>();
        List<Integer> progress = new ArrayList<>();
        // 31 is the notification id the utility uses for this download. The folder path ends in a
        // slash because the file name is appended to it, giving folder/report_card.txt.
        ChatFileDownloadUtility.downloadFile(31, FILE_URL, folder.getPath() + "/", "report_card.txt", new ChatFileDownloadUtility.OnDownloadFileListener() {
            @Override
            public void onProgress(String fileName, int bytes) {
                progress.add(bytes);
            }

            @Override
            public void onSuccess(File file, String fileName) {
                done.set(file);
            }

            @Override
            public void onFailure(Exception e, String fileName) {
                throw new AssertionError("download failed", e);
            }
        });
        // The ongoing Downloading notice is already shown when downloadFile returns, before any
        // waiting.
        Notification running = shadowOf(manager).getNotification(31);
        assertEquals("Downloading...", title(running));
        assertTrue((running.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        assertTrue(waitFor(() -> done.get() != null));
        assertEquals(new File(folder, "report_card.txt"), done.get());
        assertEquals(CONTENT, new String(Files.readAllBytes(done.get().toPath()), StandardCharsets.UTF_8));
        // The last progress value equals the full length, so the reported counts are totals so
        // far, not sizes of single chunks.
        assertEquals(CONTENT.length(), (int) progress.get(progress.size() - 1));
        Notification finished = shadowOf(manager).getNotification(31);
        assertEquals("report_card.txt", title(finished));
        assertEquals("Download completed", text(finished));
        // When the download finishes, the same id is reused with the ongoing flag cleared, so the
        // notice can be dismissed.
        assertEquals(0, finished.flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void missingFileFailsWithNoticeAndLeavesNoFile() throws Exception {
        File folder = Files.createTempDirectory("missing").toFile();
        List<String> failedNames = new ArrayList<>();
        ChatFileDownloadUtility.downloadFile(41, MISSING_URL, folder.getPath() + "/", "lost.txt", new ChatFileDownloadUtility.OnDownloadFileListener() {
            public void onProgress(String fileName, int bytes) {
            }

            public void onSuccess(File file, String fileName) {
                throw new AssertionError("missing file downloaded");
            }

            public void onFailure(Exception e, String fileName) {
                failedNames.add(fileName);
            }
        });
        // The web utility takes two ids. On failure only the first, 50, is used for a notice with
        // no tap intent, and 51 is never shown.
        WebViewFileDownloadUtility.downloadFile(50, 51, MISSING_URL, folder.getPath() + "/web-", "lost.txt", new WebViewFileDownloadUtility.OnDownloadFileListener() {
            public void onSuccess(File file, String fileName) {
                throw new AssertionError("missing file downloaded");
            }

            public void onProgress(String fileName, int bytes) {
            }

            public void onFailure(Exception e, String fileName) {
                failedNames.add("web-" + fileName);
            }
        });

        // Both failures must arrive, each with its own name, before the folder and notices are
        // checked.
        assertTrue(waitFor(() -> failedNames.size() == 2));
        assertTrue(failedNames.contains("lost.txt") && failedNames.contains("web-lost.txt"));
        // Neither utility leaves a partial or empty file in the folder after a failed download.
        assertEquals(0, folder.listFiles().length);
        assertEquals("Download failed", text(shadowOf(manager).getNotification(41)));
        assertEquals("lost.txt", title(shadowOf(manager).getNotification(41)));
        assertEquals("Download failed", text(shadowOf(manager).getNotification(50)));
        assertNull(shadowOf(manager).getNotification(51));
        assertNull(shadowOf(manager).getNotification(50).contentIntent);

        // A file that can't be offered for opening (outside the shared folders) is reported too.
        WebViewFileDownloadUtility.downloadFile(60, 61, FILE_URL, folder.getPath() + "/web-", "report_card.txt", new WebViewFileDownloadUtility.OnDownloadFileListener() {
            public void onSuccess(File file, String fileName) {
            }

            public void onProgress(String fileName, int bytes) {
            }

            public void onFailure(Exception e, String fileName) {
                failedNames.add("unshared-" + fileName);
            }
        });
        // This file exists and downloads, but the temp folder lies outside the FileProvider roots,
        // so offering it for opening fails and onFailure is called.
        assertTrue(waitFor(() -> failedNames.contains("unshared-report_card.txt")));
    }
}
