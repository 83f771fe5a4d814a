/*
 * These tests drive the main screen's tab bar and the screens reached from the teachers tab, the
 * search, profiles, records, leads and bookings, all against the server ServerTestApp runs. The
 * private helpers chain the work: signIn and mainScreen log in through TeachersSteps;
 * leadsOfAnExpertAskedByAStudent has the student post a question to expert 102 and then signs in
 * as that expert; firstLead, editLead and tagOf wait for the leads and marks screens to load
 * before acting; profile and tap do the same for profile screens. Server-side setup that the UI
 * isn't under test for goes straight through ServerTestApp.post using AccountInfo.getLoginId(), so
 * the order of sign-ins decides whose id each post carries. Every screen change is followed by
 * reading the started intent and building the next activity from it.
 */
package com.welvefen.ddstudy.android.activity;

import static com.welvefen.ddstudy.android.activity.AccountSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemSearchResultBinding;
import app.databinding.OneMinuteVideoBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.WebViewBinding;
import app.util.AccountInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The main screen's own jobs against the stand-in server: its tab bar, and the screens the teachers
 * tab and its search lead to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class MainScreenJobsTest {

    /**
     * Only the activity is returned, for tests that never drive the main screen's lifecycle.
     */
    private static ActivityMain signIn(String mobile) throws Exception {
        return mainScreen(mobile).get();
    }

    /**
     * The controller is returned so a caller can pause and resume the main screen.
     */
    private static ActivityController<ActivityMain> mainScreen(String mobile) throws Exception {
        return TeachersSteps.mainScreen(mobile);
    }

    @Test
    public void theTabBarSwitchesAmongTheFiveTabs() throws Exception {
        ActivityController<ActivityMain> screen = mainScreen("13800000001");
        ActivityMain main = screen.get();
        // ids and tabs are parallel: the tab bar text at index i must show the activity class at
        // index i.
        int[] ids = {R.id.textView_tab_find_someone, R.id.textView_tab_ask_someone, R.id.textView_tab_articles,
                R.id.textView_tab_recent_contacts, R.id.textView_tab_personal_info};
        List<Class<? extends Activity>> tabs = Arrays.asList(ActivityFindSomeone.class, ActivityAskSomeone.class,
                ActivityArticles.class, ActivityRecentContacts.class, ActivityPersonalInfoDetails.class);
        // Going from last to first, the neighbour (i + 1) % 5 is the tab tapped just before. For i
        // = 3 the neighbour is 4, which proves the earlier selection was cleared. For i = 4 the
        // neighbour is index 0, which hasn't been tapped yet.
        for (int i = ids.length - 1; i >= 0; i--) {
            AccountSteps.tap(main, ids[i]);
            // Robolectric runs no LocalActivityManager: the tab host holds the intent of the tab it shows.
            Intent shown = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
            // The tab host's current spec holds the intent of the tab it shows, so the class name
            // shows which tab is in front.
            assertEquals(tabs.get(i).getName(), shown.getComponent().getClassName());
            assertTrue(main.findViewById(ids[i]).isSelected());
            assertFalse(main.findViewById(ids[(i + 1) % ids.length]).isSelected());
        }
        // A notification of type 11 asks for the me tab; the main screen shows it when it comes back.
        ActivityMain.selectedTab = 4;
        // A pause followed by a resume makes the main screen read selectedTab again, the way it
        // does when it comes back to front.
        screen.pause().resume();
        // Index 4 is the personal-info tab in the order above.
        assertEquals(4, main.getTabHost().getCurrentTab());
        assertTrue(main.findViewById(R.id.textView_tab_personal_info).isSelected());
    }

    @Test
    public void theRequirementsFormLeadsToTheServersMatchingExperts() throws Exception {
        ActivityMain main = signIn("13800000001");
        ActivityController<ActivityFindSomeone> controller = Robolectric.buildActivity(ActivityFindSomeone.class);
        // The parent has to be set before setup, so the tab finds the main screen while it is
        // created.
        shadowOf(controller.get()).setParent(main);
        ActivityFindSomeone tab = controller.setup().get();
        // The home view model comes from the tab's fragment, which owns the permission tip state.
        FragmentFindSomeone.FindSomeoneViewModel home = tab.fragment.getViewModel2();
        AccountSteps.tap(tab, R.id.imageView_findSomeone);
        // Without location granted, the tip about it comes first; going on without it opens the form.
        assertEquals(Boolean.TRUE, home.getShowPermissionTip().getValue());
        // The left button of the location dialog goes on without the permission and starts the
        // form.
        AccountSteps.tap(AccountSteps.dialogViewShowing("是否允许应用获取定位权限？").findViewById(R.id.textView_left));
        Intent formIntent = nextStarted(tab);
        ActivityCollectingRequirementsInfo form = Robolectric.buildActivity(ActivityCollectingRequirementsInfo.class, formIntent).setup().get();
        ActivityCollectingRequirementsInfo.RequirementsViewModel model = ActivityCollectingRequirementsInfo.viewModelOf(form);
        // The form's first options come from the server, so the test waits until "签证" is on screen
        // before tapping it.
        TeachersSteps.waitShown(form, "签证");
        // Nothing picked yet: the form stays on its first step.
        AccountSteps.tap(form, R.id.button_nextStep);
        // Step 0 is the first step; nextStep leaves it unchanged while nothing is chosen.
        assertEquals(0, (int) model.getCurrentStep().getValue());
        // These steps pick a category, then a country, and wait for the form to show both as "签证
        // 英国". Only then is the description typed, and the last nextStep opens the experts screen.
        AccountSteps.tapText(form, "签证");
        AccountSteps.tap(form, R.id.button_nextStep);
        AccountSteps.tapText(form, "英国");
        AccountSteps.tap(form, R.id.button_nextStep);
        TeachersSteps.waitShown(form, "签证 英国");
        AccountSteps.typeInFirstInput(TeachersSteps.root(form), "想了解英国学签的材料清单");
        AccountSteps.tap(form, R.id.button_nextStep);

        // The experts screen reads the question from the form's intent and asks the server for
        // matching experts.
        ActivityChooseExpertsToConsult experts = Robolectric.buildActivity(ActivityChooseExpertsToConsult.class, nextStarted(form)).setup().get();
        ActivityChooseExpertsToConsult.ChooseExpertsViewModel chosen = ActivityChooseExpertsToConsult.Companion.viewModelOf(experts);
        TeachersSteps.waitShown(experts, "李老师");
        // The server matches its experts to the question's category: only 李老师 answers visas.
        assertEquals(1, chosen.getExperts().size());
        // Expert 102 is the only match; the following checks follow that user id through every
        // intent the card starts.
        assertEquals("102", chosen.getExperts().get(0).getUserId());
        // The card's articles row opens the expert's articles.
        RecyclerView card = ((RecyclerView) experts.findViewById(R.id.rv_experts)).getChildAt(0).findViewById(R.id.recyclerView);
        // The card's inner list is the first expert card's RecyclerView, and the article row is
        // found by its title.
        AccountSteps.tap(TeachersSteps.rowWithText(card, "英国签证材料清单"));
        Intent articles = nextStarted(experts);
        assertEquals(ActivityArticlesOfAnUser.class.getName(), articles.getComponent().getClassName());
        assertEquals("102", articles.getStringExtra("userId"));
        // The card's head: its brand-story row opens the story, its articles count the expert's records.
        View head = AccountSteps.row(card, 0);
        // The head is row 0 of the same inner list.
        AccountSteps.tapText(head, "品牌故事");
        assertEquals("品牌故事", nextStarted(experts).getStringExtra("webTitle"));
        AccountSteps.tapText(head, "文章");
        Intent records = nextStarted(experts);
        assertEquals(ActivityUserActionsRecord.class.getName(), records.getComponent().getClassName());
        assertEquals("102", records.getStringExtra("userId"));
        // The card's first button books the expert: the consultation form, with the question asked.
        AccountSteps.tapText(experts, "预约咨询");
        // The booking intent carries both the expert's id and the question's category.
        Intent book = nextStarted(experts);
        assertEquals(ActivityCollectingStudentInfo.class.getName(), book.getComponent().getClassName());
        assertEquals("102", book.getStringExtra("userId"));
        assertEquals("签证", book.getStringExtra("question"));
    }

    @Test
    public void aRecordAddedFromOnesProfileIsReadBackInTheirActivityList() throws Exception {
        signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // The camera and storage permissions are granted before the add screen starts, because
        // that screen opens the picker on its first resume.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // User id "1" is the profile of the signed-in student, as the comments in this test call
        // it their own.
        Intent own = new Intent(app, ActivityUserInfoDetails.class).putExtra("userId", "1");
        ActivityUserInfoDetails profile = profile(own);
        // With no record yet, one's own records row offers to add one.
        tap(profile, ActivityUserInfoDetails.RecordsItem.class);
        Intent addIntent = nextStarted(profile);
        assertEquals(ActivityAddUserActionRecord.class.getName(), addIntent.getComponent().getClassName());
        ActivityAddUserActionRecord add = Robolectric.buildActivity(ActivityAddUserActionRecord.class, addIntent).setup().get();
        // The first resume opens the image picker; it hands back the path of the picked photo.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // A real 8×8 PNG is written to the cache dir, so the path handed back points to a readable
        // image.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result mimics the picker's: OK, with the photo's path in the
        // extra_result_selection_path list.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(photo.getPath()))));
        ActivityAddUserActionRecord.PublishViewModel publish = ActivityAddUserActionRecord.Companion.viewModelOf(add);
        // The record's text goes into the field marked slot_1.
        TeachersSteps.type(TeachersSteps.root(add), R.id.slot_1, "今天拿到了英国的录取通知");
        AccountSteps.tap(add, R.id.btn_send);
        ServerTestApp.waitFor(add::isFinishing);
        // On success, the add screen finishes with its class's hashCode as the result code.
        assertEquals(ActivityAddUserActionRecord.class.hashCode(), shadowOf(add).getResultCode());

        // A fresh profile now opens the list of records, which reads the new one from the server.
        ActivityUserInfoDetails again = profile(own);
        // The new profile's records row now opens the list, not the add screen, because a record
        // exists.
        tap(again, ActivityUserInfoDetails.RecordsItem.class);
        Intent listIntent = nextStarted(again);
        ActivityUserActionsRecord list = Robolectric.buildActivity(ActivityUserActionsRecord.class, listIntent).setup().get();
        ActivityUserActionsRecord.ActionsViewModel records = (ActivityUserActionsRecord.ActionsViewModel) list.getViewModel();
        ServerTestApp.waitFor(() -> !records.getItems().isEmpty());
        assertEquals("今天拿到了英国的录取通知", String.valueOf(records.getItems().get(0).getText().getValue()));
        // The one picked photo came back from the server as the record's single image.
        assertEquals(1, records.getItems().get(0).getImages().size());
        // Tapping the record's text opens it: its pictures with the text.
        TeachersSteps.waitShown(list, "今天拿到了英国的录取通知");
        AccountSteps.tapText(list, "今天拿到了英国的录取通知");
        // Tapping the record's text starts the preview screen for that record.
        assertEquals(ActivityUserActionsRecordImagePreview.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void theOneMinuteListShowsTheServersArticlesAndOpensOne() throws Exception {
        ActivityMain main = signIn("13800000001");
        ActivityController<ActivityFindSomeone> controller = Robolectric.buildActivity(ActivityFindSomeone.class);
        shadowOf(controller.get()).setParent(main);
        ActivityFindSomeone tab = controller.setup().get();
        // The tab must show its recommended teachers before imageView_all is tapped; until then
        // its data isn't loaded.
        TeachersSteps.waitShown(tab, "推荐老师");
        AccountSteps.tap(tab, R.id.imageView_all);
        ActivityOneMinuteVideo screen = Robolectric.buildActivity(ActivityOneMinuteVideo.class, nextStarted(tab)).setup().get();
        ActivityOneMinuteVideo.OneMinuteViewModel model = (ActivityOneMinuteVideo.OneMinuteViewModel) screen.getViewModel();
        ServerTestApp.waitFor(() -> !model.getItems().isEmpty());
        List<String> titles = new ArrayList<>();
        for (ActivityOneMinuteVideo.ArticleItemViewModel item : model.getItems()) titles.add(String.valueOf(item.getText().getValue()));
        // The titles are compared in order, so the list must keep the server's order.
        assertEquals(List.of("托福口语提分技巧", "英国签证材料清单", "美国本科选校的五个步骤"), titles);

        RecyclerView list = ((OneMinuteVideoBinding) screen.getBinding()).recyclerOneMinuteVideoList;
        // Each poll advances the main looper by 50 ms, until the RecyclerView has laid out at
        // least one card.
        ServerTestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getChildCount() > 0;
        });
        AccountSteps.tap(list.getChildAt(0).findViewById(R.id.slot_7)); // the view over the first card
        Intent article = nextStarted(screen);
        assertEquals(ActivityArticleDetail.class.getName(), article.getComponent().getClassName());
        // The article detail receives the first card's article id, "203".
        assertEquals("203", article.getStringExtra("id"));
    }

    @Test
    public void anExpertTagsALeadAndTheLeadsListReadsTheTagBack() throws Exception {
        ActivityBusinessManagement leads = leadsOfAnExpertAskedByAStudent();
        // The lead is captured before editing, so the check after the result shows that this same
        // item received the tag.
        ActivityBusinessManagement.ItemViewModel lead = firstLead(leads);
        editLead(leads);
        Intent marksIntent = nextStarted(leads);
        ActivityBusinessMarks marks = Robolectric.buildActivity(ActivityBusinessMarks.class, marksIntent).setup().get();
        // tagOf also waits for the marks screen's tag groups to load.
        ActivityBusinessMarks.TagItem tag = tagOf(marks, "意向强");
        // The marks screen names the lead's student, 小明.
        assertEquals("小明", String.valueOf(((ActivityBusinessMarks.BusinessMarksViewModel) marks.getViewModel()).getNicknameText().getValue()));
        TeachersSteps.waitShown(marks, "意向强");
        AccountSteps.tapText(marks, "意向强");
        ActivityBusinessMarks.BusinessMarksViewModel model = (ActivityBusinessMarks.BusinessMarksViewModel) marks.getViewModel();
        // Selecting a tag enables the title bar's right text, which means there is something to
        // save.
        assertEquals(Boolean.TRUE, model.getTitleBar().getRightTextIsEnabled().getValue());
        AccountSteps.tap(marks, R.id.btn_send);
        ServerTestApp.waitFor(marks::isFinishing);
        // The marks screen's result is delivered to the leads screen, which updates the captured
        // lead from it.
        shadowOf(leads).receiveResult(marksIntent, shadowOf(marks).getResultCode(), shadowOf(marks).getResultIntent());
        assertEquals("意向强", String.valueOf(lead.getTags().get(0).getText().getValue()));

        // Opened again, the marks screen reads the lead's tag from the server.
        editLead(leads);
        ActivityBusinessMarks again = Robolectric.buildActivity(ActivityBusinessMarks.class, nextStarted(leads)).setup().get();
        // The reopened marks screen shows the tag selected, so it was stored on the server and not
        // only in the leads screen.
        assertEquals(Boolean.TRUE, tagOf(again, "意向强").isSelected().getValue());
    }

    /** The tag of the marks screen's first group that shows the text, once loaded. */
    private static ActivityBusinessMarks.TagItem tagOf(ActivityBusinessMarks marks, String text) throws Exception {
        // Only the first group is searched. findFirst().get() throws NoSuchElementException when
        // that group has no tag with the text.
        ActivityBusinessMarks.BusinessMarksViewModel model = (ActivityBusinessMarks.BusinessMarksViewModel) marks.getViewModel();
        ServerTestApp.waitFor(() -> !model.getTagGroups().isEmpty());
        // Each item's text LiveData value is turned into a String with String.valueOf before
        // comparing, so a CharSequence value matches too.
        return (ActivityBusinessMarks.TagItem) model.getTagGroups().get(0).getItems().stream()
                .filter(t -> text.equals(String.valueOf(((ActivityBusinessMarks.TagItem) t).getText().getValue()))).findFirst().get();
    }

    /** Taps the edit row of the leads screen's first lead, once loaded. */
    private static void editLead(ActivityBusinessManagement leads) throws Exception {
        // firstLead is called only to wait until the leads have loaded.
        firstLead(leads);
        // Waiting for "标注" on screen ensures the edit row is laid out before tapping view_edit.
        TeachersSteps.waitShown(leads, "标注");
        AccountSteps.tap(leads, R.id.view_edit);
    }

    @Test
    public void moreExpertsListsTheSearchedExpertsByNameAndOpensOne() throws Exception {
        signIn("13800000001");
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        // The search text "老师" goes into the field marked slot_1.
        TeachersSteps.type(TeachersSteps.root(search), R.id.slot_1, "老师");
        AccountSteps.tap(search, R.id.textView_cancel);
        // "更多" appears only once the search results are in.
        TeachersSteps.waitShown(search, "更多");
        AccountSteps.tapText(search, "更多");
        ActivityMoreExpert more = Robolectric.buildActivity(ActivityMoreExpert.class, nextStarted(search)).setup().get();
        RecyclerView list = ((RecyclerListBinding2) more.getBinding()).expertList;
        ServerTestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getChildCount() > 0;
        });
        // Each row's binding is kept as the row view's tag under R.id.dataBinding, and that is how
        // the test reaches the row's views.
        ItemSearchResultBinding row = (ItemSearchResultBinding) list.getChildAt(0).getTag(R.id.dataBinding);
        assertEquals("王老师", row.titleText.getText().toString());
        AccountSteps.tap(row.rootLayout.findViewById(R.id.relativeLayout_result));
        Intent profile = nextStarted(more);
        assertEquals(ActivityUserInfoDetails.class.getName(), profile.getComponent().getClassName());
        // The first result, 王老师, opens the profile of user "101".
        assertEquals("101", profile.getStringExtra("userId"));
    }

    @Test
    public void anExpertsBrandStoryLoadsItsPageInTheWebScreen() throws Exception {
        signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // 101 is the user id the more-experts test opened as 王老师.
        ActivityUserInfoDetails wang = profile(new Intent(app, ActivityUserInfoDetails.class).putExtra("userId", "101"));
        ActivityUserInfoDetails.UserInfoViewModel model = wang.getViewModel();
        ActivityUserInfoDetails.HeadItem head = (ActivityUserInfoDetails.HeadItem) model.getItems().get(0);
        // The head item is the profile's first item; its brand row shows only when brandVisible is
        // true.
        assertEquals(Boolean.TRUE, head.getBrandVisible().getValue());
        // The profile lists the expert's working experience from the server.
        RecyclerView rows = wang.findViewById(R.id.recyclerView);
        assertNotNull(AccountSteps.findText(TeachersSteps.rowWithText(rows, "工作经历"), "启明教育"));
        // The list is scrolled back to the top so the head's "品牌故事" text is laid out before
        // tapping it.
        rows.scrollToPosition(0);
        AccountSteps.tapText(wang, "品牌故事");
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, nextStarted(wang)).setup().get();
        assertEquals("品牌故事", String.valueOf(web.getViewModel().getToolbar().getTitle().getValue()));
        ShadowWebView page = shadowOf(((WebViewBinding) web.getBinding()).webView);
        // The story page is the server's user view for uid 101.
        assertEquals(ServerTestApp.server.url() + "/view/user?uid=101", page.getLastLoadedUrl());
        // The request must send the app's own user-agent header with the prefix the test expects.
        assertTrue(page.getLastAdditionalHttpHeaders().get("Welvefen-User-Agent").startsWith("Sampleapp.app/v2.3.18"));
        // Its share button passes the story on to the share screen.
        AccountSteps.tap(web, R.id.ib_more);
        Intent share = nextStarted(web);
        assertEquals(ActivityShare.class.getName(), share.getComponent().getClassName());
        // The share intent's title names the expert.
        assertEquals("王老师的品牌故事", share.getStringExtra("title"));
    }

    @Test
    public void anExpertsRatingsRowOpensTheirConsultationOverview() throws Exception {
        signIn("13800000001");
        // Now in seconds is rounded down to the hour, and 24 hours are added. A current time of
        // 10:37:20 gives 10:00:00 the next day.
        long tomorrow = System.currentTimeMillis() / 1000 / 3600 * 3600 + 24 * 3600;
        // The booking for expert 101 is made straight on the server as the signed-in student.
        ServerTestApp.post("Message/sendReserveInviteV2", "login_id=" + AccountInfo.getLoginId() + "&uid=101&confirmTime=" + tomorrow + ",&label=选校");
        Application app = RuntimeEnvironment.getApplication();
        ActivityUserInfoDetails wang = profile(new Intent(app, ActivityUserInfoDetails.class).putExtra("userId", "101"));
        tap(wang, ActivityUserInfoDetails.UserRatingsItem.class);
        ActivityConsultationOverview overview = Robolectric.buildActivity(ActivityConsultationOverview.class, nextStarted(wang)).setup().get();
        ActivityConsultationOverview.ConsultationViewModel model = (ActivityConsultationOverview.ConsultationViewModel) overview.getViewModel();
        // The list first holds the header. The test waits until at least one consultation row has
        // arrived.
        ServerTestApp.waitFor(() -> model.getItems().stream().anyMatch(i -> i instanceof ActivityConsultationOverview.ConsultationItemViewModel));
        ActivityConsultationOverview.HeaderViewModel head = (ActivityConsultationOverview.HeaderViewModel) model.getItems().get(0);
        // The header's first figure counts the one booking made above.
        assertEquals("1", String.valueOf(head.getFirstVal().getValue()));
        ActivityConsultationOverview.ConsultationItemViewModel consult = (ActivityConsultationOverview.ConsultationItemViewModel) model.getItems().stream()
                .filter(i -> i instanceof ActivityConsultationOverview.ConsultationItemViewModel).findFirst().get();
        // The consultation row shows the student who booked, 小明.
        assertEquals("小明", String.valueOf(consult.getNickname().getValue()));
        // 咨询概况 explains the figures in a dialog; its close icon, under the explanation, closes it.
        AccountSteps.tapText(overview, "咨询概况");
        View explanation = AccountSteps.dialogViewShowing("数据来自平台内的预约");
        // The close icon, slot_3, reacts to a touch event, so it is touched rather than tapped.
        AccountSteps.touch(explanation.findViewById(R.id.slot_3));
        // No showing dialog holds the explanation text any longer.
        assertNull(AccountSteps.dialogShowing("数据来自平台内的预约"));
    }

    @Test
    public void anExpertsOwnLeadTagIsKeptOnTheServer() throws Exception {
        ActivityBusinessManagement leads = leadsOfAnExpertAskedByAStudent();
        editLead(leads);
        ActivityBusinessMarks marks = Robolectric.buildActivity(ActivityBusinessMarks.class, nextStarted(leads)).setup().get();
        ActivityBusinessMarks.BusinessMarksViewModel model = (ActivityBusinessMarks.BusinessMarksViewModel) marks.getViewModel();
        // The call is made only to wait until the tag groups have loaded.
        tagOf(marks, "意向强");
        // group is the first tag group, the one holding "意向强".
        ActivityBusinessMarks.TagGroupItem group = model.getTagGroups().get(0);
        // The group's edit icon, beside its tags.
        View tagGroup = AccountSteps.findText(TeachersSteps.root(marks), "意向强");
        while (tagGroup.findViewById(R.id.imageView_edit) == null) tagGroup = (View) tagGroup.getParent();
        // The search climbs from the tag's text view through its parents until one holds the
        // group's edit icon, and taps that icon.
        AccountSteps.tap(tagGroup.findViewById(R.id.imageView_edit));
        // The group in edit mode ends with the add button; tapping it asks for the new tag's text.
        TeachersSteps.waitShown(marks, "添加");
        AccountSteps.tapText(marks, "添加");
        // Tapping "添加" sets the flag that shows the custom-tag dialog.
        assertEquals(Boolean.TRUE, model.getShowEditDialog().getValue());
        View dialog = AccountSteps.dialogViewShowing("输入自定义标签");
        // The new tag's text goes into the dialog field marked slot_4.
        TeachersSteps.type(dialog, R.id.slot_4, "待签约");
        AccountSteps.tap(dialog.findViewById(R.id.textView_right));
        AccountSteps.tapText(marks, "完成");
        // The test polls until editing has ended, after "完成" was tapped.
        ServerTestApp.waitFor(() -> !model.isEditingTags());

        // The tag is the expert's from now on: the marks screen, opened again, offers it.
        editLead(leads);
        ActivityBusinessMarks again = Robolectric.buildActivity(ActivityBusinessMarks.class, nextStarted(leads)).setup().get();
        // The new tag appears for the same lead but isn't selected for it.
        assertEquals(Boolean.FALSE, tagOf(again, "待签约").isSelected().getValue());
    }

    @Test
    public void aLeadsNoteOpensTheStudentsOperationsLog() throws Exception {
        // The student first reports leaving the page "问答", so the operations log has an entry to
        // show.
        ActivityBusinessManagement leads = leadsOfAnExpertAskedByAStudent("问答");
        editLead(leads);
        ActivityBusinessMarks marks = Robolectric.buildActivity(ActivityBusinessMarks.class, nextStarted(leads)).setup().get();
        tagOf(marks, "意向强");
        AccountSteps.tap(marks, R.id.view_note);
        ActivityEditNotes notes = Robolectric.buildActivity(ActivityEditNotes.class, nextStarted(marks)).setup().get();
        // The notes screen offers the log link for this lead.
        assertTrue(notes.getViewModel().getCanViewLogs());
        AccountSteps.tap(notes, R.id.linearLayout_viewLogs);
        ActivityOperationsLog log = Robolectric.buildActivity(ActivityOperationsLog.class, nextStarted(notes)).setup().get();
        ActivityOperationsLog.LogViewModel model = (ActivityOperationsLog.LogViewModel) log.getViewModel();
        // Item 0 is the head naming the student; at least one log item must follow it.
        ServerTestApp.waitFor(() -> model.getItems().size() > 1);
        assertEquals("小明", String.valueOf(((ActivityOperationsLog.LogHeadItem) model.getItems().get(0)).getUserName().getValue()));
        // The log text is the des reported above, "[页面]" followed by the page name.
        assertEquals("[页面]问答", String.valueOf(((ActivityOperationsLog.LogItem) model.getItems().get(1)).getFirstTxt().getValue()));
    }

    @Test
    public void aBookingWaitingForTheExpertPutsARedDotOnTheirTeachersTab() throws Exception {
        ActivityMain student = signIn("13800000001");
        // Index 2 of getCompoundDrawables is the right-hand drawable, which holds the red dot. The
        // student's own tab has none.
        assertNull(((TextView) student.findViewById(R.id.textView_tab_find_someone)).getCompoundDrawables()[2]);
        long tomorrow = System.currentTimeMillis() / 1000 / 3600 * 3600 + 24 * 3600;
        // The student books expert 102, effective tomorrow, straight on the server.
        ServerTestApp.post("Message/sendReserveInviteV2", "login_id=" + AccountInfo.getLoginId() + "&uid=102&confirmTime=" + tomorrow + ",&label=签证");

        // The second sign-in is the expert whose id was booked.
        ActivityMain expert = signIn("13900000102");
        TextView teachersTab = expert.findViewById(R.id.textView_tab_find_someone);
        // The dot appears only once the expert's main screen has read the waiting booking from the
        // server.
        ServerTestApp.waitFor(() -> teachersTab.getCompoundDrawables()[2] != null);
        // The booking marks only the teachers tab, not recent contacts.
        assertNull(((TextView) expert.findViewById(R.id.textView_tab_recent_contacts)).getCompoundDrawables()[2]);
    }

    @Test
    public void theMainScreenShowsTheActivationPromptWhenTheAccountsActivityReachesATen() throws Exception {
        openMainScreenWithItsTeachersTab();
        // Ten actions reported (the app reports each leaving and coming back) make the account's activity 10.
        for (int i = 0; i < 10; i++) {
            ServerTestApp.post("Login/actionReport", "login_id=" + AccountInfo.getLoginId() + "&eventTime=" + System.currentTimeMillis() / 1000
                    + "&module=系统&action=进入前台&level=1&des=[页面]老师");
        }
        // The record of shown dialogs is cleared, so only dialogs from the next main screen are
        // counted.
        org.robolectric.shadows.ShadowDialog.reset();
        openMainScreenWithItsTeachersTab();
        // The prompt shows over the tab in front for a moment, with the server's words.
        ServerTestApp.waitFor(() -> {
            TeachersSteps.settle();
            // A match needs an ActivationDialog that is showing and holds the server's words.
            return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.welvefen.ddstudy.view.dialog.ActivationDialog
                    && d.isShowing() && AccountSteps.findText(d.getWindow().getDecorView(), "活跃度已达 10") != null);
        });
        // The server prompts once for each ten: the next main screen gets its dots without it.
        org.robolectric.shadows.ShadowDialog.reset();
        openMainScreenWithItsTeachersTab();
        // Twenty-five settles give a prompt that would come the same way as above a chance to show
        // before the check.
        for (int i = 0; i < 25; i++) TeachersSteps.settle();
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.welvefen.ddstudy.view.dialog.ActivationDialog));
    }

    /**
     * Signs in and opens the main screen with its teachers tab in front, as the tab host resumes its tab after itself.
     * The server answers only once both are resumed (the test holds the server's store meanwhile), so that the main
     * screen's answers find the tab in front as they do in the app.
     */
    private static void openMainScreenWithItsTeachersTab() throws Exception {
        // signIn returns the intent the main screen is started with.
        Intent intent = AccountSteps.signIn("13800000001");
        // Backend's store field is private, so reflection is used to reach the object the server
        // holds.
        java.lang.reflect.Field store = backend.Backend.class.getDeclaredField("store");
        store.setAccessible(true);
        ActivityController<ActivityMain> main;
        // While this block holds the store's lock, server work that needs the same lock waits, so
        // no answer arrives before both activities are resumed.
        synchronized (store.get(ServerTestApp.server)) {
            // create, start, postCreate and resume run without visible; the window is attached
            // only after the lock is released.
            main = Robolectric.buildActivity(ActivityMain.class, intent).create().start().postCreate(null).resume();
            ActivityController<ActivityFindSomeone> tab = Robolectric.buildActivity(ActivityFindSomeone.class);
            // The parent is set before setup so the tab finds the main screen when it is created.
            shadowOf(tab.get()).setParent(main.get());
            tab.setup();
        }
        // The main screen becomes visible only after the server may answer.
        main.visible();
    }

    @Test
    public void theTeachersTabsTextsTurnItsPagesAndABookingMadeMeanwhileShowsItsToSeeIcon() throws Exception {
        ActivityMain main = signIn("13800000001");
        // teachersTab waits until "推荐老师" is shown, so the pager and its texts are ready.
        ActivityFindSomeone tab = TeachersSteps.teachersTab(main, "推荐老师");
        com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager pager = tab.findViewById(R.id.recyclerViewAsViewPager);
        // consultingCount turns the pager to page 1 and textView1 turns it back to 0.
        AccountSteps.tap(tab, R.id.textView_consultingCount);
        assertEquals(1, pager.getCurrentPosition());
        AccountSteps.tap(tab, R.id.textView1);
        assertEquals(0, pager.getCurrentPosition());
        // A booking made while the tab is open (the time screen tells the tab) puts the to-see icon on its
        // consultations page; a tap on it takes it away.
        AppointmentActionsTest.book();
        // The time screen's notice, then (on a first booking) its prompt to turn on notifications.
        AccountSteps.tapText(AccountSteps.dialogViewShowing("我知道了"), "我知道了");
        // The notifications prompt is cancelled, which leaves the tab in front.
        AccountSteps.tapText(AccountSteps.dialogViewShowing("开启推送通知以免错失预约时间。"), "取消");
        // This goes back to the consultations page, where the to-see icon lives.
        AccountSteps.tap(tab, R.id.textView_consultingCount);
        View toSee = tab.findViewById(R.id.imageView_toSee);
        // Each poll settles the tab until the booking's notice has reached it and the icon is
        // shown.
        ServerTestApp.waitFor(() -> {
            TeachersSteps.settle();
            return toSee.isShown();
        });
        AccountSteps.tap(toSee);
        assertFalse(toSee.isShown());
    }

    @Test
    public void theLeadsHeaderOpensItsConditionsAndItsTagsPanel() throws Exception {
        ActivityBusinessManagement leads = leadsOfAnExpertAskedByAStudent();
        // The header is used only once the first page has a lead.
        firstLead(leads);
        ActivityBusinessManagement.ViewModel model = leads.getViewModel();
        AccountSteps.tap(leads, R.id.textView_conditions);
        // The conditions tap only sets the view model's dialog flag, which is checked directly.
        assertEquals(Boolean.TRUE, model.getShowConditionsDialog().getValue());
        AccountSteps.tap(leads, R.id.textView_tags);
        assertEquals(Boolean.TRUE, model.getShowBusinessTagsFragment().getValue());
        // The panel's 完成 closes it.
        TeachersSteps.waitShown(leads, "完成");
        AccountSteps.tapText(leads, "完成");
        // After "完成" the flag is false or unset, so both count as closed.
        assertFalse(Boolean.TRUE.equals(model.getShowBusinessTagsFragment().getValue()));
    }

    /** The leads screen of 李老师, after the student 小明 sent them a question (and his app reported the pages he left). */
    private static ActivityBusinessManagement leadsOfAnExpertAskedByAStudent(String... pagesLeft) throws Exception {
        // The student signs in first, so getLoginId returns the student's id for the posts below.
        signIn("13800000001");
        // The id is kept because the sign-in as the expert below replaces the current login.
        String student = AccountInfo.getLoginId();
        // Each page name becomes one report of leaving that page; an empty pagesLeft posts none.
        for (String page : pagesLeft) {
            ServerTestApp.post("Login/actionReport", "login_id=" + student + "&eventTime=" + System.currentTimeMillis() / 1000
                    + "&module=系统&action=退到后台&level=1&des=[页面]" + page);
        }
        // sendQuestion answers with the question's id under data.qid, which the report below
        // needs.
        String qid = ServerTestApp.post("Message/sendQuestion", "login_id=" + student + "&label=签证&state=英国&description=签证材料怎么准备")
                .getJSONObject("data").getString("qid");
        // The report sends the question to user 102, the expert whose leads screen is opened.
        ServerTestApp.post("Message/questionReport", "login_id=" + student + "&qid=" + qid + "&user=102,&type=1");
        // 13900000102 is the mobile of expert 102.
        signIn("13900000102");
        // The leads screen is built after the expert's sign-in, so it loads that expert's leads.
        return Robolectric.buildActivity(ActivityBusinessManagement.class).setup().get();
    }

    /** The first lead of the leads screen's first page, once loaded. */
    private static ActivityBusinessManagement.ItemViewModel firstLead(ActivityBusinessManagement leads) throws Exception {
        ActivityBusinessManagement.ViewModel model = leads.getViewModel();
        // The first page can hold items of other kinds, so the wait is for a page whose items
        // include an ItemViewModel, not just any item.
        ServerTestApp.waitFor(() -> !model.getPages().isEmpty() && ((ActivityBusinessManagement.PageViewModel) model.getPages().get(0)).getItems()
                .stream().anyMatch(i -> i instanceof ActivityBusinessManagement.ItemViewModel));
        return (ActivityBusinessManagement.ItemViewModel) ((ActivityBusinessManagement.PageViewModel) model.getPages().get(0))
                .getItems().stream().filter(i -> i instanceof ActivityBusinessManagement.ItemViewModel).findFirst().get();
    }

    @Test
    public void oneDeletesOwnRecordFromTheListAndTheServerForgetsIt() throws Exception {
        signIn("13800000001");
        // The record is published straight on the server as the student, with no image.
        ServerTestApp.post("Login/publishDynamic", "login_id=" + AccountInfo.getLoginId() + "&content=第一条动态&imgUrl=");
        ActivityUserInfoDetails profile = profile(new Intent(RuntimeEnvironment.getApplication(), ActivityUserInfoDetails.class).putExtra("userId", "1"));
        tap(profile, ActivityUserInfoDetails.RecordsItem.class);
        Intent own = nextStarted(profile);
        ActivityUserActionsRecord list = Robolectric.buildActivity(ActivityUserActionsRecord.class, own).setup().get();
        ActivityUserActionsRecord.ActionsViewModel records = (ActivityUserActionsRecord.ActionsViewModel) list.getViewModel();
        ServerTestApp.waitFor(() -> !records.getItems().isEmpty());
        TeachersSteps.waitShown(list, "第一条动态");
        // The delete control only sets the dialog state, which the next line checks.
        AccountSteps.tap(list, R.id.tv_delete);
        assertEquals(Boolean.TRUE, records.getDeleteDialogState().getValue());
        // In this dialog the left button confirms the deletion.
        AccountSteps.tap(AccountSteps.dialogViewShowing("确定删除这条动态吗？").findViewById(R.id.textView_left));
        ServerTestApp.waitFor(() -> records.getItems().isEmpty());

        // The same intent opens a fresh list, which reads the records from the server again.
        ActivityUserActionsRecord again = Robolectric.buildActivity(ActivityUserActionsRecord.class, own).setup().get();
        ActivityUserActionsRecord.ActionsViewModel reread = (ActivityUserActionsRecord.ActionsViewModel) again.getViewModel();
        // emptyState turns true only after the server has answered with no records.
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(reread.getEmptyState().getValue()));
    }

    /** A user's profile screen, once it has read the user's details. */
    private static ActivityUserInfoDetails profile(Intent intent) throws Exception {
        ActivityUserInfoDetails screen = Robolectric.buildActivity(ActivityUserInfoDetails.class, intent).setup().get();
        ActivityUserInfoDetails.UserInfoViewModel model = screen.getViewModel();
        // The records row exists only after the user's details are read, so it marks the profile
        // as loaded.
        ServerTestApp.waitFor(() -> model.getItems().stream().anyMatch(i -> i instanceof ActivityUserInfoDetails.RecordsItem));
        return screen;
    }

    /** Taps the profile's first row of the kind. */
    private static void tap(ActivityUserInfoDetails profile, Class<?> kind) throws InterruptedException {
        List<?> items = profile.getViewModel().getItems();
        // The item's index in the view model is used as the row's position in the RecyclerView.
        // findFirst().get() throws when the profile has no item of that kind.
        int position = items.indexOf(items.stream().filter(kind::isInstance).findFirst().get());
        // tapTarget picks the view to tap inside that row.
        AccountSteps.tap(TeachersSteps.tapTarget(AccountSteps.row(profile.findViewById(R.id.recyclerView), position)));
    }
}
