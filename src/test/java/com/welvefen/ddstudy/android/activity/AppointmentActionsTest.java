package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppointmentListItemBinding;
import app.util.AccountInfo;

/**
 * Appointments after booking: the student's list and the teachers tab's 我的咨询 show one and open its details; the expert
 * rejects one or proposes something else; the student recalls one; a confirmed one is closed,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class AppointmentActionsTest {

    /** The student books teacher 101 for tomorrow at 9:00 by tapping the time screen; returns the order id. */
    static String book() throws Exception {
        return book(1);
    }

    /** The student books teacher 101 at 9:00 of the day-th day from today by tapping the time screen; returns the order id. */
    static String book(int day) throws Exception {
        QuestionScreensTest.signIn("13800000001");
        ActivityAppointmentTime1 time = pickAndSend(day, null);
        ActivityAppointmentTime1.AppointmentTimeViewModel timeModel = (ActivityAppointmentTime1.AppointmentTimeViewModel) time.getViewModel();
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(timeModel.getReminderShown().getValue()));
        return timeModel.getOrderId();
    }

    /** The time screen for booking teacher 101 (or, with an order id, for moving that booking), opened by the signed-in student. */
    private static ActivityAppointmentTime1 timeScreen(String orderId) {
        Intent booking = new Intent(RuntimeEnvironment.getApplication(), ActivityAppointmentTime1.class).putExtra("userId", "101")
                .putExtra("content", "想请老师帮忙规划选校").putExtra("question", "选校").putExtra("appointmentType", orderId == null ? 1 : 2).putExtra("orderId", orderId);
        return Robolectric.buildActivity(ActivityAppointmentTime1.class, booking).setup().get();
    }

    /** The signed-in student taps 9:00 of the day-th day from today on teacher 101's time screen, then 下一步; returns the screen. */
    private static ActivityAppointmentTime1 pickAndSend(int day, String orderId) throws Exception {
        ActivityAppointmentTime1 time = timeScreen(orderId);
        RecyclerView days = time.findViewById(R.id.recyclerView_days), groups = time.findViewById(R.id.recyclerView_time);
        ServerTestApp.waitFor(() -> days.getChildCount() > 0);
        QuestionScreensTest.tap(AppointmentScreensTest.row(days, day)); // tomorrow is a swipe along the days away
        ServerTestApp.waitFor(() -> groups.getChildCount() > 0);
        QuestionScreensTest.tap(groups.getChildAt(0).findViewById(R.id.relativeLayout_time1)); // the morning
        ServerTestApp.waitFor(() -> groups.getChildAt(0).findViewById(R.id.textView_show).isShown());
        QuestionScreensTest.tap(groups.getChildAt(0).findViewById(R.id.textView_show));
        RecyclerView hours = groups.getChildAt(0).findViewById(R.id.recyclerView);
        ServerTestApp.waitFor(() -> hours.isShown() && hours.getChildCount() > 0);
        QuestionScreensTest.tap(hours.getChildAt(0)); // 9:00
        QuestionScreensTest.tap(time.findViewById(R.id.textView_nextStep));
        return time;
    }

    /** Opens the order's details as mobile and taps the bottom button that reads button. */
    static ActivityAppointmentDetails details(String mobile, String orderId, String button) throws Exception {
        QuestionScreensTest.signIn(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAppointmentDetails.class).putExtra("orderId", orderId);
        ActivityAppointmentDetails page = Robolectric.buildActivity(ActivityAppointmentDetails.class, intent).setup().get();
        View buttons = page.findViewById(R.id.relativeLayout_buttons);
        ServerTestApp.waitFor(() -> QuestionScreensTest.byText(buttons, button) != null);
        // The page has loaded once the reasons have come too: they are asked for first, but may be answered after the details.
        ServerTestApp.waitFor(() -> page.requireViewModel().getAbortDialogViewModel().getReasonsByType().size() == 3);
        QuestionScreensTest.tap(QuestionScreensTest.byText(buttons, button));
        return page;
    }

    /**
     * The expert confirms the booking at a free hour by tapping 确认 on its details and the confirm screen's hour and
     * button, then 取消 in the notifications prompt; the confirm screen's result goes back to the details page, which is returned.
     */
    static ActivityAppointmentDetails confirm(String orderId) throws Exception {
        ActivityAppointmentDetails expertPage = details("13900000101", orderId, "确认");
        Intent confirmIntent = shadowOf(expertPage).getNextStartedActivity();
        ActivityChangeAppointmentInfo confirm = Robolectric.buildActivity(ActivityChangeAppointmentInfo.class, confirmIntent).setup().get();
        ActivityChangeAppointmentInfo.AppointmentViewModel confirmModel = (ActivityChangeAppointmentInfo.AppointmentViewModel) confirm.getViewModel();
        ServerTestApp.waitFor(() -> !confirmModel.getTimeSlots().isEmpty());
        int free = 0;
        while (!Boolean.TRUE.equals(confirmModel.getTimeSlots().get(free).isEnabled().getValue())) free++;
        QuestionScreensTest.tap(AppointmentScreensTest.row(confirm.findViewById(R.id.recyclerView_time), free));
        QuestionScreensTest.tap(confirm.findViewById(R.id.button_confirm));
        // A first confirmation asks to turn on notifications before the page closes.
        ServerTestApp.waitFor(() -> AppointmentScreensTest.dialogHolding("去开启") != null);
        QuestionScreensTest.tap(QuestionScreensTest.byText(AppointmentScreensTest.dialogHolding("去开启"), "取消"));
        ServerTestApp.waitFor(confirm::isFinishing);
        // The closed screen's result reaches the page that opened it, as the system hands it back.
        shadowOf(expertPage).receiveResult(confirmIntent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        return expertPage;
    }

    /** Picks the first reason of the open reason dialog and taps its commit button. */
    private static void commitFirstReason() throws Exception {
        View dialog = QuestionScreensTest.dialogWith(R.id.button_commit);
        RecyclerView reasons = dialog.findViewById(R.id.recyclerView);
        ServerTestApp.waitFor(() -> reasons.getChildCount() > 0);
        View commit = dialog.findViewById(R.id.button_commit);
        QuestionScreensTest.tap(reasons.getChildAt(0));
        assertTrue(commit.isEnabled());
        QuestionScreensTest.tap(commit);
    }

    private static String stateOnServer(String orderId) throws Exception {
        return ServerTestApp.post("Message/inviteOrderDetail", "login_id=" + AccountInfo.getLoginId() + "&orderid=" + orderId)
                .getJSONObject("data").getJSONObject("list").getString("stateText");
    }

    private static View find(View view, Class<?> bindingClass) {
        if (bindingClass.isInstance(view.getTag(R.id.dataBinding))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), bindingClass);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aStudentWithoutAPhoneNumberCancelsTheBindingPromptAndStaysOnTheTimeScreen() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        ServerTestApp.storedUser("13800000001").remove("mobile"); // the server then asks to bind one first
        ActivityAppointmentTime1 time = pickAndSend(1, null);
        ServerTestApp.waitFor(() -> AppointmentScreensTest.dialogHolding("去绑定") != null);
        QuestionScreensTest.tap(QuestionScreensTest.byText(AppointmentScreensTest.dialogHolding("去绑定"), "取消"));
        AccountSteps.settle();
        assertFalse(time.isFinishing()); // nothing was booked: no details page, and the screens before stay
        assertNull(shadowOf(time).getNextStartedActivity());
    }

    @Test
    public void aTeacherWithNoFreeHourLeftShowsNoDaysAndTheTimeScreenStays() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        // Every free hour of teacher 101's week is booked on the server, one by one, until it answers that none is left.
        StringBuilder hours = new StringBuilder();
        JSONArray week = ServerTestApp.post("Message/getInviteTime", "login_id=" + AccountInfo.getLoginId() + "&userId=101").getJSONArray("data");
        for (int d = 0; d < week.length(); d++)
            for (int g = 0; g < week.getJSONObject(d).getJSONArray("dayList").length(); g++) {
                JSONArray list = week.getJSONObject(d).getJSONArray("dayList").getJSONObject(g).getJSONArray("timeList");
                for (int h = 0; h < list.length(); h++) hours.append(list.getJSONObject(h).getString("hourTimestamp")).append(',');
            }
        String form = "login_id=" + AccountInfo.getLoginId() + "&uid=101&confirmTime=" + hours;
        while ("0".equals(ServerTestApp.post("Message/sendReserveInviteV2", form).optString("result"))) ;

        ActivityAppointmentTime1 time = timeScreen(null);
        ServerTestApp.waitFor(() -> !ServerTestApp.busy());
        AccountSteps.settle();
        assertEquals(0, ((RecyclerView) time.findViewById(R.id.recyclerView_days)).getAdapter().getItemCount());
        QuestionScreensTest.tap(time.findViewById(R.id.textView_nextStep));
        ServerTestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // ToastUtils shows it from its timer's thread
        assertEquals("请选择咨询开始时间。", ShadowToast.getTextOfLatestToast());
        assertFalse(time.isFinishing());
    }

    @Test
    public void aBookingIsListedInMyAppointmentsAndOpensItsDetails() throws Exception {
        String orderId = book();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAppointmentList.class).putExtra("position", 0);
        ActivityAppointmentList list = Robolectric.buildActivity(ActivityAppointmentList.class, intent).setup().get();
        ActivityAppointmentList.AppointmentListViewModel model = ActivityAppointmentList.Companion.viewModelOf(list);
        ActivityAppointmentList.AppointmentPageViewModel all = model.getTabPages().get(0);
        ServerTestApp.waitFor(() -> !all.getItems().isEmpty());
        assertEquals("王老师", String.valueOf(all.getItems().get(0).getNickname().getValue()));
        assertEquals("待确认", String.valueOf(all.getItems().get(0).getStateText().getValue()));

        ServerTestApp.waitFor(() -> find(list.getWindow().getDecorView(), AppointmentListItemBinding.class) != null);
        AccountSteps.tap(find(list.getWindow().getDecorView(), AppointmentListItemBinding.class));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityAppointmentDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals(orderId, opened.getStringExtra("orderId"));
    }

    @Test
    public void aBookingOnTheTeachersTabsConsultationsOpensItsDetails() throws Exception {
        String orderId = book();
        ActivityFindSomeone tab = TeachersSteps.teachersTab(Robolectric.buildActivity(ActivityMain.class).setup().get(), "我的咨询");
        AccountSteps.tapText(tab, "我的咨询");
        TeachersSteps.waitShown(tab, "想请老师帮忙规划选校");
        AccountSteps.tapText(tab, "想请老师帮忙规划选校"); // the booking's row, tapped on its text
        assertEquals(orderId, AccountSteps.nextStarted(ActivityAppointmentDetails.class).getStringExtra("orderId"));
    }

    @Test
    public void theExpertRejectsABookingWithAReason() throws Exception {
        String orderId = book();
        ActivityAppointmentDetails.AppointmentDetailsViewModel model = details("13900000101", orderId, "拒绝").requireViewModel();
        assertEquals("拒绝预约", String.valueOf(((android.widget.TextView) QuestionScreensTest.dialogWith(R.id.button_commit).findViewById(R.id.button_commit)).getText()));
        commitFirstReason();
        ServerTestApp.waitFor(() -> "已关闭".equals(String.valueOf(model.getStateText().getValue())));
        assertEquals("已关闭", stateOnServer(orderId));
    }

    @Test
    public void theStudentRecallsABookingWithAReason() throws Exception {
        String orderId = book();
        ActivityAppointmentDetails.AppointmentDetailsViewModel model = details("13800000001", orderId, "撤回预约").requireViewModel();
        commitFirstReason();
        ServerTestApp.waitFor(() -> "已撤回".equals(String.valueOf(model.getStateText().getValue())));
        assertEquals("已撤回", stateOnServer(orderId));
        // A recalled booking can't be moved to another hour: the server says so, and the loading dialog closes.
        ActivityAppointmentTime1 move = pickAndSend(2, orderId);
        ServerTestApp.waitWithClock(() -> "预约已不能修改".equals(ShadowToast.getTextOfLatestToast())
                && Boolean.FALSE.equals(move.getLoadingDialogViewModel().showDialog.getValue()));
    }

    @Test
    public void theExpertSendsADiscussionNoteOnABooking() throws Exception {
        String orderId = book();
        details("13900000101", orderId, "协商");
        View dialog = QuestionScreensTest.dialogWith(R.id.textView_confirm);
        // Quick phrases drop down over it; a finger's tap on the dimmed area below them closes them, none picked.
        View quick = AccountSteps.dialogViewWith(R.id.recycler_dialog_quick);
        float x = quick.getWidth() / 2f, y = quick.getHeight() - 20;
        quick.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        quick.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AccountSteps.settle();
        assertTrue(AccountSteps.dialogWith(R.id.recycler_dialog_quick) == null && ((android.widget.EditText) dialog.findViewById(R.id.editText)).getText().length() == 0);
        ((android.widget.EditText) dialog.findViewById(R.id.editText)).setText("能否改到下午三点？");
        QuestionScreensTest.tap(dialog.findViewById(R.id.textView_confirm));
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("已发送"));
        JSONObject detail = ServerTestApp.post("Message/inviteOrderDetail", "login_id=" + AccountInfo.getLoginId() + "&orderid=" + orderId).getJSONObject("data");
        assertTrue(detail.getJSONArray("dynamic").toString().contains("能否改到下午三点？"));
    }

    @Test
    public void aConfirmedAppointmentIsClosedWithAReason() throws Exception {
        String orderId = book();
        confirm(orderId);
        ActivityAppointmentDetails.AppointmentDetailsViewModel model = details("13800000001", orderId, "关闭预约").requireViewModel();
        commitFirstReason();
        ServerTestApp.waitFor(() -> "已关闭".equals(String.valueOf(model.getStateText().getValue())));
        assertEquals("已关闭", stateOnServer(orderId));
    }

    @Test
    public void anExpertAsksACooperatingTeacherFromTheChatToHelpAStudent() throws Exception {
        ActivityMain main = AccountSteps.mainScreen("13900000101");
        com.welvefen.nim.session.SessionHelper.startP2PSession(main, "dd_1");
        Intent chatIntent = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(com.welvefen.nim.business.session.activity.P2PMessageActivity.class.getName())) chatIntent = i;
        com.welvefen.nim.business.session.activity.P2PMessageActivity chat =
                Robolectric.buildActivity(com.welvefen.nim.business.session.activity.P2PMessageActivity.class, chatIntent).setup().get();

        chat.getCooperativeTeachers();
        ServerTestApp.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        ActivityCooperativeTeachers teachers = Robolectric.buildActivity(ActivityCooperativeTeachers.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        ActivityCooperativeTeachers.TeacherListViewModel model = (ActivityCooperativeTeachers.TeacherListViewModel) teachers.getViewModel();
        assertEquals("选择一位老师协助服务小明", String.valueOf(model.getTitleTip().getValue()));
        assertEquals(Boolean.FALSE, model.getToolbar().getRightTextIsEnabled().getValue());

        View teacherList = teachers.findViewById(R.id.recyclerView);
        ServerTestApp.waitFor(() -> QuestionScreensTest.byText(teacherList, "王老师助理") != null);
        QuestionScreensTest.tap(QuestionScreensTest.byText(teacherList, "王老师助理")); // the row that holds the name
        assertEquals(Boolean.TRUE, model.getToolbar().getRightTextIsEnabled().getValue());
        QuestionScreensTest.tap(teachers.findViewById(R.id.btn_send));
        ServerTestApp.waitFor(teachers::isFinishing);
    }
}
