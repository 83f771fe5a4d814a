/*
 * Abstract data-binding base for the question-details header. It holds an avatar, an icon, three
 * layouts, two list fields, four texts and a divider in final fields. The header view model sits
 * in a protected field, read through getListener and written only by the subclass's setListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class QuestionDetailsBinding2 extends ViewDataBinding {
    public final CircleImageView imageAvatar;
    public final ImageView imageIcon;
    public final LinearLayout layoutOne;
    public final RelativeLayout layoutThree;
    public final LinearLayout layoutTwo;
    /**
     * Null until the concrete binding's setListener stores a model.
     */
    protected ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails listener;
    public final RecyclerView recyclerView;
    /** The labels list, as the question details screen names it (the same view). */
    public final RecyclerView recyclerViewLabels;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;
    public final View divider;

    public ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails getListener() {
        return listener;
    }

    /**
     * Implemented by the concrete binding, which is expected to store the model in listener and
     * schedule a rebind.
     */
    public abstract void setListener(ActivityQuestionDetails.ViewModelOfHeaderQuestionDetails questionViewModel);

    /**
     * Parameter order: avatar, icon, two linear layouts, the list, two relative layouts, four
     * texts, then the divider view. A subclass has to pass views in this order, since several
     * share a type and a swap would still compile.
     */
    public QuestionDetailsBinding2(Object obj, View view, int i, CircleImageView circleImageView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2) {
        super(obj, view, i);
        this.imageAvatar = circleImageView;
        this.imageIcon = imageView;
        this.layoutOne = linearLayout;
        this.layoutTwo = linearLayout2;
        this.recyclerView = recyclerView;
        this.recyclerViewLabels = recyclerView;
        // layoutThree takes the second RelativeLayout argument.
        this.layoutThree = relativeLayout2;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.divider = view2;
    }
}
