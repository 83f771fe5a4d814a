package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.databinding.UserSearchBinding3;
import app.ui.base.WeakViewHolder;

/**
 * Contacts and friends against the stand-in server: a user found by name gets a friend request;
 * a complaint and a block put the user in the blacklist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ContactsScreensTest {

    private static void signIn(String mobile) throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue(mobile);
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void aUserFoundByNameGetsAFriendRequest() throws Exception {
        signIn("13800000001");
        ActivityUserSearchNew search = Robolectric.buildActivity(ActivityUserSearchNew.class).setup().get();
        ActivityUserSearchNew.UserSearchViewModel searchModel = (ActivityUserSearchNew.UserSearchViewModel) search.getViewModel();
        UserSearchBinding3 searchBinding = (UserSearchBinding3) search.getBinding();
        searchModel.keyword.setValue("李老师");
        searchBinding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerTestApp.waitFor(() -> searchModel.results.size() == 1);
        assertEquals("102", searchModel.results.get(0).userId);
        ServerTestApp.waitFor(() -> search.findViewById(R.id.relative_item_user_friends) != null);
        search.findViewById(R.id.relative_item_user_friends).performClick();
        Intent requestIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityFriendVerification.class.getName(), requestIntent.getComponent().getClassName());

        ActivityFriendVerification request = Robolectric.buildActivity(ActivityFriendVerification.class, requestIntent).setup().get();
        ActivityFriendVerification.FriendVerificationViewModel requestModel = (ActivityFriendVerification.FriendVerificationViewModel) request.getViewModel();
        requestModel.titleBar.onClick(new WeakViewHolder(request.findViewById(R.id.btn_send)));
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("好友申请发送成功，请等待对方通过您的申请"));
    }

    @Test
    public void anEmptySearchIsRefusedBeforeAnyRequest() throws Exception {
        signIn("13800000001");
        ActivityUserSearchNew search = Robolectric.buildActivity(ActivityUserSearchNew.class).setup().get();
        ActivityUserSearchNew.UserSearchViewModel searchModel = (ActivityUserSearchNew.UserSearchViewModel) search.getViewModel();
        searchModel.keyword.setValue("");
        ((UserSearchBinding3) search.getBinding()).editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("请输入搜索内容"));
        assertEquals(-1, searchModel.getUrlType());
    }

    @Test
    public void aComplainedAboutAndBlockedUserIsInTheBlacklist() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent().putExtra("userId", "103");
        ActivityComplaints complaints = Robolectric.buildActivity(ActivityComplaints.class, intent).setup().get();
        ActivityComplaints.ComplaintsViewModel model = (ActivityComplaints.ComplaintsViewModel) complaints.getViewModel();
        ServerTestApp.waitFor(() -> !model.getDialog().getItems().isEmpty());
        model.getDialog().getItems().get(0).onClick(new WeakViewHolder(complaints.findViewById(android.R.id.content)));
        assertEquals("广告骚扰", String.valueOf(model.getSelectedCategory().getValue()));
        model.getDescriptionText().setValue("反复发送广告信息");
        model.onClick(R.id.textView_commit);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("投诉已提交，我们会尽快处理"));

        model.onClick(R.id.switchView_blacklist);
        ServerTestApp.waitFor(() -> model.getRelationshipType() == -1);
        assertTrue(model.getBlacklisted().getValue());

        ActivityBlacklist blacklist = Robolectric.buildActivity(ActivityBlacklist.class).setup().get();
        ActivityBlacklist.BlacklistViewModel blacklistModel = (ActivityBlacklist.BlacklistViewModel) blacklist.getViewModel();
        ServerTestApp.waitFor(() -> blacklistModel.getItems().stream().anyMatch(i -> "103".equals(i.getUserId())));
        assertNull(blacklistModel.getEmptyState().getValue());
    }
}
