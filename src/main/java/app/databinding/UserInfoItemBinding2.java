/*
 * Holds a single name label for one work-experience entry, with the entry kept as its model.
 * Subclasses put the entry on the label through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoItemBinding2 extends ViewDataBinding {
    public final TextView nameText;
    /**
     * Null until assigned; getViewModel returns it as is.
     */
    protected ActivityUserInfoDetails.WorkExperience viewModel;

    public UserInfoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public ActivityUserInfoDetails.WorkExperience getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ActivityUserInfoDetails.WorkExperience viewModel);
}
