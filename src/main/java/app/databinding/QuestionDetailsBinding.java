/*
 * Base for a question-details binding that holds an avatar, three text views and the
 * SupplementViewModel they display. getViewModel returns the stored value, while storing it and
 * refreshing the views is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class QuestionDetailsBinding extends ViewDataBinding {
    public final CircleImageView avatar;

    public final TextView footer;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Protected so the subclass's setViewModel can assign it; it stays null until set.
     */
    protected ActivityQuestionDetails.SupplementViewModel details;

    public QuestionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CircleImageView avatar, TextView title, TextView subtitle, TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    public ActivityQuestionDetails.SupplementViewModel getViewModel() {
        return details;
    }

    public abstract void setViewModel(ActivityQuestionDetails.SupplementViewModel details);
}
