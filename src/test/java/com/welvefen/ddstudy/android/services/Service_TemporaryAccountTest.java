/*
 * Checks under Robolectric that Service_TemporaryAccount, once created, runs in the foreground
 * with a notification titled for a user who is not logged in, and publishes itself in its static
 * instance field. It also checks that the service stops itself on the first start command.
 */
package com.welvefen.ddstudy.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class Service_TemporaryAccountTest {
    /** The service runs in the foreground with the "not logged in" notice, and any start command stops it. */
    @Test
    public void showsNoticeAndStopsOnStart() {
        ServiceController<Service_TemporaryAccount> controller = Robolectric.buildService(Service_TemporaryAccount.class).create();
        Service_TemporaryAccount service = controller.get();
        // create() is the only lifecycle step run so far, so this is the notification the service
        // put in the foreground while being created.
        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals("您尚未登录！", notification.extras.getString(Notification.EXTRA_TITLE));
        assertSame(service, Service_TemporaryAccount.instance);
        // This passes flags 0 and start id 1. The assertion after it checks that the service
        // stopped itself, not that something outside stopped it.
        controller.startCommand(0, 1);
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }
}
