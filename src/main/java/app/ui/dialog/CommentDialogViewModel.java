/*
 * Drives the article comment dialog, which is pinned to the bottom of the screen. LiveData fields
 * hold the draft text, a count, the send state and an only-see-author flag, and selectedUsers
 * holds the mentioned people. Clicks arrive through onClick. Sending either closes the dialog and
 * raises the parent's tipRequest for visitors, or sets the parent's URL type to 5, calls getData
 * and resets the draft. Showing the dialog requests the keyboard and dismissing it hides the
 * keyboard.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.Gravity;

import app.dialog.BaseDialogViewModel;
import app.text.TextHelper;
import app.ui.base.WeakViewHolder;
import app.util.UserInfoSync;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.activity.ActivityChoiceRemindRecentContacts;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class CommentDialogViewModel extends BaseDialogViewModel<ActivityArticleDetail.ArticleDetailViewModel> {

    public final MutableLiveData<CharSequence> message;
    public final MutableLiveData<Integer> count;
    public final MutableLiveData<Boolean> sendEnabled, onlySeeAuthor;
    public final ArrayList<CommentUser> selectedUsers;
    public StringBuilder builder;

    /**
     * One mentioned user. Equality is by id alone, so entries with the same id but different names
     * are equal, and ArrayList contains and remove can find a user by id.
     */
    public static class CommentUser {
        public String name;
        public String id;
        public String message;
        public String html;

        @Override
        public boolean equals(final Object o) {
            if (!(o instanceof CommentUser)) return false;
            final CommentUser commentUser = (CommentUser) o;
            // An argument whose id is null never equals anything.
            if (commentUser.id == null) return false;
            return id.equals(commentUser.id);
        }

        @Override
        public String toString() {
            final StringBuilder builder = TextHelper.newBuilderOf("CommentUserBean{name='");
            TextHelper.appendStringCharString(builder, name, '\'', ", id='");
            TextHelper.appendStringCharString(builder, id, '\'', ", message='");
            TextHelper.appendStringCharString(builder, message, '\'', ", html='");
            return TextHelper.appendStringTwoChars(builder, html, '\'', '}');
        }
    }

    public CommentDialogViewModel(ActivityArticleDetail.ArticleDetailViewModel parentViewModel, String content) {
        super(parentViewModel);
        message = new MutableLiveData<>();
        count = new MutableLiveData<>();
        sendEnabled = new MutableLiveData<>();
        onlySeeAuthor = new MutableLiveData<>();
        selectedUsers = new ArrayList<>();
        builder = null;

        // The values -1 and -2 are the ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT
        // values, so the dialog spans the full width and its height fits the content.
        width.setValue(-1);
        height.setValue(-2);
        gravity.setValue(Gravity.BOTTOM);
        message.setValue("");
        onlySeeAuthor.setValue(false);
    }

    /**
     * @return key1,key2,key3.. 或者空
     */
    public String joinUserIds() {
        // With no selection this returns "", so the caller never gets a lone comma.
        if (selectedUsers.size() == 0) return "";
        final StringBuilder builder = new StringBuilder();
        for (final CommentUser selectedUser : selectedUsers) {
            builder.append(selectedUser.id);
            builder.append(",");
        }
        // Every id is followed by a comma and the last comma is cut off: ids a and b build "a,b,"
        // and return "a,b".
        return builder.subSequence(0, builder.length() - 1).toString();
    }

    public void toggleOnlySeeAuthor() {
        // A null value would stay false; the constructor starts it at false, so the first toggle
        // yields true.
        onlySeeAuthor.setValue(onlySeeAuthor.getValue() != null && !onlySeeAuthor.getValue().booleanValue());
    }

    @Override
    public void onClick(WeakViewHolder holder) {
        switch (holder.getViewId()) {
            case R.id.tv_send:
                // The stored isVisitor value defaults to 0 when missing, so a missing value counts
                // as a signed-in user.
                final boolean isVisitor = UserInfoSync.getUserValue(parentViewModel.getApplication(), "isVisitor", 0) == 1;
                if (isVisitor) { // 游客
                    // For visitors the dialog closes and nothing is sent; the draft, mentions and
                    // author filter are kept.
                    showDialog.setValue(false);
                    parentViewModel.tipRequest.setValue(true);
                } else {
                    // Type 5 is set before getData is called. Afterwards the draft, mentions and
                    // author filter are reset and the dialog is closed.
                    parentViewModel.setUrlType(5);
                    parentViewModel.getData();
                    // The draft becomes null here, unlike the "" set by the constructor, so
                    // observers of message must accept null.
                    message.setValue(null);
                    selectedUsers.clear();
                    onlySeeAuthor.setValue(false);
                    showDialog.setValue(false);
                }
                break;
            case R.id.iv_only_see_author:
            case R.id.tv_only_see_author:
                toggleOnlySeeAuthor();
                break;
            case R.id.iv_comment_at:
                Intent intent = new Intent(
                        parentViewModel.getApplication(), ActivityChoiceRemindRecentContacts.class
                );
                // The already-selected ids come from parentViewModel.commentInput rather than from
                // this instance, as one comma-joined string.
                intent.putExtra("alreadySelected", parentViewModel.commentInput.joinUserIds());
                parentViewModel.getIntentOfStartingActivity().setValue(intent);
                break;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Keyboard visibility follows the dialog: it is hidden after the base dismiss handling and
        // shown after the base show handling.
        showKeyboard.setValue(false);
    }

    @Override
    public void onShow() {
        super.onShow();
        showKeyboard.setValue(true);
    }

    @Override
    public int getDefaultLayoutRes() {
        return R.layout.dialog_article_comment;
    }
}
