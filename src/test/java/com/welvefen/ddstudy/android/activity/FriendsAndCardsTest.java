package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ui.base.WeakViewHolder;
import app.ui.contact.ContactItemViewModel;

/**
 * Friends and name cards against the stand-in server: a friend request accepted by the other account makes
 * both see each other in their contacts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class FriendsAndCardsTest {

    @Test
    public void anAcceptedRequestPutsBothInEachOthersContacts() throws Exception {
        signIn("13800000001");
        ActivityFriendVerification request = Robolectric.buildActivity(ActivityFriendVerification.class, new Intent().putExtra("id", "102")).setup().get();
        ActivityFriendVerification.FriendVerificationViewModel requestModel = (ActivityFriendVerification.FriendVerificationViewModel) request.getViewModel();
        requestModel.titleBar.onClick(new WeakViewHolder(request.findViewById(R.id.btn_send)));
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("好友申请发送成功，请等待对方通过您的申请"));

        signIn("13900000102");
        ActivityMyContact contacts = Robolectric.buildActivity(ActivityMyContact.class).setup().get();
        ActivityMyContact.ContactViewModel contactsModel = (ActivityMyContact.ContactViewModel) contacts.getViewModel();
        ((ActivityMyContact.ContactHeaderItem) contactsModel.items.get(0)).onClick(R.id.relative_contact_list);
        ActivityFriendsInvite invites = Robolectric.buildActivity(ActivityFriendsInvite.class, next(contacts, ActivityFriendsInvite.class)).setup().get();
        ActivityFriendsInvite.FriendsInviteViewModel invitesModel = (ActivityFriendsInvite.FriendsInviteViewModel) invites.getViewModel();
        ServerTestApp.waitFor(() -> invitesModel.inviteItems.size() == 1);
        ActivityFriendsInvite.FriendItemViewModel invite = invitesModel.inviteItems.get(0);
        assertEquals("1", invite.uid);
        invite.onClick(R.id.tv_added);
        ServerTestApp.waitFor(() -> "已添加".equals(String.valueOf(invite.buttonText.getValue())));
        ServerTestApp.waitFor(() -> hasContact(contactsModel, "1"));

        signIn("13800000001");
        ActivityMyContact mine = Robolectric.buildActivity(ActivityMyContact.class).setup().get();
        ServerTestApp.waitFor(() -> hasContact((ActivityMyContact.ContactViewModel) mine.getViewModel(), "102"));
    }

    private static boolean hasContact(ActivityMyContact.ContactViewModel model, String userId) {
        return model.items.stream().anyMatch(i -> i instanceof ContactItemViewModel && userId.equals(((ContactItemViewModel) i).key));
    }

    private static void signIn(String mobile) throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue(mobile);
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        next(login, ActivityMain.class);
    }

    /** The screen that {@code from} opened, checked to be {@code screen}. */
    private static Intent next(Activity from, Class<? extends Activity> screen) throws Exception {
        ServerTestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
