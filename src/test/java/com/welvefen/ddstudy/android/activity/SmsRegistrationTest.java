package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class SmsRegistrationTest {

    @Test
    public void newNumberSignsUpWithTheCodeTheServerSentAndKeepsItsToken() throws Exception {
        String mobile = "13712345678";
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel loginModel = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        loginModel.getMobile().setValue(mobile);
        loginModel.getPrivacyAgreed().setValue(true);
        loginModel.onClick(R.id.textView_SecurityCode);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivitySecurityCode.class.getName(), codeIntent.getComponent().getClassName());

        String code = ServerTestApp.server.smsCode(mobile);
        ActivitySecurityCode codeScreen = Robolectric.buildActivity(ActivitySecurityCode.class, codeIntent).setup().get();
        ActivitySecurityCode.SecurityCodeViewModel codeModel = (ActivitySecurityCode.SecurityCodeViewModel) codeScreen.getViewModel();
        codeModel.getFirstDigit().setValue(code.substring(0, 1));
        codeModel.getSecondDigit().setValue(code.substring(1, 2));
        codeModel.getThirdDigit().setValue(code.substring(2, 3));
        codeModel.getFourthDigit().setValue(code.substring(3, 4));
        codeModel.verifyCode();
        ServerTestApp.waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);

        // A new account answers needSurvey = 1: the survey comes next, and the token is already kept.
        assertEquals(ActivityFinishRegister.class.getName(), shadowOf(codeScreen).getNextStartedActivity().getComponent().getClassName());
        String loginId = PrefsHelper.INSTANCE.getValue(codeScreen.getApplication(), "login_id", "");
        assertNotEquals("", loginId);
        assertEquals("0", ServerTestApp.post("Login/myInformation", "login_id=" + loginId).optString("result"));
    }
}
