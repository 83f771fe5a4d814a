/*
 * Abstract binding for a comment input row with a MentionEditText, an avatar, two icon ImageViews
 * and two TextViews. It also holds a CommentDialogViewModel that callers assign straight into
 * mentionHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.MentionEditText;

import app.ui.dialog.CommentDialogViewModel;

/**
 * Field names mirror constructor order; mentionHandler is public and has no abstract setter here.
 */
public abstract class MentionEditBinding extends ViewDataBinding {
    public final MentionEditText mentionInput;
    public final ImageView avatarView;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView nameText;
    public final TextView detailText;

    /**
     * Nothing in this class reads it, and it stays null until it is assigned from outside or by a
     * subclass.
     */
    public CommentDialogViewModel mentionHandler;
    public MentionEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MentionEditText mentionInput, ImageView avatarView, ImageView iconLeft
        , ImageView iconRight, TextView nameText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mentionInput = mentionInput;
        this.avatarView = avatarView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.nameText = nameText;
        this.detailText = detailText;
    }

}
