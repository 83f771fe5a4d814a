/*
 * Binds an entry in a user-details view, with an avatar, an info layout, a name and a subtitle, to
 * an articles item. Subclasses implement setItem, and getItem returns the protected handler field,
 * which stays null until a setItem implementation stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class UserAvatarBinding extends ViewDataBinding {

    public final MaskImageView avatarView;
    public final RelativeLayout infoLayout;
    public final TextView nameText;
    public final TextView subtitleText;
    protected ActivityUserInfoDetails.ArticlesItem handler;

    public UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, MaskImageView avatarView, RelativeLayout infoLayout, TextView nameText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    public ActivityUserInfoDetails.ArticlesItem getItem() {
        return handler;
    }

    /**
     * Abstract, so the concrete binding decides how the item is stored and when the views are
     * refreshed.
     */
    public abstract void setItem(ActivityUserInfoDetails.ArticlesItem ViewModel);
}
