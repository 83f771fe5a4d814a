/*
 * Binds a working-experiences item in a user-details view: a list that does not scroll itself,
 * plus a layout and two texts held as mboundView2, mboundView3 and mboundView4. Subclasses
 * implement setItem, and getItem returns the protected mViewModel, which is null until setItem
 * stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class UserInfoListBinding extends ViewDataBinding {

    public final RecyclerViewDisabledToScroll recyclerView;
    public final RelativeLayout mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    protected ActivityUserInfoDetails.WorkingExperiencesItem mViewModel;

    /**
     * The two TextView parameters share a type, so swapping mboundView3 and mboundView4 at the
     * call site compiles but exchanges the texts.
     */
    public UserInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewDisabledToScroll recyclerView, RelativeLayout mboundView2, TextView mboundView3, TextView mboundView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.mboundView2 = mboundView2;
        this.mboundView3 = mboundView3;
        this.mboundView4 = mboundView4;
    }

    public ActivityUserInfoDetails.WorkingExperiencesItem getItem() {
        return mViewModel;
    }

    public abstract void setItem(ActivityUserInfoDetails.WorkingExperiencesItem ViewModel);
}
