package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.wxapi.WXEntryActivity;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a user does on the screens: signs in through the login screen, types into an input and taps a view, both found
 * on the screen or in the dialog that the tap opened; and the screens a tap started.
 */
public final class AccountSteps {
    private AccountSteps() {
    }

    /** Lets posted work and a frame run, so that bound values reach the views. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The view with this id that the user can see (of several ids, the first one shown). */
    public static View shown(Activity screen, int... ids) {
        settle();
        for (int id : ids) {
            View view = screen.findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        throw new AssertionError("none of the views is shown on " + screen.getClass().getSimpleName());
    }

    public static void tap(Activity screen, int... ids) {
        View view = shown(screen, ids);
        // A list that reloads its rows puts new views with the id in the found one's place: the one that stays is tapped.
        for (int i = 0; i < 40 && !(view.isAttachedToWindow() && view == shown(screen, ids)); i++) view = shown(screen, ids);
        tap(view);
    }

    /**
     * Taps a view the user sees, as a finger does: scrolled into view, with room, its centre in the window; the touch
     * goes to it or to the nearest view around it that takes clicks, which is shown, enabled and clickable. Then lets
     * the tap's posted work run.
     */
    public static void tap(View view) {
        assertNotNull("the view is on the screen", view);
        reach(view);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        assertTrue("the view is shown", target.isShown());
        assertTrue("the view takes taps: " + target, target.hasOnClickListeners() && target.isEnabled() && target.isClickable());
        target.performClick();
        settle();
    }

    /**
     * The view that find gives once it gives the same shown view across a settle with no request of the app's in flight
     * (a list that reloads on a server's answer replaces its rows).
     */
    public static View steady(java.util.function.Supplier<View> find) throws InterruptedException {
        View[] seen = new View[1];
        ServerTestApp.waitFor(() -> {
            View now = find.get();
            settle();
            boolean same = now != null && now == seen[0] && now.isAttachedToWindow() && now.isShown() && !ServerTestApp.busy();
            seen[0] = now;
            return same;
        });
        return seen[0];
    }

    /**
     * Scrolls the view into view as a user would and checks that a finger reaches it: it has room (a few px each way)
     * and its centre lies in the window, in the part of it that the views around it (lists, scrolls) show.
     */
    public static void reach(View view) {
        settle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        String what = view + " (" + view.getWidth() + "x" + view.getHeight() + ")";
        assertTrue("the view is still on the screen (a reloaded list replaces its rows): " + what, view.isAttachedToWindow());
        assertTrue("a finger can tap it: " + what, view.getWidth() >= 8 && view.getHeight() >= 8);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect seen = new Rect();
        assertTrue("its centre is in sight: " + what + " at " + at[0] + "," + at[1] + " of " + seen,
                view.getGlobalVisibleRect(seen) && seen.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2));
    }

    /**
     * Touches a view that handles touches itself (a switch) as a finger does: scrolls it into view, then down and up at
     * its centre, sent to the window, so that the topmost view there takes them. Then lets the touch's posted work run.
     */
    public static void touch(View view) {
        settle();
        assertTrue("the view is shown", view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true); // scrolled into view
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue("the view is in the window", x < view.getRootView().getWidth() && y < view.getRootView().getHeight());
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, down + (action == MotionEvent.ACTION_UP ? 80 : 0), action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Waits for a button that turns on once the screen has its token from the server. */
    public static void waitEnabled(Activity screen, int id) throws InterruptedException {
        ServerTestApp.waitFor(() -> screen.findViewById(id).isEnabled());
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) shown(screen, id)).setText(text);
    }

    /**
     * Ticks the login screen's consent box, whichever of its two rows shows: the foot rows show while the window is
     * tall, the rows under the form while it is short (as with the keyboard up, and on the test's default screen).
     * A box already ticked (the screen remembers the consent of an earlier sign-in) stays ticked.
     */
    public static void agree(ActivityLoginFirst login) {
        View box = shown(login, R.id.imageView_checkbox, R.id.imageView_checkbox1);
        if (!box.isSelected()) tap(login, box.getId());
    }

    /** The login screen, SMS mode (switched to, if it opens in password mode): types the number, agrees and asks for the code; answers the code screen's intent. */
    public static Intent askForSmsCode(ActivityLoginFirst login, String mobile) throws InterruptedException {
        settle();
        if (login.findViewById(R.id.textView_loginWithSecurityCode).isShown()) tap(login, R.id.textView_loginWithSecurityCode);
        agree(login);
        type(login, R.id.editText_mobile, mobile);
        waitEnabled(login, R.id.textView_SecurityCode);
        tap(login, R.id.textView_SecurityCode);
        return nextStarted(login);
    }

    /**
     * A new number signs up by SMS: asks for the code on the login screen, types the code the server sent into the
     * code screen that opens, and returns that screen once it has started the next one.
     */
    public static ActivitySecurityCode signUpBySms(String mobile) throws InterruptedException {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        Intent codeIntent = askForSmsCode(login, mobile);
        assertEquals(ActivitySecurityCode.class.getName(), codeIntent.getComponent().getClassName());
        ActivitySecurityCode codeScreen = Robolectric.buildActivity(ActivitySecurityCode.class, codeIntent).setup().get();
        typeCode(codeScreen, ServerTestApp.server.smsCode(mobile));
        ServerTestApp.waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        return codeScreen;
    }

    /**
     * The login screen, password mode: switches to it, agrees, types account and password and taps 登录. After a
     * password sign-in the screen opens in password mode (it keeps the last login mode), so the switch is not shown.
     */
    public static void logInWithPassword(ActivityLoginFirst login, String account, String password) {
        settle();
        if (login.findViewById(R.id.textView_toLogin).isShown()) tap(login, R.id.textView_toLogin);
        agree(login);
        type(login, R.id.editText_mobileAccount, account);
        type(login, R.id.editText_password, password);
        tap(login, R.id.textView_login);
    }

    /** Signs in through the login screen with a seed account's password and returns the main screen's intent. */
    public static Intent signIn(String account) throws InterruptedException {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        logInWithPassword(login, account, "123456");
        return nextStarted(login);
    }

    /** Signs in as signIn does and opens the main screen it starts (which logs the user's IM account in). */
    public static ActivityMain mainScreen(String account) throws InterruptedException {
        return Robolectric.buildActivity(ActivityMain.class, signIn(account)).setup().get();
    }

    /** Types the code into the code screen's four boxes, one digit each; the last box sends it. */
    public static void typeCode(Activity codeScreen, String code) {
        int[] boxes = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        for (int i = 0; i < 4; i++) type(codeScreen, boxes[i], code.substring(i, i + 1));
    }

    /** The list's row at the position, once the list has laid it out, scrolled onto the screen as a user would. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        try {
            ServerTestApp.waitFor(() -> {
                list.scrollToPosition(position);
                settle();
                return list.findViewHolderForAdapterPosition(position) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("the list lays out no row " + position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of the type in the tree under view (or view), depth first; null if none. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the row of a list on the screen that shows this text. */
    public static void tapRow(Activity screen, int listId, String text) {
        settle();
        RecyclerView list = screen.findViewById(listId);
        assertTrue(list.isShown());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(textOf(row))) {
                reach(row);
                assertTrue("the row takes taps", row.performClick());
                settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static CharSequence textOf(View view) {
        if (view instanceof TextView) return ((TextView) view).getText();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence text = textOf(((ViewGroup) view).getChildAt(i));
                if (text.length() > 0) return text;
            }
        return "";
    }

    /** Taps what shows this text in a view tree (a dialog's or a screen's): the text or the row that holds it. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        tap(view);
    }

    public static void tapText(Activity screen, String text) {
        settle();
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** The shown text view (not an input) under view whose text is the given one, or null. */
    public static TextView findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Types into the first input shown in a view tree (a dialog or a one-input screen). */
    public static void typeInFirstInput(View root, String text) {
        EditText input = firstInput(root);
        if (input == null) throw new AssertionError("no input shows");
        input.setText(text);
    }

    /** The first input shown in a view tree (null if none). */
    public static EditText firstInput(View view) {
        if (!view.isShown()) return null;
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstInput(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    public static TextView text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** The screen that {@code from} opened (waited for), checked to be {@code screen}. */
    public static Intent next(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        return next(from, screen.getName());
    }

    /** The screen that {@code from} opened (waited for), checked to be the one of this class name. */
    public static Intent next(Activity from, String screen) throws InterruptedException {
        ServerTestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen, intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that {@code from} opened, once it has. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        ServerTestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Of the screens the app started so far (from any screen), the first one that is {@code screen}. */
    public static Intent nextStarted(Class<? extends Activity> screen) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** The text view under view that shows text (null if none). */
    public static TextView textIn(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString()) ? (TextView) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textIn(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The clickable view that holds the text (or, while it shows none, the hint) shown, as a user finds it on the screen. */
    public static View tappable(View view, String text) {
        if (view instanceof TextView && view.isShown() && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) {
            View v = view;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            assertTrue("the view takes taps", v.isClickable());
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The showing dialog (the top-most first) that holds a view with this id (null if none): the one that the user's
     * tap opened, though the main screen's update prompt (or the login screen's) may have come after it.
     */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** The showing dialog (the top-most first) that shows this text (null if none), as dialogWith finds it. */
    public static Dialog dialogShowing(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && findText(shown.get(i).getWindow().getDecorView(), text) != null) return shown.get(i);
        return null;
    }

    /** The view tree of the showing dialog (the top-most first) that holds a view with this id, once one does. */
    public static View dialogViewWith(int id) throws InterruptedException {
        return waitForDialog(() -> dialogWith(id), "holds " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The view tree of the showing dialog (the top-most first) that shows this text, once one does. */
    public static View dialogViewShowing(String text) throws InterruptedException {
        return waitForDialog(() -> dialogShowing(text), "shows " + text);
    }

    private static View waitForDialog(java.util.function.Supplier<Dialog> find, String what) throws InterruptedException {
        try {
            // The dialogs are shown from posted work.
            ServerTestApp.waitFor(() -> {
                settle();
                return find.get() != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no shown dialog " + what);
        }
        return find.get().getWindow().getDecorView();
    }

    /**
     * WeChat's answer to the app's auth request (state as the app sent it, code as WeChat gives it), as WeChat sends
     * it to the app's entry screen: the intent that starts WXEntryActivity.
     */
    public static Intent answerFromWeChat(String code, String state) {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = code;
        answer.state = state;
        answer.errCode = 0;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000D00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
    }

    /** Taps a GridView's or ListView's cell as a finger does (touch), then lets the list's item click run, which it posts for after the pressed state shows. */
    public static void tapCell(View cell) {
        touch(cell);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
    }

    /** Presses a view long as a finger does: down at its centre through the window, the long-press timeout passes, up. */
    public static void longPress(View view) {
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue("the view is shown in the window", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && x < view.getRootView().getWidth() && y < view.getRootView().getHeight());
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        // A list's row starts counting the long press only once the tap timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout() + 50));
        event.setAction(MotionEvent.ACTION_UP);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
        settle();
    }
}
