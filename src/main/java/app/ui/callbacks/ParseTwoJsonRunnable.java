/*
 * Runnable that feeds two JSON strings to the ask-someone view model in a fixed order: the first
 * as header data, the second as questions, then loadDataIfStale runs and firstLoad is cleared.
 * Either string may be null and is then skipped without error.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseTwoJsonRunnable implements Runnable {
    public final String json;
    public final String secondJson;
    public final FragmentAskSomeone.AskSomeoneViewModel owner;

    public ParseTwoJsonRunnable(String json, String secondJson, FragmentAskSomeone.AskSomeoneViewModel owner) {
        this.json = json;
        this.secondJson = secondJson;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            String json = this.json;
            String secondJson = this.secondJson;
            FragmentAskSomeone.AskSomeoneViewModel owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            if (json != null) {
                owner.handleHeaderData(new JSONObject(json));
            }
            if (secondJson != null) {
                owner.addQuestions(new JSONObject(secondJson));
            }
            // Called after both payloads are applied and before firstLoad is cleared, so
            // loadDataIfStale still sees firstLoad as true on this pass.
            owner.loadDataIfStale();
            owner.firstLoad = false;
        } catch (JSONException e) {
            // On a malformed string parsing throws before firstLoad is cleared; a bad first string
            // also means the questions are never added and loadDataIfStale never runs.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception as is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
