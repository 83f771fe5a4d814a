package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import app.ui.base.WeakViewHolder;
import app.util.AccountInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The main screen's teachers tab against the stand-in server: its experts, an expert's profile, a
 * note on a user, and the search of experts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class TeachersTabTest {

    /** Signs in through the login screen, as a user reaches the main screen. */
    private static ActivityMain signIn() throws Exception {
        return signIn("13800000001");
    }

    private static ActivityMain signIn(String mobile) throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue(mobile);
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static Intent nextStarted(Activity activity) throws Exception {
        ServerTestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A user's profile screen, once it shows the given name. */
    private static ActivityUserInfoDetails profile(Intent intent, String shown) throws Exception {
        ActivityUserInfoDetails screen = Robolectric.buildActivity(ActivityUserInfoDetails.class, intent).setup().get();
        ActivityUserInfoDetails.UserInfoViewModel model = screen.getViewModel();
        ServerTestApp.waitFor(() -> shown.equals(String.valueOf(model.getToolbarModel().getTitle().getValue())));
        return screen;
    }

    @Test
    public void theTeachersTabListsTheServersExpertsAndOpensOnesProfile() throws Exception {
        ActivityMain main = signIn();
        ActivityController<ActivityFindSomeone> controller = Robolectric.buildActivity(ActivityFindSomeone.class);
        shadowOf(controller.get()).setParent(main);
        ActivityFindSomeone tab = controller.setup().get();
        FragmentFindSomeone.TeacherViewModel teachers =
                (FragmentFindSomeone.TeacherViewModel) tab.fragment.getViewModel2().items.get(0);
        // The tab asks for its first page half a second after it reads the cached one.
        ServerTestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !teachers.items.isEmpty() && teachers.items.get(0) instanceof FragmentFindSomeone.HeadItemViewModel;
        });
        FragmentFindSomeone.HeadItemViewModel head = (FragmentFindSomeone.HeadItemViewModel) teachers.items.get(0);
        List<String> names = new ArrayList<>();
        for (Object item : head.getItems()) names.add(String.valueOf(((FragmentFindSomeone.OneMinuteVideoViewModel) item).getTopText().getValue()));
        assertTrue(names.toString(), names.containsAll(List.of("王老师", "李老师", "赵老师")));

        int li = names.indexOf("李老师");
        head.onItemClicked(li, (FragmentFindSomeone.OneMinuteVideoViewModel) head.getItems().get(li));
        Intent open = nextStarted(tab);
        assertEquals(ActivityUserInfoDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("userId"));
        assertEquals("102", profile(open, "李老师").getViewModel().getUserId());
    }

    @Test
    public void aNoteOnAUserIsSavedAndShownOnTheirProfile() throws Exception {
        signIn();
        Intent zhao = new Intent(RuntimeEnvironment.getApplication(), ActivityUserInfoDetails.class).putExtra("userId", "103");
        ActivityUserInfoDetails screen = profile(zhao, "赵老师");
        ActivityUserInfoDetails.UserInfoViewModel model = screen.getViewModel();
        ActivityUserInfoDetails.NotesItem notes = (ActivityUserInfoDetails.NotesItem) model.getItems().stream()
                .filter(i -> i instanceof ActivityUserInfoDetails.NotesItem).findFirst().get();
        View row = new View(RuntimeEnvironment.getApplication());
        model.onItemClicked(new WeakViewHolder(row), notes);
        Intent editIntent = nextStarted(screen);
        assertEquals(ActivityEditNotes.class.getName(), editIntent.getComponent().getClassName());
        ActivityEditNotes edit = Robolectric.buildActivity(ActivityEditNotes.class, editIntent).setup().get();
        edit.getViewModel().getNoteText().setValue("赵老师-雅思");
        edit.getViewModel().getDescriptionText().setValue("周末有空");
        edit.getViewModel().onClick(R.id.btn_send);
        ServerTestApp.waitFor(edit::isFinishing);
        assertEquals(ActivityEditNotes.class.hashCode(), shadowOf(edit).getResultCode());

        // A fresh profile reads the note and the description back from the server.
        ActivityUserInfoDetails.UserInfoViewModel again = profile(zhao, "赵老师-雅思").getViewModel();
        assertTrue(again.getItems().stream().anyMatch(i -> i instanceof ActivityUserInfoDetails.NotesItem
                && "周末有空".equals(String.valueOf(((ActivityUserInfoDetails.NotesItem) i).getNote().getValue()))));
    }

    @Test
    public void aSearchFindsTheExpertByNameAndAnEmptyOneClosesTheScreen() throws Exception {
        signIn();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        ActivitySearch.SearchViewModel model = search.getViewModel();
        model.getPresenter().titleText.setValue("李老师");
        model.getPresenter().onClick(R.id.textView_cancel);
        ServerTestApp.waitFor(() -> model.getResultModel().getResultItems().stream().anyMatch(i -> i instanceof ActivitySearchResults.ExpertViewModel));
        ActivitySearchResults.ExpertViewModel expert = (ActivitySearchResults.ExpertViewModel) model.getResultModel().getResultItems().get(0);
        assertEquals("李老师", String.valueOf(expert.introduction.getValue()));
        assertEquals("102", expert.getUserId());
        assertFalse(Boolean.TRUE.equals(model.searchIdle.getValue()));

        ActivitySearch empty = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        empty.getViewModel().getPresenter().titleText.setValue("  ");
        empty.getViewModel().getPresenter().onClick(R.id.textView_cancel);
        assertTrue(empty.isFinishing());
        assertTrue(empty.getViewModel().getResultModel().getResultItems().isEmpty());
    }

    @Test
    public void anExpertFindsTheStudentWhoAskedThemAmongTheirLeads() throws Exception {
        signIn();
        // The student's question goes to 李老师, as the choose-experts screen reports the experts seen.
        String student = AccountInfo.getLoginId();
        String qid = ServerTestApp.post("Message/sendQuestion", "login_id=" + student + "&label=签证&state=英国&description=签证材料怎么准备")
                .getJSONObject("data").getString("qid");
        ServerTestApp.post("Message/questionReport", "login_id=" + student + "&qid=" + qid + "&user=102,&type=1");

        signIn("13900000102");
        ActivityBusinessManagement leads = Robolectric.buildActivity(ActivityBusinessManagement.class).setup().get();
        ActivityBusinessManagement.ViewModel model = leads.getViewModel();
        ServerTestApp.waitFor(() -> !model.getPages().isEmpty() && ((ActivityBusinessManagement.PageViewModel) model.getPages().get(0)).getItems()
                .stream().anyMatch(i -> i instanceof ActivityBusinessManagement.ItemViewModel));
        ActivityBusinessManagement.ItemViewModel lead = (ActivityBusinessManagement.ItemViewModel) ((ActivityBusinessManagement.PageViewModel) model.getPages().get(0))
                .getItems().stream().filter(i -> i instanceof ActivityBusinessManagement.ItemViewModel).findFirst().get();
        assertEquals("小明", String.valueOf(lead.getNickname().getValue()));
        assertEquals("1", lead.getUserId());
    }
}
