/*
 * Binds a complaints layout to an ActivityComplaints.ComplaintsDialog without observing any data.
 * On a full rebind it attaches one click listener to the action button, and clicks are forwarded
 * to the dialog's onClick(). Bit 0x1 records a new dialog from setVariable() and bit 0x2 a full
 * rebind from invalidateAll(); only 0x2 changes any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityComplaints;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import java.lang.ref.WeakReference;

public class ComplaintsBinding extends ComplaintsBindingBase implements PositionClickListener.ClickHandler {

    /**
     * Only the recycler view is looked up by id, into slot 2 of the three-slot binding array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView_complaints, 2);
    }
    // listeners
    public final View.OnClickListener clickListener;
    // dirty flag
    public long dirtyFlags = -1;

    public ComplaintsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ComplaintsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, so onFieldChange() never has anything to handle.
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    /**
     * The position is not checked, so any click routed here reaches the dialog, with the view
     * wrapped in a WeakViewHolder; with no dialog set, the click is dropped.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        ActivityComplaints.ComplaintsDialog viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {

            new WeakReference<>(view);
            viewModel.onClick(new WeakViewHolder(view));

        }
    }

    /**
     * A new dialog raises only 0x1, which this method ignores. That is enough, because
     * onItemClick() reads the current viewModel field at click time, so the listener attached on
     * the 0x2 pass never needs replacing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Replaces all flags with 0x2, the only bit executeBindings() acts on.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only variable id 2 is taken, cast to the dialog type; other ids return false and leave the
     * state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            viewModel = (ActivityComplaints.ComplaintsDialog) variable;

            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
