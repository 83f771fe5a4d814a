/*
 * Keeps the invitation screen as its InvitationNavigator; the view model reaches the screen
 * through the public activity field.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;

/**
 * Navigator that holds the invitation screen, through which its view model reaches the screen's
 * contacts fragment.
 */
public final class InvitationListener implements ActivityInvitationToAnswer.InvitationNavigator {
    public final ActivityInvitationToAnswer activity;

    public InvitationListener(ActivityInvitationToAnswer activity) {
        this.activity = activity;
    }
}
