/*
 * Abstract binding for the consultation overview header that keeps seven icons, two non-scrolling
 * recycler lists and nine text views, and holds the header view model behind getHeaderViewModel
 * and setHeaderViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class ConsultationOverviewBinding3 extends ViewDataBinding {
    /**
     * Protected so a concrete setHeaderViewModel can store it; getHeaderViewModel returns it
     * unchanged, and it is null until set.
     */
    protected ActivityConsultationOverview.HeaderViewModel viewModel;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final RecyclerViewDisabledToScroll listOne;
    public final RecyclerViewDisabledToScroll listTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;

    /**
     * Parameters are positional: the Barrier comes first, then the icons, lists and texts in
     * numbered order. The seven ImageView and nine TextView arguments share types, so a shifted
     * argument compiles but fills the wrong field.
     */
    public ConsultationOverviewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                        Barrier barrierConsultationOverview,
                                        ImageView iconOne,
                                        ImageView iconTwo,
                                        ImageView iconThree,
                                        ImageView iconFour,
                                        ImageView iconFive,
                                        ImageView iconSix,
                                        ImageView iconSeven,
                                        RecyclerViewDisabledToScroll listOne,
                                        RecyclerViewDisabledToScroll listTwo,
                                        TextView textOne,
                                        TextView textTwo,
                                        TextView textThree,
                                        TextView textFour,
                                        TextView textFive,
                                        TextView textSix,
                                        TextView textSeven,
                                        TextView textEight,
                                        TextView textNine) {
        // The final fields are assigned exactly once here, so every view a subclass wants to
        // expose must come in through this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
    }

    public ActivityConsultationOverview.HeaderViewModel getHeaderViewModel() {
        return viewModel;
    }

    /**
     * Implementations decide which icons and texts the header model fills; this class only stores
     * the views and the model reference.
     */
    public abstract void setHeaderViewModel(ActivityConsultationOverview.HeaderViewModel headerViewModel);
}
