/*
 * Abstract binding for a details row with a RelativeLayout root and name and detail TextViews,
 * holding an ActivityUserInfoDetails.ConsultantIntroductionItem.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoDetailsBinding8 extends ViewDataBinding {
    public final RelativeLayout root;
    public final TextView nameText;
    public final TextView detailText;

    /**
     * The accessors are named getItem and setItem but work on this field; getItem returns it as
     * is, and it is null until the subclass assigns it.
     */
    protected ActivityUserInfoDetails.ConsultantIntroductionItem userInfo;
    public UserInfoDetailsBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout root, TextView nameText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public ActivityUserInfoDetails.ConsultantIntroductionItem getItem() {
        return userInfo;
    }

    public abstract void setItem(ActivityUserInfoDetails.ConsultantIntroductionItem userInfo);

}
