/*
 * Starts a search when the enter key is released in the watched view, using the trimmed title
 * text. If that text is blank, it shows the no-typing toast instead. Enter events are consumed
 * even when nothing is searched.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchKeyListener3 implements View.OnKeyListener {
    public final ActivitySearch activity;

    public SearchKeyListener3(final ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        final ActivitySearch activity = this.activity;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // 66 is the enter key code. Any other key returns false, so the view handles it as usual.
        if (n != 66) {
            return false;
        }
        // The key-down event is consumed without acting, so one press leads to a single search, on
        // key up.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        final CharSequence input = activity.getViewModel().getPresenter().titleText.getValue();
        // A null title text consumes the key but neither searches nor shows a toast.
        if (input == null) {
            return true;
        }
        // StringsKt.trim is applied first, so input that it reduces to nothing counts as empty.
        final String string = StringsKt.trim(input).toString();
        if (string.length() > 0) {
            activity.getViewModel().performSearch(string);
        }
        else {
            final String string2 = activity.getResources().getString(R.string.noTyping);
            Intrinsics.checkNotNullExpressionValue((Object)string2, "resources.getString(R.string.noTyping)");
            activity.showShortToast(string2);
        }
        return true;
    }
}
