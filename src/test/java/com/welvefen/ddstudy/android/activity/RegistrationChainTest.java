/*
 * Drives the sign-up screens under Robolectric against the server that ServerTestApp runs, then
 * checks what the server stored and what went into the app's preferences. One test signs up a new
 * number by SMS and answers the survey before reaching the main screen. Another fills the register
 * screen with the code the server issued. The third signs in from the finish screen. Every step
 * that waits on a request polls ServerTestApp.waitFor before it reads the next started activity or
 * the stored data.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class RegistrationChainTest {

    @Test
    public void newNumberAnswersTheSurveyThenReachesTheMainScreenWithTheSurveyStored() throws Exception {
        // This number is used by no other test here, so the sign-up creates a fresh account that
        // still needs its survey.
        String mobile = "13712340010";
        ActivitySecurityCode codeScreen = AccountSteps.signUpBySms(mobile);
        // A new account answers needSurvey = 1: the survey comes next.
        Intent surveyIntent = shadowOf(codeScreen).getNextStartedActivity();
        assertEquals(ActivityFinishRegister.class.getName(), surveyIntent.getComponent().getClassName());

        // The survey loads its options from the server; tap a topic, a country and a time, and finish.
        ActivityFinishRegister survey = Robolectric.buildActivity(ActivityFinishRegister.class, surveyIntent).setup().get();
        ActivityFinishRegister.FinishRegisterViewModel surveyModel = (ActivityFinishRegister.FinishRegisterViewModel) survey.getViewModel();
        // The survey's options arrive asynchronously, and tapRow can only find rows once they are
        // loaded.
        ServerTestApp.waitFor(() -> !surveyModel.getTimeOptions().isEmpty());
        AccountSteps.tapRow(survey, R.id.recyclerView1, "文书");
        AccountSteps.tapRow(survey, R.id.recyclerView3, "美国");
        AccountSteps.tapRow(survey, R.id.recyclerView2, "一年内");
        // 一年内 is the second time option (index 1), so its selected flag is read straight from the
        // view model.
        assertEquals(true, surveyModel.getTimeOptions().get(1).isSelected().getValue());
        AccountSteps.tap(survey, R.id.textView_finish);
        // peek leaves the intent queued, so the assertion below can still take it with
        // getNextStartedActivity.
        ServerTestApp.waitFor(() -> shadowOf(survey).peekNextStartedActivity() != null);

        // The new account isn't authenticated, so the main screen opens, still signed in.
        assertEquals(ActivityMain.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
        // The empty default makes a missing login_id fail the next assertion.
        String loginId = PrefsHelper.INSTANCE.getValue(survey.getApplication(), "login_id", "");
        assertNotEquals("", loginId);
        // The server must still answer result "0" for this login id.
        assertEquals("0", ServerTestApp.post("Login/myInformation", "login_id=" + loginId).optString("result"));
        Map<?, ?> user = ServerTestApp.storedUser(mobile);
        assertEquals(0, ((Number) user.get("needSurvey")).intValue());
        Map<?, ?> stored = (Map<?, ?>) user.get("survey");
        // The stored topic list ends with a comma even when only one topic is picked.
        assertEquals("文书,", stored.get("topic"));
        assertEquals("美国", stored.get("state"));
        assertEquals("一年内", stored.get("time"));
    }

    @Test
    public void theRegisterScreenAsksForItsCodeAndGoesOnToTheSurvey() throws Exception {
        String mobile = "13712340020";
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        AccountSteps.type(register, R.id.editText1, mobile);
        AccountSteps.tap(register, R.id.textView2);
        // Tapping textView2 has the server issue a code, and the test types that same code once
        // the server holds it.
        ServerTestApp.waitFor(() -> ServerTestApp.server.smsCode(mobile) != null);
        AccountSteps.type(register, R.id.editText2, ServerTestApp.server.smsCode(mobile));
        AccountSteps.type(register, R.id.editText3, "abc123456");
        // The password and its confirmation match, so the form is not refused on that check.
        AccountSteps.type(register, R.id.editText4, "abc123456");
        AccountSteps.tap(register, R.id.textView5);
        ServerTestApp.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(ActivityFinishRegister.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The account already exists on the server before the survey is answered.
        assertNotNull(ServerTestApp.storedUser(mobile));
    }

    @Test
    public void theFinishScreenSignsInWithoutKeepingThePassword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRegFinish.class).putExtra("mobile", "13800000001").putExtra("password", "123456");
        ActivityRegFinish finish = Robolectric.buildActivity(ActivityRegFinish.class, intent).setup().get();
        AccountSteps.tap(finish, R.id.btn_finish_reg); // no invite code: straight to login
        ServerTestApp.waitFor(() -> shadowOf(finish).peekNextStartedActivity() != null);
        assertEquals(ActivityMain.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        // The phone number is kept under userphone.
        assertEquals("13800000001", PrefsHelper.INSTANCE.getValue(finish.getApplication(), "userphone", ""));
        // No value in the DDStudy preferences file may equal the password that was passed in.
        assertFalse(finish.getSharedPreferences("DDStudy", Context.MODE_PRIVATE).getAll().containsValue("123456"));
    }
}
