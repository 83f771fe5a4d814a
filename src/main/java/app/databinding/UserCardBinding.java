/*
 * Holds the views of a contact card (name, icon, avatar, subtitle and time) and the contact view
 * model that supplies them. The constructor sets up the data-binding base and stores each view,
 * and the view model is public and null until a caller assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.forward.ContactInfoViewModel;

import com.welvefen.ddstudy.view.CircleImageView;

public abstract class UserCardBinding extends ViewDataBinding {

    public final TextView nameText;
    public final ImageView iconView;
    public final CircleImageView avatarView;
    public final TextView subtitleText;
    public final TextView timeText;
    public ContactInfoViewModel viewModel;

    public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView iconView, CircleImageView avatarView, TextView subtitleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
