/*
 * Abstract binding for an interest settings group that keeps an edit field, a non-scrolling
 * recycler list and a text view, and holds the group item behind getModel and setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityInterestSettings;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class InterestSettingsBinding extends ViewDataBinding {
    /**
     * Protected so a concrete setModel can store the group item; getModel returns it unchanged,
     * and it is null until set.
     */
    protected ActivityInterestSettings.InterestGroupItem viewModel;
    public final EditText editText;
    public final RecyclerViewDisabledToScroll recyclerView;
    public final TextView textView;

    public InterestSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   EditText editText,
                                   RecyclerViewDisabledToScroll recyclerView,
                                   TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public ActivityInterestSettings.InterestGroupItem getModel() {
        return viewModel;
    }

    /**
     * Implementations decide how the item reaches the three views.
     */
    public abstract void setModel(ActivityInterestSettings.InterestGroupItem item);
}
