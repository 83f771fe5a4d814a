package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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

import app.databinding.AccountItemBinding;
import app.databinding.SwipeRecyclerBinding;
import app.util.AccountInfo;
import tools.Tools;

/**
 * The settings reached from the me tab: the nickname, the password, a system switch, switching
 * accounts and the app update, each against the stand-in server for a user who signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class MeTabScreensTest {

    /** Signs in through the login screen; true once it opens the main screen. */
    private static boolean signIn(String mobile, String password) throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue(mobile);
        model.getPassword().setValue(password);
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || model.getErrorMessage().getValue() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next != null && ActivityMain.class.getName().equals(next.getComponent().getClassName());
    }

    /** The server's login answer for the account, as the login screen's signature login gets it. */
    private static JSONObject serverLogin(String mobile, String password) throws Exception {
        JSONObject signature = ServerTestApp.post("Member/loginSignature", "mobile=" + mobile).getJSONObject("data");
        String secret = Tools.sha1("SIGN_SALT_PLACEHOLDER" + mobile + signature.getString("var1") + Tools.md5(password + signature.getString("var2")));
        return ServerTestApp.post("Member/userLogin", "mobile=" + mobile + "&secret=" + secret);
    }

    @Test
    public void anEmptyNicknameIsRefusedAndANewOneReachesTheSettingsAndTheServer() throws Exception {
        assertTrue(signIn("13900000102", "123456"));
        ActivityPersonalInfoSettings settings = Robolectric.buildActivity(ActivityPersonalInfoSettings.class).setup().get();
        ActivityPersonalInfoSettings.PersonalInfoViewModel settingsModel = (ActivityPersonalInfoSettings.PersonalInfoViewModel) settings.getViewModel();
        settingsModel.onClick(R.id.relativeLayout_nickname);
        Intent editIntent = shadowOf(settings).getNextStartedActivity();
        ActivityEditIntroductionOrNickname editor = Robolectric.buildActivity(ActivityEditIntroductionOrNickname.class, editIntent).setup().get();
        ActivityEditIntroductionOrNickname.IntroductionOrNicknameViewModel model = (ActivityEditIntroductionOrNickname.IntroductionOrNicknameViewModel) editor.getViewModel();

        model.getText().setValue(" ");
        model.onClick(R.id.btn_send);
        assertEquals("昵称不能为空", model.getNetworkTip());
        assertEquals(false, editor.isFinishing());

        model.getText().setValue("李老师2");
        model.onClick(R.id.btn_send);
        ServerTestApp.waitFor(editor::isFinishing);
        shadowOf(settings).receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("李老师2", settingsModel.nicknameText.getValue().toString());
        JSONObject mine = ServerTestApp.post("Login/myInformation", "login_id=" + AccountInfo.getLoginId());
        assertEquals("李老师2", mine.getJSONObject("data").getJSONObject("user").getString("nickname"));
    }

    @Test
    public void aChangedPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        assertTrue(signIn("13900000103", "123456"));
        ActivityChangePassword screen = Robolectric.buildActivity(ActivityChangePassword.class).setup().get();
        ActivityChangePassword.ChangePasswordViewModel model = (ActivityChangePassword.ChangePasswordViewModel) screen.getViewModel();
        ServerTestApp.waitFor(() -> model.getToken().getValue() != null);
        model.getOldPassword().setValue("123456");
        model.getNewPassword().setValue("fresh2024");
        model.getConfirmPassword().setValue("fresh2024");
        model.onClick(R.id.btn_send);
        ServerTestApp.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        assertEquals(false, signIn("13900000103", "123456"));
        assertTrue(signIn("13900000103", "fresh2024"));
    }

    @Test
    public void aSystemSwitchIsSavedOnTheServer() throws Exception {
        assertTrue(signIn("13800000001", "123456"));
        ActivitySystemSettings screen = Robolectric.buildActivity(ActivitySystemSettings.class).setup().get();
        ActivitySystemSettings.SystemSettingsViewModel model = (ActivitySystemSettings.SystemSettingsViewModel) screen.getViewModel();
        SwitchView invitePush = screen.findViewById(R.id.switchView2);
        ServerTestApp.waitFor(invitePush::isOpened);
        invitePush.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ServerTestApp.waitFor(() -> !invitePush.isOpened());
        assertEquals(0, model.getInvitePush());
        assertEquals(0, serverLogin("13800000001", "123456").getJSONObject("data").getJSONObject("user").getInt("invitePush"));
    }

    /** Opens the switch-accounts screen, taps the account's row and confirms; returns once the app holds that account. */
    private static void switchTo(String userId) throws Exception {
        ActivitySwitchAccounts screen = Robolectric.buildActivity(ActivitySwitchAccounts.class).setup().get();
        ActivitySwitchAccounts.SwitchAccountsViewModel model = (ActivitySwitchAccounts.SwitchAccountsViewModel) screen.getViewModel();
        RecyclerView list = ((SwipeRecyclerBinding) screen.getBinding()).recyclerView;
        ServerTestApp.waitFor(() -> rowOf(list, userId) != null);
        rowOf(list, userId).divider.performClick();
        assertEquals(Boolean.TRUE, model.showDialog.getValue());
        model.confirmDialog.onRightClicked();
        ServerTestApp.waitFor(() -> userId.equals(AccountInfo.getUserId()));
    }

    private static AccountItemBinding rowOf(View view, String userId) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        Object row = view.getTag(R.id.dataBinding);
        if (row instanceof AccountItemBinding && ((AccountItemBinding) row).accountsHandler.getUserId().equals(userId)) return (AccountItemBinding) row;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AccountItemBinding found = rowOf(((ViewGroup) view).getChildAt(i), userId);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aTeacherSwitchesToTheAssistantAccountAndBack() throws Exception {
        // The teacher signs in with the code the server texts, whatever another test set as the password.
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel loginModel = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        loginModel.getPrivacyAgreed().setValue(true);
        loginModel.getMobile().setValue("13900000101");
        loginModel.onClick(R.id.textView_SecurityCode);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivitySecurityCode codeScreen = Robolectric.buildActivity(ActivitySecurityCode.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ActivitySecurityCode.SecurityCodeViewModel codeModel = (ActivitySecurityCode.SecurityCodeViewModel) codeScreen.getViewModel();
        String code = ServerTestApp.server.smsCode("13900000101");
        codeModel.getFirstDigit().setValue(code.substring(0, 1));
        codeModel.getSecondDigit().setValue(code.substring(1, 2));
        codeModel.getThirdDigit().setValue(code.substring(2, 3));
        codeModel.getFourthDigit().setValue(code.substring(3, 4));
        codeModel.verifyCode();
        ServerTestApp.waitFor(() -> "101".equals(AccountInfo.getUserId()));

        switchTo("104");
        assertEquals("0", ServerTestApp.post("Login/myInformation", "login_id=" + AccountInfo.getLoginId()).optString("result"));
        switchTo("101");
        assertEquals("王老师", ServerTestApp.post("Login/myInformation", "login_id=" + AccountInfo.getLoginId())
                .getJSONObject("data").getJSONObject("user").getString("nickname"));
    }

    @Test
    public void anUpdateIsCheckedDownloadedAndHandedToTheInstaller() throws Exception {
        assertTrue(signIn("13800000001", "123456"));
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        ActivityUpdate screen = Robolectric.buildActivity(ActivityUpdate.class).setup().get();
        ActivityUpdate.UpdateViewModel model = (ActivityUpdate.UpdateViewModel) screen.getViewModel();
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(model.buttonVisible.getValue()));
        assertEquals("版本号：2319", model.getVersionText().getValue().toString());
        model.onClick(R.id.textView_btn);
        ServerTestApp.waitFor(() -> Integer.valueOf(2).equals(app.downloadResult.getValue()));
        model.onClick(R.id.textView_btn);
        ServerTestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
