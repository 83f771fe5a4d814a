/*
 * Base for a user-details binding that holds a ConstraintLayout and four text views for one
 * UserRatingsItem. getUserInfo returns the stored item, and setUserInfo is left to the subclass
 * that fills the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView emailText;

    public final TextView addressText;

    /**
     * Protected so the subclass's setUserInfo can assign it.
     */
    protected ActivityUserInfoDetails.UserRatingsItem userInfo;

    /**
     * Takes every view of the layout in order but keeps only the root and the four text views. The
     * guideline, the two LinearLayouts and the two spaces are not stored.
     */
    public UserInfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout root, Guideline guideCenterVertical, LinearLayout linearLayoutContainer,
                                  LinearLayout linearLayoutFooter, Space spaceMiddle, Space spaceBottomLine, TextView nameText,
                                  TextView phoneText, TextView emailText, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
    }

    public ActivityUserInfoDetails.UserRatingsItem getUserInfo() {
        return userInfo;
    }

    public abstract void setUserInfo(ActivityUserInfoDetails.UserRatingsItem userInfo);
}
