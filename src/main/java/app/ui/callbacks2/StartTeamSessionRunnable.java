/*
 * Runnable that opens a team chat session, passing the data processor activity and the string
 * captured at construction to SessionHelper.startTeamSession.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityDataProcessor;
import com.welvefen.nim.session.SessionHelper;

public final class StartTeamSessionRunnable implements Runnable {
    public final ActivityDataProcessor this$0;
    public final String this$1;

    public StartTeamSessionRunnable(ActivityDataProcessor activityDataProcessor, String str) {
        this.this$0 = activityDataProcessor;
        this.this$1 = str;
    }

    @Override
    public final void run() {
        ActivityDataProcessor activityDataProcessor = this.this$0;
        String str = this.this$1;
        SessionHelper.startTeamSession(activityDataProcessor, str);
    }
}
