/*
 * Binds a skills item in a user-details view: a RecyclerViewInScrollableView list, a root layout,
 * a spacer, a text and a divider. Subclasses implement setItem, and getItem returns the protected
 * mViewModel, which is null until setItem stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewInScrollableView;

public abstract class UserInfoScrollBinding extends ViewDataBinding {

    public final RecyclerViewInScrollableView recyclerView;
    public final RelativeLayout mboundView0;
    public final Space mboundView1;
    public final TextView mboundView2;
    public final View divider;
    protected ActivityUserInfoDetails.SkillsItem mViewModel;

    /**
     * The divider is typed as a plain View, so any view passed last compiles. Each view lands in a
     * field only by its position in the argument list.
     */
    public UserInfoScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewInScrollableView recyclerView, RelativeLayout mboundView0, Space mboundView1, TextView mboundView2, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.mboundView0 = mboundView0;
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
        this.divider = divider;
    }

    public ActivityUserInfoDetails.SkillsItem getItem() {
        return mViewModel;
    }

    public abstract void setItem(ActivityUserInfoDetails.SkillsItem ViewModel);
}
