/*
 * Binds a complaints screen to a ComplaintsViewModel. The selected-category LiveData fills a text
 * view and the description LiveData fills an edit field, and text typed into that field is written
 * back into the description LiveData. onFieldChange and setVariable set bits in mDirtyFlags, and
 * requestRebind schedules executeBindings, which swaps the bits for zero under the lock and
 * updates only the views whose masks match. Click listeners on a switch view, a title text and a
 * submit text all go through onItemClick to the view model's onClick with the clicked view's id.
 * The included header binding gets every invalidation, lifecycle owner, pending check and binding
 * pass.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityComplaints.ComplaintsViewModel;
import com.welvefen.ddstudy.view.SwitchView;

import app.ui.click.PositionClickListener;

public class ComplaintsBinding3 extends ComplaintsBinding2 implements PositionClickListener.ClickHandler {
    /**
     * Slot 6 of the 9-slot bindings array is the header layout included under root slot 0;
     * textView1 and textView3 take slots 7 and 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public final TextView mboundView3;
    /**
     * -1 marks every bit dirty until the first invalidateAll() narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    /**
     * The second constructor argument is the sourceId onItemClick receives: 3 for titleText, 1 for
     * switchView and 2 for submitText. The field names don't follow these numbers, so match
     * listeners by their constructor calls.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    // Writes the edited description back into the view model.
    public InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model and its description LiveData are both null-checked, so an edit made
            // before setVariable is dropped rather than throwing.
            String str1 = TextViewBindingAdapter.getTextString(ComplaintsBinding3.this.contentEdit);
            ComplaintsViewModel viewModel1 = ComplaintsBinding3.this.viewModel;
            boolean flag;
            if (viewModel1 != null) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                MutableLiveData<CharSequence> descriptionLiveData = viewModel1.getDescriptionText();
                if (descriptionLiveData != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    // The write fires onFieldChange for local field 2, setting bit 4; the next
                    // pass sets the same text into contentEdit, which
                    // TextViewBindingAdapter.setText skips as unchanged.
                    descriptionLiveData.setValue(str1);
                }
            }
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{6}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 7);
        sViewsWithIds.put(R.id.textView3, 8);
    }

    public ComplaintsBinding3(DataBindingComponent bindingComponent, View view) {
        // The array is filled by slot: 0 root layout, 1 switch view, 2, 3 and 5 text views, 4 edit
        // field, 6 header binding, 7 and 8 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ComplaintsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: header 0, selected category 1, description
        // 2, matching onFieldChange.
        super(bindingComponent, root, 3, (EditText) bindings[4], (HeaderBarBinding) bindings[6], (SwitchView) bindings[1], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[2]);
        contentEdit.setTag(null);
        ViewDataBinding includedToolbar = this.toolbar;
        if (includedToolbar != null) {
            setContainedBinding(includedToolbar);
        }
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        switchView.setTag(null);
        this.titleText.setTag(null);
        submitText.setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new PositionClickListener(this, 3);
        this.mCallback3 = new PositionClickListener(this, 1);
        this.mCallback1 = new PositionClickListener(this, 2);
        // Runs last, once every view field and listener exists, because it schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Bit 16 is the full-rebind bit here. Every mask in executeBindings (0x1e, 0x1a, 0x1c, 0x10)
     * contains it, so the first pass reads both LiveData values and attaches the watcher and
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local field 0 (header) sets bit 1, field 1 (selected category) bit 2 and field 2
     * (description) bit 4. Only fieldId 0 marks a bit; any other fieldId or local id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                obj = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            obj = (MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        obj = (HeaderBarBinding) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2 is accepted; the view model sets bit 8, which both LiveData masks
     * include, so a new view model re-reads both values and re-registers their observers.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (2 != variableId) {
            result = false;
        } else {
            viewModel = (ComplaintsViewModel) (variable);
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        return result;
    }

    /**
     * Bits: 1 header, 2 selected category, 4 description, 8 view model, 16 full rebind. Example: a
     * description edit sets only 4; 0x1e and 0x1c match but 0x1a doesn't, so contentEdit alone is
     * refreshed and mboundView3 keeps its text.
     */
    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ComplaintsViewModel aComplaintsViewModel = viewModel;
        CharSequence selectedCategoryValue;
        CharSequence descriptionValue;
        if ((0x1eL & l) != 0L) {
            if ((l & 0x1aL) != 0L) {
                LiveData localMutableLiveData1;
                if (aComplaintsViewModel != null) {
                    localMutableLiveData1 = aComplaintsViewModel.getSelectedCategory();
                } else {
                    localMutableLiveData1 = null;
                }
                // Registering under local field 1 routes this LiveData's updates to onFieldChange
                // id 1; with no view model, null is passed and that observer is dropped.
                updateLiveDataRegistration(1, localMutableLiveData1);
                if (localMutableLiveData1 != null) {
                    selectedCategoryValue = (CharSequence) localMutableLiveData1.getValue();
                } else {
                    selectedCategoryValue = null;
                }
            } else {
                selectedCategoryValue = null;
            }
            if ((l & 0x1cL) != 0L) {
                LiveData localLiveData2;
                if (aComplaintsViewModel != null) {
                    localLiveData2 = aComplaintsViewModel.getDescriptionText();
                } else {
                    localLiveData2 = null;
                }
                updateLiveDataRegistration(2, localLiveData2);
                if (localLiveData2 != null) {
                    descriptionValue = (CharSequence) localLiveData2.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
        } else {
            descriptionValue = null;
            selectedCategoryValue = null;
        }
        if ((0x1cL & l) != 0L) {
            TextViewBindingAdapter.setText(contentEdit, descriptionValue);
        }
        if ((0x10L & l) != 0L) {
            // Attached only on the full-rebind pass, so LiveData changes don't re-add the watcher
            // or listeners.
            TextViewBindingAdapter.setTextWatcher(contentEdit, null, null, null, textChangedCallback);
            switchView.setOnClickListener(mCallback3);
            titleText.setOnClickListener(mCallback2);
            submitText.setOnClickListener(mCallback1);
        }
        if ((l & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(mboundView3, selectedCategoryValue);
        }
        // Runs on every pass, including one started only by the header's bit 1.
        executeBindingsOn(toolbar);
    }

    /**
     * Sources 1, 2 and 3 all forward the clicked view's id, so the view model tells the switch,
     * title and submit views apart by id. A null view model or view, or any other source id, does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ComplaintsViewModel viewModel1 = viewModel;
                    if (viewModel1 != null && callbackArg_0 != null) {
                        callbackArg_0.getId();
                        viewModel1.onClick(callbackArg_0.getId());
                    }
                }
            } else {
                ComplaintsViewModel viewModel1 = viewModel;
                if (viewModel1 != null && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel1.onClick(callbackArg_0.getId());
                }
            }
        } else {
            ComplaintsViewModel viewModel1 = viewModel;
            if (viewModel1 != null && callbackArg_0 != null) {
                callbackArg_0.getId();
                viewModel1.onClick(callbackArg_0.getId());
            }
        }
    }
}
