/*
 * Abstract binding for a complaints item on the user info details screen that keeps a container
 * and a title text, and holds the item behind getItem and setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoDetailsBinding6 extends ViewDataBinding {
    /**
     * Protected so a concrete setItem can store it; getItem returns it, and it is null until set.
     */
    protected ActivityUserInfoDetails.ComplaintsItem viewModel;
    public final RelativeLayout container;
    public final TextView titleText;

    public UserInfoDetailsBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

    public ActivityUserInfoDetails.ComplaintsItem getItem() {
        return viewModel;
    }

    public abstract void setItem(ActivityUserInfoDetails.ComplaintsItem complaints);
}
