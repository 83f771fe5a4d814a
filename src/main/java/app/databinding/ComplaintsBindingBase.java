/*
 * Holds the views of the complaints dialog, with its list of reasons and an action button, under a
 * relative root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.android.activity.ActivityComplaints;

/**
 * Binding of the complaints dialog: the reasons list and an action button.
 */
public abstract class ComplaintsBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final TextView actionButton;

    /**
     * Public and assigned directly; the dialog type itself serves as the view model.
     */
    public ActivityComplaints.ComplaintsDialog viewModel;

    protected ComplaintsBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, RelativeLayout rootLayout, TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }
}
