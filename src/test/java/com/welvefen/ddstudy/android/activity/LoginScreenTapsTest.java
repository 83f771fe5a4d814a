package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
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

/** The start screen answers a tap on its own views, not only calls on its view model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class LoginScreenTapsTest {

    @Test
    public void tappingLookAroundSignsInAsAVisitorAndOpensTheMainScreen() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        // 先随便看看 shows in the foot rows while the window is tall, in the rows under the form while it is short (the
        // screen tells them apart 40 ms after it opens): the one shown is tapped.
        AccountSteps.tap(login, R.id.textView_lookAround, R.id.textView_lookAround1);
        Intent main = AccountSteps.nextStarted(login);
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        assertEquals(6, (int) PrefsHelper.INSTANCE.getValue(login, "loginMode", 0));
    }
}
