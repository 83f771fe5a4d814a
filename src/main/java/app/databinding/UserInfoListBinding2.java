/*
 * Abstract binding holding final references to a section's recycler view, container, spacer and
 * title, plus an interests item returned by getItem; setItem is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class UserInfoListBinding2 extends ViewDataBinding {

    public final RecyclerViewDisabledToScroll recyclerList;

    public final RelativeLayout container;

    public final TextView titleText;

    public final Space spacer;

    /**
     * Null unless assigned elsewhere; this class only reads it in getItem.
     */
    protected ActivityUserInfoDetails.InterestsItem mDetails;

    /**
     * The argument order differs from the field order; callers must pass spacer before
     * titleText.
     */
    public UserInfoListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerViewDisabledToScroll recyclerList,
                                   RelativeLayout container,
                                   Space spacer,
                                   TextView titleText) {
        // Each view argument is stored once after the superclass constructor; the fields are final
        // and cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.container = container;
        this.spacer = spacer;
        this.titleText = titleText;
    }

    public ActivityUserInfoDetails.InterestsItem getItem() {
        return mDetails;
    }

    public abstract void setItem(ActivityUserInfoDetails.InterestsItem mDetails);

}
