/*
 * Concrete binding for a fragment layout that pairs a swipe-refresh recycler list with a clickable
 * image and an included network-error header. Construction maps the view tree into a five-slot
 * array, registers the header as a child binding and calls invalidateAll. A change to the handler,
 * to its visibleData LiveData or to the header sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings consumes those bits to toggle the header's visibility and attach the click
 * listener, then flushes the header's own bindings. Clicks on the image pass the view id to the
 * handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import app.ui.click.PositionClickListener;

public class FragmentFindSomeoneBinding3 extends FragmentFindSomeoneBinding2 implements PositionClickListener.ClickHandler {

    // values
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Lists views that have ids but no bound expressions: the swipe-refresh layout takes slot 3
     * and the recycler view slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is visibleData, 0x2 the header binding, 0x4 the handler and 0x8 a full invalidation;
     * the constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mRootFrame;
    /**
     * Built once over this binding with id 1; executeBindings sets it on the image view only when
     * it processes bit 0x8.
     */
    public final View.OnClickListener mClickCallback;

    static {
        // The include sits on slot 0, the root frame, and the fragment_network_error layout's
        // binding lands in slot 2 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"fragment_network_error"}, new int[]{2}, new int[]{R.layout.fragment_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public FragmentFindSomeoneBinding3(DataBindingComponent bindingComponent, View root) {
        // After mapping, slot 0 holds the root frame, 1 the image view, 2 the header binding, 3
        // the swipe-refresh layout and 4 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFindSomeoneBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the handler's visibleData and 1 for the header binding.
        super(bindingComponent, root, 2,
                (LinearTextBinding) bindings[2], (ImageView) bindings[1],
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        // Makes the header a contained binding, so its rebind requests go through this binding.
        setContainedBinding(this.header);
        // Removes the binding tags that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        setRootTag(root);
        this.mClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because every mask in executeBindings includes 0x8, so that
            // single bit forces a full pass.
            mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so callers who wait on this binding
        // also wait for the included layout.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setHandler((FragmentFindSomeone.TeacherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner so the header observes its LiveData under the same lifecycle as
        // this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderVisibleData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHeader((LinearTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderVisibleData(MutableLiveData<Boolean> HeaderVisibleData, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(LinearTextBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(FragmentFindSomeone.TeacherViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // handler
        FragmentFindSomeone.TeacherViewModel handler = this.handler;
        // handler != null && view != null
        boolean handlerJavaLangObjectNullViewJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // view != null
        boolean viewJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        viewJavaLangObjectNull = (view) != (null);
        handlerJavaLangObjectNullViewJavaLangObjectNull = (handlerJavaLangObjectNull) && (viewJavaLangObjectNull);
        // The click is dropped when there is no handler or no view; otherwise the handler receives
        // the clicked view's id.
        if (handlerJavaLangObjectNullViewJavaLangObjectNull) {
            // view.getId()
            int viewGetId = view.getId();

            handler.onClick(viewGetId);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so bits set by other threads during this pass
        // stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentFindSomeone.TeacherViewModel handler = this.handler;
        // visibility of the network error view
        int handlerBooleanUnboxHandlerVisibleData = 0;

        // 0xd covers visibleData (0x1), the handler (0x4) and a full invalidation (0x8); a header
        // change (0x2) alone skips this step. Example: after setHandler the flags are 0x4, so
        // visibility is recomputed but the click listener is not reattached.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData headerVisibleDataGet = null;
            if (handler != null) {
                // read handler.visibleData
                headerVisibleDataGet = handler.visibleData;
            }

            // Points the observation at local field 0 to the current handler's visibleData, or
            // drops it when there is no handler.
            updateLiveDataRegistration(0, headerVisibleDataGet);

            // read handler.visibleData.getValue().booleanValue()
            boolean annotatedVisibleData = ViewDataBinding.safeUnbox(
                    headerVisibleDataGet != null ? (Boolean) headerVisibleDataGet.getValue() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (annotatedVisibleData) {
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }

            // read handler.visibleData.getValue().booleanValue() ? View.VISIBLE : View.GONE
            handlerBooleanUnboxHandlerVisibleData = annotatedVisibleData ? 0 : 8;
        }
        // safeUnbox turns a missing handler or an unset value into false, so the header root stays
        // GONE until visibleData holds true.
        if ((dirtyFlags & 0xdL) != 0) {
            this.header.getRoot().setVisibility(handlerBooleanUnboxHandlerVisibleData);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full invalidation and stays in place when the
            // handler changes.
            this.imageView.setOnClickListener(mClickCallback);
        }
        // The header's pending bindings run last, after its root visibility has been set.
        header.executePendingBindings();
    }
}
