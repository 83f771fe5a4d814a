package com.welvefen.ddstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.welvefen.ddstudy.android.activity.ActivityMain;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every screen of the manifest opens for a user who signed in through the login screen: it is
 * created, started and resumed and shows its content, against the stand-in server. The main
 * screen's five tabs are screens that it hosts: they open through its tab bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ScreensTest {

    @Test
    public void everyScreenOpensAfterSigningIn() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue("13800000001");
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ActivityMain.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        Set<String> tabs = new HashSet<>();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, new Intent(app, ActivityMain.class)).setup().get();
        for (int tab = 0; tab < 5; tab++) {
            try {
                main.showTab(tab);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                tabs.add(main.getCurrentActivity().getClass().getName());
            } catch (Throwable e) {
                failures.add("tab " + tab + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 5, tabs.size());
        for (ActivityInfo screen : screens) {
            if (tabs.contains(screen.name)) continue;
            System.out.println("screen: " + screen.name);
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen.name);
                Activity activity = Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Throwable e) {
                failures.add(screen.name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
