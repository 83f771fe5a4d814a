/*
 * Binds the notification list screen. It attaches a click listener to the empty-state text and
 * otherwise only keeps the included header binding in step. The view model given to setVariable is
 * stored for the click handler but is not read by executeBindings, which acts only on the
 * full-rebind bit before flushing the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityNotificationList;

public class NotificationListBinding4 extends NotificationListBinding3 implements PositionClickListener.ClickHandler {

    /**
     * Five binding slots: the root in slot 0 includes header_common_databinding in slot 2, and the
     * swipe-refresh layout and the list take slots 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{2},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final RelativeLayout mboundView0;
    public final View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 header, 0x2 view model set, 0x4 full rebind. invalidateAll in the constructor
     * replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    public NotificationListBinding4(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the header at id 0.
        super(bindingComponent, root, 1, (HeaderBarBinding) bindings[2], (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[3], (TextView) bindings[1]);
        // In this subclass the included header field is named headerBinding; it is linked here as
        // a child binding.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.emptyText.setTag((Object) null);
        setRootTag(root);
        // This single listener is attached to the empty-state text only on a full rebind.
        this.mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only one that leads to a view update in executeBindings.
            this.mDirtyFlags = 4;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header also counts, because executeBindings flushes it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A header change (0x1) or a new view model (0x2) still runs a pass, but only the header
        // is touched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.emptyText.setOnClickListener(mCallback3);
        }
        // The header is flushed on every pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // The cast throws ClassCastException for a value of another type, and other ids return
            // false.
            this.viewModel = (ActivityNotificationList.NotificationListViewModel) variable;
            synchronized (this) {
                // No view depends on this bit; the new view model takes effect at the next click,
                // because onItemClick reads the field then.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // The view model is read when the click happens. The position argument is ignored, and
        // only the view's id is passed on.
        ActivityNotificationList.NotificationListViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // viewModel != null
            if(view!=null) {
            view.getId();
            viewModel.onClick(view.getId());
            }
        }
    }
}
