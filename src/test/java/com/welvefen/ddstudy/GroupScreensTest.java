/*
 * Drives the group screens through taps, typing, keys and swipes, then checks the outcome on
 * screen or by posting to the server through ServerTestApp.post. Each test signs in first, and
 * AccountInfo.getLoginId then carries that account into every direct post. A screen is reached
 * either by building it from the intent its predecessor started, via next, or from the groupId
 * intent made by group. ServerTestApp.waitFor polls until the asynchronous server answers have
 * reached the view models. Some tests post undoing calls at the end, such as a quit or a
 * re-invite, so that groups 501 and 502 end with the members they started with.
 */
package com.welvefen.ddstudy;

import static com.welvefen.ddstudy.android.activity.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.welvefen.ddstudy.android.activity.AccountSteps.textIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityEditGroupNotice;
import com.welvefen.ddstudy.android.activity.ActivityGroupIntroduction;
import com.welvefen.ddstudy.android.activity.ActivityGroupManagement;
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo;
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;
import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;
import com.welvefen.ddstudy.android.activity.ActivityGroupNotice;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.welvefen.ddstudy.android.activity.AccountSteps;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivityRecentContacts;
import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups;
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecord;
import com.welvefen.ddstudy.android.activity.ActivitySearchGroups;

import app.databinding.SearchGroupsBinding;
import app.ui.callbacks.SearchGroupsFragment;
import app.util.AccountInfo;
import app.viewmodel.group.ContactViewModel;

import java.time.Duration;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The group screens' jobs against the stand-in server, by taps and typing on the screens: a student goes from the
 * messages tab's header to the recommended groups, searches from their search bar (typing at once), opens a found
 * group's introduction and joins it with a nickname from its button; an empty search is refused; its owner renames it (a blank name is refused) and posts a
 * notice that a member reads; the owner mutes and removes a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class GroupScreensTest {

    @Test
    public void aNonMemberFindsAGroupFromTheRecommendedSearchBarAndJoinsItWithANickname() throws Exception {
        ActivityMain main = signIn("13800000001");
        ActivityController<ActivityRecentContacts> tab = Robolectric.buildActivity(ActivityRecentContacts.class);
        // Gives the tab the main screen as its parent, as the main screen's tab host would, before
        // setup runs its lifecycle.
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        // The header row only exists once the tab's content has been built, so tapping before this
        // would find no view.
        ServerTestApp.waitFor(() -> tab.get().findViewById(R.id.textView_recommendedGroups) != null);
        AccountSteps.tap(tab.get(), R.id.textView_recommendedGroups); // the messages tab's header row
        // next yields the intent the tab started, and building the recommended-groups screen from
        // it keeps whatever extras the tab put in.
        ActivityRecommendedGroups groups = Robolectric.buildActivity(ActivityRecommendedGroups.class, next(tab.get(), ActivityRecommendedGroups.class.getName())).setup().get();
        AccountSteps.tap(groups, R.id.linearLayout_search);

        // The user types at once, before the hot words arrive, and searches with the Enter key.
        ActivitySearchGroups search = Robolectric.buildActivity(ActivitySearchGroups.class, next(groups, ActivitySearchGroups.class.getName())).setup().get();
        // The search box sits in the binding's empty-state part, which is why the test reaches it
        // through the binding rather than by id.
        EditText box = ((SearchGroupsBinding) search.getBinding()).emptyState.input;
        assertEquals("搜索群聊", String.valueOf(box.getHint()));
        box.setText("英国");
        // Idling the main looper lets the text-change handlers run before Enter is pressed, so the
        // search reads "英国" and not an empty box.
        shadowOf(Looper.getMainLooper()).idle();
        enter(box);
        // The result row only appears after the server's answer is bound, and its join label must
        // read "加入" for a group the account is not in.
        ServerTestApp.waitFor(() -> search.findViewById(R.id.relativeLayout_group) != null);
        assertEquals("加入", ((TextView) search.findViewById(R.id.textView_join)).getText().toString());
        AccountSteps.tap(search, R.id.relativeLayout_group);

        ActivityGroupIntroduction intro = Robolectric.buildActivity(ActivityGroupIntroduction.class, next(search, ActivityGroupIntroduction.class.getName())).setup().get();
        TextView join = intro.findViewById(R.id.textView_btn);
        // The button's text changes to "申请加入" only when the introduction has loaded, so tapping
        // earlier could act on an unloaded page.
        ServerTestApp.waitFor(() -> "申请加入".equals(join.getText().toString()));
        AccountSteps.tap(intro, R.id.textView_tipText2); // the assistant link opens a chat with the group's assistant
        // next is given the chat screen's class name, so this step requires that the assistant
        // link started that screen, and the account extra is checked by its suffix.
        Intent assistant = next(intro, "com.welvefen.nim.business.session.activity.P2PMessageActivity");
        assertTrue(assistant.getStringExtra("account").endsWith("9004"));
        AccountSteps.tap(join);

        ActivityGroupNickname nickname = Robolectric.buildActivity(ActivityGroupNickname.class, next(intro, ActivityGroupNickname.class.getName())).setup().get();
        TextView button = nickname.findViewById(R.id.textView_btn);
        // Waits for both the "加入群聊" label and the nickname field, since the field may be bound
        // after the button.
        ServerTestApp.waitFor(() -> "加入群聊".equals(button.getText().toString()) && nickname.findViewById(R.id.editText) != null);
        ((EditText) nickname.findViewById(R.id.editText)).setText("小明同学");
        AccountSteps.tap(button);
        // Joining must open the group chat screen; next is given that class name.
        next(nickname, "com.welvefen.nim.business.session.activity.TeamMessageActivity");

        // Checks on the server rather than on screen that the nickname typed was stored for this
        // account in group 502.
        JSONObject index = ServerTestApp.post("Authentication/groupChatIndex", "login_id=" + AccountInfo.getLoginId() + "&groupId=502");
        assertEquals("小明同学", index.getJSONObject("data").getString("nickname"));
        // Quits group 502 again, so that on a later run the same account is still a non-member
        // that sees "加入".
        ServerTestApp.post("Authentication/groupChatQuit", "login_id=" + AccountInfo.getLoginId() + "&groupId=502");
    }

    @Test
    public void anEmptyGroupSearchIsRefused() throws Exception {
        signIn("13800000001");
        // Built with no intent, so no search text is carried in and the box starts empty.
        ActivitySearchGroups search = Robolectric.buildActivity(ActivitySearchGroups.class).setup().get();
        EditText box = ((SearchGroupsBinding) search.getBinding()).emptyState.input;
        SearchGroupsFragment.SearchViewModel hot = search.getFragmentViewModelLazy().getValue();
        // Waits for the hot words to load first, so that the count of group items below reflects
        // the refused search and not an unfinished load.
        ServerTestApp.waitFor(() -> !hot.getQueriedGroups().isEmpty());
        enter(box);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("请输入搜索内容"));
        // Only GroupItemViewModel entries count as results, so other items in the list do not
        // break this check.
        assertEquals(0, search.getViewModel().getItems().stream().filter(i -> i instanceof ContactViewModel.GroupItemViewModel).count());
    }

    /** The Enter key, pressed and released in the search box. */
    private static void enter(EditText box) {
        // Sends both the down and the up event, as a real key press does, in case the listener
        // acts on only one of them.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Idling runs whatever the key listener posted to the main thread before the caller's next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOwnerRenamesTheGroupAndPostsANoticeThatAMemberReads() throws Exception {
        signIn("13900000101");
        // Opens group management for group 501 directly, through the same groupId extra that group
        // builds.
        ActivityGroupManagement manage = Robolectric.buildActivity(ActivityGroupManagement.class, group(ActivityGroupManagement.class)).setup().get();
        ActivityGroupManagement.GroupManagementViewModel model = (ActivityGroupManagement.GroupManagementViewModel) manage.getViewModel();
        // The name row must show the current name before renaming, or the later equality check
        // could pass on a stale value.
        ServerTestApp.waitFor(() -> "美本申请交流群".equals(String.valueOf(model.getNicknameLiveData().getValue())));
        AccountSteps.tap(manage, R.id.relativeLayout_groupName); // the name row
        View dialog = AccountSteps.dialogViewWith(R.id.textView_confirm);
        // A single space must count as blank: the toast below appears, and the dialog stays open
        // for the second try.
        AccountSteps.typeInFirstInput(dialog, " ");
        AccountSteps.tap(dialog.findViewById(R.id.textView_confirm)); // 确定
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("群名称不能为空"));
        AccountSteps.typeInFirstInput(dialog, "美本申请交流群2");
        AccountSteps.tap(dialog.findViewById(R.id.textView_confirm));
        ServerTestApp.waitFor(() -> "美本申请交流群2".equals(String.valueOf(model.getNicknameLiveData().getValue())));
        // The new name must also reach the visible row, not only the LiveData.
        assertEquals("美本申请交流群2", ((TextView) manage.findViewById(R.id.slot_6)).getText().toString());

        ActivityGroupNotice notice = Robolectric.buildActivity(ActivityGroupNotice.class, group(ActivityGroupNotice.class)).setup().get();
        ActivityGroupNotice.NoticeViewModel shown = (ActivityGroupNotice.NoticeViewModel) notice.getViewModel();
        // Waits for the current notice to load before opening the editor from the title bar.
        ServerTestApp.waitFor(() -> shown.getContent().getValue() != null);
        AccountSteps.tap(notice, R.id.ib_more); // the title bar's edit button
        ActivityEditGroupNotice edit = Robolectric.buildActivity(ActivityEditGroupNotice.class, next(notice, ActivityEditGroupNotice.class.getName())).setup().get();
        AccountSteps.typeInFirstInput(edit.findViewById(android.R.id.content), "周六晚八点线上答疑");
        AccountSteps.tap(edit, R.id.btn_send); // 发布
        // The editor finishes itself only after the post succeeds, so this wait proves the notice
        // was saved.
        ServerTestApp.waitFor(edit::isFinishing);

        // Signing in again switches AccountInfo to the member account, so the notice below is read
        // as a member sees it.
        signIn("13800000001");
        ActivityGroupNotice read = Robolectric.buildActivity(ActivityGroupNotice.class, group(ActivityGroupNotice.class)).setup().get();
        ActivityGroupNotice.NoticeViewModel member = (ActivityGroupNotice.NoticeViewModel) read.getViewModel();
        ServerTestApp.waitFor(() -> member.getContent().getValue() != null);
        // The member must read exactly the text the owner typed into the editor.
        assertEquals("周六晚八点线上答疑", member.getContent().getValue().toString());
    }

    @Test
    public void theOwnerMutesAndRemovesAMember() throws Exception {
        signIn("13900000101");
        ActivityGroupMembers members = Robolectric.buildActivity(ActivityGroupMembers.class, group(ActivityGroupMembers.class)).setup().get();
        // xiaoMingsRow returns the text view holding the name, so the loop below walks up its
        // parents until one holds the row's click area.
        View row = xiaoMingsRow(members);
        while (row.findViewById(R.id.view_memberClickArea) == null) row = (View) row.getParent();
        AccountSteps.tap(row.findViewById(R.id.view_memberClickArea)); // 小明's row

        ActivityGroupMemberInfo info = Robolectric.buildActivity(ActivityGroupMemberInfo.class, next(members, ActivityGroupMemberInfo.class.getName())).setup().get();
        ActivityGroupMemberInfo.MemberInfoViewModel member = (ActivityGroupMemberInfo.MemberInfoViewModel) info.getViewModel();
        // Waits until the menu options include one of menu type 3, which shows that the member's
        // details have loaded before the menu is used.
        ServerTestApp.waitFor(() -> option(member, 3) != null);
        AccountSteps.tapText(info, "动态"); // the member's records row
        // The records row must open the user-actions screen for user "1", the same member the
        // server calls below address.
        assertEquals("1", next(info, ActivityUserActionsRecord.class.getName()).getStringExtra("userId"));
        AccountSteps.tap(info, R.id.ib_more); // the title bar's menu
        AccountSteps.tapText(AccountSteps.dialogViewShowing("禁言"), "禁言");
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("已禁言"));
        // In the server's member list, index 1 is the second entry, and its shutupIcon must read 1
        // once the "已禁言" toast has shown.
        assertEquals(1, memberList().getJSONObject(1).getInt("shutupIcon"));

        AccountSteps.tap(info, R.id.ib_more);
        AccountSteps.tapText(AccountSteps.dialogViewShowing("移出群聊"), "移出群聊");
        // The info screen closes itself after the removal, so the server's list is read only once
        // it has finished.
        ServerTestApp.waitFor(info::isFinishing);
        assertEquals(1, memberList().length());
        // Re-invites user 1 into group 501, then posts gcUserBan for the same user, so the group
        // again has the two members that xiaoMingsRow waits for.
        ServerTestApp.post("Authentication/groupChatInvite", "login_id=" + AccountInfo.getLoginId() + "&groupId=501&userData=1");
        ServerTestApp.post("Authentication/gcUserBan", "login_id=" + AccountInfo.getLoginId() + "&groupId=501&userId=1");
    }

    @Test
    public void theOwnerRemovesAMemberThroughTheSwipeMenuOfTheirRow() throws Exception {
        signIn("13900000101");
        ActivityGroupMembers members = Robolectric.buildActivity(ActivityGroupMembers.class, group(ActivityGroupMembers.class)).setup().get();
        ActivityGroupMembers.GroupMembersViewModel list = (ActivityGroupMembers.GroupMembersViewModel) members.getViewModel();
        View row = xiaoMingsRow(members);
        while (!(row instanceof com.yanzhenjie.recyclerview.SwipeMenuLayout)) row = (View) row.getParent();
        swipeLeft(row); // opens the row's right menu: 禁言, 移除
        AccountSteps.tapText(row, "移除");
        AccountSteps.tapText(AccountSteps.dialogViewShowing("是否将该成员移除出圈子？"), "确定");
        // The view model's list must shrink to one member, and the server's list must agree.
        ServerTestApp.waitFor(() -> list.allMembers.size() == 1);
        assertEquals(1, memberList().length());
    }

    /** A finger drags the row from its right end to its left end and lifts, as a swipe does. */
    /** 小明's row of the group's two members, once both are listed, laid out and bound. */
    private static View xiaoMingsRow(ActivityGroupMembers members) throws InterruptedException {
        // Both tests that use this helper read the members from the same view model the screen
        // binds.
        ActivityGroupMembers.GroupMembersViewModel list = (ActivityGroupMembers.GroupMembersViewModel) members.getViewModel();
        // Waits for exactly two members; with one, or more than two, this loops until waitFor
        // gives up.
        ServerTestApp.waitFor(() -> list.allMembers.size() == 2);
        // 200 ms of looper time lets the RecyclerView lay out and bind its rows, so the name is
        // findable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // textIn searches the whole window, so it finds the row no matter how deep the list nests
        // it.
        return textIn(members.getWindow().getDecorView(), "小明");
    }

    private static void swipeLeft(View row) {
        View list = (View) row.getParent();
        // The drag runs at the row's vertical middle, from 90% to 10% of its width; for a width of
        // 1000, x goes from 900 to 100.
        float y = row.getTop() + row.getHeight() / 2f, from = row.getWidth() * 0.9f, to = row.getWidth() * 0.1f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // x moves by (to - from) × min(step, 9) / 9, so step 3 of a 1000-wide row gives 900 −
            // 800 × 3 / 9 ≈ 633.3. Steps 9 and 10 (UP) both sit at 100, and each event is 30 ms
            // after the last, 300 ms in all.
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + 30L * step, action, from + (to - from) * Math.min(step, 9) / 9, y, 0);
            // Events go to the parent list, so that its interception, not only the row, sees the
            // swipe as it would on a device.
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // 600 ms of looper time lets the menu's opening animation finish, so that "移除" can be
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the menu slides open
    }

    /**
     * Returns the first option whose menu type matches, or null when none has loaded yet; the wait
     * before the menu is used relies on that null.
     */
    private static ActivityGroupMemberInfo.MenuItemViewModel option(ActivityGroupMemberInfo.MemberInfoViewModel member, int type) {
        for (Object o : member.getMenuClickHandler().options)
            if (o instanceof ActivityGroupMemberInfo.MenuItemViewModel && ((ActivityGroupMemberInfo.MenuItemViewModel) o).getMenuType() == type)
                return (ActivityGroupMemberInfo.MenuItemViewModel) o;
        return null;
    }

    private static org.json.JSONArray memberList() throws Exception {
        // Lists group 501's members as the signed-in account sees them, and returns the array
        // under data.list.
        return ServerTestApp.post("Authentication/groupChatMember", "login_id=" + AccountInfo.getLoginId() + "&groupId=501")
                .getJSONObject("data").getJSONArray("list");
    }

    /** Signs in through the login screen and opens the main screen it starts. */
    private static ActivityMain signIn(String mobile) throws Exception {
        // Returns the main screen that the sign-in steps led to, so a caller can use it as a tab's
        // parent.
        return AccountSteps.mainScreen(mobile);
    }

    /** The intent the group info page opens its management, notice and member screens with. */
    private static Intent group(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // groupId is sent as the string "501", and every group screen opened this way shows group
        // 501.
        return new Intent(app, screen).putExtra("groupId", "501");
    }
}
