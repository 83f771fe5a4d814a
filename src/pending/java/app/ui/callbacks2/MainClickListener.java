package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivityMain;

/**
 * Passes the application of the main activity to h.s.a.C0 on click.
 */
public class MainClickListener implements View.OnClickListener {
    public final ActivityMain activity;

    public MainClickListener(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        h.s.a.C0(this.activity.getApplication());
    }
}
