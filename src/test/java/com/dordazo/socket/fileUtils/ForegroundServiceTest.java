/*
 * Drives ForegroundService by calling onStartCommand directly with action intents. The start
 * action shows a toast and posts notification 520 on channel NOTIABC as the foreground
 * notification, and the stop action removes it and stops the service. The player actions only show
 * toasts, and a null intent changes nothing while still returning START_STICKY.
 */
package com.dordazo.socket.fileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {
    /**
     * Each test appends an action suffix to this prefix.
     */
    private static final String ACTION = "com.marothiatechs.foregroundservice.action.";

    /**
     * This calls onStartCommand itself rather than controller.startCommand, so a null intent can
     * be passed and the return value checked.
     */
    private static int start(ServiceController<ForegroundService> controller, String action) {
        return controller.get().onStartCommand(action == null ? null : new Intent(action), 0, 1);
    }

    @Test
    public void startPostsNotificationAndStopEndsService() {
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create();
        ForegroundService service = controller.get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        assertEquals(Service.START_STICKY, start(controller, ACTION + "startforeground"));
        assertEquals("Service Started!", ShadowToast.getTextOfLatestToast());
        Notification n = shadowOf(manager).getNotification(520);
        assertEquals("File Downloading....", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("NOTIABC", n.getChannelId());
        // Posted as the foreground notification, as a service started in the foreground must.
        assertEquals(n, shadowOf(service).getLastForegroundNotification());

        start(controller, ACTION + "stopforeground");
        // Stopping must cancel notification 520 as well as stop the service.
        assertNull(shadowOf(manager).getNotification(520));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void playerActionsToastAndNullIntentDoesNothing() {
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create();
        start(controller, ACTION + "prev");
        assertEquals("Clicked Previous!", ShadowToast.getTextOfLatestToast());
        start(controller, ACTION + "play");
        assertEquals("Clicked Play!", ShadowToast.getTextOfLatestToast());
        start(controller, ACTION + "next");
        assertEquals("Clicked Next!", ShadowToast.getTextOfLatestToast());
        // The count covers only this test, because Robolectric resets shown toasts between tests.
        assertEquals(3, ShadowToast.shownToastCount());

        // A null intent still returns START_STICKY. The lines below check that it added no toast,
        // posted no notification and neither stopped nor promoted the service.
        assertEquals(Service.START_STICKY, start(controller, null));
        assertEquals(3, ShadowToast.shownToastCount());
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        assertTrue(!shadowOf(controller.get()).isStoppedBySelf());
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
    }
}
