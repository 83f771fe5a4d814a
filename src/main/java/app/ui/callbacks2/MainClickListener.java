/*
 * Click handler for the main screen. It passes the activity's Application rather than the activity
 * itself, and ignores which view was clicked.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivityMain;

/**
 * Logs the account out (tools.Tools.logout) on click.
 */
public class MainClickListener implements View.OnClickListener {
    /**
     * Held only so getApplication can be reached when a click arrives.
     */
    public final ActivityMain activity;

    public MainClickListener(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        tools.Tools.logout(this.activity.getApplication());
    }
}
