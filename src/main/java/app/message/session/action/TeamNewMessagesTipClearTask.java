/*
 * Stops the team chat's new-messages tip animation, but only while that tip's tag marks it as set.
 */
package app.message.session.action;

import app.databinding.BaseTeamMessageBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;

public final class TeamNewMessagesTipClearTask implements Runnable {

    public final TeamMessageActivity activity;

    @Override
    public final void run() {
        Object tag = activity.binding.newMessagesTip.getTag(R.id.textView_newMessagesTip);
        // Only an Integer tag of 1 matches. A null tag, or a tag already at 0, leaves the tip
        // untouched.
        if (tag != null && tag.equals(1)) {
            activity.binding.newMessagesTip.clearAnimation();
            activity.binding.newMessagesTip.setTag(R.id.textView_newMessagesTip, 0);
        }
    }

    public TeamNewMessagesTipClearTask(TeamMessageActivity activity) {
        this.activity = activity;
    }
}
