/*
 * Drives the me tab's settings screens under Robolectric against the test server, starting each
 * test by signing an account in so that AccountInfo holds its ids. Every walk goes the same way:
 * tap a row on one screen, then build and set up the next activity from the intent that screen
 * started, using the helpers settings, next, changePassword and switchTo. Work that finishes
 * asynchronously is awaited with ServerTestApp.waitFor polls before asserting. Server-side results
 * are checked again with direct posts, so a test proves the change reached the server and not just
 * the screen.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.view.SwitchView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.netease.nimlib.local.ImServer;

import app.util.AccountInfo;
import tools.Tools;

/**
 * The settings reached from the me tab: the nickname, the password, a system switch, switching
 * accounts and the app update, each against the stand-in server for a user who signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class MeTabScreensTest {

    /** Signs in through the login screen (MeTabSettingsTest.logIn); true once it opens the main screen. */
    private static boolean signIn(String mobile, String password) throws Exception {
        Intent next = MeTabSettingsTest.logIn(mobile, password);
        // False either when logIn returns null or when its intent names another activity, as
        // happens after a refused password.
        return next != null && ActivityMain.class.getName().equals(next.getComponent().getClassName());
    }

    /** The server's login answer for the account, as the login screen's signature login gets it. */
    private static JSONObject serverLogin(String mobile, String password) throws Exception {
        // The first request returns var1 and var2; both feed the secret below, so the secret only
        // matches this signature answer.
        JSONObject signature = ServerTestApp.post("Member/loginSignature", "mobile=" + mobile).getJSONObject("data");
        // secret = sha1(fixed salt + mobile + var1 + md5(password + var2)), the same hashing the
        // login screen performs.
        String secret = Tools.sha1("SIGN_SALT_PLACEHOLDER" + mobile + signature.getString("var1") + Tools.md5(password + signature.getString("var2")));
        // Returns the whole response; callers read data.user from it.
        return ServerTestApp.post("Member/userLogin", "mobile=" + mobile + "&secret=" + secret);
    }

    /** The settings screen as the me tab's gear opens it, for a user who signed in. */
    private static ActivityPersonalInfoSettings settings() {
        // setup() runs create, start and resume, so the view model starts loading the account that
        // signIn left in AccountInfo.
        return Robolectric.buildActivity(ActivityPersonalInfoSettings.class).setup().get();
    }

    /** The next screen the activity started, built from the intent it made. */
    /** The screen that from opened (AccountSteps.next), set up. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // The returned activity is already resumed, so callers can tap it at once.
        return Robolectric.buildActivity(type, AccountSteps.next(from, type)).setup().get();
    }

    /** The change-password screen, reached by tapping the settings' profile-data row and its password row. */
    private static ActivityChangePassword changePassword() throws Exception {
        ActivityPersonalInfoSettings settings = settings();
        MeTabSettingsTest.tap(settings, R.id.relativeLayout_personalInfo);
        ActivityPersonalInfoSettings2 profile = next(settings, ActivityPersonalInfoSettings2.class);
        ActivityPersonalInfoSettings2.PersonalInfoViewModel model = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) profile.getViewModel();
        // Polls until the profile model's password row reads 修改密码, a sign that its load has
        // finished before the row is tapped.
        ServerTestApp.waitFor(() -> "修改密码".contentEquals(String.valueOf(model.getPasswordText().getValue())));
        MeTabSettingsTest.tap(profile, R.id.relativeLayout_changePassword);
        ActivityChangePassword screen = next(profile, ActivityChangePassword.class);
        ActivityChangePassword.ChangePasswordViewModel screenModel = (ActivityChangePassword.ChangePasswordViewModel) screen.getViewModel();
        // The change screen fetches a token first; the helper returns only once that token has
        // arrived, so a caller can submit straight away.
        ServerTestApp.waitFor(() -> screenModel.getToken().getValue() != null);
        return screen;
    }

    @Test
    public void anEmptyNicknameIsRefusedAndANewOneReachesTheSettingsAndTheServer() throws Exception {
        // Each test signs its own account in, since settings() depends on the ids this leaves in
        // AccountInfo.
        assertTrue(signIn("13900000102", "123456"));
        ActivityPersonalInfoSettings settings = settings();
        ActivityPersonalInfoSettings.PersonalInfoViewModel settingsModel = (ActivityPersonalInfoSettings.PersonalInfoViewModel) settings.getViewModel();
        MeTabSettingsTest.tap(settings, R.id.relativeLayout_nickname);
        Intent editIntent = shadowOf(settings).getNextStartedActivity();
        ActivityEditIntroductionOrNickname editor = Robolectric.buildActivity(ActivityEditIntroductionOrNickname.class, editIntent).setup().get();
        ActivityEditIntroductionOrNickname.IntroductionOrNicknameViewModel model = (ActivityEditIntroductionOrNickname.IntroductionOrNicknameViewModel) editor.getViewModel();

        // A single space is refused just as an empty nickname would be, and the editor stays open.
        MeTabSettingsTest.type(editor, null, " ");
        MeTabSettingsTest.tap(editor, R.id.btn_send);
        assertEquals("昵称不能为空", model.getNetworkTip());
        assertEquals(false, editor.isFinishing());

        MeTabSettingsTest.type(editor, null, "李老师2");
        MeTabSettingsTest.tap(editor, R.id.btn_send);
        // The editor finishes only after the server accepts the change.
        ServerTestApp.waitFor(editor::isFinishing);
        // Robolectric does not route the result back by itself; receiveResult hands the editor's
        // result code and intent to the settings, which then updates nicknameText.
        shadowOf(settings).receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("李老师2", settingsModel.nicknameText.getValue().toString());
        // Reads the profile straight from the server to prove the nickname was stored there as
        // well.
        JSONObject mine = ServerTestApp.post("Login/myInformation", "login_id=" + AccountInfo.getLoginId());
        assertEquals("李老师2", mine.getJSONObject("data").getJSONObject("user").getString("nickname"));
    }

    @Test
    public void aChangedPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        assertTrue(signIn("13900000103", "123456"));
        ActivityChangePassword screen = changePassword();
        MeTabSettingsTest.type(screen, "原密码", "123456");
        MeTabSettingsTest.type(screen, "新密码", "fresh2024");
        MeTabSettingsTest.type(screen, "再次输入新密码", "fresh2024");
        MeTabSettingsTest.tap(screen, R.id.btn_send);
        // The loading dialog shows its spinner while the change is sent.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The spinner is found inside the dialog's decor view and must be shown while the request
        // is in flight.
        assertTrue(AccountSteps.find(loading.getWindow().getDecorView(), android.widget.ProgressBar.class).isShown());
        ServerTestApp.waitFor(screen::isFinishing);
        // RESULT_OK is what the screen sets on a successful change.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // After the change, signing in with the old password no longer reaches the main screen.
        assertEquals(false, signIn("13900000103", "123456"));
        assertTrue(signIn("13900000103", "fresh2024"));
    }

    @Test
    public void theForgottenPasswordScreenOpensFromTheChangePasswordScreen() throws Exception {
        assertTrue(signIn("13900000103", "123456"));
        ActivityChangePassword screen = changePassword();
        MeTabSettingsTest.tap(screen, R.id.tv_change_password_forget);
        // There is no assertion of its own: the test passes if next finds the started intent and
        // sets up the forgotten-password screen without throwing.
        next(screen, ActivityForgetPassword.class);
    }

    @Test
    public void aSystemSwitchIsSavedOnTheServer() throws Exception {
        assertTrue(signIn("13800000001", "123456"));
        ActivityPersonalInfoSettings settings = settings();
        MeTabSettingsTest.tap(settings, R.id.relativeLayout_settings);
        ActivitySystemSettings screen = next(settings, ActivitySystemSettings.class);
        ActivitySystemSettings.SystemSettingsViewModel model = (ActivitySystemSettings.SystemSettingsViewModel) screen.getViewModel();
        SwitchView invitePush = screen.findViewById(R.id.switchView2);
        // The invite-push switch starts open for this account; waiting for it makes sure the
        // settings have loaded before the toggle.
        ServerTestApp.waitFor(invitePush::isOpened);
        // touch sends a real touch, so the switch's own listener runs and posts the change.
        AccountSteps.touch(invitePush);
        ServerTestApp.waitFor(() -> !invitePush.isOpened());
        assertEquals(0, model.getInvitePush());
        // A fresh login answer re-reads the user record, showing the 0 was saved on the server and
        // not just in the model.
        assertEquals(0, serverLogin("13800000001", "123456").getJSONObject("data").getJSONObject("user").getInt("invitePush"));
    }

    /**
     * Taps 切换账号 on the settings, the row that shows the account's nickname and the prompt's confirm; returns the
     * main screen the app then opens, as after a login, once it has logged the IM in with that account.
     */
    private static ActivityMain switchTo(String nickname, String userId) throws Exception {
        ActivityPersonalInfoSettings settings = settings();
        MeTabSettingsTest.tap(settings, R.id.textView_switchAccounts);
        ActivitySwitchAccounts screen = next(settings, ActivitySwitchAccounts.class);
        View list = screen.getWindow().getDecorView();
        // Each poll settles pending work first, so the account list has a chance to render before
        // it is searched for the nickname.
        ServerTestApp.waitFor(() -> {
            AccountSteps.settle();
            return QuestionScreensTest.byText(list, nickname) != null;
        });
        AccountSteps.tap(QuestionScreensTest.byText(list, nickname));
        // The confirm prompt is a dialog, so its textView_right button is found through the
        // dialog's view.
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_right).findViewById(R.id.textView_right));
        // The switch is complete once AccountInfo carries the target userId.
        ServerTestApp.waitFor(() -> userId.equals(AccountInfo.getUserId()));
        assertTrue(screen.isFinishing() && settings.isFinishing());
        // The main screen is started from the application, not from either finished activity, so
        // its intent is read from the application's shadow.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        ActivityMain mainScreen = Robolectric.buildActivity(ActivityMain.class, main).setup().get();
        // Waits until the IM server's current account equals the new cloud id, which proves the IM
        // login followed the switch.
        ServerTestApp.waitFor(() -> AccountInfo.getCloudId().equals(ImServer.get().currentAccount()));
        return mainScreen;
    }

    @Test
    public void aTeacherSwitchesToTheAssistantAccountAndBack() throws Exception {
        // The teacher signs in with the code the server texts, whatever another test set as the password.
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        // askForSmsCode returns the intent for the code screen after the number is entered there.
        ActivitySecurityCode codeScreen = Robolectric.buildActivity(ActivitySecurityCode.class, AccountSteps.askForSmsCode(login, "13900000101")).setup().get();
        // The code is read from the test server, which records what it texted.
        AccountSteps.typeCode(codeScreen, ServerTestApp.server.smsCode("13900000101"));
        ServerTestApp.waitFor(() -> "101".equals(AccountInfo.getUserId()));
        // Building the main screen starts the IM login that the next line waits for.
        Robolectric.buildActivity(ActivityMain.class).setup();
        ServerTestApp.waitFor(() -> AccountInfo.getCloudId().equals(ImServer.get().currentAccount()));

        switchTo("王老师助理", "104");
        // For the assistant account, myInformation is expected to answer with result "0".
        assertEquals("0", ServerTestApp.post("Login/myInformation", "login_id=" + AccountInfo.getLoginId()).optString("result"));
        switchTo("王老师", "101");
        assertEquals("王老师", ServerTestApp.post("Login/myInformation", "login_id=" + AccountInfo.getLoginId())
                .getJSONObject("data").getJSONObject("user").getString("nickname"));
    }

    @Test
    public void anUpdateIsCheckedDownloadedAndHandedToTheInstaller() throws Exception {
        assertTrue(signIn("13800000001", "123456"));
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        ActivityPersonalInfoSettings settings = settings();
        MeTabSettingsTest.tap(settings, R.id.relativeLayout_update);
        ActivityUpdate screen = next(settings, ActivityUpdate.class);
        // The server's version is not a required one: the screen offers 下载 once it finds no downloaded file.
        View page = screen.getWindow().getDecorView();
        // The download button appears only after the version check ends without finding a
        // downloaded file.
        ServerTestApp.waitFor(() -> QuestionScreensTest.byText(page, "下载") != null);
        assertTrue(QuestionScreensTest.byText(page, "版本号：2319").isShown());
        AccountSteps.tap(QuestionScreensTest.byText(page, "下载"));
        // 安装 replaces 下载 once the download finishes.
        ServerTestApp.waitFor(() -> QuestionScreensTest.byText(page, "安装") != null);
        while (shadowOf(app).getNextStartedActivity() != null) continue; // screens started before
        AccountSteps.tap(QuestionScreensTest.byText(page, "安装"));
        // peek leaves the intent queued, so it can still be taken on the next line.
        ServerTestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer is reached through ACTION_VIEW with the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
