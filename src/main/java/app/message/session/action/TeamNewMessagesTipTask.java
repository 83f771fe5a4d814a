/*
 * Shows the new-messages tip in team chat only if a tip uuid is still set when the task runs.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.TeamMessageActivity;

public final class TeamNewMessagesTipTask implements Runnable {

    public final TeamMessageActivity activity;

    @Override
    public final void run() {
        // The uuid is read at run time, not when the task is posted.
        if (activity.getViewModel().getNewMessagesTipUuid() != null)
            activity.showNewMessagesTip();
    }

    public TeamNewMessagesTipTask(TeamMessageActivity activity) {
        this.activity = activity;
    }
}
