/*
 * Binds the choose-recent-contacts screen. Two Boolean LiveData on the view model control the
 * visibility of the content layout and of the invite button, and clicks on that button are routed
 * to the view model. setVariable and onFieldChange record changes in mDirtyFlags. executeBindings
 * takes and clears them under the lock, re-reads and re-observes only the LiveData whose masks
 * match, applies visibility, and then flushes the included header. The header is also invalidated,
 * checked for pending work and given the lifecycle owner together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChoiceRemindRecentContacts;

public class InvitationRecentContactsBinding extends ChoiceRemindContactsBinding implements PositionClickListener.ClickHandler {

    /**
     * Five binding slots: the root in slot 0 includes header_common_databinding in slot 3, and the
     * recent-contacts list takes slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{3},
                new int[]{R.layout.header_common_databinding});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recycler_invitation_recent_contacts, 4);
    }

    public final RelativeLayout mboundView0;
    public final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 header, 0x2 recentVisible, 0x4 emptyState, 0x8 view model set, 0x10 full rebind.
     * The -1 start value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public InvitationRecentContactsBinding(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // mapBindings fills a five-entry array from the inflated tree, and the private constructor
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private InvitationRecentContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (HeaderBarBinding) bindings[3], (LinearLayout) bindings[2],
                (RecyclerView) bindings[4], (RelativeLayout) bindings[1]);
        // Links the included header binding to this one as a child.
        setContainedBinding(this.toolbar);
        this.contentLayout.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.inviteButton.setTag((Object) null);
        setRootTag(root);
        // This single listener is attached to the invite button only on a full rebind (bit 0x10).
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask in executeBindings, so a full pass updates both visibilities
            // and attaches the click listener.
            this.mDirtyFlags = 16;
        }
        this.toolbar.invalidateAll();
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Ids 1 and 2 match the registrations of recentVisible and emptyState in executeBindings,
        // and id 0 is the header. Each known id sets one bit and returns true.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelRecentVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEmptyState((MutableLiveData<Boolean>) object, fieldId);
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

    private boolean onChangeViewModelRecentVisible(MutableLiveData<Boolean> ViewModelRecentVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmptyState(MutableLiveData<Boolean> ViewModelEmptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Copy and clear happen under one lock, so later changes set fresh bits for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModel = 0;
        ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible = null;
        MutableLiveData<Boolean> viewModelEmptyState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState1 = false;

        // 0x1e is every bit except the header's, so a header-only change only flushes the header.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a is full rebind, new view model or recentVisible changed.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // Read from the view model's field rather than through a getter. A null field
                    // is registered as null and unboxes to false.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible = viewModel.recentVisible;
                }
                updateLiveDataRegistration(1, androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible);


                // For example, recentVisible true makes contentLayout VISIBLE, while false or
                // unset makes it GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible1 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible != null ? androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible1) {
                            // The 0x40 and 0x20 bits mark the branch in the local copy only.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModel = ((dirtyFlags & 0x1aL) != 0) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelRecentVisible1 ? View.VISIBLE
                        : View.GONE) : 0;
            }
            // 0x1c is full rebind, new view model or emptyState changed.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelEmptyState = viewModel.emptyState;
                }
                updateLiveDataRegistration(2, viewModelEmptyState);


                // emptyState true shows the invite button; false, a null value or no view model
                // hides it.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState1 = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState1) {
                            // The 0x100 and 0x80 bits mark the branch in the local copy only.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = ((dirtyFlags & 0x1cL) != 0) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState1 ? View.VISIBLE
                        : View.GONE) : 0;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Applied under the same masks that computed the values, so the 0 defaults are never
            // used.
            this.contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.inviteButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener reads the view model at click time, so attaching it once is enough.
            this.inviteButton.setOnClickListener(mCallback1);
        }
        // The header is flushed on every pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // The cast throws ClassCastException for a value of another type, and other ids return
            // false.
            this.viewModel = (ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel) variable;
            synchronized (this) {
                // 0x8 is in both the 0x1a and 0x1c masks, so the next pass fetches both LiveData
                // from the new view model.
                mDirtyFlags |= 0x8L;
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
        // The view model is read when the click happens, so the one set most recently is used. The
        // position argument is ignored, and only the view's id is passed on.
        ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel viewModel = this.viewModel;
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
