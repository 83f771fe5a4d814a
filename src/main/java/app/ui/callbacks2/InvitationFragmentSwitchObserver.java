/*
 * Switches the invitation screen between three fragments according to an Integer tab index. Index
 * 0 shows the recent contacts fragment, 1 shows the activity's contact list fragment and 2 shows
 * the search fragment, each time hiding the other two in the same transaction. After the switch,
 * selectedCount is set to the size of that tab's selection set (allSelected, contactSelected or
 * searchSelected), so the count matches the visible list. A null index does nothing; any other
 * index skips the switch but still hides the keyboard.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;

import java.util.Objects;

import app.ui.callbacks.InvitationRecentContactsFragment;
import app.ui.callbacks.InvitationSearchFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class InvitationFragmentSwitchObserver implements Observer {
    public final ActivityInvitationToAnswer activity;
    public final InvitationRecentContactsFragment firstFragment;
    public final InvitationSearchFragment secondFragment;

    public InvitationFragmentSwitchObserver(ActivityInvitationToAnswer activityInvitationToAnswer, InvitationRecentContactsFragment invitationRecentContactsFragment, InvitationSearchFragment invitationSearchFragment) {
        this.activity = activityInvitationToAnswer;
        this.firstFragment = invitationRecentContactsFragment;
        this.secondFragment = invitationSearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityInvitationToAnswer activityInvitationToAnswer = this.activity;
        InvitationRecentContactsFragment invitationRecentContactsFragment = this.firstFragment;
        InvitationSearchFragment invitationSearchFragment = this.secondFragment;
        Integer num = (Integer) obj;
        // Fails at once with NullPointerException if the activity reference is null.
        Objects.requireNonNull(activityInvitationToAnswer);
        if (num != null) {
            int intValue = num.intValue();
            if (intValue == 0) {
                FragmentManager supportFragmentManager = activityInvitationToAnswer.getSupportFragmentManager();
                // Putting the show and both hides in one transaction applies all three visibility
                // changes together when it commits.
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.show(invitationRecentContactsFragment);
                transaction.hide(activityInvitationToAnswer.contactListFragment);
                transaction.hide(invitationSearchFragment);
                // commit schedules the transaction rather than running it immediately, and it
                // throws IllegalStateException if called after the activity has saved its state.
                transaction.commit();
                ((ActivityInvitationToAnswer.InvitationViewModel) activityInvitationToAnswer.getViewModel()).selectedCount.setValue(Integer.valueOf(((ActivityInvitationToAnswer.InvitationViewModel) activityInvitationToAnswer.getViewModel()).allSelected.size()));
            } else if (intValue == 1) {
                // Tab 1 takes its count from contactSelected instead of allSelected.
                FragmentManager supportFragmentManager2 = activityInvitationToAnswer.getSupportFragmentManager();
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.show(activityInvitationToAnswer.contactListFragment);
                transaction2.hide(invitationRecentContactsFragment);
                transaction2.hide(invitationSearchFragment);
                transaction2.commit();
                ((ActivityInvitationToAnswer.InvitationViewModel) activityInvitationToAnswer.getViewModel()).selectedCount.setValue(Integer.valueOf(((ActivityInvitationToAnswer.InvitationViewModel) activityInvitationToAnswer.getViewModel()).contactSelected.size()));
            } else if (intValue == 2) {
                // Tab 2 takes its count from searchSelected.
                FragmentManager supportFragmentManager3 = activityInvitationToAnswer.getSupportFragmentManager();
                FragmentTransaction transaction3 = supportFragmentManager3.beginTransaction();
                transaction3.show(invitationSearchFragment);
                transaction3.hide(invitationRecentContactsFragment);
                transaction3.hide(activityInvitationToAnswer.contactListFragment);
                transaction3.commit();
                ((ActivityInvitationToAnswer.InvitationViewModel) activityInvitationToAnswer.getViewModel()).selectedCount.setValue(Integer.valueOf(((ActivityInvitationToAnswer.InvitationViewModel) activityInvitationToAnswer.getViewModel()).searchSelected.size()));
            }
            // The keyboard is hidden for every non-null index, including values outside 0 to 2.
            activityInvitationToAnswer.hideKeyboard();
        }
    }
}
