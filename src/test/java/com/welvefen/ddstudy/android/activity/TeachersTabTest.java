package com.welvefen.ddstudy.android.activity;

import static com.welvefen.ddstudy.android.activity.TeachersSteps.mainScreen;
import static com.welvefen.ddstudy.android.activity.AccountSteps.nextStarted;
import static com.welvefen.ddstudy.android.activity.AccountSteps.tap;
import static com.welvefen.ddstudy.android.activity.AccountSteps.tapText;
import static com.welvefen.ddstudy.android.activity.TeachersSteps.teachersTab;
import static com.welvefen.ddstudy.android.activity.TeachersSteps.type;
import static com.welvefen.ddstudy.android.activity.TeachersSteps.waitShown;
import static com.welvefen.ddstudy.android.activity.AccountSteps.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import app.util.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's teachers tab against the stand-in server: its experts, an expert's profile, a
 * note on a user, the search of experts and an expert's leads; each step types and taps on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class TeachersTabTest {

    /** A user's profile screen, once it shows the user's rows. */
    private static ActivityUserInfoDetails profile(Intent intent, String shown) throws Exception {
        ActivityUserInfoDetails screen = Robolectric.buildActivity(ActivityUserInfoDetails.class, intent).setup().get();
        waitShown(screen, shown);
        return screen;
    }

    @Test
    public void theTeachersTabListsTheServersExpertsAndOpensOnesProfile() throws Exception {
        ActivityMain main = mainScreen("13800000001").get();
        ActivityFindSomeone tab = teachersTab(main, "李老师");
        assertNotNull(findText(tab.getWindow().getDecorView(), "赵老师"));
        tapText(tab, "李老师");
        Intent open = nextStarted(tab);
        assertEquals(ActivityUserInfoDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("userId"));

        // The profile shows its rows and its two buttons; 预约咨询 starts the consultation form for this expert.
        ActivityUserInfoDetails li = profile(open, "预约咨询");
        assertNotNull(findText(li.getWindow().getDecorView(), "发消息"));
        tapText(li, "预约咨询");
        Intent consult = nextStarted(li);
        assertEquals(ActivityCollectingRequirementsInfo.class.getName(), consult.getComponent().getClassName());
        assertEquals("102", consult.getStringExtra("userId"));
    }

    @Test
    public void anArticleRowOfTheTeachersTabOpensTheArticle() throws Exception {
        ActivityMain main = mainScreen("13800000001").get();
        ActivityFindSomeone tab = teachersTab(main, "李老师");
        androidx.recyclerview.widget.RecyclerView list = tab.findViewById(R.id.recyclerView);
        // A row of each kind the seed holds: a type-0 article, then a type-1 one; a finger touches its title.
        for (String[] article : new String[][]{{"雅思写作备考计划", "204"}, {"托福口语提分技巧", "203"}}) {
            // The list is swiped up until the title shows.
            for (int i = 0; i < 20 && findText(list, article[0]) == null; i++) {
                list.scrollBy(0, 100);
                TeachersSteps.settle();
            }
            AccountSteps.touch(findText(list, article[0]));
            Intent open = nextStarted(tab);
            assertEquals(ActivityArticleDetail.class.getName(), open.getComponent().getClassName());
            assertEquals(article[1], open.getStringExtra("id"));
        }
    }

    @Test
    public void anExpertAsksAStudentToBeFriendsFromTheStudentsProfileAndTheStudentStarsTheExpert() throws Exception {
        mainScreen("13900000102");
        Intent xiaoming = new Intent(RuntimeEnvironment.getApplication(), ActivityUserInfoDetails.class).putExtra("userId", "1");
        ActivityUserInfoDetails screen = profile(xiaoming, "加好友");
        tapText(screen, "发消息");
        assertEquals(com.welvefen.nim.business.session.activity.P2PMessageActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        tapText(screen, "加好友");
        Intent request = nextStarted(screen);
        assertEquals(ActivityFriendVerification.class.getName(), request.getComponent().getClassName());
        assertEquals("1", request.getStringExtra("id"));
        ActivityFriendVerification verification = Robolectric.buildActivity(ActivityFriendVerification.class, request).setup().get();
        tap(verification, R.id.btn_send);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("好友申请发送成功，请等待对方通过您的申请"));

        // 小明 accepts the request in his new friends list: messages tab, contacts, new friends.
        ActivityMain student = mainScreen("13800000001").get();
        ActivityController<ActivityRecentContacts> messages = Robolectric.buildActivity(ActivityRecentContacts.class);
        shadowOf(messages.get()).setParent(student);
        messages.setup();
        tap(messages.get(), R.id.imageView_contacts);
        ActivityMyContact contacts = Robolectric.buildActivity(ActivityMyContact.class, nextStarted(messages.get())).setup().get();
        ServerTestApp.waitFor(() -> {
            TeachersSteps.settle();
            return contacts.findViewById(R.id.relative_contact_list) != null && contacts.findViewById(R.id.relative_contact_list).isShown();
        });
        tap(contacts, R.id.relative_contact_list);
        ActivityFriendsInvite invites = Robolectric.buildActivity(ActivityFriendsInvite.class, nextStarted(contacts)).setup().get();
        waitShown(invites, "接受");
        tapText(invites, "接受");
        waitShown(invites, "已添加");

        // His new friend's row in his contacts opens 李老师's profile, where the star shows; a tap stars 李老师 on the server.
        waitShown(contacts, "李老师");
        tapText(contacts, "李老师");
        Intent li = nextStarted(contacts);
        assertEquals("102", li.getStringExtra("userId"));
        ActivityUserInfoDetails friend = profile(li, "李老师");
        tap(friend, R.id.imageView_star);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("已设为星标"));
        org.json.JSONArray starred = ServerTestApp.post("Login/FriendListV2", "login_id=" + AccountInfo.getLoginId()).getJSONObject("data").getJSONArray("star");
        assertEquals(1, starred.length());
        assertEquals("102", starred.getJSONObject(0).getString("id"));

        // 李老师's page of his friend 小明 has one button, 发消息, which opens their chat.
        mainScreen("13900000102");
        ActivityUserInfoDetails friendsPage = profile(xiaoming, "发消息");
        assertNull(findText(friendsPage.getWindow().getDecorView(), "加好友"));
        tapText(friendsPage, "发消息");
        assertEquals(com.welvefen.nim.business.session.activity.P2PMessageActivity.class.getName(), nextStarted(friendsPage).getComponent().getClassName());
    }

    @Test
    public void aNoteOnAUserIsSavedAndShownOnTheirProfile() throws Exception {
        mainScreen("13800000001");
        Intent zhao = new Intent(RuntimeEnvironment.getApplication(), ActivityUserInfoDetails.class).putExtra("userId", "103");
        ActivityUserInfoDetails screen = profile(zhao, "赵老师");
        tap(AccountSteps.tappable(notesRow(screen), "设置备注"));
        Intent editIntent = nextStarted(screen);
        assertEquals(ActivityEditNotes.class.getName(), editIntent.getComponent().getClassName());
        ActivityEditNotes edit = Robolectric.buildActivity(ActivityEditNotes.class, editIntent).setup().get();
        type(edit.getWindow().getDecorView(), R.id.slot_1, "赵老师-雅思");
        type(edit.getWindow().getDecorView(), R.id.slot_2, "周末有空");
        tap(edit, R.id.btn_send);
        ServerTestApp.waitFor(edit::isFinishing);
        assertEquals(ActivityEditNotes.class.hashCode(), shadowOf(edit).getResultCode());
        // Handed back to the profile, the new note replaces the old one in the contacts that chats show.
        shadowOf(screen).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitShown(screen, "赵老师-雅思");
        // The head, scrolled back to, names the nickname beside the note.
        TeachersSteps.rowWithText(screen.findViewById(R.id.recyclerView), "昵称：赵老师");
        ServerTestApp.waitFor(() -> "赵老师-雅思".equals(com.welvefen.nim.cache.ContactsInfoCache.getContactFromCache("103").getNote()));

        // A fresh profile reads the note and the description back from the server.
        ActivityUserInfoDetails again = profile(zhao, "赵老师-雅思");
        View notes = notesRow(again);
        assertNotNull(findText(notes, "周末有空"));
    }

    /** The profile's notes row, scrolled onto the screen. */
    private static View notesRow(ActivityUserInfoDetails screen) throws InterruptedException {
        return TeachersSteps.rowWithText(screen.findViewById(R.id.recyclerView), "备注");
    }

    @Test
    public void aSearchFindsTheExpertByNameIsKeptInAHistoryThatClearsAndAnEmptyOneClosesTheScreen() throws Exception {
        mainScreen("13800000001");
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        type(search.getWindow().getDecorView(), R.id.slot_1, "李老师");
        tap(search, R.id.textView_cancel);
        waitShown(search, "英国硕士申请与签证指导。");
        tapText(search, "李老师");
        Intent profile = nextStarted(search);
        assertEquals(ActivityUserInfoDetails.class.getName(), profile.getComponent().getClassName());
        assertEquals("102", profile.getStringExtra("userId"));

        // The next search screen lists the search under 搜索历史; the clear icon beside it empties the history.
        ActivitySearch empty = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        waitShown(empty, "李老师");
        tap(empty, R.id.iv_history_clear_icon);
        ServerTestApp.waitFor(() -> {
            TeachersSteps.settle();
            return findText(empty.getWindow().getDecorView(), "李老师") == null;
        });
        type(empty.getWindow().getDecorView(), R.id.slot_1, "  ");
        tap(empty, R.id.textView_cancel);
        assertTrue(empty.isFinishing());
    }

    @Test
    @Config(qualifiers = "+land") // a phone held sideways: the four experts found fill more than the screen
    public void theSearchResultsAskForTheNextPageOnceWhileItLoads() throws Exception {
        mainScreen("13800000001");
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        type(search.getWindow().getDecorView(), R.id.slot_1, "老师");
        tap(search, R.id.textView_cancel);
        waitShown(search, "赵老师");
        ServerTestApp.waitFor(() -> !ServerTestApp.busy());
        androidx.recyclerview.widget.RecyclerView results = search.getResultFragment().requireView().findViewById(R.id.recyclerView);
        TeachersSteps.settle();
        // The user swipes to the list's end, back up a little and to the end again before the next page has come.
        results.scrollBy(0, 100_000);
        results.scrollBy(0, -50);
        results.scrollBy(0, 50);
        assertEquals(2, search.getViewModel().getResultModel().getPage());
        ServerTestApp.waitFor(() -> !ServerTestApp.busy());
        TeachersSteps.settle();
        assertEquals(1, search.getViewModel().getResultModel().getPage()); // no third page: the next swipe asks for the second again
    }

    @Test
    public void anExpertFindsTheStudentWhoAskedThemAmongTheirLeads() throws Exception {
        mainScreen("13800000001");
        // The student's question goes to 李老师, as the choose-experts screen reports the experts seen.
        String student = AccountInfo.getLoginId();
        String qid = ServerTestApp.post("Message/sendQuestion", "login_id=" + student + "&label=签证&state=英国&description=签证材料怎么准备")
                .getJSONObject("data").getString("qid");
        ServerTestApp.post("Message/questionReport", "login_id=" + student + "&qid=" + qid + "&user=102,&type=1");

        ActivityMain expert = mainScreen("13900000102").get();
        // The expert's teachers tab has the leads icon; it opens the leads, which list the student.
        ActivityFindSomeone tab = teachersTab(expert, "王老师");
        tap(tab, R.id.imageView_business);
        ActivityBusinessManagement leads = Robolectric.buildActivity(ActivityBusinessManagement.class, nextStarted(tab)).setup().get();
        waitShown(leads, "小明");
        // The shown page, the first, lists the lead once its refresh spinner is off, under the columns and the page's tabs.
        SwipeRefreshLayout page = leads.findViewById(R.id.swipeRefreshLayout);
        ServerTestApp.waitFor(() -> {
            TeachersSteps.settle();
            return !page.isRefreshing() && findText(page, "小明") != null;
        });
        assertNotNull(findText(page, "咨询：签证材料怎么准备"));
        assertNotNull(findText(leads.getWindow().getDecorView(), "新线索"));
        assertNotNull(findText(leads.getWindow().getDecorView(), "已跟进"));
        // The lead's row opens the student's profile, where the expert can ask to be friends.
        tapText(page, "小明");
        Intent lead = nextStarted(leads);
        assertEquals(ActivityUserInfoDetails.class.getName(), lead.getComponent().getClassName());
        ActivityUserInfoDetails xiaoming = profile(lead, "加好友");
        tapText(xiaoming, "加好友");
        assertEquals(ActivityFriendVerification.class.getName(), nextStarted(xiaoming).getComponent().getClassName());
    }

    /** A finger drags the list up by half its height, rests and lifts, so that the list scrolls on by that much. */
    private static void dragUp(View list) {
        float x = list.getWidth() / 2f, y = list.getHeight() * 3 / 4f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + (step < 11 ? 40L * step : 900L + 100L * (step - 11)),
                    action, x, y - list.getHeight() / 2f * Math.min(step, 10) / 10, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        TeachersSteps.settle();
    }

    @Test
    public void theBackToTopButtonBringsTheTeachersListBackToItsTop() throws Exception {
        ActivityFindSomeone tab = teachersTab(mainScreen("13800000001").get(), "李老师");
        View button = tab.findViewById(R.id.imageView_backToTop);
        androidx.recyclerview.widget.RecyclerView list = ((View) button.getParent()).findViewById(R.id.recyclerView);
        // Dragged up by a finger to the last article, whose row ends on the screen, the button shows; its tap scrolls the list back to the head.
        int end = list.getAdapter().getItemCount() - 1;
        for (int drags = 0; drags < 20 && (list.findViewHolderForAdapterPosition(end) == null
                || list.findViewHolderForAdapterPosition(end).itemView.getBottom() > list.getHeight()); drags++) dragUp(list);
        View last = list.findViewHolderForAdapterPosition(end).itemView;
        assertNotNull(findText(last, "美国本科选校的五个步骤"));
        assertTrue(last.getBottom() > 0 && last.getBottom() <= list.getHeight());
        tap(tab, R.id.imageView_backToTop);
        ServerTestApp.waitFor(() -> {
            TeachersSteps.settle();
            return ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0;
        });
        assertEquals(View.GONE, button.getVisibility());
    }
}
