/*
 * Runs one whole appointment end to end: book, expert confirm, start from the prompt, student end
 * and rate, with the server's state checked along the way. The test first moves the default time
 * zone so local time is 8:30, then books today's 9:00 through AppointmentActionsTest.book(0) and
 * confirm. It also holds view helpers that AppointmentActionsTest uses: row, dialogHolding and
 * started.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import java.time.ZoneOffset;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.AccountInfo;

/**
 * An appointment with an expert: booked on the time screen, accepted by the expert on the
 * confirm screen and started from the prompt that follows, ended and rated by the student on the details screen, each
 * by tapping the screen's own views, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class AppointmentScreensTest {

    /** The row of list at adapter position, laid out (scrolled to, as a finger would). */
    static View row(RecyclerView list, int position) throws Exception {
        // scrollToPosition only asks for a layout; the holder exists after a layout pass, hence
        // the wait.
        list.scrollToPosition(position);
        ServerTestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first; returns the view itself or the first descendant of type, or null when none
     * matches.
     */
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

    /** The view tree of the showing dialog (the top-most first) that holds a view reading text. */
    static View dialogHolding(String text) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Walks from the end so the most recently shown dialog is tried first; isShowing skips
        // dismissed dialogs still on the list.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && QuestionScreensTest.byText(root, text) != null) return root;
        }
        return null;
    }

    /** Whether a screen of type has been started (since the last look); the started ones are taken off the list. */
    static boolean started(Class<?> type) {
        // Drains the application's whole started-activity queue, so the next call only sees
        // screens started after this one; intents with no component are skipped.
        boolean found = false;
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
        return found;
    }

    @Test
    public void anAppointmentIsBookedAcceptedStartedEndedAndRated() throws Exception {
        // The app offers to start a consultation only from the prompt that confirming opens when the booked hour is
        // less than an hour away, and the server books hours 9:00-20:00 of local time from the next one on. So app
        // and server run in a zone where it is now 8:30 (whatever the hour of the run), and today's 9:00 is booked.
        TimeZone zone = TimeZone.getDefault();
        // Minutes since UTC midnight, 0 to 1439.
        long utcMinute = System.currentTimeMillis() / 60_000 % (24 * 60);
        // Worked: at 14:00 UTC utcMinute is 840, 510 - 840 + 720 = 390, floorMod keeps 390, minus
        // 720 gives -330, UTC-5:30 where it is 8:30; at 23:00 UTC, -150 becomes 1290, giving +570,
        // UTC+9:30.
        long offset = Math.floorMod(8 * 60 + 30 - utcMinute + 12 * 60, 24 * 60) - 12 * 60; // in -12:00..+11:59
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) offset * 60)));
        try {
            consultation();
        } finally {
            // Restoring the zone in finally keeps the shift from reaching other tests in the same
            // JVM, even when consultation throws.
            TimeZone.setDefault(zone);
        }
    }

    private void consultation() throws Exception {
        // Day 0 is the first row of the days list.
        String orderId = AppointmentActionsTest.book(0); // today, 9:00
        AppointmentActionsTest.confirm(orderId); // by the expert, on the details and confirm screens

        // Back on the details page, the expert starts the consultation from the prompt; the chat opens.
        ServerTestApp.waitFor(() -> dialogHolding("预约时间快到了，现在开始咨询吗？") != null);
        QuestionScreensTest.tap(QuestionScreensTest.byText(dialogHolding("预约时间快到了，现在开始咨询吗？"), "马上开始"));
        ServerTestApp.waitFor(() -> started(com.welvefen.nim.business.session.activity.P2PMessageActivity.class));
        // The expert is still signed in from confirm; status 2 is the value the order must reach
        // once started.
        JSONObject started = ServerTestApp.post("Message/inviteOrderDetail", "login_id=" + AccountInfo.getLoginId() + "&orderid=" + orderId);
        assertEquals(2, started.getJSONObject("data").getJSONObject("list").getInt("status"));

        // The student then ends it and rates it.
        ActivityAppointmentDetails studentPage = AppointmentActionsTest.details("13800000001", orderId, "结束咨询");
        // tapInDialog waits for a showing dialog that reads 结束 before tapping it.
        tapInDialog("结束");
        // The rating button (type 9): the screen sets it no text, so the word it shows is its hint.
        ActivityAppointmentDetails.AppointmentDetailsViewModel model = studentPage.requireViewModel();
        android.widget.TextView rate = studentPage.findViewById(R.id.textView_firstButton);
        // All five conditions are waited on together, so the tap only happens once the single type
        // 9 button is shown.
        ServerTestApp.waitFor(() -> model.getButtons().size() == 1 && model.getButtons().get(0).getType() == 9
                && rate.isShown() && rate.getText().length() == 0 && "评价".equals(String.valueOf(rate.getHint())));
        QuestionScreensTest.tap(rate);
        ServerTestApp.waitFor(() -> QuestionScreensTest.dialogWith(R.id.textView_button) != null);
        View rating = QuestionScreensTest.dialogWith(R.id.textView_button);
        View stars = ofClass(rating, com.welvefen.ddstudy.view.RatingBar.class);
        // The point is at 70% of the bar's width and half its height; a 500 px bar is touched at x
        // 350.
        float x = stars.getWidth() * 0.7f, y = stars.getHeight() / 2f; // the fourth star
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        RecyclerView tags = (RecyclerView) ofClass(rating, RecyclerView.class);
        // a first remark chip, once the stars' remarks are listed
        QuestionScreensTest.tap(AccountSteps.steady(() -> tags.findViewHolderForAdapterPosition(0) == null ? null : tags.findViewHolderForAdapterPosition(0).itemView));
        QuestionScreensTest.tap(rating.findViewById(R.id.textView_button));
        // The dialog's button text turns 已提交 after the rating is sent.
        ServerTestApp.waitFor(() -> "已提交".equals(String.valueOf(model.getRatingDialogViewModel().getButtonText().getValue())));
        JSONObject order = ServerTestApp.post("Message/inviteOrderDetail", "login_id=" + AccountInfo.getLoginId() + "&orderid=" + orderId);
        // The order's final state is read as the student, who is signed in since details.
        assertEquals("已完成", order.getJSONObject("data").getJSONObject("list").getString("stateText"));
    }
}
