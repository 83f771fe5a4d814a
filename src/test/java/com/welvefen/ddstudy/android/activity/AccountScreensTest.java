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

import tools.Tools;

/**
 * The login screen's password and SMS entries, and the forgotten-password chain, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class AccountScreensTest {

    private static ActivityLoginFirst.LoginViewModel loginScreen(ActivityLoginFirst login) {
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        return model;
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = loginScreen(login);
        model.getLoginAccount().setValue("13800000001");
        model.getPassword().setValue("not-the-password");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> model.getErrorMessage().getValue() != null);
        assertEquals("账号或密码错误", model.getErrorMessage().getValue().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyPhoneNumberIsRefusedBeforeAnyRequest() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = loginScreen(login);
        model.getMobile().setValue("");
        model.onClick(R.id.textView_SecurityCode);
        assertEquals("请填入合法的中国手机号码", model.getNetworkTip());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordIsReplacedWithTheSmsCodeAndLogsIn() throws Exception {
        String mobile = "13900000103";
        ActivityForgetPassword forget = Robolectric.buildActivity(ActivityForgetPassword.class).setup().get();
        ActivityForgetPassword.ForgetPasswordViewModel forgetModel = forget.getViewModel();
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(forgetModel.getTokenValid().getValue()));
        forgetModel.getMobileInput().setValue(mobile);
        forgetModel.onClick(R.id.textView_SecurityCode);
        ServerTestApp.waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(forget).getNextStartedActivity();
        assertEquals(ActivitySecurityCode2.class.getName(), codeIntent.getComponent().getClassName());

        String code = ServerTestApp.server.smsCode(mobile);
        ActivitySecurityCode2 codeScreen = Robolectric.buildActivity(ActivitySecurityCode2.class, codeIntent).setup().get();
        ActivitySecurityCode2.SecurityCodeViewModel codeModel = codeScreen.getViewModel();
        codeModel.getFirstDigit().setValue(code.substring(0, 1));
        codeModel.getSecondDigit().setValue(code.substring(1, 2));
        codeModel.getThirdDigit().setValue(code.substring(2, 3));
        codeModel.getFourthDigit().setValue(code.substring(3, 4));
        codeModel.checkTokenAndFetch();
        ServerTestApp.waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        Intent newPasswordIntent = shadowOf(codeScreen).getNextStartedActivity();
        assertEquals(ActivitySetNewPassword.class.getName(), newPasswordIntent.getComponent().getClassName());

        ActivitySetNewPassword newPassword = Robolectric.buildActivity(ActivitySetNewPassword.class, newPasswordIntent).setup().get();
        newPassword.getViewModel().phoneNumber.setValue("fresh2024");
        newPassword.getViewModel().onClick(R.id.slot_4);
        ServerTestApp.waitFor(() -> shadowOf(newPassword).peekNextStartedActivity() != null);
        assertEquals(ActivityMain.class.getName(), shadowOf(newPassword).getNextStartedActivity().getComponent().getClassName());

        // The server now signs the account in with the new password.
        JSONObject signature = ServerTestApp.post("Member/loginSignature", "mobile=" + mobile).getJSONObject("data");
        String secret = Tools.sha1("SIGN_SALT_PLACEHOLDER" + mobile + signature.getString("var1") + Tools.md5("fresh2024" + signature.getString("var2")));
        assertEquals("0", ServerTestApp.post("Member/userLogin", "mobile=" + mobile + "&secret=" + secret).optString("result"));
    }
}
