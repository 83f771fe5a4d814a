package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails.QuestionDetailsViewModel2;

/**
 * Binding with no view fields; it carries only the question details model.
 */
public abstract class QuestionDetailsBinding4 extends ViewDataBinding {
    protected QuestionDetailsViewModel2 viewModel;

    public QuestionDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public QuestionDetailsViewModel2 getViewModel() {
        return viewModel;
    }

    /**
     * The subclass supplies the setter and decides how a null model is bound.
     */
    public abstract void setViewModel(@Nullable QuestionDetailsViewModel2 viewModel);
}
