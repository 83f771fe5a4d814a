/*
 * Holds the views of one notes row: a container, a title label and a subtitle label, with a notes
 * item as its model. The constructor only stores the views; subclasses apply the item through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoDetailsBinding3 extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView titleText;
    /**
     * Null until assigned; getViewModel returns it unchanged.
     */
    protected ActivityUserInfoDetails.NotesItem viewModel;
    public final TextView subtitleText;

    public UserInfoDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, TextView titleText, TextView subtitleText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ActivityUserInfoDetails.NotesItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ActivityUserInfoDetails.NotesItem viewModel);
}
