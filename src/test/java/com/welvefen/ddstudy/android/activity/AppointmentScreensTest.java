package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.base.WeakViewHolder;
import app.util.AccountInfo;

/**
 * An appointment with an expert: booked on the time screen, accepted by the expert on the
 * confirm screen, ended and rated by the student on the details screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class AppointmentScreensTest {

    private static WeakViewHolder click(android.content.Context context, int id) {
        View view = new View(context);
        view.setId(id);
        return new WeakViewHolder(view);
    }

    private static ActivityAppointmentDetails.AppointmentDetailsViewModel details(ActivityAppointmentDetails page, int buttonType) throws Exception {
        ActivityAppointmentDetails.AppointmentDetailsViewModel model = page.requireViewModel();
        ServerTestApp.waitFor(() -> model.getButtons().stream().anyMatch(b -> b.getType() == buttonType));
        return model;
    }

    @Test
    public void anAppointmentIsBookedAcceptedEndedAndRated() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        Intent booking = new Intent(RuntimeEnvironment.getApplication(), ActivityAppointmentTime1.class).putExtra("userId", "101")
                .putExtra("content", "想请老师帮忙规划选校").putExtra("question", "选校").putExtra("appointmentType", 1);
        ActivityAppointmentTime1 time = Robolectric.buildActivity(ActivityAppointmentTime1.class, booking).setup().get();
        ActivityAppointmentTime1.AppointmentTimeViewModel timeModel = (ActivityAppointmentTime1.AppointmentTimeViewModel) time.getViewModel();
        ServerTestApp.waitFor(() -> !timeModel.getDayItems().isEmpty());
        timeModel.getDayItems().get(1).onClick(click(time, 0)); // tomorrow, 9:00
        ActivityAppointmentTime1.TimeGroupItem morning = timeModel.getTimeGroups().get(0);
        morning.onClick(R.id.relativeLayout_time1);
        morning.getHours().get(0).onClick(click(time, 0));
        timeModel.onClick(R.id.textView_nextStep);
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(timeModel.getReminderShown().getValue()));
        String orderId = timeModel.getOrderId();
        Intent detailsIntent = new Intent(time, ActivityAppointmentDetails.class).putExtra("orderId", orderId);

        // The expert accepts it at the booked hour.
        QuestionScreensTest.signIn("13900000101");
        ActivityAppointmentDetails expertPage = Robolectric.buildActivity(ActivityAppointmentDetails.class, detailsIntent).setup().get();
        details(expertPage, 6).onClick(6, 0, "");
        Intent confirmIntent = shadowOf(expertPage).getNextStartedActivity();
        ActivityChangeAppointmentInfo confirm = Robolectric.buildActivity(ActivityChangeAppointmentInfo.class, confirmIntent).setup().get();
        ActivityChangeAppointmentInfo.AppointmentViewModel confirmModel = (ActivityChangeAppointmentInfo.AppointmentViewModel) confirm.getViewModel();
        ServerTestApp.waitFor(() -> !confirmModel.getTimeSlots().isEmpty());
        confirmModel.getTimeSlots().stream().filter(s -> Boolean.TRUE.equals(s.isEnabled().getValue())).findFirst().get().onClick(click(confirm, 0));
        confirmModel.onClick(R.id.button_confirm);
        // A first confirmation asks to turn on notifications before the page closes.
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(confirmModel.getShowConfirmDialog().getValue()));

        // The student ends the consultation and rates it.
        QuestionScreensTest.signIn("13800000001");
        ActivityAppointmentDetails studentPage = Robolectric.buildActivity(ActivityAppointmentDetails.class, detailsIntent).setup().get();
        ActivityAppointmentDetails.AppointmentDetailsViewModel model = details(studentPage, 3);
        model.getCancelConsultDialogViewModel().onLeftClicked();
        details(studentPage, 9).onClick(9, 0, "");
        model.getRatingDialogViewModel().setRating(4);
        model.getRatingDialogViewModel().onClick(click(studentPage, R.id.textView_button));
        ServerTestApp.waitFor(() -> "已提交".equals(String.valueOf(model.getRatingDialogViewModel().getButtonText().getValue())));
        JSONObject order = ServerTestApp.post("Message/inviteOrderDetail", "login_id=" + AccountInfo.getLoginId() + "&orderid=" + orderId);
        assertEquals("已完成", order.getJSONObject("data").getJSONObject("list").getString("stateText"));
    }
}
