/*
 * Starts the stub portal server, stores a logged-in session and builds the inquiry dashboard
 * through its whole lifecycle. It then waits for a layout pass, draws the window's decor view into
 * an ARGB bitmap and writes it as a PNG. The file goes to the path in the screenshot system
 * property, or to target/launcher.png when that property is unset.
 */
package com.dordazo;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import portalstub.PortalServer;

/**
 * Not a test: tools/start.sh runs it with JUnitCore. Starts the backend replacement, opens the
 * launcher screen as a logged-in user and saves a PNG of it (native graphics: Linux x86_64 only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void openLauncherAndSaveScreenshot() throws Exception {
        PortalServer.start();
        TestSession.logIn();
        InquiryDashboardActivity activity = Robolectric.buildActivity(InquiryDashboardActivity.class).setup().get();
        // The decor view has zero width until layout has run, and Bitmap.createBitmap rejects a
        // zero width or height, so drawing must wait for this.
        TestSession.waitFor(() -> activity.getWindow().getDecorView().getWidth() > 0);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path is made absolute so that the printed location can be found from any
        // working directory.
        File out = new File(System.getProperty("screenshot", "target/launcher.png")).getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when encoding fails; the assertion turns that into a failed
            // run instead of leaving an empty or partial file behind.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Launcher screen saved: " + out);
    }
}
