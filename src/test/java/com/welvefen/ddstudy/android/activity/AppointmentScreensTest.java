package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.AccountInfo;

/**
 * An appointment with an expert: booked on the time screen, accepted by the expert on the
 * confirm screen, started (on the server), ended and rated by the student on the details screen, each by tapping the
 * screen's own views, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class AppointmentScreensTest {

    /** The row of list at adapter position, laid out (scrolled to, as a finger would). */
    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        ServerTestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View ofClass(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = ofClass(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the view that reads text in a showing dialog. */
    static void tapInDialog(String text) throws Exception {
        ServerTestApp.waitFor(() -> QuestionScreensTest.inDialogs(text) != null);
        QuestionScreensTest.tap(QuestionScreensTest.inDialogs(text));
    }

    @Test
    public void anAppointmentIsBookedAcceptedEndedAndRated() throws Exception {
        String orderId = AppointmentActionsTest.book();
        AppointmentActionsTest.confirm(orderId); // by the expert, on the details and confirm screens

        // At the booked hour the consultation starts: the app starts it (chekStartOrder) only from the
        // prompt the confirmation opens when the hour is less than an hour away, and the server books
        // hours 9:00-20:00 from the next one on, so a test run at any time of day can't book one that
        // near; it starts it on the server. The student then ends it and rates it.
        QuestionScreensTest.signIn("13900000101");
        ServerTestApp.post("Message/chekStartOrder", "login_id=" + AccountInfo.getLoginId() + "&orderid=" + orderId);
        ActivityAppointmentDetails studentPage = AppointmentActionsTest.details("13800000001", orderId, "结束咨询");
        tapInDialog("结束");
        // The rating button (type 9): the screen sets it no text, so the word it shows is its hint.
        ActivityAppointmentDetails.AppointmentDetailsViewModel model = studentPage.requireViewModel();
        android.widget.TextView rate = studentPage.findViewById(R.id.textView_firstButton);
        ServerTestApp.waitFor(() -> model.getButtons().size() == 1 && model.getButtons().get(0).getType() == 9
                && rate.isShown() && rate.getText().length() == 0 && "评价".equals(String.valueOf(rate.getHint())));
        QuestionScreensTest.tap(rate);
        ServerTestApp.waitFor(() -> QuestionScreensTest.dialogWith(R.id.textView_button) != null);
        View rating = QuestionScreensTest.dialogWith(R.id.textView_button);
        View stars = ofClass(rating, com.welvefen.ddstudy.view.RatingBar.class);
        float x = stars.getWidth() * 0.7f, y = stars.getHeight() / 2f; // the fourth star
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        RecyclerView tags = (RecyclerView) ofClass(rating, RecyclerView.class);
        QuestionScreensTest.tap(row(tags, 0)); // a first remark chip
        QuestionScreensTest.tap(rating.findViewById(R.id.textView_button));
        ServerTestApp.waitFor(() -> "已提交".equals(String.valueOf(model.getRatingDialogViewModel().getButtonText().getValue())));
        JSONObject order = ServerTestApp.post("Message/inviteOrderDetail", "login_id=" + AccountInfo.getLoginId() + "&orderid=" + orderId);
        assertEquals("已完成", order.getJSONObject("data").getJSONObject("list").getString("stateText"));
    }
}
