/*
 * Binds a skills item to three views: the background resource and title come from the item's
 * LiveData, and one view's visibility comes from the item's position. setItem and the observer
 * callbacks only raise bits in mDirtyFlags under the binding's lock. executeBindings snapshots
 * those bits and re-reads only the sources whose bits changed. Position is not observed, so its
 * effect is refreshed only when the item itself is set or changes, or on invalidateAll.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewInScrollableView;

import support.binding.BindingAdapters;

public class SkillsBinding extends UserInfoScrollBinding {
    /**
     * Views that carry an id but no binding expression; mapBindings puts them at array slots 3 and
     * 4 so the constructor can pass them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 = title LiveData, 2 = background LiveData, 4 = item, 8 = invalidateAll; 16 and 32
     * are set during executeBindings to record which position branch was taken.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.recyclerView_skills, 3);
        sViewsWithIds.put(R.id.view_translucentWhite, 4);
    }

    public SkillsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private SkillsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 0 to 2 are the bound views and slots 3 to 4 the id-only views; 3 is the observed
        // field count, matching cases 0 to 2 in onFieldChange.
        super(component, view, 3, (RecyclerViewInScrollableView) bindings[3], (RelativeLayout) bindings[0], (Space) bindings[1], (TextView) bindings[2], (View) bindings[4]);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        setItem((ActivityUserInfoDetails.SkillsItem) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order here differs from NameBinding: title is slot 0 and the item is slot 2, so the
        // bit each handler sets follows this file's own numbering.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelBackgroundRes((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModel((ActivityUserInfoDetails.SkillsItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(MutableLiveData<CharSequence> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelBackgroundRes(MutableLiveData<Integer> backgroundRes, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(ActivityUserInfoDetails.SkillsItem viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setItem(ActivityUserInfoDetails.SkillsItem viewModel) {
        // Moves the item observer to slot 2 before storing the item, so only the current item can
        // raise bit 4.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock; changes arriving during the view updates set fresh
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivityUserInfoDetails.BaseItem viewModel = this.mViewModel;
        int viewModelPositionVisibility = 0;
        CharSequence viewModelTitleValue = null;
        Integer viewModelBackgroundResValue = null;
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is title, item or full refresh; 12 is item or full refresh; 14 is
            // background, item or full refresh.
            if ((13 & dirtyFlags) != 0) {
                LiveData viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (CharSequence) viewModelTitle.getValue();
                }
            }
            if ((12 & dirtyFlags) != 0) {
                // A null item counts as position 0. Example: position 2 gives false, so the
                // visibility becomes 8 (View.GONE); position 1 leaves it at 0 (View.VISIBLE).
                boolean viewModelPositionIs1 = (viewModel != null ? viewModel.getPosition() : 0) == 1;
                if ((12 & dirtyFlags) != 0) {
                    dirtyFlags |= viewModelPositionIs1 ? 32 : 16;
                }
                if (!viewModelPositionIs1) {
                    viewModelPositionVisibility = 8;
                }
            }
            if ((14 & dirtyFlags) != 0) {
                LiveData viewModelBackgroundRes = viewModel != null ? viewModel.getBackgroundRes() : null;
                updateLiveDataRegistration(1, viewModelBackgroundRes);
                if (viewModelBackgroundRes != null) {
                    viewModelBackgroundResValue = (Integer) viewModelBackgroundRes.getValue();
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            BindingAdapters.setBackgroundRes(this.mboundView0, viewModelBackgroundResValue);
        }
        if ((12 & dirtyFlags) != 0) {
            // Only mboundView1's visibility depends on position; a title-only change (bit 1) skips
            // this call and leaves the last visibility in place.
            this.mboundView1.setVisibility(viewModelPositionVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleValue);
        }
    }
}
