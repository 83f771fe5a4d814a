/*
 * Binds a tip-text item in a user-details view and has no view fields of its own, only the item.
 * Subclasses implement setItem, and getItem returns the protected mViewModel, which is null until
 * setItem stores a value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoSimpleBinding extends ViewDataBinding {

    protected ActivityUserInfoDetails.TipTextItem mViewModel;

    public UserInfoSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ActivityUserInfoDetails.TipTextItem getItem() {
        return mViewModel;
    }

    public abstract void setItem(ActivityUserInfoDetails.TipTextItem ViewModel);
}
