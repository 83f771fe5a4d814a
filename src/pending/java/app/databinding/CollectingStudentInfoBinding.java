package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

/**
 * Abstract binding for one student condition row with gender, height, weight and body shape
 * entries.
 */
public abstract class CollectingStudentInfoBinding extends ViewDataBinding {
    protected ActivityCollectingStudentInfo.ConditionViewModel mItem;
    public final ImageView imgStudentBodyShape;
    public final ImageView imgStudentGender;
    public final ImageView imgStudentHeight;
    public final ImageView imgStudentWeight;
    public final TextView txtStudentBodyShape;
    public final TextView txtStudentGender;
    public final TextView txtStudentHeight;
    public final TextView txtStudentWeight;
    public final View viewStudentBodyShapeDivider;
    public final View viewStudentGenderDivider;
    public final View viewStudentHeightDivider;

    /**
     * The arrow images and the two hint texts are accepted but not stored; only the main images,
     * texts and dividers are reachable. Argument order does not match field order, so check
     * positions carefully when changing it.
     */
    public CollectingStudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView imgStudentBodyShapeArrow,
                                        ImageView imgStudentBodyShape,
                                        ImageView imgStudentGender, ImageView imgStudentHeight,
                                        ImageView imgStudentWeight, ImageView imgStudentGenderArrow,
                                        ImageView imgStudentHeightArrow, ImageView imgStudentWeightArrow,
                                        TextView txtStudentBodyShapeHint, TextView txtStudentBodyShape,
                                        TextView txtStudentGenderHint, TextView txtStudentGender,
                                        TextView txtStudentHeight, TextView txtStudentWeight,
                                        View viewStudentBodyShapeDivider, View viewStudentGenderDivider,
                                        View viewStudentHeightDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStudentBodyShape = imgStudentBodyShape;
        this.imgStudentGender = imgStudentGender;
        this.imgStudentHeight = imgStudentHeight;
        this.imgStudentWeight = imgStudentWeight;
        this.txtStudentBodyShape = txtStudentBodyShape;
        this.txtStudentGender = txtStudentGender;
        this.txtStudentHeight = txtStudentHeight;
        this.txtStudentWeight = txtStudentWeight;
        this.viewStudentBodyShapeDivider = viewStudentBodyShapeDivider;
        this.viewStudentGenderDivider = viewStudentGenderDivider;
        this.viewStudentHeightDivider = viewStudentHeightDivider;
    }

    public ActivityCollectingStudentInfo.ConditionViewModel getItem() {
        return mItem;
    }

    public abstract void setItem(ActivityCollectingStudentInfo.ConditionViewModel item);
}
