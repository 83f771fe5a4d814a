package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult.ExpertItem;

/**
 * Binds the expert picker: confirm and cancel buttons, a layout and the expert list.
 */
public abstract class ChooseExpertsBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout expertLayout;
    @NonNull
    public final RecyclerView expertList;
    protected ExpertItem mViewModel;

    /**
     * Every view is kept; none is optional.
     */
    public ChooseExpertsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button cancelButton, LinearLayout expertLayout, RecyclerView expertList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.expertLayout = expertLayout;
        this.expertList = expertList;
    }

    public ExpertItem getViewModel() {
        return mViewModel;
    }

    /**
     * Subclass stores the model and marks the bindings dirty.
     */
    public abstract void setViewModel(@Nullable ExpertItem mViewModel);
}
