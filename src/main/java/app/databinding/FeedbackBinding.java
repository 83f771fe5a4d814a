/*
 * Typed holder for a feedback form's content and title inputs and its header bar, with a public
 * mViewModel slot the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBinding extends ViewDataBinding {

    public final EditText contentInput;
    public final EditText titleInput;
    public final HeaderBarBinding toolbar;

    public  com.welvefen.ddstudy.android.activity.ActivityFeedback.FeedbackViewModel mViewModel;


    /**
     * Java requires the super call first, so the fields are set only after ViewDataBinding has
     * recorded the root view.
     */
    public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contentInput, EditText titleInput, HeaderBarBinding toolbar, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contentInput = contentInput;
        this.titleInput = titleInput;
        this.toolbar = toolbar;
    }
}
