package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Work experience section with title, subtitle and a list that does not scroll on its own.
 */
public abstract class UserInfoListBinding extends ViewDataBinding {

    public final RecyclerViewDisabledToScroll recyclerView;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    protected ActivityUserInfoDetails.WorkingExperiencesItem handler;

    /**
     * Arguments are stored one to one in the same order.
     */
    public UserInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewDisabledToScroll recyclerView, RelativeLayout contentLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ActivityUserInfoDetails.WorkingExperiencesItem getItem() {
        return handler;
    }

    /**
     * Subclass stores the item and rebinds.
     */
    public abstract void setItem(ActivityUserInfoDetails.WorkingExperiencesItem ViewModel);
}
