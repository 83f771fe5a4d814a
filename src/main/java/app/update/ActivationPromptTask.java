/*
 * Shows an activation dialog with the text from a JSON config on whichever screen is in front, and
 * does nothing when the application instance is gone or no suitable FragmentActivity is found. It
 * is a Runnable, so the caller decides which thread runs it.
 */
package app.update;

import android.app.Activity;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.view.dialog.ActivationDialog;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public final class ActivationPromptTask implements Runnable {

    public final JSONObject config;

    public ActivationPromptTask(JSONObject config) {
        this.config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // optString gives a default string instead of throwing when the activeText key is absent,
        // so a config without that key still shows the dialog.
        String text = this.config.optString("activeText");
        SoftReference<AppContext> softReference = AppContext.instance;
        // AppContext.instance is a SoftReference that may be null or already cleared by the
        // garbage collector; either case ends the task silently.
        if (softReference == null || softReference.get() == null) {
            return;
        }
        Activity activity = AppContext.instance.get().getResumedActivity();
        // A null or non-fragment resumed activity fails both instanceof tests, so nothing is
        // shown. The ActivityMain branch is reached only when the resumed activity is not itself a
        // FragmentActivity, and it then uses the inner current activity.
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            ActivationDialog.showActivation((androidx.fragment.app.FragmentActivity) activity, text);
        } else if (activity instanceof ActivityMain) {
            Activity currentActivity = ((ActivityMain) activity).getCurrentActivity();
            if (!(currentActivity instanceof androidx.fragment.app.FragmentActivity)) {
                return;
            }
            ActivationDialog.showActivation((androidx.fragment.app.FragmentActivity) currentActivity, text);
        }
    }
}
