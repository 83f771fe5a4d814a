package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * Record row with avatar, name, follow, badge and more icons.
 */
public abstract class UserInfoDetailsBinding4 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView avatarView;
    public final ImageView followIcon;
    public final ImageView badgeIcon;
    public final ImageView moreIcon;
    public final Space spacer;
    public final TextView nameText;
    protected ActivityUserInfoDetails.RecordsItem handler;

    /**
     * The top layout argument is accepted but kept in no field.
     */
    public UserInfoDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout top, ImageView avatarView, ImageView followIcon, ImageView badgeIcon, ImageView moreIcon, Space spacer, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.followIcon = followIcon;
        this.badgeIcon = badgeIcon;
        this.moreIcon = moreIcon;
        this.spacer = spacer;
        this.nameText = nameText;
    }

    public ActivityUserInfoDetails.RecordsItem getItem() {
        return handler;
    }

    /**
     * Subclass stores the item and rebinds.
     */
    public abstract void setItem(ActivityUserInfoDetails.RecordsItem ViewModel);
}
