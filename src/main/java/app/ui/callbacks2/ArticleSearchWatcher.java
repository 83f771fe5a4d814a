/*
 * Watches the comment input text and drops mentioned users from the comment model's selection once
 * their text no longer appears in the input. Only the after-change callback does any work.
 */
package app.ui.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.dialog.CommentDialogViewModel;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import java.util.ArrayList;

public class ArticleSearchWatcher implements TextWatcher {

    public final ActivityArticleDetail activity;
    /**
     * Scratch list reused across calls; each afterTextChanged fills it and then empties it.
     */
    public ArrayList<CommentDialogViewModel.CommentUser> keywords;

    public ArticleSearchWatcher(ActivityArticleDetail owner) {
        activity = owner;
        keywords = new ArrayList<>();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // Users whose mention text is gone from the input are dropped from the selection.
        for (CommentDialogViewModel.CommentUser user
                : ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).commentInput.selectedUsers) {
            if (keyword.indexOf(user.message) == -1) {
                keywords.add(user);
            }
        }
        // Removal happens in a second pass so the selection is not changed while the first loop
        // walks it. Clearing afterwards stops removed users from being processed again on the next
        // change.
        for (CommentDialogViewModel.CommentUser user : keywords) {
            ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).commentInput.selectedUsers.remove(user);
        }
        keywords.clear();
    }
}
