/*
 * Stops the team chat's at-message tip animation and resets its tag, all in one Runnable.
 */
package app.message.session.action;

import app.databinding.BaseTeamMessageBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;

public final class TeamAtTipClearTask implements Runnable {

    public final TeamMessageActivity activity;

    @Override
    public final void run() {
        activity.binding.atMessageTip.clearAnimation();
        // The tag is reset to 0 without checking it first, unlike TeamNewMessagesTipClearTask,
        // which checks for 1.
        activity.binding.atMessageTip.setTag(R.id.textView_atMessageTip, 0);
    }

    public TeamAtTipClearTask(TeamMessageActivity activity) {
        this.activity = activity;
    }
}
