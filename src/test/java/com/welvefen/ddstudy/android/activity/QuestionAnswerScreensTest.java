/*
 * Runs the question-details, question-search, answer-invitation, strategy-banner and student-info
 * screens under Robolectric, the way a user would: sign an account in, build an activity from an
 * Intent, type and tap on its views, then check the view model, the next started Intent, or the
 * server's data read back through ServerTestApp.post. Most steps trigger a request and then poll
 * with ServerTestApp.waitFor, often calling AccountSteps.settle inside the condition so the main
 * looper and layout can advance between checks. Two helpers hold the shared load-and-scroll steps:
 * details waits for the first load, and questionScrolledTo scrolls until a text appears.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.view.wheelview.view.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.AccountInfo;

/**
 * Questions read by other accounts: a question's details page shows it and takes an answer from a
 * teacher, and opens its related articles, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class QuestionAnswerScreensTest {

    /**
     * Casts the page's view model to the question-details model and blocks until its item list is
     * non-empty. Callers can then read the header, answers and button text after the first load.
     * The cast throws ClassCastException if the page holds another model type.
     */
    static ActivityQuestionDetails.QuestionDetailsViewModel2 details(ActivityQuestionDetails page) throws Exception {
        ActivityQuestionDetails.QuestionDetailsViewModel2 model = (ActivityQuestionDetails.QuestionDetailsViewModel2) page.getViewModel();
        // Without this wait, the header and bottom-button LiveData could still hold their initial
        // values when the caller asserts on them.
        ServerTestApp.waitFor(() -> !model.getItems().isEmpty());
        return model;
    }

    @Test
    public void aTeacherAnswersAStudentsQuestion() throws Exception {
        // The sign-in comes before the activity is built, so the page and its requests run under
        // that account.
        QuestionScreensTest.signIn("13900000102");
        // questionId travels as a String and source as an int; every details test builds this same
        // pair of extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuestionDetails.class).putExtra("questionId", "302").putExtra("source", 0);
        ActivityQuestionDetails page = Robolectric.buildActivity(ActivityQuestionDetails.class, intent).setup().get();
        ActivityQuestionDetails.QuestionDetailsViewModel2 model = details(page);
        // startsWith rather than equals, so the check holds even if the header content carries
        // more text after the question.
        assertTrue(model.getHeader().content.getValue().toString().startsWith("托福多少分可以申请英国硕士？"));
        // The button offers 添加回答 before this account has answered; the last assertion of the test
        // expects it to be cleared once the answer is sent.
        assertEquals("添加回答", String.valueOf(model.getBottomButtonText().getValue()));

        AccountSteps.tap(page, R.id.button_bottom);
        // Idling the main looper runs the pending fragment transaction that shows the editor, so
        // the fragment search below can find it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // findFirst().get() throws NoSuchElementException if no FragmentEditAnswer was added,
        // which fails the test at this step.
        androidx.fragment.app.DialogFragment editor = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.welvefen.ddstudy.android.fragments.FragmentEditAnswer).findFirst().get();
        View editorView = editor.requireView();
        ((android.widget.EditText) editorView.findViewById(R.id.editText_answer)).setText("托福100分以上比较稳妥。");
        View send = editorView.findViewById(R.id.btn_send);
        assertEquals("提交", String.valueOf(((android.widget.TextView) send).getText()));
        // isShown needs the button and all its ancestors to be visible, so both checks together
        // confirm the submit control can really be used before it is tapped.
        assertTrue(send.isShown() && send.isEnabled());
        AccountSteps.tap(send);
        // The answer list fills from the server's reply, so the test polls until one entry appears
        // instead of asserting right after the tap.
        ServerTestApp.waitFor(() -> model.getAnswers().size() == 1);
        assertEquals("托福100分以上比较稳妥。", model.getAnswers().get(0).getContent0());
        // The nickname comes back with the answer, which shows that the answer was recorded for
        // the signed-in account.
        assertEquals("李老师", String.valueOf(model.getAnswers().get(0).getUserNickname().getValue()));
        // After this account has answered, the bottom button text is null.
        assertEquals(null, model.getBottomButtonText().getValue());
    }

    @Test
    public void anAnswerBeingTypedOutlivesARotationAndIsSent() throws Exception {
        QuestionScreensTest.signIn("13900000102");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuestionDetails.class).putExtra("questionId", "302").putExtra("source", 0);
        // The ActivityController is kept rather than the activity, because recreate() is called on
        // it later and screen.get() then returns the new instance.
        org.robolectric.android.controller.ActivityController<ActivityQuestionDetails> screen = Robolectric.buildActivity(ActivityQuestionDetails.class, intent).setup();
        // This model is polled again after the recreation, so the test expects the view model to
        // survive the configuration change.
        ActivityQuestionDetails.QuestionDetailsViewModel2 model = details(screen.get());
        AccountSteps.tap(screen.get(), R.id.button_bottom);
        ((android.widget.EditText) AccountSteps.dialogViewWith(R.id.editText_answer).findViewById(R.id.editText_answer)).setText("托福100分以上比较稳妥。");

        // recreate() runs the full destroy-and-create cycle, as a rotation does. The fragment
        // manager restores the open dialog fragment.
        screen.recreate();
        AccountSteps.settle();
        // Exactly one editor must remain. A count of two would mean the new page added a fresh
        // editor on top of the restored one.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.welvefen.ddstudy.android.fragments.FragmentEditAnswer).count());
        // The dialog view is looked up again, because the one found before the recreation belonged
        // to the destroyed instance.
        View editor = AccountSteps.dialogViewWith(R.id.editText_answer);
        assertEquals("托福100分以上比较稳妥。", String.valueOf(((android.widget.TextView) editor.findViewById(R.id.editText_answer)).getText()));
        // Sent once the re-created page has reloaded, as its spinner stops.
        AccountSteps.tap(AccountSteps.steady(() -> editor.findViewById(R.id.btn_send)));
        ServerTestApp.waitFor(() -> model.getAnswers().size() == 1);
        AccountSteps.settle();
        // dialogWith returns null once no open dialog holds editText_answer, so sending also
        // dismissed the editor.
        assertEquals(null, AccountSteps.dialogWith(R.id.editText_answer));
    }

    @Test
    public void aStudentLikesAnAnswerByTappingItsLikes() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuestionDetails.class).putExtra("questionId", "301").putExtra("source", 0);
        ActivityQuestionDetails page = Robolectric.buildActivity(ActivityQuestionDetails.class, intent).setup().get();
        ActivityQuestionDetails.QuestionDetailsViewModel2 model = details(page);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        // A count above one means rows after the first have loaded, so scrolling to the last
        // position reaches the answers.
        ServerTestApp.waitFor(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // down to the answers, as a finger scrolls
        // scrollToPosition only requests a position. The wait lets layout bind the answer row
        // before any child views are searched.
        ServerTestApp.waitFor(() -> QuestionScreensTest.byText(list, "来得及，高二是规划的好时机。") != null);
        View likes = null;
        // The loop takes the first bound child that has a likes view and stops as soon as one is
        // found. If none has it, likes stays null and the getText call below throws.
        for (int i = 0; i < list.getChildCount() && likes == null; i++) likes = list.getChildAt(i).findViewById(R.id.textView_likes);
        assertEquals("0", String.valueOf(((android.widget.TextView) likes).getText()));
        AccountSteps.tap(likes);
        // This effectively final copy lets the lambda capture the view, since likes is reassigned
        // inside the loop.
        View shown = likes;
        ServerTestApp.waitFor(() -> "1".equals(String.valueOf(((android.widget.TextView) shown).getText())));
        // The like is also checked on the server, by reading question 301's answer list directly
        // with the same login.
        org.json.JSONArray answers = ServerTestApp.post("Information/askAnswerListV2", "login_id=" + AccountInfo.getLoginId() + "&askid=301")
                .getJSONObject("data").getJSONArray("answerList");
        // The first answer's answerLike and footNum both read 1 after a single tap, so the tap was
        // sent once and not twice.
        assertEquals(1, answers.getJSONObject(0).getInt("answerLike"));
        assertEquals(1, answers.getJSONObject(0).getInt("footNum"));
    }

    @Test
    public void theAskerFollowsUpAnAnswerAndEditsTheFollowUp() throws Exception {
        // The helper signs in the student account and scrolls until the answer's 追问 control is
        // visible.
        androidx.recyclerview.widget.RecyclerView list = questionScrolledTo("301", "追问").findViewById(R.id.recyclerView);
        AccountSteps.tap(AccountSteps.findText(list, "追问"));
        // dialogViewWith returns the view of the open dialog that contains textView_confirm; the
        // follow-up text goes into its editText.
        View editor = AccountSteps.dialogViewWith(R.id.textView_confirm);
        ((android.widget.EditText) editor.findViewById(R.id.editText)).setText("要先考托福吗？");
        AccountSteps.tap(editor.findViewById(R.id.textView_confirm));
        // The follow-up shows under the answer with its 编辑, which opens the editor on its text.
        ServerTestApp.waitFor(() -> {
            // Settling inside the condition gives the main looper and layout a turn between polls,
            // so the list can rebind with the new follow-up.
            AccountSteps.settle();
            return AccountSteps.findText(list, "编辑") != null;
        });
        // findViewById on the list returns the first textView_btn it holds, which the test takes
        // to be the follow-up's 编辑 control.
        AccountSteps.tap(list.findViewById(R.id.textView_btn));
        View again = AccountSteps.dialogViewWith(R.id.textView_confirm);
        android.widget.EditText input = again.findViewById(R.id.editText);
        // The editor reopens prefilled with the text that was sent, which shows it was opened on
        // the existing follow-up and not as a new one.
        assertEquals("要先考托福吗？", input.getText().toString());
        input.setText("要先考雅思吗？");
        AccountSteps.tap(again.findViewById(R.id.textView_confirm));
        ServerTestApp.waitFor(() -> {
            AccountSteps.settle();
            // The edited follow-up is shown as its 追问 prefix joined directly to the new text.
            return AccountSteps.findText(list, "追问要先考雅思吗？") != null;
        });
    }

    @Test
    public void anArticleUnderAQuestionOpensFromItsRow() throws Exception {
        ActivityQuestionDetails page = questionScrolledTo("302", "英国签证材料清单"); // the related articles follow the answers
        AccountSteps.tap(AccountSteps.findText(page.findViewById(R.id.recyclerView), "英国签证材料清单"));
        // AccountSteps.next takes the Intent the page started for ActivityArticleDetail; the
        // article id travels as the "id" extra.
        assertEquals("202", AccountSteps.next(page, ActivityArticleDetail.class).getStringExtra("id"));
    }

    @Test
    public void aLongAnswerFoldedAndUnfoldedAgainShowsAllItsSupplements() throws Exception {
        QuestionScreensTest.signIn("13900000101"); // 王老师 lengthens her answer and adds two supplements
        // The form ends with content=, so each post below adds its own content. Answer 401's text
        // is the one the like test finds under question 301.
        String form = "login_id=" + AccountInfo.getLoginId() + "&answerId=401&content=";
        // Repeating the text twenty times makes the answer long enough for the list to show its
        // fold control.
        ServerTestApp.post("Information/askEditAnswer", form + "来得及，高二是规划的好时机。".repeat(20));
        // btnType=2 adds a supplement, which the list shows with the 补充 prefix; two of them are
        // posted so both can be checked after unfolding.
        ServerTestApp.post("Information/operationAnswer", form + "先看排名&btnType=2");
        ServerTestApp.post("Information/operationAnswer", form + "再看专业&btnType=2");
        // The helper scrolls until the first supplement is visible, so the fold control is already
        // bound when it is looked up.
        androidx.recyclerview.widget.RecyclerView list = questionScrolledTo("301", "补充先看排名").findViewById(R.id.recyclerView);
        AccountSteps.tap(list.findViewById(R.id.textView_fold)); // folds it
        ServerTestApp.waitFor(() -> {
            AccountSteps.settle();
            // Folding is confirmed by the first supplement no longer being found in the list.
            return AccountSteps.findText(list, "补充先看排名") == null;
        });
        AccountSteps.touch(list.findViewById(R.id.textView_content)); // the folded text unfolds it
        ServerTestApp.waitFor(() -> {
            AccountSteps.settle();
            return AccountSteps.findText(list, "补充再看专业") != null;
        });
        // After the second supplement reappears, this checks that the first one came back too, so
        // unfolding restored every supplement and not only the last.
        assertTrue("the first supplement shows again", AccountSteps.findText(list, "补充先看排名") != null);
    }

    /** 小明 signed in, the question's page, scrolled down as a finger does until it shows the text. */
    private static ActivityQuestionDetails questionScrolledTo(String questionId, String text) throws Exception {
        // Every caller gets the same student account, whatever the question id.
        QuestionScreensTest.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuestionDetails.class).putExtra("questionId", questionId).putExtra("source", 0);
        ActivityQuestionDetails page = Robolectric.buildActivity(ActivityQuestionDetails.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        ServerTestApp.waitFor(() -> {
            // Each poll scrolls to the last item again, because the item count can grow as later
            // rows load, and a single scroll could stop short of them.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AccountSteps.settle();
            return AccountSteps.findText(list, text) != null;
        });
        return page;
    }

    @Test
    public void aSearchFindsAQuestionOpensItsDetailsAndItsHistoryClears() throws Exception {
        QuestionScreensTest.signIn("13900000102");
        // The search screen is built with no extras, under the account signed in just before.
        ActivityAskSearch search = Robolectric.buildActivity(ActivityAskSearch.class).setup().get();
        ActivityAskSearch.AskSearchViewModel model = (ActivityAskSearch.AskSearchViewModel) search.getViewModel();
        ServerTestApp.waitFor(() -> !model.searchData.historyItems.isEmpty()); // the hot keywords
        // The search input is the slot_1 view inside the header_search layout.
        android.widget.EditText input = search.findViewById(R.id.header_search).findViewById(R.id.slot_1);
        input.setText("托福");
        // Only the ACTION_UP event of the Enter key is dispatched; it is enough to start the
        // search, and the results are then checked on the model.
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        ServerTestApp.waitFor(() -> !model.askResultData.askItems.isEmpty());
        // Before the extra questions are posted in the paging test, the data holds only one
        // question matching 托福.
        assertEquals(1, model.askResultData.askItems.size());

        androidx.recyclerview.widget.RecyclerView results = search.findViewById(R.id.recycler_search_result);
        // The wait holds until the single result row is laid out, because tapping before layout
        // would find no view to tap.
        ServerTestApp.waitFor(() -> results.getChildCount() == 1);
        AccountSteps.tap(QuestionScreensTest.containing(results, "托福多少分可以申请英国硕士？")); // the row, tapped on its text
        // The started Intent is reused as-is to build the details page, so the questionId extra
        // reaches it unchanged.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals("302", opened.getStringExtra("questionId"));
        ActivityQuestionDetails page = Robolectric.buildActivity(ActivityQuestionDetails.class, opened).setup().get();
        assertTrue(details(page).getHeader().content.getValue().toString().startsWith("托福多少分可以申请英国硕士？"));

        // The next search screen keeps 托福 in its history; the clear icon above the history empties it.
        ActivityAskSearch next = Robolectric.buildActivity(ActivityAskSearch.class).setup().get();
        // The history list belongs to the new search screen, which shows that the keyword was kept
        // after the first screen.
        androidx.recyclerview.widget.RecyclerView history = next.findViewById(R.id.recycler_history_search);
        ServerTestApp.waitFor(() -> {
            AccountSteps.settle();
            return AccountSteps.findText(history, "托福") != null;
        });
        // The clear icon is tapped by id on the new screen. The wait below confirms that 托福 has
        // left the history.
        AccountSteps.tap(next, R.id.iv_history_clear_icon);
        ServerTestApp.waitFor(() -> {
            AccountSteps.settle();
            return AccountSteps.findText(history, "托福") == null;
        });
    }

    @Test
    public void theSearchResultsAskForTheirNextPageOnceWhileItLoads() throws Exception {
        QuestionScreensTest.signIn("13900000102");
        for (int i = 1; i <= 12; i++) // with 302, two pages of results (ten a page) for 托福
            ServerTestApp.post("Message/askQuestion", "login_id=" + AccountInfo.getLoginId() + "&content=" + java.net.URLEncoder.encode("托福备考问题" + i, "UTF-8"));
        ActivityAskSearch search = Robolectric.buildActivity(ActivityAskSearch.class).setup().get();
        ActivityAskSearch.AskSearchViewModel model = (ActivityAskSearch.AskSearchViewModel) search.getViewModel();
        ServerTestApp.waitFor(() -> !model.searchData.historyItems.isEmpty());
        android.widget.EditText input = search.findViewById(R.id.header_search).findViewById(R.id.slot_1);
        input.setText("托福");
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        androidx.recyclerview.widget.RecyclerView results = search.findViewById(R.id.recycler_search_result);
        ServerTestApp.waitFor(() -> {
            AccountSteps.settle();
            // The first page holds ten results, and the wait also needs rows laid out so that the
            // scrolls below move a real list.
            return model.askResultData.askItems.size() == 10 && results.getChildCount() > 0;
        });
        // The user swipes to the list's end, back up a little and to the end again before the next page has come.
        results.scrollBy(0, 100_000);
        results.scrollBy(0, -50);
        results.scrollBy(0, 50);
        // Three scroll events near the end have left pageNumber at 2, so the load-more request was
        // made once while page two was still loading.
        assertEquals(2, model.pageNumber);
        // busy() false means no request is still in flight. Thirteen results are the ten of page
        // one plus three on page two: the twelve new questions plus 302.
        ServerTestApp.waitFor(() -> !ServerTestApp.busy() && model.askResultData.askItems.size() == 13);
        AccountSteps.settle();
        assertEquals(13, model.askResultData.askItems.size());
        // After settling, the page number is still 2, so reaching the end again did not ask for a
        // third page.
        assertEquals(2, model.pageNumber);
    }

    @Test
    public void theAskerInvitesATeacherToAnswer() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuestionDetails.class).putExtra("questionId", "302").putExtra("source", 0);
        ActivityQuestionDetails page = Robolectric.buildActivity(ActivityQuestionDetails.class, intent).setup().get();
        ActivityQuestionDetails.QuestionDetailsViewModel2 model = details(page);
        AccountSteps.tap(page, R.id.ib_more);
        // The 邀请回答 item of the menu opened by ib_more starts the contact list for inviting an
        // answerer.
        AppointmentScreensTest.tapInDialog("邀请回答");

        // The recent-contacts screen is built from the Intent that the details page started, so it
        // gets the same extras.
        ActivityShareRecentContacts recent = Robolectric.buildActivity(ActivityShareRecentContacts.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ActivityShareRecentContacts.ShareRecentContactsViewModel recentModel = (ActivityShareRecentContacts.ShareRecentContactsViewModel) recent.getViewModel();
        assertEquals("邀请回答", String.valueOf(recentModel.titleBar.getTitle().getValue()));
        // The search bar shows once the server's answer allows it; a tap opens the search screen,
        // where a typed name found by the search action is picked by tapping its row and invited.
        View searchBar = recent.findViewById(R.id.tv_invitation_recent_contacts_search);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // it asks for its list 200 ms after it opens
        // isShown is polled because the search bar only becomes visible after the list request's
        // reply.
        ServerTestApp.waitFor(searchBar::isShown);
        AccountSteps.tap(searchBar);
        ActivityShareContactsSearch search = Robolectric.buildActivity(ActivityShareContactsSearch.class, shadowOf(recent).getNextStartedActivity()).setup().get();
        android.widget.EditText input = AccountSteps.firstInput(search.getWindow().getDecorView());
        input.setText("李老师");
        // IME_ACTION_SEARCH starts the search as the keyboard's search key would.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        androidx.recyclerview.widget.RecyclerView found = search.findViewById(R.id.recycler_invitation_search);
        // The adapter is null until the first results arrive, so it is checked before searching
        // its rows for the name.
        ServerTestApp.waitFor(() -> found.getAdapter() != null && AccountSteps.textIn(found, "李老师") != null);
        AccountSteps.tap(AccountSteps.textIn(found, "李老师")); // a row that can't be picked shows the name only as a grey hint
        AccountSteps.tap(search.findViewById(R.id.btn_send));
        // ShadowToast records shown toasts, so the wait can check for the success text rather than
        // a view.
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("邀请成功"));

        // The teacher now finds it under the questions they were invited to answer.
        QuestionScreensTest.signIn("13900000102");
        org.json.JSONArray invited = ServerTestApp.post("Information/askListV2", "login_id=" + AccountInfo.getLoginId() + "&tabType=3")
                .getJSONObject("data").getJSONArray("list");
        // Exactly one invited question is listed, and it is 302, the question from the invitation
        // above.
        assertEquals(1, invited.length());
        assertEquals("302", invited.getJSONObject(0).getString("askid"));
    }

    @Test
    public void theOlderInvitationScreensSearchBarOpensItsSearch() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        // The older invitation screen takes only the questionId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInvitationToAnswer.class).putExtra("questionId", "302");
        ActivityInvitationToAnswer page = Robolectric.buildActivity(ActivityInvitationToAnswer.class, intent).setup().get();
        View searchBar = page.findViewById(R.id.tv_invitation_recent_contacts_search);
        ServerTestApp.waitFor(searchBar::isShown); // once the server's answer allows it
        AccountSteps.tap(searchBar);
        assertTrue(AccountSteps.firstInput(page.getWindow().getDecorView()) != null); // the search page, with its input
    }

    @Test
    public void aStrategyBannerOnTheQuestionsTabOpensTheStrategyAndItsArticle() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        // The questions tab comes from a shared helper; its fragment holds the view model that
        // lists the square's items.
        ActivityAskSomeone tab = QuestionScreensTest.qaTab();
        com.welvefen.ddstudy.android.fragments.FragmentAskSomeone.AskSomeoneViewModel ask =
                (com.welvefen.ddstudy.android.fragments.FragmentAskSomeone.AskSomeoneViewModel) tab.fragment.getViewModel2();
        ServerTestApp.waitFor(() -> !ask.getQuestions().isEmpty());
        com.welvefen.ddstudy.android.fragments.FragmentAskSomeone.BannerViewModel banner =
                (com.welvefen.ddstudy.android.fragments.FragmentAskSomeone.BannerViewModel) ask.getQuestions().get(0);
        com.welvefen.ddstudy.android.fragments.FragmentAskSomeone.ImageViewModel strategyBanner =
                banner.getItems().stream().filter(i -> i.getType() == 3).findFirst().get();
        // The banner heads the square's list; its pages turn sideways: the strategy's page is brought up and tapped.
        View head = AccountSteps.row(tab.findViewById(R.id.recyclerView), 0);
        // The item's index in the banner model is taken as its row position in the sideways pager
        // list, so that row is the one tapped.
        AccountSteps.tap(AccountSteps.row(head.findViewById(R.id.recyclerViewAsViewPager), banner.getItems().indexOf(strategyBanner)));

        Intent opened = shadowOf(tab).getNextStartedActivity();
        // The started Intent's component names ActivityStrategyDetails, which shows the banner
        // opened the strategy rather than an article or a link.
        assertEquals(ActivityStrategyDetails.class.getName(), opened.getComponent().getClassName());
        ActivityStrategyDetails strategy = Robolectric.buildActivity(ActivityStrategyDetails.class, opened).setup().get();
        ActivityStrategyDetails.StrategyDetailsViewModel model = (ActivityStrategyDetails.StrategyDetailsViewModel) strategy.getViewModel();
        ServerTestApp.waitFor(() -> !model.getArticles().isEmpty());
        assertEquals("美本申请时间线", String.valueOf(model.getTitleBar().getTitle().getValue()));
        assertEquals("美国本科选校的五个步骤", String.valueOf(model.getArticles().get(0).artTitle.getValue()));

        // The article's card, tapped on its title.
        AccountSteps.tapText(AccountSteps.row(strategy.findViewById(R.id.recyclerView), 0), "美国本科选校的五个步骤");
        Intent article = shadowOf(strategy).getNextStartedActivity();
        assertEquals(ActivityArticleDetail.class.getName(), article.getComponent().getClassName());
        // The article opened from the card carries id 201 in its "id" extra.
        assertEquals("201", article.getStringExtra("id"));
    }

    @Test
    public void aStudentChangesTheirCurrentStatus() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        ActivityChangeStudentInfo page = Robolectric.buildActivity(ActivityChangeStudentInfo.class).setup().get();
        ActivityChangeStudentInfo.ChangeStudentInfoViewModel model = (ActivityChangeStudentInfo.ChangeStudentInfoViewModel) page.getViewModel();
        // The saved status: its GPA grade (3) shows as its label.
        ServerTestApp.waitFor(() -> model.getGpaText().getValue() != null);
        // The saved grade 3 maps to the third label, 3.5以上.
        assertEquals("3.5以上", String.valueOf(model.getGpaText().getValue()));

        // The GPA wheel opens at the saved row (the third); a swipe down by two rows turns it to the first, confirmed.
        AccountSteps.tapText(page, "平均成绩");
        View wheel = AccountSteps.dialogViewWith(R.id.wheelView_options1);
        assertEquals("确定", String.valueOf(((android.widget.TextView) wheel.findViewById(R.id.textView_confirm)).getText()));
        // A swipe of -2 moves the wheel up two rows, from the third row to the first.
        WheelSteps.swipe(wheel.findViewById(R.id.wheelView_options1), -2);
        // Submitting a task to the wheel's executor and waiting on it returns the executor's
        // worker thread, so the test can later check that this thread has ended.
        Thread worker = ((WheelView) wheel.findViewById(R.id.wheelView_options1)).executor.submit(Thread::currentThread).get();
        AccountSteps.tap(wheel.findViewById(R.id.textView_confirm));
        // The first row's label is 3.0以下, and confirming copies it into the model straight away.
        assertEquals("3.0以下", String.valueOf(model.getGpaText().getValue()));
        // The thread that turned the wheel ends once the wheel is idle; it does not outlive the picker.
        ServerTestApp.waitFor(() -> !worker.isAlive());
        // The education row opens its page of options, all four in the window; a tap on the last takes it and goes back to the rows.
        AccountSteps.tapText(page, "目前学历");
        AccountSteps.tapText(page, "博士");
        AccountSteps.tap(page.findViewById(R.id.btn_send));
        // Sending saves the info and finishes the page; the wait polls isFinishing until that
        // happens.
        ServerTestApp.waitFor(page::isFinishing);
        // The result Intent carries the saved info as a JSON string in the studentInfo extra.
        JSONObject saved = new JSONObject(shadowOf(page).getResultIntent().getStringExtra("studentInfo"));
        // The grade is the wheel row counted from one: the third row was read back as grade 3, and
        // the first row is saved as "1".
        assertEquals("1", saved.getString("gpa"));
        assertEquals("博士", saved.getString("education"));
    }

    @Test
    public void aStudentCompletesTheirStudentInfo() throws Exception {
        QuestionScreensTest.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInputStudentInfo.class).putExtra("sourceType", 3);
        ActivityInputStudentInfo page = Robolectric.buildActivity(ActivityInputStudentInfo.class, intent).setup().get();
        // This page's view model is obtained through the static requireViewModel rather than by
        // casting getViewModel.
        ActivityInputStudentInfo.InputStudentInfoViewModel model = ActivityInputStudentInfo.requireViewModel(page);
        // The saved info: its GPA grade (3) shows by its label.
        ServerTestApp.waitFor(() -> "3.5以上".equals(String.valueOf(model.getAverageText().getValue())));

        AccountSteps.tap(page.findViewById(R.id.slot_5)); // the name row opens the name dialog
        View nameDialog = AccountSteps.dialogViewWith(R.id.editText);
        ((android.widget.EditText) nameDialog.findViewById(R.id.editText)).setText("小明");
        AccountSteps.tap(nameDialog.findViewById(R.id.textView_confirm));
        // Confirming the name dialog writes the typed text into the model's nickname.
        assertEquals("小明", String.valueOf(model.getNickname().getValue()));
        // The GPA row opens its wheel at the first row; a swipe turns it to the second, and 确定 takes it.
        AccountSteps.tap(QuestionScreensTest.byText(page.getWindow().getDecorView(), "GPA"));
        View gpaWheel = AccountSteps.dialogViewWith(R.id.wheelView_options1);
        // Here the wheel opens at the first row, so a swipe of 1 moves it to the second row,
        // 3.0-3.5.
        WheelSteps.swipe(gpaWheel.findViewById(R.id.wheelView_options1), 1);
        AccountSteps.tap(gpaWheel.findViewById(R.id.textView_confirm));
        assertEquals("3.0-3.5", String.valueOf(model.getAverageText().getValue()));
        AccountSteps.tap(QuestionScreensTest.byText(page.getWindow().getDecorView(), "保存"));
        ServerTestApp.waitFor(page::isFinishing);
        JSONObject info = ServerTestApp.post("Message/findPeopleInfo", "login_id=" + AccountInfo.getLoginId()).getJSONObject("data").getJSONObject("studentInfo");
        // The second row is saved as grade "2", read back through the account's student info on
        // the server.
        assertEquals("2", info.getString("gpa"));
    }

    @Test
    public void aSignatureTypedInItsDialogIsSavedWithItsConfirm() throws Exception {
        // The signature dialog shares dialog_edit_content with the name and 协商 dialogs.
        QuestionScreensTest.signIn("13800000001");
        // The main activity is built first and set as the parent of the personal-info activity
        // before setup, so that activity runs hosted by main, as a tab does.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        org.robolectric.android.controller.ActivityController<ActivityPersonalInfoDetails> controller = Robolectric.buildActivity(ActivityPersonalInfoDetails.class);
        shadowOf(controller.get()).setParent(main);
        ActivityPersonalInfoDetails tab = controller.setup().get();
        View me = tab.getWindow().getDecorView();
        // The signature view is polled because it only appears once the page's content has been
        // filled in.
        ServerTestApp.waitFor(() -> me.findViewById(R.id.textView_signature) != null);
        AccountSteps.tap(me.findViewById(R.id.textView_signature));
        View dialog = AccountSteps.dialogViewWith(R.id.editText);
        ((android.widget.EditText) dialog.findViewById(R.id.editText)).setText("每天进步一点点");
        AccountSteps.tap(dialog.findViewById(R.id.textView_confirm));
        ServerTestApp.waitFor(() -> {
            // The polling lambda cannot throw checked exceptions, so a failure from
            // ServerTestApp.post is wrapped in a RuntimeException, which fails the test.
            try {
                // The signature is checked in the user details for userId 1, by searching the
                // whole reply text rather than a single field.
                return ServerTestApp.post("Authentication/userDetailsV3", "login_id=" + AccountInfo.getLoginId() + "&userId=1").toString().contains("每天进步一点点");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
