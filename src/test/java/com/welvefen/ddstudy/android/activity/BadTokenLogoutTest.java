/*
 * Checks that a login id the server never issued logs the app out. A request with that id is
 * answered with result -1, which clears the stored login and shows a toast telling the user to
 * sign in again. Starting the update screen is enough to send that request.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class BadTokenLogoutTest {

    @Test
    public void aTokenTheServerNeverIssuedGetsResultMinusOneAndLogsTheAppOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Plants an unknown login id in prefs, as if a user were signed in.
        PrefsHelper.INSTANCE.putValue(app, "login_id", "not-a-session");
        Robolectric.buildActivity(ActivityUpdate.class).setup();
        // The toast is shown from a timer's thread, so it can come after the logout.
        ServerTestApp.waitFor(() -> PrefsHelper.INSTANCE.getValue(app, "login_id", "").isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
