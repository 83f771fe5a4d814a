/*
 * Runnable that parses a JSON string into a JSONObject and passes it to the teacher view model's
 * parseTeacherData; a null string makes the run do nothing at all.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseJsonRunnable implements Runnable {
    public final String json;
    public final FragmentFindSomeone.TeacherViewModel owner;

    public ParseJsonRunnable(String json, FragmentFindSomeone.TeacherViewModel owner) {
        this.json = json;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            String json = this.json;
            FragmentFindSomeone.TeacherViewModel owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            if (json != null) {
                JSONObject jsonObject = new JSONObject(json);
                owner.parseTeacherData(jsonObject);
            }
        } catch (JSONException e) {
            // A malformed string makes the JSONObject constructor throw JSONException, which
            // leaves run unwrapped even though Runnable.run declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception as is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
