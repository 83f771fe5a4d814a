package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import app.ui.base.WeakViewHolder;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class RegistrationChainTest {

    @Test
    public void newNumberAnswersTheSurveyThenReachesTheMainScreenWithTheSurveyStored() throws Exception {
        String mobile = "13712340010";
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel loginModel = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        loginModel.getMobile().setValue(mobile);
        loginModel.getPrivacyAgreed().setValue(true);
        loginModel.onClick(R.id.textView_SecurityCode);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(login).getNextStartedActivity();
        String code = ServerTestApp.server.smsCode(mobile);
        ActivitySecurityCode codeScreen = Robolectric.buildActivity(ActivitySecurityCode.class, codeIntent).setup().get();
        ActivitySecurityCode.SecurityCodeViewModel codeModel = (ActivitySecurityCode.SecurityCodeViewModel) codeScreen.getViewModel();
        codeModel.getFirstDigit().setValue(code.substring(0, 1));
        codeModel.getSecondDigit().setValue(code.substring(1, 2));
        codeModel.getThirdDigit().setValue(code.substring(2, 3));
        codeModel.getFourthDigit().setValue(code.substring(3, 4));
        codeModel.verifyCode();
        ServerTestApp.waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        Intent surveyIntent = shadowOf(codeScreen).getNextStartedActivity();

        // The survey loads its options from the server; pick a topic and a country and finish.
        ActivityFinishRegister survey = Robolectric.buildActivity(ActivityFinishRegister.class, surveyIntent).setup().get();
        ActivityFinishRegister.FinishRegisterViewModel surveyModel = (ActivityFinishRegister.FinishRegisterViewModel) survey.getViewModel();
        ServerTestApp.waitFor(() -> !surveyModel.getCountryOptions().isEmpty());
        WeakViewHolder holder = new WeakViewHolder(new View(survey));
        surveyModel.getTopicOptions().get(1).onClick(holder);
        surveyModel.getCountryOptions().get(0).onClick(holder);
        surveyModel.onClick(R.id.textView_finish);
        ServerTestApp.waitFor(() -> shadowOf(survey).peekNextStartedActivity() != null);

        // The new account isn't authenticated, so the main screen opens, still signed in.
        assertEquals(ActivityMain.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
        String loginId = PrefsHelper.INSTANCE.getValue(survey.getApplication(), "login_id", "");
        assertNotEquals("", loginId);
        assertEquals("0", ServerTestApp.post("Login/myInformation", "login_id=" + loginId).optString("result"));
        Map<?, ?> user = storedUser(mobile);
        assertEquals(0, ((Number) user.get("needSurvey")).intValue());
        Map<?, ?> stored = (Map<?, ?>) user.get("survey");
        assertEquals("文书,", stored.get("topic"));
        assertEquals("美国", stored.get("state"));
    }

    /** The server's own record of a user; the stand-in has no endpoint that answers the stored survey. */
    private static Map<?, ?> storedUser(String mobile) throws Exception {
        Field f = ServerTestApp.server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(ServerTestApp.server);
        Method m = store.getClass().getDeclaredMethod("userByAccount", String.class);
        m.setAccessible(true);
        synchronized (store) {
            return (Map<?, ?>) m.invoke(store, mobile);
        }
    }
}
