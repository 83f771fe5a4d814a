/*
 * Holds the share dialog's views, a list that cannot be scrolled and an action button in a
 * constraint root, with the dialog's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.ui.dialog.ShareDialogViewModel;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Binding of the share dialog: a list and an action button.
 */
public abstract class RecyclerListBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerViewDisabledToScroll recyclerView;
    public final TextView actionButton;

    /**
     * Public and assigned directly; there is no setter here to request a rebind.
     */
    public ShareDialogViewModel viewModel;

    protected RecyclerListBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerViewDisabledToScroll recyclerView, TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }
}
