/*
 * Abstract binding for the collect-student-info screen that keeps four numbered image and text
 * pairs plus three divider views, and holds the condition view model behind getItem and setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

public abstract class CollectingStudentInfoBinding extends ViewDataBinding {
    /**
     * Protected so a concrete setItem can store the model that getItem returns; it stays null
     * until set.
     */
    protected ActivityCollectingStudentInfo.ConditionViewModel viewModel;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final View viewStudentBodyShapeDivider;
    public final View viewStudentGenderDivider;
    public final View viewStudentHeightDivider;

    /**
     * Arguments are matched by position and many share a type, so swapping two ImageView or
     * TextView arguments still compiles but puts the wrong view in a field.
     */
    public CollectingStudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView imgStudentBodyShapeArrow,
                                        ImageView imageOne,
                                        ImageView imageTwo, ImageView imageThree,
                                        ImageView imageFour, ImageView imgStudentGenderArrow,
                                        ImageView imgStudentHeightArrow, ImageView imgStudentWeightArrow,
                                        TextView txtStudentBodyShapeHint, TextView textOne,
                                        TextView txtStudentGenderHint, TextView textTwo,
                                        TextView textThree, TextView textFour,
                                        View viewStudentBodyShapeDivider, View viewStudentGenderDivider,
                                        View viewStudentHeightDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.viewStudentBodyShapeDivider = viewStudentBodyShapeDivider;
        this.viewStudentGenderDivider = viewStudentGenderDivider;
        this.viewStudentHeightDivider = viewStudentHeightDivider;
    }

    public ActivityCollectingStudentInfo.ConditionViewModel getItem() {
        return viewModel;
    }

    /**
     * Implementations decide how the model reaches the numbered views; nothing in this class reads
     * viewModel apart from getItem.
     */
    public abstract void setItem(ActivityCollectingStudentInfo.ConditionViewModel item);
}
