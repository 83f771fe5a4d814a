package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class SmsRegistrationTest {

    @Test
    public void newNumberSignsUpWithTheCodeTheServerSentAndKeepsItsToken() throws Exception {
        String mobile = "13712345678";
        // The code screen opens for the number; the code the server sent is typed into it.
        ActivitySecurityCode codeScreen = AccountSteps.signUpBySms(mobile);

        // A new account answers needSurvey = 1: the survey comes next, and the token is already kept.
        assertEquals(ActivityFinishRegister.class.getName(), shadowOf(codeScreen).getNextStartedActivity().getComponent().getClassName());
        String loginId = PrefsHelper.INSTANCE.getValue(codeScreen.getApplication(), "login_id", "");
        assertNotEquals("", loginId);
        assertEquals("0", ServerTestApp.post("Login/myInformation", "login_id=" + loginId).optString("result"));
    }
}
