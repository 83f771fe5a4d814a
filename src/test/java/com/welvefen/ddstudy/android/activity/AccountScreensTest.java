/*
 * Drives the account screens through their views with AccountSteps and checks the result both on
 * screen and in the backend. Robolectric only records the intents that a screen starts, so each
 * test builds the next activity from the recorded intent itself. ServerTestApp.waitFor lets the
 * backend's answers reach the main looper before the checks. The backend's state is then checked
 * through post() against its own endpoints.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.PrefsHelper;
import tools.Tools;

/**
 * The login screen's password and SMS entries, the forgotten-password chain and the older password screen, typed
 * and tapped on their views, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class AccountScreensTest {

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        // The password is wrong for this account, so the backend answers with the message checked
        // below.
        AccountSteps.logInWithPassword(login, "13800000001", "not-the-password");
        // The hint stays empty until the answer arrives, so its first non-empty text is the
        // backend's message.
        ServerTestApp.waitFor(() -> AccountSteps.text(login, R.id.textView_hint).length() > 0);
        assertEquals("账号或密码错误", AccountSteps.text(login, R.id.textView_hint).getText().toString());
        // Nothing opens after a failed login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyPhoneNumberIsRefusedBeforeAnyRequest() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        AccountSteps.agree(login);
        // An empty number reaches the code button's own check.
        AccountSteps.type(login, R.id.editText_mobile, "");
        // The code button stays disabled until the screen has its token, so a tap before that
        // would do nothing.
        AccountSteps.waitEnabled(login, R.id.textView_SecurityCode);
        AccountSteps.tap(login, R.id.textView_SecurityCode);
        // The refusal is read from the view model's networkTip, not from a view.
        assertEquals("请填入合法的中国手机号码", ((ActivityLoginFirst.LoginViewModel) login.getViewModel()).getNetworkTip());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordIsReplacedWithTheSmsCodeAndLogsIn() throws Exception {
        String mobile = "13900000103";
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        AccountSteps.tap(login, R.id.textView_toLogin);
        AccountSteps.tap(login, R.id.textView_forgetPassword);
        ActivityForgetPassword forget = Robolectric.buildActivity(ActivityForgetPassword.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The forget screen fetches a token first, and the code request needs it.
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(forget.getViewModel().getTokenValid().getValue()));
        AccountSteps.type(forget, R.id.editText_mobile, mobile);
        AccountSteps.tap(forget, R.id.textView_SecurityCode);
        ServerTestApp.waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(forget).getNextStartedActivity();
        assertEquals(ActivitySecurityCode2.class.getName(), codeIntent.getComponent().getClassName());

        ActivitySecurityCode2 codeScreen = Robolectric.buildActivity(ActivitySecurityCode2.class, codeIntent).setup().get();
        // The backend keeps the code it sent to each number, so the test types the real one.
        AccountSteps.typeCode(codeScreen, ServerTestApp.server.smsCode(mobile));
        ServerTestApp.waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        Intent newPasswordIntent = shadowOf(codeScreen).getNextStartedActivity();
        assertEquals(ActivitySetNewPassword.class.getName(), newPasswordIntent.getComponent().getClassName());

        ActivitySetNewPassword newPassword = Robolectric.buildActivity(ActivitySetNewPassword.class, newPasswordIntent).setup().get();
        AccountSteps.type(newPassword, R.id.editText_password, "fresh2024");
        AccountSteps.tap(newPassword, R.id.textView_confirm);
        ServerTestApp.waitFor(() -> shadowOf(newPassword).peekNextStartedActivity() != null);
        // Saving the new password signs the user in and opens the main screen directly.
        assertEquals(ActivityMain.class.getName(), shadowOf(newPassword).getNextStartedActivity().getComponent().getClassName());

        // The server now signs the account in with the new password.
        JSONObject signature = ServerTestApp.post("Member/loginSignature", "mobile=" + mobile).getJSONObject("data");
        // Login takes two steps here: loginSignature returns var1 and var2, and the secret is the
        // sha1 of a fixed prefix, the number, var1 and the md5 of the password followed by var2.
        String secret = Tools.sha1("SIGN_SALT_PLACEHOLDER" + mobile + signature.getString("var1") + Tools.md5("fresh2024" + signature.getString("var2")));
        // A result of "0" shows that the backend accepted the new password.
        assertEquals("0", ServerTestApp.post("Member/userLogin", "mobile=" + mobile + "&secret=" + secret).optString("result"));
    }

    @Test
    public void theOlderPasswordScreenSignsInByItsTaps() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        AccountSteps.type(login, R.id.editText_account, "13800000001");
        AccountSteps.type(login, R.id.editText_password, "123456");
        AccountSteps.tap(login, R.id.textView_login);
        // The wait ends once a login_id has been saved.
        ServerTestApp.waitFor(() -> !"".equals(PrefsHelper.INSTANCE.getValue(login, "login_id", "")));
        String loginId = PrefsHelper.INSTANCE.getValue(login, "login_id", "");
        // The saved login_id is checked against the backend, which answers result 0 for it.
        assertEquals("0", ServerTestApp.post("Login/myInformation", "login_id=" + loginId).optString("result"));
        // The older screen leaves loginMode at 3.
        assertEquals(3, (int) PrefsHelper.INSTANCE.getValue(login, "loginMode", 0));
    }
}
