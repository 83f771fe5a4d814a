/*
 * Holds no views of its own, only a group item reached through getItem and the abstract setItem.
 * Subclasses decide how setItem applies the item to the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;

public abstract class GroupInfoBinding2 extends ViewDataBinding {
    /**
     * The accessors are named getItem/setItem although the field is viewModel.
     */
    protected ActivityGroupInfo.GroupItem viewModel;

    public GroupInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super( _bindingComponent, _root, _localFieldCount);
    }

    public ActivityGroupInfo.GroupItem getItem() {
        return viewModel;
    }

    public abstract void setItem(ActivityGroupInfo.GroupItem viewModel);
}
