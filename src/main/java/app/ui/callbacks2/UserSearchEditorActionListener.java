/*
 * Handles the keyboard's search action on the user search screen by filtering locally held friends
 * into the view model's friendList, or shows a toast when the keyword is empty or nothing matches.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.databinding.UserSearchBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityUserSearchNative;

import java.util.Objects;

public final class UserSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivityUserSearchNative activity;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BaseActivity this$0 = activity;
        Objects.requireNonNull(this$0);
        boolean handled = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH and 0 is IME_ACTION_UNSPECIFIED; both return true,
        // other actions return false.
        if (i == 3 || i == 0) {
            String keyword = ((ActivityUserSearchNative.UserSearchNativeViewModel) this$0.getViewModel()).keyword.getValue();
            // The keyword live value gates the search, but the text matched comes from the input
            // field, trimmed and lower-cased: " Ann " becomes "ann".
            if (keyword != null && !keyword.isEmpty()) {
                ((ActivityUserSearchNative.UserSearchNativeViewModel) this$0.getViewModel()).friendList.clear();
                ActivityUserSearchNative.UserSearchNativeViewModel userSearchNativeViewModel = (ActivityUserSearchNative.UserSearchNativeViewModel) this$0.getViewModel();
                String lowerCase = ((UserSearchBinding) this$0.binding).searchInput.getText().toString().trim().toLowerCase();
                userSearchNativeViewModel.parseFriendList(userSearchNativeViewModel.localFriend, lowerCase, true);
                // Regular friends are parsed with true and starred friends with false; an empty
                // list after both shows the "没有找到相关好友~" (no matching friends) toast.
                userSearchNativeViewModel.parseFriendList(userSearchNativeViewModel.localStarFriend, lowerCase, false);
                if (userSearchNativeViewModel.friendList.size() < 1) {
                    userSearchNativeViewModel.showShortToast("没有找到相关好友~");
                }
            } else {
                ((ActivityUserSearchNative.UserSearchNativeViewModel) this$0.getViewModel()).showShortToast("请输入搜索内容");
            }
            handled = true;
        }
        return handled;
    }

    public UserSearchEditorActionListener(ActivityUserSearchNative this$0) {
        this.activity = this$0;
    }
}
