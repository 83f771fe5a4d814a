/*
 * Signs in as 13800000001 and walks from the main screen through the messages tab into my contacts
 * and then my groups. Each screen is built from the intent that the previous tap started. The
 * messages tab is given the main screen as its parent before its lifecycle runs. Each wait polls
 * until the list or the server's reply has filled the view or model that the next step reads.
 */
package com.welvefen.ddstudy.android.activity;

import static com.welvefen.ddstudy.android.activity.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.android.controller.ActivityController;

/**
 * From the messages tab's contacts icon to my contacts, whose header's "my groups" row (laid out by the list, with
 * the id the header's click handler compares) opens my groups, which lists the group the account is in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ContactsHeaderTapTest {

    @Test
    public void tappingMyGroupsInTheContactsHeaderOpensMyGroups() throws Exception {
        ActivityMain main = AccountSteps.mainScreen("13800000001");
        // The tab is only built here, not set up, so that its parent can be attached first; setup
        // then runs its lifecycle with the main screen already in place.
        ActivityController<ActivityRecentContacts> tab = Robolectric.buildActivity(ActivityRecentContacts.class);
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        AccountSteps.tap(tab.get(), R.id.imageView_contacts); // the messages tab's contacts icon
        // next returns the intent the tab started for ActivityMyContact, so the contacts screen
        // opens with whatever extras the icon's tap put into it.
        ActivityMyContact contacts = Robolectric.buildActivity(ActivityMyContact.class, next(tab.get(), ActivityMyContact.class)).setup().get();
        ServerTestApp.waitFor(() -> contacts.findViewById(R.id.relativeLayout_myGroups) != null); // the header row, laid out by the list
        AccountSteps.tap(contacts, R.id.relativeLayout_myGroups);

        ActivityMyGroups groups = Robolectric.buildActivity(ActivityMyGroups.class, next(contacts, ActivityMyGroups.class)).setup().get();
        ActivityMyGroups.MyGroupsViewModel model = (ActivityMyGroups.MyGroupsViewModel) groups.getViewModel();
        // The group list fills from the server after the screen is set up, so reading index 0
        // before this wait would hit an empty list.
        ServerTestApp.waitFor(() -> !model.groupItems.isEmpty());
        assertEquals("美本申请交流群", String.valueOf(model.groupItems.get(0).getNickname().getValue()));
    }
}
