package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.util.AccountInfo;

/**
 * The me tab and the settings it opens, each job run from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class MeTabSettingsTest {

    /** Signs in through the login screen and returns the main screen it opens. */
    private static ActivityMain signIn(String mobile) throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue(mobile);
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityMain.class, next).setup().get();
    }

    /** The me tab as the main screen's tab host opens it: with the main screen as its parent. */
    private static ActivityPersonalInfoDetails meTab(ActivityMain main) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ActivityPersonalInfoDetails> controller =
                Robolectric.buildActivity(ActivityPersonalInfoDetails.class, new Intent(app, ActivityPersonalInfoDetails.class));
        shadowOf(controller.get()).setParent(main);
        return controller.setup().get();
    }

    private static ActivityUserInfoDetails.HeadItem head(FragmentPersonalInfoDetails.PersonalInfoViewModel model) {
        for (Object item : model.getItems()) if (item instanceof ActivityUserInfoDetails.HeadItem) return (ActivityUserInfoDetails.HeadItem) item;
        return null;
    }

    /** The next screen the activity started, built from the intent it made. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        ServerTestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theMeTabShowsTheServersNicknameAndLogoutReturnsToTheLoginScreen() throws Exception {
        ActivityMain main = signIn("13800000001");
        ActivityPersonalInfoDetails tab = meTab(main);
        FragmentPersonalInfoDetails.PersonalInfoViewModel model = tab.detailsFragment.getViewModel2();
        ServerTestApp.waitFor(() -> head(model) != null && head(model).getNickname().getValue() != null);
        assertEquals("小明", head(model).getNickname().getValue().toString());

        model.onClick(R.id.ib_more);
        ActivityPersonalInfoSettings settings = next(tab, ActivityPersonalInfoSettings.class);
        ActivityPersonalInfoSettings.PersonalInfoViewModel settingsModel = (ActivityPersonalInfoSettings.PersonalInfoViewModel) settings.getViewModel();
        String loginId = AccountInfo.getLoginId();
        settingsModel.onClick(R.id.textView_logout);
        assertEquals(Boolean.TRUE, settingsModel.logoutDialogViewModel.showDialog.getValue());
        settingsModel.logoutDialogViewModel.onRightClicked();
        ServerTestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ActivityLoginFirst.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AccountInfo.getLoginId());
        ServerTestApp.waitFor(() -> {
            try {
                return !"0".equals(ServerTestApp.post("Login/myInformation", "login_id=" + loginId).optString("result"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
