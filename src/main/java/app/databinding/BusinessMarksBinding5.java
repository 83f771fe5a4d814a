/*
 * Holds the views of one tag group row: an icon, a nested list, count, subtitle and title labels,
 * and a divider. The group item serves as the model. The constructor only stores the views;
 * subclasses apply the item through the abstract setViewModel, and getViewModel returns the stored
 * item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class BusinessMarksBinding5 extends ViewDataBinding {
    public final ImageView icon;
    public final RecyclerViewDisabledToScroll recyclerView;
    public final TextView countText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View divider;
    /**
     * Null until assigned; getViewModel does no copying or checking.
     */
    protected ActivityBusinessMarks.TagGroupItem viewModel;

    public BusinessMarksBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, RecyclerViewDisabledToScroll recyclerView, TextView countText
        , TextView subtitleText, TextView titleText, View divider) {
        super( _bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }

    public ActivityBusinessMarks.TagGroupItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ActivityBusinessMarks.TagGroupItem viewModel);
}
