package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.AccountInfo;

/**
 * Questions: posted in two steps (the requirements form, then the student-info form), refused
 * without a category, and listed on the asker's question list, whose row opens it; a rejected one opens its form
 * to be completed, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class QuestionScreensTest {

    /** Signs in as mobile by typing into the login screen and tapping 登录 (AccountSteps.signIn), until the app holds the new login. */
    static void signIn(String mobile) throws Exception {
        String before = AccountInfo.getLoginId();
        AccountSteps.signIn(mobile);
        ServerTestApp.waitFor(() -> !AccountInfo.getLoginId().equals(before));
    }

    /** The first visible view under root whose text is text. */
    static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) root).getText()))) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = byText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first visible text view under root whose text holds part. */
    static View containing(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) root).getText()).contains(part)) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = containing(((android.view.ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        return null;
    }

    /** AccountSteps.tap, as AppointmentScreensTest and AppointmentActionsTest still call it here. */
    static void tap(View view) {
        AccountSteps.tap(view);
    }

    /** The view tree of the showing dialog (the top-most first) that holds a view with id (null if none), as AccountSteps.dialogWith finds it. */
    static View dialogWith(int id) {
        android.app.Dialog dialog = AccountSteps.dialogWith(id);
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** The view reading text in a showing dialog (the top-most first). */
    static View inDialogs(String text) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View found = shown.get(i).isShowing() ? byText(shown.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The main screen's Q&A tab, loaded. */
    static ActivityAskSomeone qaTab() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        org.robolectric.android.controller.ActivityController<ActivityAskSomeone> controller = Robolectric.buildActivity(ActivityAskSomeone.class);
        shadowOf(controller.get()).setParent(main);
        ActivityAskSomeone tab = controller.setup().get();
        View square = tab.findViewById(R.id.recyclerView);
        ServerTestApp.waitFor(() -> byText(square, "发布问题") != null);
        return tab;
    }

    /** From the question form: picks 选校 and 美国, types the question and goes on to the student-info step, loaded. */
    private static ActivityCollectingStudentInfoNew studentInfoStep(ActivityCollectingRequirementsInfo2 form) throws Exception {
        View page = form.getWindow().getDecorView();
        ServerTestApp.waitFor(() -> byText(page, "选校") != null);
        AccountSteps.tap(byText(page, "选校"));
        AccountSteps.tap(form.findViewById(R.id.button_nextStep));
        ServerTestApp.waitFor(() -> byText(page, "美国") != null);
        AccountSteps.tap(byText(page, "美国"));
        AccountSteps.tap(form.findViewById(R.id.button_nextStep));
        ServerTestApp.waitFor(() -> AccountSteps.firstInput(page) != null);
        AccountSteps.firstInput(page).setText("想申请美国的本科，需要准备哪些材料？");
        AccountSteps.tap(form.findViewById(R.id.button_nextStep));
        Intent second = shadowOf(form).getNextStartedActivity();
        assertEquals(ActivityCollectingStudentInfoNew.class.getName(), second.getComponent().getClassName());

        ActivityCollectingStudentInfoNew info = Robolectric.buildActivity(ActivityCollectingStudentInfoNew.class, second).setup().get();
        ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel infoModel =
                (ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) info.getViewModel();
        // The form loads the student's info twice (once more with the location a background task looks up), and a later
        // load resets the name: the name is typed once both are in.
        ServerTestApp.waitFor(() -> {
            AccountSteps.settle();
            return infoModel.getEducation().getValue() != null && !ServerTestApp.busy();
        });
        return info;
    }

    @Test
    public void aQuestionIsPostedInTwoStepsAndListed() throws Exception {
        signIn("13800000001");
        ActivityAskSomeone tab = qaTab();
        AccountSteps.tap(byText(tab.findViewById(R.id.recyclerView), "发布问题"));
        Intent post = shadowOf(tab).getNextStartedActivity();
        assertEquals(ActivityCollectingRequirementsInfo2.class.getName(), post.getComponent().getClassName());

        ActivityCollectingRequirementsInfo2 form = Robolectric.buildActivity(ActivityCollectingRequirementsInfo2.class, post).setup().get();
        ActivityCollectingRequirementsInfo2.RequirementsViewModel model = ActivityCollectingRequirementsInfo2.Companion.viewModelOf(form);
        View page = form.getWindow().getDecorView();
        ServerTestApp.waitFor(() -> byText(page, "选校") != null);
        // No category chosen: the form stays on its first step.
        AccountSteps.tap(form.findViewById(R.id.button_nextStep));
        assertEquals("请选择问题类别", model.getNetworkTip());
        assertEquals(Integer.valueOf(0), model.getCurrentStep().getValue());

        ActivityCollectingStudentInfoNew info = studentInfoStep(form);
        AccountSteps.tap(info.findViewById(R.id.slot_5)); // the name row opens the name dialog
        View nameDialog = AccountSteps.dialogViewWith(R.id.editText);
        ((EditText) nameDialog.findViewById(R.id.editText)).setText("小明");
        AccountSteps.tap(nameDialog.findViewById(R.id.textView_confirm));
        ServerTestApp.waitFor(() -> "小明".equals(String.valueOf(((android.widget.TextView) info.findViewById(R.id.slot_6)).getText())));
        // The form complete, its title row shows and sends it.
        AccountSteps.tap(AccountSteps.tappable(info.getWindow().getDecorView(), "信息已填写完整，点此提交"));
        ServerTestApp.waitFor(info::isFinishing);

        // The asker's questions, opened from the square's 我的提问 card, list it.
        ActivityAskSomeone again = qaTab();
        AccountSteps.tap(byText(again.findViewById(R.id.recyclerView), "我的提问"));
        ActivityQuestionList list = Robolectric.buildActivity(ActivityQuestionList.class, shadowOf(again).getNextStartedActivity()).setup().get();
        ServerTestApp.waitFor(() -> containing(list.getWindow().getDecorView(), "想申请美国的本科，需要准备哪些材料？") != null);
        // Its row, tapped on its text, opens it.
        AccountSteps.tap(containing(list.getWindow().getDecorView(), "想申请美国的本科，需要准备哪些材料？"));
        ActivityQuestionDetails question = Robolectric.buildActivity(ActivityQuestionDetails.class, AccountSteps.next(list, ActivityQuestionDetails.class)).setup().get();
        assertTrue(QuestionAnswerScreensTest.details(question).getHeader().content.getValue().toString().startsWith("想申请美国的本科，需要准备哪些材料？"));
    }

    @Test
    public void theStudentInfoStepGoesBackToTheQuestionWithTheForm() throws Exception {
        signIn("13800000001");
        ActivityAskSomeone tab = qaTab();
        AccountSteps.tap(byText(tab.findViewById(R.id.recyclerView), "发布问题"));
        ActivityCollectingStudentInfoNew info = studentInfoStep(Robolectric.buildActivity(ActivityCollectingRequirementsInfo2.class, shadowOf(tab).getNextStartedActivity()).setup().get());
        AccountSteps.tapText(info, "上一步");
        ServerTestApp.waitFor(info::isFinishing);
        assertEquals(ActivityCollectingStudentInfoNew.class.hashCode(), shadowOf(info).getResultCode());
        assertTrue(shadowOf(info).getResultIntent().hasExtra("activityInfo")); // the form goes back with the step's answers
    }

    @Test
    public void aRejectedQuestionOpensItsFormToBeCompleted() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuestionDetails.class).putExtra("questionId", "303").putExtra("source", 0);
        ActivityQuestionDetails page = Robolectric.buildActivity(ActivityQuestionDetails.class, intent).setup().get();
        View list = page.findViewById(R.id.recyclerView);
        ServerTestApp.waitFor(() -> containing(list, "未通过审核") != null);
        AccountSteps.tap(containing(list, "未通过审核")); // the review line heading the question
        Intent form = AccountSteps.next(page, ActivityCollectingRequirementsInfo2.class);
        assertEquals("完善问题", form.getStringExtra("title"));
        assertEquals("303", form.getStringExtra("questionId"));
    }
}
