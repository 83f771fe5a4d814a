/*
 * Binds one TextView to a tip item, whose background resource and title are both LiveData on that
 * item. setItem stores the item and marks it dirty, and the observer callbacks each set one dirty
 * bit for their source. executeBindings later reads those bits, re-registers only the LiveData it
 * needs and pushes the values to the view. mDirtyFlags is the shared state; apart from its
 * initializer, every read or write of it holds the binding's own lock.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import support.binding.BindingAdapters;

public class NameBinding extends UserInfoSimpleBinding {
    /**
     * Bits: 1 = background LiveData changed, 2 = item replaced or changed, 4 = title LiveData
     * changed, 8 = full refresh from invalidateAll. The -1 start value is replaced by 8 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final TextView mboundView0;

    public NameBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private NameBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 3 is the number of observed local fields, matching the ids 0 to 2 handled in
        // onFieldChange.
        super(component, view, 3);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on its root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 lies in both the background mask 11 and the title
            // mask 14, so the next pass re-reads everything.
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
        // Only variable id 2 is accepted; returning false for any other id tells the caller the
        // variable does not belong to this layout.
        if (2 != variableId) {
            return false;
        }
        setItem((ActivityUserInfoDetails.TipTextItem) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; each
        // handler sets that slot's dirty bit and returns true so the library schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBackgroundRes((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModel((ActivityUserInfoDetails.TipTextItem) object, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBackgroundRes(MutableLiveData<Integer> backgroundRes, int fieldId) {
        // Only field id 0 marks the source dirty; any other property id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(ActivityUserInfoDetails.TipTextItem viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<CharSequence> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setItem(ActivityUserInfoDetails.TipTextItem viewModel) {
        // Registering under slot 1 first moves the observer from the old item to the new one, so a
        // change on a replaced item no longer reaches this binding.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Integer viewModelBackgroundResValue = null;
        CharSequence viewModelTitleValue = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being set raises new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivityUserInfoDetails.BaseItem viewModel = this.mViewModel;
        if ((dirtyFlags & 15) != 0) {
            // Example: a title change alone sets 4; 4 & 11 is 0, so the background LiveData is
            // neither re-read nor re-applied, while 4 & 14 is 4 and the text is updated.
            if ((dirtyFlags & 11) != 0) {
                LiveData liveData = (viewModel != null ? viewModel.getBackgroundRes() : null);
                // Re-registering slot 0 on each pass follows the item's current LiveData; a null
                // item or null LiveData clears the observer and the value stays null.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    viewModelBackgroundResValue = (Integer) liveData.getValue();
                } else {
                    viewModelBackgroundResValue = null;
                }
            } else {
                viewModelBackgroundResValue = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData liveData2 = (viewModel != null ? viewModel.getTitle() : null);
                updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    viewModelTitleValue = (CharSequence) liveData2.getValue();
                }
            }
        } else {
            viewModelTitleValue = null;
        }
        if ((dirtyFlags & 11) != 0) {
            BindingAdapters.setBackgroundRes(this.mboundView0, viewModelBackgroundResValue);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, viewModelTitleValue);
        }
    }
}
