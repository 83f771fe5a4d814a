/*
 * Checks where the launcher sends a user, based on the saved state. launchAndRoute builds the
 * activity the manifest names as launcher, runs 600 ms of looper time and returns the intent that
 * activity started. Each test sets the saved state first and compares the started class.
 */
package com.welvefen.ddstudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.welvefen.ddstudy.android.activity.ActivityWelcomePages;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.PrefsHelper;

/**
 * The app's start: the manifest's launcher activity routes by the saved state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class StartTest {

    /** Starts the launcher activity the manifest names and returns the screen it opens. */
    static Intent launchAndRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // 600 ms of looper time lets a delayed route run; if nothing has started by then, the
        // result is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aFreshInstallGoesFromTheLauncherToTheWelcomePages() throws Exception {
        // ServerTestApp resets the preference statics at each app start, so no earlier test's
        // saved flags decide this route.
        assertEquals(ActivityWelcomePages.class.getName(), launchAndRoute().getComponent().getClassName());
    }

    @Test
    public void aUserWhoSawTheWelcomePagesButHasNoLoginGoesToTheLoginScreen() throws Exception {
        // The flag is set before the launch because the launcher reads it when it routes.
        PrefsHelper.INSTANCE.putValue(RuntimeEnvironment.getApplication(), "isRegularUser", true);
        assertEquals(ActivityLoginFirst.class.getName(), launchAndRoute().getComponent().getClassName());
    }
}
