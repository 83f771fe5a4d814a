/*
 * Binding for a group member row, holding its avatar and name views. It has an mViewModel slot and
 * an abstract setViewModel that every concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.CircleImageView;

public abstract class GroupMembersItemBinding extends ViewDataBinding {

    public final CircleImageView avatarView;
    public final TextView nameText;

    public  com.welvefen.ddstudy.android.activity.ActivityGroupMembers.MemberItemViewModel mViewModel;

    public abstract void setViewModel(com.welvefen.ddstudy.android.activity.ActivityGroupMembers.MemberItemViewModel mViewModel);

    /**
     * Stores both views after the ViewDataBinding super call; mViewModel stays null until it is
     * assigned.
     */
    public GroupMembersItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarView, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView = avatarView;
        this.nameText = nameText;
    }
}
