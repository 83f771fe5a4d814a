/*
 * Opens every activity that the package manager lists for the app, after signing in through the
 * login screen, and collects each failure, so that one run reports them all. The five tabs are
 * built first with the main screen as their parent. The other screens are built from launchIntent,
 * which either lets the app's own tasks start the group pages from the main screen or adds, in
 * launchExtras, the extras that a screen reads on creation. Each failure is recorded with the app
 * frame that where finds, and the single assertion at the end lists them all.
 */
package com.welvefen.ddstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.ddstudy.android.activity.ActivityArticles;
import com.welvefen.ddstudy.android.activity.ActivityAskSomeone;
import com.welvefen.ddstudy.android.activity.ActivityFindSomeone;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;
import com.welvefen.ddstudy.android.activity.ActivityGroupIntroduction;
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo;
import com.welvefen.ddstudy.android.activity.AccountSteps;
import com.welvefen.ddstudy.android.activity.ActivityManageCustomExpressions;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoDetails;
import com.welvefen.ddstudy.android.activity.ActivityRecentContacts;
import com.welvefen.ddstudy.android.activity.ImagePreviewWatchActivity;
import com.welvefen.nim.business.session.emoji.CustomExpressionManager;
import com.welvefen.nim.session.activity.FileDownloadActivity;

import app.file.GroupChatIndexTask;
import app.file.UserDetailsTask;
import app.util.AccountInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every screen of the manifest opens for a user who signed in through the login screen: it is
 * created, started and resumed and shows its content, against the stand-in server. The main
 * screen's five tabs are screens that it hosts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ScreensTest {

    @Test
    public void everyScreenOpensAfterSigningIn() throws Exception {
        // Signing in must land on ActivityMain, or every screen below would open without a
        // session.
        assertEquals(ActivityMain.class.getName(), AccountSteps.signIn("13800000001").getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES fills the activities array, so the list follows the manifest and a newly
        // declared screen is tested without changes here.
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        // Robolectric runs no LocalActivityManager, so the main screen's tab screens are opened
        // here as the tab host would open them: with the main screen as their parent.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, new Intent(app, ActivityMain.class)).setup().get();
        List<Class<? extends Activity>> tabs = Arrays.asList(ActivityFindSomeone.class, ActivityAskSomeone.class,
                ActivityArticles.class, ActivityRecentContacts.class, ActivityPersonalInfoDetails.class);
        // Each tab is built with a new controller, and a throw is recorded and not rethrown, so
        // one tab failing does not hide the others.
        for (Class<? extends Activity> tab : tabs) {
            try {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(tab, new Intent(app, tab));
                shadowOf(controller.get()).setParent(main);
                controller.setup();
                // 200 ms of looper time lets the tab's posted work and server answers run, so
                // errors in them are raised inside the try.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            } catch (Throwable e) {
                failures.add(tab.getName() + ": " + e + where(e));
            }
        }
        for (ActivityInfo screen : screens) {
            // Skips the tabs, which were already opened under the main screen above.
            if (tabs.stream().anyMatch(tab -> tab.getName().equals(screen.name))) continue;
            // Printing the name before building means the last printed name points to a screen
            // that hangs or crashes the run.
            System.out.println("screen: " + screen.name);
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen.name);
                Activity activity = Robolectric.buildActivity(cls, launchIntent(app, main, cls)).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // A resumed screen must have the content root in its window; a screen that never
                // set its content fails here.
                assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Throwable e) {
                failures.add(screen.name + ": " + e + where(e));
            }
        }
        // The message joins all the failures, one per line, and is shown only when the count is
        // not zero.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The intent a screen gets from the app's own launcher, for the screens that need extras. */
    private static Intent launchIntent(Application app, ActivityMain main, Class<? extends Activity> cls) throws Exception {
        Intent intent = new Intent(app, cls);
        // The group pages open from the server's answer to the group index (a member gets the info
        // page, anyone else the introduction), a group member's page from the user details.
        Map<String, Object> params = new HashMap<>();
        params.put("login_id", AccountInfo.getLoginId());
        // The introduction uses group 502 and every other screen uses 501; the index task's answer
        // decides which page is started.
        params.put("groupId", cls == ActivityGroupIntroduction.class ? "502" : "501");
        // GroupChatIndexTask makes the main screen start the group page, so the intent carries
        // exactly the extras the app would give it.
        if (cls == ActivityGroupInfo.class || cls == ActivityGroupIntroduction.class) new GroupChatIndexTask(main, params).run();
        if (cls == ActivityGroupMemberInfo.class) {
            params.put("userId", "101");
            // Adding userId both feeds UserDetailsTask and marks, for the check below, that an
            // intent from the main screen must be awaited.
            new UserDetailsTask(main, params, null).run();
        }
        // Screens that no task starts get their intent from launchExtras instead.
        if (!params.containsKey("userId") && cls != ActivityGroupInfo.class && cls != ActivityGroupIntroduction.class) return launchExtras(app, cls, intent);
        ServerTestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so the next screen's wait does not
        // see this one.
        return shadowOf(main).getNextStartedActivity();
    }

    private static Intent launchExtras(Application app, Class<? extends Activity> cls, Intent intent) throws Exception {
        IMMessage text = MessageBuilder.createTextMessage("dd_101", SessionTypeEnum.P2P, "你好");
        // Every screen whose simple name starts with "ActivityForward" gets the same text message
        // to forward.
        if (cls.getSimpleName().startsWith("ActivityForward")) intent.putExtra("IMMessage", text);
        if (cls == ActivityManageCustomExpressions.class) {
            // A chat's emoji picker has loaded the custom expression groups by the time it opens this.
            CustomExpressionManager expressions = CustomExpressionManager.getInstance();
            // Waits until the expression manager reports a position of 0 or more for the user's
            // own expression list before building the screen.
            ServerTestApp.waitFor(() -> expressions.getMyCustomExpressionListPosition() >= 0);
        }
        if (cls == FileDownloadActivity.class) {
            File file = new File(app.getCacheDir(), "notes.txt");
            // The file must exist on disk before createFileMessage is given it, so it is written
            // first.
            Files.write(file.toPath(), "notes".getBytes(StandardCharsets.UTF_8));
            intent.putExtra("IMMessage", MessageBuilder.createFileMessage("dd_101", SessionTypeEnum.P2P, file, "notes.txt"))
                    .putExtra("sessionId", "dd_101").putExtra("sessionType", SessionTypeEnum.P2P);
        }
        if (cls == ImagePreviewWatchActivity.class) {
            File file = new File(app.getCacheDir(), "photo.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8×8 ARGB_8888 bitmap is compressed to PNG at quality 100, which yields a
                // small but valid image file to preview.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // previewList holds only this one path, and position 0 points to it.
            intent.putExtra("previewList", new ArrayList<>(Arrays.asList(file.getPath())))
                    .putExtra("position", 0).putExtra("showMaskLayer", true).putExtra("choice", 0);
        }
        return intent;
    }

    /** The app's own frame nearest to where the screen threw. */
    private static String where(Throwable e) {
        // Walks the cause chain from the outer throwable inwards and, within each, scans from the
        // top frame down.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                String c = frame.getClassName();
                // The first frame in the com.welvefen, app. or tools. packages is returned, so a
                // throw deep inside a library reports the app call that reached it.
                if (c.startsWith("com.welvefen") || c.startsWith("app.") || c.startsWith("tools.")) return " at " + frame;
            }
        }
        // An empty string means no app frame was found, and the failure line then ends with the
        // exception alone.
        return "";
    }
}
