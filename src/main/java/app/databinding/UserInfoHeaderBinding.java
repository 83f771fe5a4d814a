/*
 * Shows a work-experience entry by reading three LiveData values (time, company, job) from the
 * view model and writing them to valueText, labelText and nameText. A bitmask in dirtyFlags
 * records what changed: setViewModel, LiveData callbacks through onFieldChange, and invalidateAll
 * each set bits and request a rebind. executeBindings then takes and clears the mask and re-reads
 * and re-observes only the affected LiveData. Each method reads or writes dirtyFlags only while
 * synchronized on this.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public class UserInfoHeaderBinding extends UserInfoItemBinding2 {

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView labelText;
    public final TextView valueText;

    public UserInfoHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private UserInfoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per LiveData, matching the slots 0 to 2
        // that onFieldChange handles; bindings[1] is handed to the superclass.
        super(bindingComponent, root, 3, (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit and is part of every mask tested in executeBindings
            // (0x19, 0x1a, 0x1c), so all three texts are rewritten. Assigning instead of OR-ing
            // loses nothing, because 0x10 alone already selects every update.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is recognised; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((ActivityUserInfoDetails.WorkExperience) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActivityUserInfoDetails.WorkExperience ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 selects all three LiveData reads, since a new model brings new LiveData
            // objects to observe.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is time, 1 is company, 2
        // is job. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPeriod((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelCompany((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelJob((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPeriod(MutableLiveData ViewModelPeriod, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id returns false and triggers no
        // rebind, while a match marks bit 0x1 so only the time text is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCompany(MutableLiveData ViewModelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelJob(MutableLiveData ViewModelJob, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed inside the lock, so flags set while this method runs are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityUserInfoDetails.WorkExperience viewModel = this.viewModel;
        CharSequence viewModelJobGet = null;
        LiveData viewModelCompany1 = null;
        LiveData viewModelPeriod1 = null;
        CharSequence viewModelCompanyGet = null;
        CharSequence viewModelPeriodGet = null;
        LiveData viewModelJob = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is invalidate-all (0x10), new model (0x8) and time changed (0x1). For example,
            // after only the company LiveData changes, the mask is 0x2; since 0x2 & 0x19 = 0, the
            // time is neither re-read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTime()
                    viewModelPeriod1 = viewModel.getTime();
                }
                // Observes the current time LiveData in slot 0, or clears that slot when it is
                // null. With a null view model the value stays null and valueText is cleared. The
                // value must be a CharSequence or null for the cast below.
                updateLiveDataRegistration(0, viewModelPeriod1);

                if (viewModelPeriod1 != null) {
                    // read viewModel.getTime().getValue()
                    viewModelPeriodGet = (CharSequence) viewModelPeriod1.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCompany()
                    viewModelCompany1 = viewModel.getCompany();
                }
                updateLiveDataRegistration(1, viewModelCompany1);

                if (viewModelCompany1 != null) {
                    // read viewModel.getCompany().getValue()
                    viewModelCompanyGet = (CharSequence) viewModelCompany1.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getJob()
                    viewModelJob = viewModel.getJob();
                }
                updateLiveDataRegistration(2, viewModelJob);

                if (viewModelJob != null) {
                    // read viewModel.getJob().getValue()
                    viewModelJobGet = (CharSequence) viewModelJob.getValue();
                }
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when its value was
        // re-read.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelCompanyGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelPeriodGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelJobGet);
        }
    }
/* flag mapping
        flag 0 (0x1L): viewModel.getTime()
        flag 1 (0x2L): viewModel.getCompany()
        flag 2 (0x4L): viewModel.getJob()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
