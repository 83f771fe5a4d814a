package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.UserSearchBinding3;
import app.databinding.ComplaintsBinding2;

/**
 * Contacts and friends against the stand-in server: a user found by name gets a friend request;
 * a complaint (category picked in its sheet, a description typed, submitted) and a block by its switch put the user in
 * the blacklist, and the row's remove button takes them out again: all by taps and typing on the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ContactsScreensTest {

    private static void signIn(String mobile) throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        tapIfShown(login, R.id.textView_toLogin); // the password panel, unless the screen opens on it
        if (!Boolean.TRUE.equals(((ActivityLoginFirst.LoginViewModel) login.getViewModel()).getPrivacyAgreed().getValue()))
            if (!tapIfShown(login, R.id.imageView_checkbox)) tapIfShown(login, R.id.imageView_checkbox1); // the consent box, whichever row shows
        ((android.widget.EditText) login.findViewById(R.id.editText_mobileAccount)).setText(mobile);
        ((android.widget.EditText) login.findViewById(R.id.editText_password)).setText("123456");
        login.findViewById(R.id.textView_login).performClick();
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void aUserFoundByNameGetsAFriendRequest() throws Exception {
        signIn("13800000001");
        ActivityUserSearchNew search = Robolectric.buildActivity(ActivityUserSearchNew.class).setup().get();
        ActivityUserSearchNew.UserSearchViewModel searchModel = (ActivityUserSearchNew.UserSearchViewModel) search.getViewModel();
        UserSearchBinding3 searchBinding = (UserSearchBinding3) search.getBinding();
        searchBinding.editSearch.setText("李老师");
        searchBinding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerTestApp.waitFor(() -> searchModel.results.size() == 1);
        assertEquals("102", searchModel.results.get(0).userId);
        ServerTestApp.waitFor(() -> search.findViewById(R.id.relative_item_user_friends) != null);
        search.findViewById(R.id.relative_item_user_friends).performClick();
        Intent requestIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityFriendVerification.class.getName(), requestIntent.getComponent().getClassName());

        ActivityFriendVerification request = Robolectric.buildActivity(ActivityFriendVerification.class, requestIntent).setup().get();
        request.findViewById(R.id.btn_send).performClick();
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("好友申请发送成功，请等待对方通过您的申请"));
    }

    @Test
    public void anEmptySearchIsRefusedBeforeAnyRequest() throws Exception {
        signIn("13800000001");
        ActivityUserSearchNew search = Robolectric.buildActivity(ActivityUserSearchNew.class).setup().get();
        ActivityUserSearchNew.UserSearchViewModel searchModel = (ActivityUserSearchNew.UserSearchViewModel) search.getViewModel();
        ((UserSearchBinding3) search.getBinding()).editSearch.setText("");
        ((UserSearchBinding3) search.getBinding()).editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("请输入搜索内容"));
        assertEquals(-1, searchModel.getUrlType());
        search.findViewById(R.id.btn_user_search).performClick(); // 取消 closes the search
        assertTrue(search.isFinishing());
    }

    @Test
    public void aComplainedAboutAndBlockedUserIsInTheBlacklist() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent().putExtra("userId", "103");
        ActivityComplaints complaints = Robolectric.buildActivity(ActivityComplaints.class, intent).setup().get();
        ActivityComplaints.ComplaintsViewModel model = (ActivityComplaints.ComplaintsViewModel) complaints.getViewModel();
        ServerTestApp.waitFor(() -> !model.getDialog().getItems().isEmpty());
        complaints.findViewById(R.id.textView_complain).performClick(); // the category row opens the sheet
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ServerTestApp.waitFor(() -> textIn(sheet, "广告骚扰") != null);
        View category = textIn(sheet, "广告骚扰");
        while (!category.hasOnClickListeners()) category = (View) category.getParent();
        category.performClick();
        assertEquals("广告骚扰", String.valueOf(model.getSelectedCategory().getValue()));
        ((ComplaintsBinding2) complaints.getBinding()).contentEdit.setText("反复发送广告信息");
        complaints.findViewById(R.id.textView_commit).performClick();
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("投诉已提交，我们会尽快处理"));

        complaints.findViewById(R.id.switchView_blacklist).performClick();
        ServerTestApp.waitFor(() -> model.getRelationshipType() == -1);
        assertTrue(model.getBlacklisted().getValue());

        ActivityBlacklist blacklist = Robolectric.buildActivity(ActivityBlacklist.class).setup().get();
        ActivityBlacklist.BlacklistViewModel blacklistModel = (ActivityBlacklist.BlacklistViewModel) blacklist.getViewModel();
        ServerTestApp.waitFor(() -> blacklistModel.getItems().stream().anyMatch(i -> "103".equals(i.getUserId())));
        assertNull(blacklistModel.getEmptyState().getValue());
        ServerTestApp.waitFor(() -> blacklist.findViewById(R.id.textView_remove) != null);
        blacklist.findViewById(R.id.textView_remove).performClick(); // the row's remove button
        ServerTestApp.waitFor(() -> blacklistModel.getItems().stream().noneMatch(i -> "103".equals(i.getUserId())));
    }

    /** The text view under view that shows text (null if none). */
    private static TextView textIn(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString()) ? (TextView) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textIn(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view if the user can see it; tells whether it did. */
    private static boolean tapIfShown(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View view = screen.findViewById(id);
        if (view == null || !view.isShown()) return false;
        view.performClick();
        return true;
    }
}
