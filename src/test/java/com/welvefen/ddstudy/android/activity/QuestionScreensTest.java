package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.AccountInfo;

/**
 * Questions: posted in two steps (the requirements form, then the student-info form), refused
 * without a category, and listed on the asker's question list, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class QuestionScreensTest {

    static void signIn(String mobile) throws Exception {
        String before = AccountInfo.getLoginId();
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue(mobile);
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null && !AccountInfo.getLoginId().equals(before));
    }

    @Test
    public void aQuestionIsPostedInTwoStepsAndListed() throws Exception {
        signIn("13800000001");
        ActivityCollectingRequirementsInfo2 form = Robolectric.buildActivity(ActivityCollectingRequirementsInfo2.class).setup().get();
        ActivityCollectingRequirementsInfo2.RequirementsViewModel model = ActivityCollectingRequirementsInfo2.Companion.viewModelOf(form);
        ServerTestApp.waitFor(() -> !model.getOptionSelectionViewModel().getQuestionTypes().isEmpty());

        // No category chosen: the form stays on its first step.
        model.onClick(R.id.button_nextStep);
        assertEquals("请选择问题类别", model.getNetworkTip());
        assertEquals(Integer.valueOf(0), model.getCurrentStep().getValue());

        ActivityCollectingRequirementsInfo2.OptionSelectionViewModel options = model.getOptionSelectionViewModel();
        options.onItemClicked(options.getQuestionTypes().get(0), 0);
        model.onClick(R.id.button_nextStep);
        shadowOf(Looper.getMainLooper()).idle();
        options.onItemClicked(options.getCountries().get(0), 1);
        model.onClick(R.id.button_nextStep);
        model.getContentViewModel().getContentText().setValue("想申请美国的本科，需要准备哪些材料？");
        model.onClick(R.id.button_nextStep);
        Intent second = shadowOf(form).getNextStartedActivity();
        assertEquals(ActivityCollectingStudentInfoNew.class.getName(), second.getComponent().getClassName());

        ActivityCollectingStudentInfoNew info = Robolectric.buildActivity(ActivityCollectingStudentInfoNew.class, second).setup().get();
        ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel infoModel =
                (ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) info.getViewModel();
        ServerTestApp.waitFor(() -> infoModel.getEducation().getValue() != null);
        infoModel.getNickname().setValue("小明"); // the name row, as the name dialog fills it
        ServerTestApp.waitFor(() -> infoModel.validateInput());
        infoModel.onClick(R.id.textView_next);
        ServerTestApp.waitFor(info::isFinishing);

        Intent listIntent = new Intent(form, ActivityQuestionList.class).putExtra("tabType", 1)
                .putExtra("tabsData", "[{\"tabType\":1,\"tabText\":\"我的提问\"}]");
        ActivityQuestionList list = Robolectric.buildActivity(ActivityQuestionList.class, listIntent).setup().get();
        ActivityQuestionList.QuestionListViewModel listModel = (ActivityQuestionList.QuestionListViewModel) list.getViewModel();
        ServerTestApp.waitFor(() -> !listModel.getPages().get(0).getItems().isEmpty());
        assertEquals("想申请美国的本科，需要准备哪些材料？", listModel.getPages().get(0).getItems().get(0).getContent().getValue().toString());
    }
}
