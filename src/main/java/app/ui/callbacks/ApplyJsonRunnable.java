/*
 * Runnable that hands a parsed JSON object to the ask-someone view model as new questions and then
 * closes the view model's loading dialog, so the whole result-handling step can be posted and run
 * later as one task.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ApplyJsonRunnable implements Runnable {
    public final JSONObject json;
    public final FragmentAskSomeone.AskSomeoneViewModel owner;

    public ApplyJsonRunnable(JSONObject json, FragmentAskSomeone.AskSomeoneViewModel owner) {
        this.json = json;
        this.owner = owner;
    }

    @Override
    public final void run() {
        JSONObject json = this.json;
        FragmentAskSomeone.AskSomeoneViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (json != null) {
            owner.addQuestions(json);
        }
        // Runs whether or not json was null, so the loading dialog is closed even when no
        // questions arrive.
        owner.dismissLoadingDialog();
    }
}
