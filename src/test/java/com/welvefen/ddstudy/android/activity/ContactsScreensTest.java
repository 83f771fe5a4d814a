/*
 * Signs in, then drives the user-search, friend-verification, complaints and blacklist screens.
 * Each screen's view model is read to tell when a server reply has arrived, and the toasts the
 * screens show are asserted. Each test builds its first activity directly and takes any later
 * screen from the intent the previous tap started. It then polls with ServerTestApp.waitFor until
 * the model, a laid-out view or a toast shows the expected state. In the complaint test, the last
 * touch of the switch leaves user 103 blocked. The blacklist screen is opened only after that, so
 * it can find 103 and then remove it.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import app.databinding.ComplaintsBinding2;
import com.welvefen.ddstudy.view.SwitchView;

/**
 * Contacts and friends against the stand-in server: a user found by name gets a friend request;
 * a complaint (category picked in its sheet, a description typed, submitted) and a block by its switch put the user in
 * the blacklist, and the row's remove button takes them out again: all by taps and typing on the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ContactsScreensTest {

    @Test
    public void aUserFoundByNameGetsAFriendRequest() throws Exception {
        AccountSteps.signIn("13800000001");
        ActivityUserSearchNew search = Robolectric.buildActivity(ActivityUserSearchNew.class).setup().get();
        ActivityUserSearchNew.UserSearchViewModel searchModel = (ActivityUserSearchNew.UserSearchViewModel) search.getViewModel();
        UserSearchBinding3 searchBinding = (UserSearchBinding3) search.getBinding();
        searchBinding.editSearch.setText("李老师");
        // Sending IME_ACTION_SEARCH to the field starts the search the way the keyboard's search
        // key does.
        searchBinding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one account on the server matches the typed name, so exactly one result is
        // expected, and its user id is 102.
        ServerTestApp.waitFor(() -> searchModel.results.size() == 1);
        assertEquals("102", searchModel.results.get(0).userId);
        // The result row exists only after the list has laid it out, so the tap has to wait for
        // it.
        ServerTestApp.waitFor(() -> search.findViewById(R.id.relative_item_user_friends) != null);
        AccountSteps.tap(search, R.id.relative_item_user_friends);
        // The row's tap starts the verification screen itself; that intent is checked for its
        // target and then used to build the screen, so it carries the row's extras.
        Intent requestIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityFriendVerification.class.getName(), requestIntent.getComponent().getClassName());

        ActivityFriendVerification request = Robolectric.buildActivity(ActivityFriendVerification.class, requestIntent).setup().get();
        AccountSteps.tap(request, R.id.btn_send);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("好友申请发送成功，请等待对方通过您的申请"));
    }

    @Test
    public void anEmptySearchIsRefusedBeforeAnyRequest() throws Exception {
        AccountSteps.signIn("13800000001");
        ActivityUserSearchNew search = Robolectric.buildActivity(ActivityUserSearchNew.class).setup().get();
        ActivityUserSearchNew.UserSearchViewModel searchModel = (ActivityUserSearchNew.UserSearchViewModel) search.getViewModel();
        ((UserSearchBinding3) search.getBinding()).editSearch.setText("");
        ((UserSearchBinding3) search.getBinding()).editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("请输入搜索内容"));
        // This test takes getUrlType still at -1 as its evidence that the empty text never started
        // a search request.
        assertEquals(-1, searchModel.getUrlType());
        // The same button that searches is expected to close the screen when it is tapped here.
        AccountSteps.tap(search, R.id.btn_user_search); // 取消 closes the search
        assertTrue(search.isFinishing());
    }

    @Test
    public void aComplainedAboutAndBlockedUserIsInTheBlacklist() throws Exception {
        AccountSteps.signIn("13800000001");
        Intent intent = new Intent().putExtra("userId", "103");
        ActivityComplaints complaints = Robolectric.buildActivity(ActivityComplaints.class, intent).setup().get();
        ActivityComplaints.ComplaintsViewModel model = (ActivityComplaints.ComplaintsViewModel) complaints.getViewModel();
        // The complaint categories come from the server; waiting for them means the sheet opened
        // later already has its rows to tap.
        ServerTestApp.waitFor(() -> !model.getDialog().getItems().isEmpty());
        // One touch on the blacklist switch blocks the user, the next one unblocks them, a third blocks them again.
        SwitchView blacklistSwitch = complaints.findViewById(R.id.switchView_blacklist);
        // The switch is expected to be opened exactly when the model reports -1, so the sequence
        // -1, 0, -1 means block, unblock, block. The final value leaves 103 blocked for the
        // blacklist check below.
        for (int relationship : new int[]{-1, 0, -1}) {
            AccountSteps.touch(blacklistSwitch);
            // The loop waits both for the server to go idle and for the value, so the next touch
            // never overlaps the previous request.
            ServerTestApp.waitFor(() -> !ServerTestApp.busy() && model.getRelationshipType() == relationship);
            assertEquals(relationship == -1, blacklistSwitch.isOpened());
        }

        AccountSteps.tap(complaints, R.id.textView_complain); // the category row opens the sheet
        // The sheet that the tap opened, found by its row (the login screen's update prompt may have come after it).
        AccountSteps.tapText(AccountSteps.dialogViewShowing("广告骚扰"), "广告骚扰");
        // Reading the category back from the model confirms that the tap on the sheet's row
        // reached it before the description is typed and submitted.
        assertEquals("广告骚扰", String.valueOf(model.getSelectedCategory().getValue()));
        ((ComplaintsBinding2) complaints.getBinding()).contentEdit.setText("反复发送广告信息");
        AccountSteps.tap(complaints, R.id.textView_commit);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("投诉已提交，我们会尽快处理"));

        ActivityBlacklist blacklist = Robolectric.buildActivity(ActivityBlacklist.class).setup().get();
        ActivityBlacklist.BlacklistViewModel blacklistModel = (ActivityBlacklist.BlacklistViewModel) blacklist.getViewModel();
        // The blacklist loads from the server, so this waits until the block set above shows up as
        // 103.
        ServerTestApp.waitFor(() -> blacklistModel.getItems().stream().anyMatch(i -> "103".equals(i.getUserId())));
        // A null empty state means the list is shown rather than its empty placeholder.
        assertNull(blacklistModel.getEmptyState().getValue());
        ServerTestApp.waitFor(() -> blacklist.findViewById(R.id.textView_remove) != null);
        AccountSteps.tap(blacklist, R.id.textView_remove); // the row's remove button
        // The removal goes through the server and the model only drops the row afterwards, so this
        // polls instead of asserting at once.
        ServerTestApp.waitFor(() -> blacklistModel.getItems().stream().noneMatch(i -> "103".equals(i.getUserId())));
    }
}
