/*
 * Binds a working-experiences item to four views: a title and a background from LiveData, a hint
 * whose text and visibility follow its LiveData value, and a view shown only while the experiences
 * list is non-empty. The list's entries are not bound here; only its size is read. setItem and the
 * observer callbacks raise bits in mDirtyFlags under the binding's lock. executeBindings snapshots
 * those bits, re-registers just the sources that changed and updates the matching views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import support.binding.BindingAdapters;

public class WorkingExperiencesBinding extends UserInfoListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 hint, 2 title, 4 experiences list, 8 background, 16 item, 32 invalidateAll; bits 64
     * to 512 are only set in executeBindings to record the empty and null branches.
     */
    public long mDirtyFlags = -1;
    public final View mboundView1;

    static {
        // The recycler view has an id but no binding expression, so mapBindings puts it at slot 4
        // of the 5-slot array.
        sViewsWithIds.put(R.id.recyclerView_workingExperiences, 4);
    }

    public WorkingExperiencesBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private WorkingExperiencesBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 5 is the observed field count for cases 0 to 4 in onFieldChange; slot 3 is kept here as
        // mboundView1 instead of going to the superclass.
        super(component, view, 5, (RecyclerViewDisabledToScroll) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView1 = (View) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 32 is in all four masks, so the next pass refreshes every view.
            this.mDirtyFlags = 32;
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
        setItem((ActivityUserInfoDetails.WorkingExperiencesItem) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot numbers used in executeBindings and setItem; returning true makes
        // the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHint((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelExperiences((ObservableList) object, fieldId);
            case 3:
                return onChangeViewModelBackgroundRes((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModel((ActivityUserInfoDetails.WorkingExperiencesItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelHint(MutableLiveData<CharSequence> hint, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<CharSequence> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelExperiences(ObservableList<ActivityUserInfoDetails.WorkExperience> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelBackgroundRes(MutableLiveData<Integer> backgroundRes, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModel(ActivityUserInfoDetails.WorkingExperiencesItem viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setItem(ActivityUserInfoDetails.WorkingExperiencesItem viewModel) {
        // Re-registering slot 4 before storing the item detaches the observer from any earlier
        // item.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear under the lock so that changes raised while views are being updated
            // are kept for the next pass.
            this.mDirtyFlags = 0;
        }
        ActivityUserInfoDetails.WorkingExperiencesItem viewModel = this.mViewModel;
        CharSequence viewModelHintValue = null;
        int viewModelHintVisibility = 0;
        CharSequence viewModelTitleValue = null;
        int viewModelExperiencesVisibility = 0;
        Integer viewModelBackgroundResValue = null;
        if ((63 & dirtyFlags) != 0) {
            // Mask 49 is hint, item or refresh; 50 is title, 52 experiences and 56 background,
            // each also including 16 and 32.
            if ((49 & dirtyFlags) != 0) {
                LiveData liveData = (viewModel != null ? viewModel.getHint() : null);
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    viewModelHintValue = (CharSequence) liveData.getValue();
                }
                // Only null hides the hint. Example: the hint LiveData posts null, so bit 1 is
                // set, this block reads null, records bit 256 and sets visibility 8 (View.GONE),
                // and mboundView4 is hidden with its text cleared.
                boolean viewModelHintNotNull = viewModelHintValue != null;
                if ((49 & dirtyFlags) != 0) {
                    dirtyFlags |= viewModelHintNotNull ? 512 : 256;
                }
                viewModelHintVisibility = viewModelHintNotNull ? 0 : 8;
            }
            if ((50 & dirtyFlags) != 0) {
                LiveData liveData2 = (viewModel != null ? viewModel.getTitle() : null);
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    viewModelTitleValue = (CharSequence) liveData2.getValue();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                ObservableList<ActivityUserInfoDetails.WorkExperience> observableList = (viewModel != null ? viewModel.getExperiences() : null);
                // The list is registered with updateRegistration, so adding or removing
                // experiences sets bit 4 and re-evaluates the visibility below; a null list counts
                // as empty.
                updateRegistration(2, observableList);
                boolean viewModelExperiencesNotEmpty = (observableList != null ? observableList.size() : 0) > 0;
                if ((52 & dirtyFlags) != 0) {
                    dirtyFlags |= viewModelExperiencesNotEmpty ? 128 : 64;
                }
                viewModelExperiencesVisibility = viewModelExperiencesNotEmpty ? 0 : 8;
            }
            if ((56 & dirtyFlags) != 0) {
                LiveData liveData3 = (viewModel != null ? viewModel.getBackgroundRes() : null);
                updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    viewModelBackgroundResValue = (Integer) liveData3.getValue();
                }
            }
        }
        if ((dirtyFlags & 52) != 0) {
            // mboundView1 is the view from slot 3; it is shown (0) with one or more experiences
            // and gone (8) with none.
            this.mboundView1.setVisibility(viewModelExperiencesVisibility);
        }
        if ((dirtyFlags & 56) != 0) {
            BindingAdapters.setBackgroundRes(this.mboundView2, viewModelBackgroundResValue);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleValue);
        }
        if ((dirtyFlags & 49) != 0) {
            // When the hint is hidden, its text is also set to null in the same pass.
            this.mboundView4.setVisibility(viewModelHintVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelHintValue);
        }
    }
}
