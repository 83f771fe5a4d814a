/*
 * Binds a search result screen. It shows or hides a results container based on a Boolean LiveData
 * on a ResultModel and hands the recycler view to the parent without binding it. Bit 0x1 in
 * mDirtyFlags marks an emptyState change, 0x2 a new model and 0x4 a full invalidate. Any of these
 * makes executeBindings reread the flag, re-observe the LiveData and set the container's
 * visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearch;

public class ActivitySearchBinding2 extends SearchBinding3 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id. The root and the container in slots 0 and 1 come
        // from their binding tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ActivitySearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));

    }

    private ActivitySearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData slot, emptyState, watched through onFieldChange.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultsContainer = (LinearLayout) bindings[1];
        this.resultsContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void setResultModel(ActivitySearch.ResultModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-observe emptyState on the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmptyState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(MutableLiveData<Boolean> ViewModelEmptyState, int fieldId) {
        // Only whole-value changes (field id 0) mark the emptyState bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a change arriving during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet = false;
        int resultsContainerAndroidViewViewVISIBLEGONE = 0;
        MutableLiveData<Boolean> viewModelEmptyState = null;
        Boolean viewModelEmptyStateGet = null;
        ActivitySearch.ResultModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getEmptyState()
                    viewModelEmptyState = viewModel.emptyState;
                }
                // Registering null when the model is missing drops the observer of a previous
                // model.
                updateLiveDataRegistration(0, viewModelEmptyState);


            if (viewModelEmptyState != null) {
                // read viewModel.getEmptyState().getValue()
                viewModelEmptyStateGet = viewModelEmptyState.getValue();
            }


            // safeUnbox turns a null Boolean into false, so an unset emptyState hides the
            // container.
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet = ViewDataBinding.safeUnbox(viewModelEmptyStateGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // Example: getValue() returns true, giving VISIBLE; null or false gives GONE, and the
            // container then takes no space.
            resultsContainerAndroidViewViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.resultsContainer.setVisibility(resultsContainerAndroidViewViewVISIBLEGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 alone, which passes the 0x7 test and forces the first full pass after
            // construction.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the result model; other ids return false.
        if (2 == variableId) {
            setResultModel((ActivitySearch.ResultModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    // dirty flag
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final LinearLayout resultsContainer;

}
