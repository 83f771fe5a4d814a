/*
 * Subclasses store the model in setViewModel, and getViewModel returns it, or null before any
 * call. The constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails.Title3ViewModel;

/**
 * Binding with no view fields; it carries only the title row's model.
 */
public abstract class QuestionDetailsBinding4 extends ViewDataBinding {
    protected Title3ViewModel viewModel;

    public QuestionDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public Title3ViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable Title3ViewModel viewModel);
}
