/*
 * Runs a user search from the keyboard action key. It checks the keyword first, and if one is
 * present, it clears the previous results, sets the URL type and asks the view model to fetch
 * data.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityUserSearchNew;

import java.util.Objects;

public final class UserSearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final ActivityUserSearchNew activity;

    public UserSearchEditorActionListener2(ActivityUserSearchNew activityUserSearchNew) {
        this.activity = activityUserSearchNew;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ActivityUserSearchNew activityUserSearchNew = this.activity;
        Objects.requireNonNull(activityUserSearchNew);
        // Only action codes 3 (search) and 0 (unspecified) are handled. Returning false leaves any
        // other action to the default handling.
        if (i != 3 && i != 0) {
            return false;
        }
        String str = ((ActivityUserSearchNew.UserSearchViewModel) activityUserSearchNew.getViewModel()).keyword.getValue();
        // A null or empty keyword shows a prompt toast and returns true. This consumes the action
        // without clearing results or starting a request.
        if (str == null || str.length() == 0) {
            ((ActivityUserSearchNew.UserSearchViewModel) activityUserSearchNew.getViewModel()).showShortToast("请输入搜索内容");
            return true;
        }
        ((ActivityUserSearchNew.UserSearchViewModel) activityUserSearchNew.getViewModel()).results.clear();
        ((ActivityUserSearchNew.UserSearchViewModel) activityUserSearchNew.getViewModel()).setUrlType(101);
        ((ActivityUserSearchNew.UserSearchViewModel) activityUserSearchNew.getViewModel()).getData();
        // Reaching this point means a search has started, and true consumes the action. The
        // results were cleared and the URL type set to 101 before getData, so the request begins
        // with an empty list and that type in place.
        return true;
    }
}
