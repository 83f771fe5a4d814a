/*
 * Abstract binding for a question details screen: an answer EditText, an included title bar as
 * header, left and right LinearLayout panels, and title and count TextViews. It holds an
 * ActivityQuestionDetails.QuestionDetails2ViewModel behind getQuestionHandler. setQuestionHandler
 * is abstract, so the concrete subclass decides how a new value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

public abstract class QuestionDetailsBinding9 extends ViewDataBinding {
    public final EditText answerInput;
    /**
     * This is an included layout's binding rather than a view, so the title bar is updated through
     * its own binding methods.
     */
    public final HeaderBarBinding header;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView titleText;
    public final TextView countText;

    /**
     * Null until the subclass assigns it; getQuestionHandler returns it as is.
     */
    protected ActivityQuestionDetails.QuestionDetails2ViewModel questionHandler;
    public QuestionDetailsBinding9(Object _bindingComponent, View _root, int _localFieldCount
        , EditText answerInput, HeaderBarBinding header, LinearLayout leftPanel
        , LinearLayout rightPanel, RelativeLayout root, TextView titleText
        , TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerInput = answerInput;
        this.header = header;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.countText = countText;
    }

    public ActivityQuestionDetails.QuestionDetails2ViewModel getQuestionHandler() {
        return questionHandler;
    }

    public abstract void setQuestionHandler(ActivityQuestionDetails.QuestionDetails2ViewModel questionHandler);

}
