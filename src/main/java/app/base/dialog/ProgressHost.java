/*
 * Base activity whose public progressDialog is reached by the dismiss task; hideLoading hands that
 * task to runOnUiThread, so a background thread may call it.
 */
package app.base.dialog;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen that shows a progress dialog while a request runs: ShowProgressTask puts it up,
 * DismissProgressTask (through hideLoading) takes it down.
 */
public abstract class ProgressHost extends FragmentActivity {
    public ProgressDialog progressDialog;

    public void hideLoading() {
        runOnUiThread(new DismissProgressTask(this));
    }
}
