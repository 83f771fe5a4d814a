/*
 * Binding for an article entry in question details, holding its image and title views. It has an
 * mViewModel slot and an abstract setViewModel that every concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionDetailsBinding6 extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;

    public  com.welvefen.ddstudy.android.activity.ActivityQuestionDetails.ArticleViewModel mViewModel;

    public abstract void setViewModel(com.welvefen.ddstudy.android.activity.ActivityQuestionDetails.ArticleViewModel mViewModel);

    /**
     * The super call runs first, then the two views are stored as final fields.
     */
    public QuestionDetailsBinding6(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.titleView = titleView;
    }
}
