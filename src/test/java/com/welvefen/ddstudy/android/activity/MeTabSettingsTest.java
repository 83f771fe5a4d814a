/*
 * Drives the me tab and the screens its settings open end to end under Robolectric, signing in
 * through the real login screen each time. Each screen is built from the intent the previous one
 * started, either through AccountSteps.next or through the shadow's started-for-result queue, so
 * screens have to be opened in the order the user would open them. Results go back up the stack by
 * hand with receiveResult. Each test then checks the view models and the server's own state, read
 * through ServerTestApp.post or, where no endpoint serves it, by reflection into the server's
 * store. AccountInfo's login id, the application's started-activity queue and LogManager's statics
 * are shared across these steps.
 */
package com.welvefen.ddstudy.android.activity;

import static com.welvefen.ddstudy.android.activity.AccountSteps.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;
import java.util.ArrayList;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.io.InputStream;
import java.io.File;
import java.util.zip.GZIPInputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Handler;
import app.util.LogManager;
import com.welvefen.ddstudy.AppContext;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.util.AccountInfo;

/**
 * The me tab and the settings it opens, each job run from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class MeTabSettingsTest {

    /** Signs in through the login screen with the seed password; the screen it opens next, null when it shows an error. */
    private static Intent logIn(String account) throws Exception {
        // The cancelled-account test relies on this one-argument form to show that a refused
        // sign-in returns null rather than throwing.
        return logIn(account, "123456");
    }

    /** Signs in through the login screen; the screen it opens next, null when it shows an error. */
    static Intent logIn(String account, String password) throws Exception {
        // A freshly set up login screen on each call means no text typed during an earlier sign-in
        // in the same test is left behind; its view model is kept so the wait below can see an
        // error message.
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        // This has to run before typing, because type() only fills inputs that are shown and laid
        // out; on the other panel the password hint would not be found and type() would throw.
        signInWithPassword(login);
        type(login, "请输入手机号或账号", account);
        type(login, "请输入密码", password);
        while (shadowOf(login).getNextStartedActivity() != null) continue; // screens started before
        tap(login, R.id.textView_login);
        // Either outcome ends the wait. Peeking leaves the intent queued so the next line can take
        // it; when only an error message appears, the queue is empty and the method returns null.
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || model.getErrorMessage().getValue() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Signs in through the login screen and returns the main screen it opens. */
    private static ActivityMain signIn(String account) throws Exception {
        Intent next = logIn(account);
        // A null intent from a refused sign-in would fail here with a NullPointerException rather
        // than the assertion.
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        // Building from the login screen's own intent hands the main screen whatever extras the
        // login put in it.
        return Robolectric.buildActivity(ActivityMain.class, next).setup().get();
    }

    /** The me tab as the main screen's tab host opens it: with the main screen as its parent. */
    private static ActivityPersonalInfoDetails meTab(ActivityMain main) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ActivityPersonalInfoDetails> controller =
                Robolectric.buildActivity(ActivityPersonalInfoDetails.class, new Intent(app, ActivityPersonalInfoDetails.class));
        // The parent has to be set before setup so that the tab's lifecycle callbacks already see
        // the main screen as getParent(), as they would under the tab host.
        shadowOf(controller.get()).setParent(main);
        return controller.setup().get();
    }

    /** The screen's view tree, its pending bindings run. */
    private static View screen(Activity activity) {
        // Pending work is run before the tree is returned, so visibility and heights read by
        // type() and inputs() reflect the latest bindings.
        AccountSteps.settle();
        return activity.getWindow().getDecorView();
    }

    /** Taps the view with the id where it shows on the screen, as a finger does. */
    static void tap(Activity activity, int id) {
        AccountSteps.tap(activity, id);
    }

    /** On the login screen: ticks the consent (in whichever of its two rows shows) and turns to the password panel, unless already so. */
    static void signInWithPassword(ActivityLoginFirst login) {
        AccountSteps.agree(login);
        // isShown checks every ancestor as well, so the switch is tapped only while its link is
        // really visible; when the password panel already shows, nothing is tapped.
        if (screen(login).findViewById(R.id.textView_toLogin).isShown()) tap(login, R.id.textView_toLogin);
    }

    /** Types the text into the input that shows the hint; with a null hint, into the first input shown. */
    static void type(Activity activity, String hint, String text) {
        // Inputs are collected in tree order, and the first match wins.
        ArrayList<EditText> inputs = new ArrayList<>();
        inputs(screen(activity), inputs);
        for (EditText input : inputs) {
            // contentEquals compares against the hint as a CharSequence, so a styled hint still
            // matches its plain text; an input with no hint never matches a non-null hint.
            if (hint == null || (input.getHint() != null && hint.contentEquals(input.getHint()))) {
                // Fails with the hint as its message when the matching input has not been laid
                // out, since setting text on a zero-height view would not be what a user could do.
                assertTrue(hint, input.getHeight() > 0);
                input.setText(text);
                return;
            }
        }
        throw new AssertionError("no input shows " + hint);
    }

    /**
     * A depth-first, pre-order walk that returns at the first view not shown, so inputs on hidden
     * panels are never collected.
     */
    private static void inputs(View view, List<EditText> out) {
        if (!view.isShown()) return;
        if (view instanceof EditText) out.add((EditText) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) inputs(((ViewGroup) view).getChildAt(i), out);
    }

    private static ActivityUserInfoDetails.HeadItem head(FragmentPersonalInfoDetails.PersonalInfoViewModel model) {
        // Returns null while the fragment's items are still loading, which is why the callers'
        // waits check head(model) != null before reading from it.
        for (Object item : model.getItems()) if (item instanceof ActivityUserInfoDetails.HeadItem) return (ActivityUserInfoDetails.HeadItem) item;
        return null;
    }

    /** The next screen the activity started, built from the intent it made. */
    /** The screen that from opened (AccountSteps.next), set up. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // The built screen receives the intent `from` started, including its extras.
        return Robolectric.buildActivity(type, AccountSteps.next(from, type)).setup().get();
    }

    @Test
    public void theMeTabShowsTheServersNicknameAndLogoutReturnsToTheLoginScreen() throws Exception {
        ActivityMain main = signIn("13800000001");
        ActivityPersonalInfoDetails tab = meTab(main);
        FragmentPersonalInfoDetails.PersonalInfoViewModel model = tab.detailsFragment.getViewModel2();
        // The nickname arrives from the server asynchronously, so the wait covers both the head
        // item appearing and its value being set.
        ServerTestApp.waitFor(() -> head(model) != null && head(model).getNickname().getValue() != null);
        assertEquals("小明", head(model).getNickname().getValue().toString());

        tap(tab, R.id.ib_more);
        ActivityPersonalInfoSettings settings = next(tab, ActivityPersonalInfoSettings.class);
        // The id is kept before logging out because logout empties AccountInfo, as asserted below,
        // while the server check still needs the old id.
        String loginId = AccountInfo.getLoginId();
        tap(settings, R.id.textView_logout);
        // Logout first asks for confirmation in a dialog, and its right-hand button confirms it.
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_right).findViewById(R.id.textView_right));
        // The login screen is started through the application context, so the application's queue
        // is read rather than the settings screen's.
        ServerTestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ActivityLoginFirst.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AccountInfo.getLoginId());
        ServerTestApp.waitFor(() -> {
            try {
                // Polls the server with the old login id until myInformation stops answering
                // result "0" for it; the checked exception from post is wrapped because the lambda
                // cannot throw it.
                return !"0".equals(ServerTestApp.post("Login/myInformation", "login_id=" + loginId).optString("result"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void aNicknameEditedFromTheSettingsShowsOnTheMeTab() throws Exception {
        ActivityPersonalInfoDetails tab = meTab(signIn("13800000001"));
        FragmentPersonalInfoDetails.PersonalInfoViewModel model = tab.detailsFragment.getViewModel2();
        ServerTestApp.waitFor(() -> head(model) != null && head(model).getNickname().getValue() != null);
        tap(tab, R.id.ib_more);
        // Settings is started for a result, so its intent comes from the for-result queue; the
        // IntentForResult is kept because receiveResult needs the same intent to route the answer
        // back.
        ShadowActivity.IntentForResult toSettings = shadowOf(tab).getNextStartedActivityForResult();
        ActivityPersonalInfoSettings settings = Robolectric.buildActivity(ActivityPersonalInfoSettings.class, toSettings.intent).setup().get();
        tap(settings, R.id.relativeLayout_nickname);
        ShadowActivity.IntentForResult toEditor = shadowOf(settings).getNextStartedActivityForResult();
        ActivityEditIntroductionOrNickname editor = Robolectric.buildActivity(ActivityEditIntroductionOrNickname.class, toEditor.intent).setup().get();
        ActivityEditIntroductionOrNickname.IntroductionOrNicknameViewModel editorModel = (ActivityEditIntroductionOrNickname.IntroductionOrNicknameViewModel) editor.getViewModel();
        // The editor opens already holding the current nickname.
        assertEquals("小明", editorModel.getText().getValue().toString());
        type(editor, null, "小明同学");
        tap(editor, R.id.btn_send);
        // The editor finishes only after the save has gone through, so waiting on isFinishing also
        // waits on the request.
        ServerTestApp.waitFor(editor::isFinishing);

        // Results are relayed in the order the real stack unwinds: the editor's to settings, then
        // settings' own result to the tab. The tab's head item changes only after the second
        // relay.
        shadowOf(settings).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(tab).receiveResult(toSettings.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("小明同学", head(model).getNickname().getValue().toString());
        // The server holds the new name too, which the tab reads when it loads the profile again.
        assertEquals("小明同学", ServerTestApp.post("Login/myInformation", "login_id=" + AccountInfo.getLoginId())
                .getJSONObject("data").getJSONObject("user").getString("nickname"));
    }


    /** The profile settings screen, opened from the me tab's settings as the app opens it. */
    private static ActivityPersonalInfoSettings2 profileSettings(String mobile) throws Exception {
        // Each call signs in anew and walks me tab, settings, then profile settings, consuming
        // each started intent in turn.
        ActivityPersonalInfoDetails tab = meTab(signIn(mobile));
        tap(tab, R.id.ib_more);
        ActivityPersonalInfoSettings settings = next(tab, ActivityPersonalInfoSettings.class);
        tap(settings, R.id.relativeLayout_personalInfo);
        return next(settings, ActivityPersonalInfoSettings2.class);
    }

    @Test
    public void anAccountNameIsSetOnceAndSignsIn() throws Exception {
        ActivityPersonalInfoSettings2 profile = profileSettings("13900000102");
        ActivityPersonalInfoSettings2.PersonalInfoViewModel model = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) profile.getViewModel();
        // String.valueOf turns a not-yet-loaded null into "null", which does not match, so the
        // wait keeps polling instead of throwing.
        ServerTestApp.waitFor(() -> "teacher_li".contentEquals(String.valueOf(model.getAccount().getValue())));
        View accountRow = AccountSteps.tappable(screen(profile), "teacher_li"); // the account shows in its own row
        assertEquals(R.id.relativeLayout_account, accountRow.getId());
        assertTrue(AccountSteps.findText(screen(profile), "未认证") != null); // the identification's status reads as words, not markup
        AccountSteps.tap(accountRow);
        // The account editor is started for a result so that the profile can refresh when it
        // returns.
        ShadowActivity.IntentForResult toEditor = shadowOf(profile).getNextStartedActivityForResult();
        ActivityModifyAccount editor = Robolectric.buildActivity(ActivityModifyAccount.class, toEditor.intent).setup().get();
        ActivityModifyAccount.ModifyAccountViewModel editorModel = (ActivityModifyAccount.ModifyAccountViewModel) editor.getViewModel();
        assertEquals("teacher_li", editorModel.getAccount().getValue().toString());
        type(editor, null, "lilaoshi");
        tap(editor, R.id.btn_send);
        ServerTestApp.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The result carries no data; the profile's value changes below because it reloads, not
        // because an intent delivers it.
        shadowOf(profile).receiveResult(toEditor.intent, Activity.RESULT_OK, null);
        ServerTestApp.waitFor(() -> "lilaoshi".contentEquals(String.valueOf(model.getAccount().getValue())));
        tap(profile, R.id.relativeLayout_account);
        // Once a name has been set, tapping the account row shows this toast instead of opening
        // the editor.
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("您无法再修改帐号。"));
        // signIn asserts that the main screen opens, so the new account name works as a login name
        // with the same password.
        signIn("lilaoshi");
    }


    @Test
    public void aNewPhoneNumberIsBoundAfterThePasswordAndTheTextedCodeAndSignsIn() throws Exception {
        ActivityPersonalInfoSettings2 profile = profileSettings("13800000001");
        ActivityPersonalInfoSettings2.PersonalInfoViewModel model = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) profile.getViewModel();
        tap(profile, R.id.relativeLayout_mobile);
        ShadowActivity.IntentForResult toBinding = shadowOf(profile).getNextStartedActivityForResult();
        ActivityBindingPhone binding = Robolectric.buildActivity(ActivityBindingPhone.class, toBinding.intent).setup().get();
        ActivityBindingPhone.BindingViewModel bindingModel = (ActivityBindingPhone.BindingViewModel) binding.getViewModel();
        type(binding, "登录密码", "123456");
        tap(binding, R.id.bt_check_password);
        // The password step is done once the model reports hasPassword false together with a valid
        // token; only then is the new-number step used.
        ServerTestApp.waitFor(() -> Boolean.FALSE.equals(bindingModel.hasPassword.getValue()) && bindingModel.tokenValid);

        type(binding, "请输入新手机号", "13700000077");
        tap(binding, R.id.tv_get_code);
        // The server keeps the code it would send, keyed by number, so the test reads it from
        // smsCode instead of a phone.
        ServerTestApp.waitFor(() -> ServerTestApp.server.smsCode("13700000077") != null);
        type(binding, "验证码", ServerTestApp.server.smsCode("13700000077"));
        // The phone screen's confirm button carries this id too.
        tap(binding, R.id.bt_binding_email);
        ServerTestApp.waitFor(binding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
        shadowOf(profile).receiveResult(toBinding.intent, Activity.RESULT_OK, null);
        // The profile reloads after the OK result and shows the new number.
        ServerTestApp.waitFor(() -> "13700000077".contentEquals(String.valueOf(model.getMobile().getValue())));
        // Signing in with the new number shows that the binding was saved on the server, not just
        // on screen.
        signIn("13700000077");
    }

    @Test
    public void aNewEmailIsBoundAfterThePasswordAndTheMailedCodeAndSignsIn() throws Exception {
        ActivityPersonalInfoSettings2 profile = profileSettings("13800000001");
        ActivityPersonalInfoSettings2.PersonalInfoViewModel model = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) profile.getViewModel();
        tap(profile, R.id.relativeLayout_email);
        ShadowActivity.IntentForResult toBinding = shadowOf(profile).getNextStartedActivityForResult();
        ActivityBindingEmail binding = Robolectric.buildActivity(ActivityBindingEmail.class, toBinding.intent).setup().get();
        ActivityBindingEmail.BindingEmailViewModel bindingModel = (ActivityBindingEmail.BindingEmailViewModel) binding.getViewModel();
        type(binding, "登录密码", "123456");
        tap(binding, R.id.bt_check_password);
        // The same two-step flow as the phone binding, with hasEmailBound in place of hasPassword.
        ServerTestApp.waitFor(() -> Boolean.FALSE.equals(bindingModel.hasEmailBound.getValue()) && bindingModel.tokenValid);

        type(binding, "请输入新邮箱", "ming@example.org");
        tap(binding, R.id.tv_get_code);
        // smsCode is keyed by the mail address here, so emailed codes are read the same way as
        // texted ones.
        ServerTestApp.waitFor(() -> ServerTestApp.server.smsCode("ming@example.org") != null);
        type(binding, "验证码", ServerTestApp.server.smsCode("ming@example.org"));
        tap(binding, R.id.bt_binding_email);
        ServerTestApp.waitFor(binding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
        shadowOf(profile).receiveResult(toBinding.intent, Activity.RESULT_OK, null);
        ServerTestApp.waitFor(() -> "ming@example.org".contentEquals(String.valueOf(model.getEmail().getValue())));
        signIn("ming@example.org");
    }


    @Test
    public void aCancelledAccountAsksForAReasonThenLogsOutAndCanNoLongerSignIn() throws Exception {
        ActivityPersonalInfoSettings2 profile = profileSettings("13800000001");
        tap(profile, R.id.relativeLayout_cancelAccount);
        ActivityCancelAccount screen = next(profile, ActivityCancelAccount.class);
        ActivityCancelAccount.CancelAccountViewModel model = (ActivityCancelAccount.CancelAccountViewModel) screen.getViewModel();
        // The title comes from the server, so its arrival marks the screen as loaded before the
        // content is read.
        ServerTestApp.waitFor(() -> "注销账号".contentEquals(String.valueOf(model.title.getValue())));
        assertTrue(model.content.getValue().toString().contains("无法恢复"));

        tap(screen, R.id.textView_cancelAccount);
        // The confirmation dialog is found by its left button, and its reason input is looked up
        // inside it.
        View dialog = AccountSteps.dialogViewWith(R.id.textView_left);
        EditText reason = find(dialog, EditText.class);
        reason.setText("不用");
        // settle lets the input's listeners update the button's enabled state before it is read.
        AccountSteps.settle();
        assertFalse(dialog.findViewById(R.id.textView_left).isEnabled()); // under five characters 确认注销 takes no tap
        // Eight characters, at least five, so the confirm button becomes tappable.
        reason.setText("不再需要这个账号");
        AccountSteps.settle();
        AccountSteps.tap(dialog.findViewById(R.id.textView_left));
        Application app = RuntimeEnvironment.getApplication();
        // As with logout, the login screen is started through the application context.
        ServerTestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ActivityLoginFirst.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // null means the login screen showed an error, so the cancelled account cannot sign in any
        // more.
        assertEquals(null, logIn("13800000001"));
    }


    /** The me tab's list scrolled to the interest row. */
    private static RecyclerView interestRow(ActivityPersonalInfoDetails tab) {
        RecyclerView list = find(tab.getWindow().getDecorView(), RecyclerView.class);
        List<?> items = tab.detailsFragment.getViewModel2().getItems();
        // Every InterestsItem index is scrolled to, so the last one wins; settle then lays out the
        // rows so their views exist.
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof ActivityUserInfoDetails.InterestsItem) list.scrollToPosition(i);
        AccountSteps.settle();
        return list;
    }

    @Test
    public void theMeTabShowsTheSavedInterestsAndItsEditIconChangesThem() throws Exception {
        ActivityMain main = signIn("13800000001");
        // The interest is saved before the tab is built so that the tab's first load already
        // includes it; the text is URL-encoded because it travels in a form body.
        ServerTestApp.post("Login/commitInterestV2", "login_id=" + AccountInfo.getLoginId() + "&other=" + java.net.URLEncoder.encode("想出国", "UTF-8"));
        ActivityPersonalInfoDetails tab = meTab(main);
        // The interest group's title and its tag show in the me tab's interest row.
        ArrayList<View> found = new ArrayList<>();
        // interestRow is called inside the wait so that each poll scrolls again once the list has
        // loaded.
        ServerTestApp.waitFor(() -> {
            found.clear();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case;
            // the check wants exactly one, shown and laid out.
            interestRow(tab).findViewsWithText(found, "想出国", View.FIND_VIEWS_WITH_TEXT);
            return found.size() == 1 && found.get(0).isShown() && found.get(0).getHeight() > 0;
        });
        found.clear();
        interestRow(tab).findViewsWithText(found, "其他需求", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // The edit icon is looked up as slot_2 in the same parent as the group's title.
        View editIcon = ((View) found.get(0).getParent()).findViewById(R.id.slot_2);
        assertTrue(editIcon.isShown() && editIcon.getHeight() > 0);
        AccountSteps.tap(editIcon);
        ActivityInterestSettings screen = next(tab, ActivityInterestSettings.class);
        ActivityInterestSettings.InterestSettingsViewModel model = ActivityInterestSettings.getInterestViewModel(screen);
        // The screen loads its groups from the server, and three means all of them have arrived,
        // the last being the one with free text.
        ServerTestApp.waitFor(() -> model.getInterestItems().size() == 3);
        assertEquals("兴趣设置", model.getToolbarViewModel().getTitle().getValue().toString());

        // Tags are chosen by their labels, one in each of the first two groups.
        AccountSteps.tapText(screen, "英国");
        AccountSteps.tapText(screen, "商科");
        // The other group's input, the list's last row, scrolled into view.
        AccountSteps.firstInput(AccountSteps.row(find(screen.findViewById(android.R.id.content), RecyclerView.class), 2)).setText("想读研");
        tap(screen, R.id.btn_send);
        ServerTestApp.waitFor(screen::isFinishing);
        // Reads back what the server saved: inputList keeps the groups' order, the two tapped tags
        // first and the typed text last.
        JSONObject saved = ServerTestApp.post("Login/getInterestDataV2", "login_id=" + AccountInfo.getLoginId()).getJSONObject("data");
        assertEquals("英国", saved.getJSONArray("inputList").getJSONObject(0).getString("content"));
        assertEquals("商科", saved.getJSONArray("inputList").getJSONObject(1).getString("content"));
        assertEquals("想读研", saved.getJSONArray("inputList").getJSONObject(2).getString("content"));
    }


    /** The rows of a table of the stand-in server, which no endpoint answers. */
    private static List<?> storedRows(String table) throws Exception {
        // Reflection reaches the server's private store and its rows method, because no endpoint
        // returns these tables.
        Field f = ServerTestApp.server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(ServerTestApp.server);
        Method m = store.getClass().getDeclaredMethod("rows", String.class);
        m.setAccessible(true);
        // The read takes the store's monitor, the same lock the update test holds to make the
        // server wait.
        synchronized (store) {
            return (List<?>) m.invoke(store, table);
        }
    }

    /** The files uploaded to the stand-in server, by name, unzipped. */
    private static Map<String, String> storedFiles() throws Exception {
        Field f = ServerTestApp.server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(ServerTestApp.server);
        Field files = store.getClass().getDeclaredField("files");
        files.setAccessible(true);
        Map<String, String> out = new HashMap<>();
        synchronized (store) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) files.get(store)).entrySet()) {
                // Only entries whose names end in .gzip are kept; each is unzipped and decoded as
                // UTF-8 under its original name.
                if (!e.getKey().toString().endsWith(".gzip")) continue;
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream((byte[]) e.getValue()))) {
                    out.put(e.getKey().toString(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    /** The settings screen, opened from the me tab as the app opens it. */
    private static ActivityPersonalInfoSettings settings(String mobile) throws Exception {
        ActivityPersonalInfoDetails tab = meTab(signIn(mobile));
        tap(tab, R.id.ib_more);
        return next(tab, ActivityPersonalInfoSettings.class);
    }

    @Test
    public void aScreenOpenedFromTheSettingsIsNotOpenedAgainWhenThePhoneTurns() throws Exception {
        ActivityPersonalInfoDetails tab = meTab(signIn("13800000001"));
        // The settings screen is kept as a controller, not an activity, so that it can be
        // recreated below.
        tap(tab, R.id.ib_more);
        ActivityController<ActivityPersonalInfoSettings> settings = Robolectric.buildActivity(
                ActivityPersonalInfoSettings.class, AccountSteps.next(tab, ActivityPersonalInfoSettings.class)).setup();
        tap(settings.get(), R.id.relativeLayout_feedback);
        // Consumes the feedback intent this tap started, so anything queued after the turn can
        // only come from the rebuilt screen.
        AccountSteps.next(settings.get(), ActivityFeedback.class);

        // Switching to landscape and recreating destroys the settings screen and rebuilds it from
        // its saved state, as a turning phone does.
        RuntimeEnvironment.setQualifiers("+land");
        settings.recreate();
        AccountSteps.settle();
        assertEquals(null, shadowOf(settings.get()).peekNextStartedActivity());
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentToTheServer() throws Exception {
        ActivityPersonalInfoSettings settings = settings("13800000001");
        tap(settings, R.id.relativeLayout_feedback);
        ActivityFeedback screen = next(settings, ActivityFeedback.class);
        // Two spaces count as empty: the screen shows a toast and stays open.
        type(screen, "请写下遇到的问题或建议", "  ");
        tap(screen, R.id.btn_send);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("请输入遇到的问题或建议"));
        assertEquals(false, screen.isFinishing());

        type(screen, "请写下遇到的问题或建议", "搜索老师时偶尔卡顿");
        type(screen, "联系方式（手机或邮箱，可不填）", "xiaoming@example.com");
        tap(screen, R.id.btn_send);
        ServerTestApp.waitFor(screen::isFinishing);
        // Feedback is checked in the server's own table because no endpoint answers for it;
        // exactly one row shows it was sent once.
        List<?> rows = storedRows("feedback");
        assertEquals(1, rows.size());
        assertEquals("搜索老师时偶尔卡顿", ((Map<?, ?>) rows.get(0)).get("content"));
        assertEquals("xiaoming@example.com", ((Map<?, ?>) rows.get(0)).get("contact"));
    }

    @Test
    public void tappingTheVersionOnAboutUsUploadsThePageViewLog() throws Exception {
        // The log manager keeps its log file and its last upload time in statics, which outlive a test's app.
        Field handler = LogManager.class.getDeclaredField("fileHandler");
        // The open handler is closed so its file is released, then cleared so LogManager opens a
        // fresh one under this test's app.
        handler.setAccessible(true);
        if (handler.get(null) != null) ((Handler) handler.get(null)).close();
        handler.set(null, null);
        Field last = LogManager.class.getDeclaredField("lastPageViewUpload");
        last.setAccessible(true);
        // Reset to -1 so that an upload time left over from an earlier test plays no part here.
        last.set(null, -1L);

        ActivityPersonalInfoSettings settings = settings("13800000001");
        tap(settings, R.id.relativeLayout_aboutUs);
        ActivityAboutUs aboutUs = next(settings, ActivityAboutUs.class);
        ActivityAboutUs.AboutUsViewModel model = (ActivityAboutUs.AboutUsViewModel) aboutUs.getViewModel();
        assertEquals("学习咨询平台：找老师、问问题、看头条。", model.getAboutUsText().getValue().toString());
        // A page leaves its record in the log folder as it closes; the tap uploads the log.
        Robolectric.buildActivity(ActivityFeedback.class).setup().pause().stop().destroy();
        tap(aboutUs, R.id.textView_version);
        // The logs folder lives under the app's external files dir and appears once a record has
        // been written.
        File logs = new File(aboutUs.getExternalFilesDir(null), "logs");
        ServerTestApp.waitFor(logs::isDirectory);
        ServerTestApp.waitFor(() -> {
            try {
                return !storedFiles().isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The first uploaded file is checked for the feedback page's name and the signed-in user's
        // id.
        String log = storedFiles().values().iterator().next();
        assertTrue(log, log.contains("\"pnm\":\"意见反馈\"") && log.contains("\"uid\":\"1\""));
    }


    @Test
    public void anUpdateDownloadPausedFromItsProgressResumesAndReachesTheInstaller() throws Exception {
        ActivityPersonalInfoSettings settings = settings("13800000001");
        tap(settings, R.id.relativeLayout_update);
        ActivityUpdate screen = next(settings, ActivityUpdate.class);
        ActivityUpdate.UpdateViewModel model = (ActivityUpdate.UpdateViewModel) screen.getViewModel();
        // The screen has looked for a downloaded file and found none: it offers 下载.
        ServerTestApp.waitFor(() -> QuestionScreensTest.byText(screen(screen), "下载") != null);
        byte[] apk;
        // The expected bytes are fetched from the same URL first so that the file on disk can be
        // compared byte for byte after the resume.
        try (InputStream in = new URL(model.getDownloadUrl()).openStream()) {
            apk = in.readAllBytes();
        }
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        // A slow network: the server holds its answer while the user taps 下载 and then the progress (下载中...),
        // which pauses the download: the screen offers 继续 and the notification tells of the pause.
        Field storeField = ServerTestApp.server.getClass().getDeclaredField("store");
        storeField.setAccessible(true);
        // Everything inside this block has to finish while the lock is held; its waits read only
        // the screen and never the server, so they cannot block on it.
        synchronized (storeField.get(ServerTestApp.server)) {
            tap(screen, R.id.textView_download); // 下载
            ServerTestApp.waitFor(() -> QuestionScreensTest.byText(screen(screen), "下载中...") != null);
            tap(screen, R.id.textView_progressText);
            ServerTestApp.waitFor(() -> QuestionScreensTest.byText(screen(screen), "继续") != null);
        }
        // -2 is the value downloadResult holds after the pause; 2 is awaited below once the
        // resumed download has finished.
        assertEquals(Integer.valueOf(-2), app.downloadResult.getValue());
        // Reads the notification the app posted under id 8888 through the notification manager's
        // shadow.
        android.app.Notification paused = shadowOf((android.app.NotificationManager) app.getSystemService("notification")).getNotification(8888);
        // The progress reads 0% because the stalled server sent nothing before the pause.
        assertEquals("暂停下载更新文件(0%)，点击继续", String.valueOf(paused.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));

        tap(screen, R.id.textView_download); // 继续: resumes from the kept length with a Range request
        ServerTestApp.waitFor(() -> Integer.valueOf(2).equals(app.downloadResult.getValue()));
        // The download lands in update/ under the external cache dir, or the internal one when no
        // external dir is available, named by updateVersion.
        File file = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "update/" + app.updateVersion);
        // Byte-equal content shows that the resumed download put the whole file together.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        tap(screen, R.id.textView_download); // 安装
        // The installer is started through the application context with ACTION_VIEW and the APK
        // MIME type.
        ServerTestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }


    /** The device's media store: one picture, whose bytes the content resolver hands out. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Selection and order are ignored: every query answers one row built on the caller's
         * projection, so that projection must name the two columns the row fills.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "/sdcard/DCIM/me.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedAndCroppedAvatarReachesTheServerAndTheMeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Media.class, "media");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier makes a fresh stream for each open, so the picker and the cropper each read
        // the whole 40 by 30 PNG.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1"),
                () -> new ByteArrayInputStream(png.toByteArray()));
        // Granted up front so that neither the picker nor the cropper stops at a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityPersonalInfoDetails tab = meTab(signIn("13800000001"));
        FragmentPersonalInfoDetails.PersonalInfoViewModel model = tab.detailsFragment.getViewModel2();
        ServerTestApp.waitFor(() -> head(model) != null);
        tap(tab, R.id.ib_more);
        ShadowActivity.IntentForResult toSettings = shadowOf(tab).getNextStartedActivityForResult();
        ActivityPersonalInfoSettings settings = Robolectric.buildActivity(ActivityPersonalInfoSettings.class, toSettings.intent).setup().get();

        tap(settings, R.id.relativeLayout_profilePicture);
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        GridView grid = find(picker.findViewById(android.R.id.content), GridView.class);
        AccountSteps.tapCell(grid.getChildAt(1)); // cell 0 is the camera
        for (View v : picker.findViewById(android.R.id.content).getTouchables())
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("确定(")) AccountSteps.tap(v);
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        for (View v : cropper.findViewById(android.R.id.content).getTouchables())
            if (v instanceof TextView && "完成".contentEquals(((TextView) v).getText())) AccountSteps.tap(v);
        // The cropper's result goes to the picker, which finishes and passes it on to settings,
        // which then uploads the picture.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(picker.isFinishing());

        // Settings sets its result intent only after the upload, so waiting for it also waits on
        // the server.
        ServerTestApp.waitFor(() -> shadowOf(settings).getResultIntent() != null);
        String avatar = ServerTestApp.post("Login/myInformation", "login_id=" + AccountInfo.getLoginId())
                .getJSONObject("data").getJSONObject("user").getString("avatar");
        assertNotEquals("", avatar);
        // Relaying settings' result to the tab makes its head item show the URL the server now
        // holds.
        shadowOf(tab).receiveResult(toSettings.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(avatar, head(model).getAvatarUrl().getValue());
    }
}
