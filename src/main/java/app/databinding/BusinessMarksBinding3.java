package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;

import app.ui.click.PositionClickListener;

/**
 * Binds a search field, a clear button and a label to ContactInfoItem. Dirty bits: 0x1
 * hint, 0x2 content, 0x4 title, 0x8 mViewModel, 0x10 full rebind.
 */
public class BusinessMarksBinding3 extends BusinessMarksBinding2 implements PositionClickListener.ClickHandler {

    // views
    public final RelativeLayout rootLayout;
    public final TextView labelView;
    /**
     * Starts with every bit set so nothing is skipped before the constructor runs. invalidateAll
     * then replaces the whole value with 0x10.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        // Runs whenever the user edits searchInput. This is the view-to-model half of the two-way
        // binding on contentLiveData.
        @Override
        public void onChange() {
            // writes the edited text back into mViewModel.getContent()
            java.lang.String searchInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(searchInput);
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel
            ActivityBusinessMarks.ContactInfoItem mViewModel = BusinessMarksBinding3.this.mViewModel;

            // With no mViewModel the edit is dropped, and the next rebind shows whatever
            // contentLiveData then holds.
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                boolean viewModelContentLiveDataJavaLangObjectNull = false;
                // mViewModel.getContent()
                MutableLiveData<java.lang.CharSequence> viewModelContentLiveData = mViewModel.getContent();

                // A null contentLiveData also drops the edit without error.
                viewModelContentLiveDataJavaLangObjectNull = (viewModelContentLiveData) != (null);
                if (viewModelContentLiveDataJavaLangObjectNull) {
                    viewModelContentLiveData.setValue(searchInputandroidTextAttrChanged);
                }
            }
        }
    };

    // OnClickListeners
    public final View.OnClickListener clearClickListener;

    public BusinessMarksBinding3(DataBindingComponent bindingComponent, View root) {
        // Four bindings are mapped: root layout at 0, label at 1, search input at 2 and clear
        // button at 3. No sViewsWithIds table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Every bound view has its tag cleared so the tag slot is free for binding bookkeeping. The
     * root keeps this binding under R.id.dataBinding.
     */
    private BusinessMarksBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the count of observable local fields, ids 0 to 3, used by
        // onFieldChange.
        super(bindingComponent, root, 4
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            );
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout =  (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView =  (TextView) bindings[1];
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clearClickListener = new PositionClickListener(this, 1);
        // This must come after the listeners are created, because the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void setViewModel(ActivityBusinessMarks.ContactInfoItem ViewModel) {
        // Local field id 3 observes the mViewModel itself, so its change notifications reach
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 forces hint, content and title to be re-read from the new mViewModel. All three
            // masks include 0x8.
            mDirtyFlags |= 0x8L;
        }
        // 2 is the id of the mViewModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
    // callback implementation
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel
        ActivityBusinessMarks.ContactInfoItem mViewModel = BusinessMarksBinding3.this.mViewModel;
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // The click is ignored while no mViewModel is set.
        if (viewModelJavaLangObjectNull && view != null) {
            view.getId();
            view.getId();
            // clears the entered text
            mViewModel.getContent().setValue(null);
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive during execution
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field Variables
        ActivityBusinessMarks.ContactInfoItem mViewModel = BusinessMarksBinding3.this.mViewModel;
        java.lang.CharSequence viewModelHintLiveDataAndroidArchLifecycleLiveDataGetValue = null;
        java.lang.CharSequence viewModelContentLiveDataAndroidArchLifecycleLiveDataGetValue = null;
        LiveData viewModelTitleLiveData = null;
        LiveData viewModelContentLiveData = null;
        LiveData viewModelHintLiveData = null;
        java.lang.CharSequence viewModelTitleLiveDataAndroidArchLifecycleLiveDataGetValue = null;

        // 0x1f is the union of all five bits, so LiveData values are read only when something is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is hint, mViewModel and full rebind. If the mViewModel is null the registration
            // is dropped and the hint becomes null.
            if ((dirtyFlags & 0x19L) != 0) {
                    viewModelHintLiveData = mViewModel != null ? mViewModel.getHintText() : null;
                    updateLiveDataRegistration(0, viewModelHintLiveData);
                    if (viewModelHintLiveData != null) {
                        viewModelHintLiveDataAndroidArchLifecycleLiveDataGetValue = (java.lang.CharSequence) viewModelHintLiveData.getValue();
                    }
            }
            // 0x1a is content, mViewModel and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                    viewModelContentLiveData = mViewModel != null ? mViewModel.getContent() : null;
                    updateLiveDataRegistration(1, viewModelContentLiveData);
                    if (viewModelContentLiveData != null) {
                        viewModelContentLiveDataAndroidArchLifecycleLiveDataGetValue = (java.lang.CharSequence) viewModelContentLiveData.getValue();
                    }
            }
            // 0x1c is title, mViewModel and full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {
                    viewModelTitleLiveData = mViewModel != null ? mViewModel.getTitleText() : null;
                    updateLiveDataRegistration(2, viewModelTitleLiveData);
                    if (viewModelTitleLiveData != null) {
                        viewModelTitleLiveDataAndroidArchLifecycleLiveDataGetValue = (java.lang.CharSequence) viewModelTitleLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.searchInput.setHint(viewModelHintLiveDataAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelContentLiveDataAndroidArchLifecycleLiveDataGetValue);
        }
        // 0x10 is set only by invalidateAll, so the text watcher and click listener are attached
        // once per full rebind, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcher);
            this.clearButton.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, viewModelTitleLiveDataAndroidArchLifecycleLiveDataGetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces rather than ORs. Any pending bits are folded into a
                // full rebind, because 0x10 is part of every view mask.
                mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration and updateRegistration calls: 0 hint, 1
        // content, 2 title, 3 mViewModel. Unknown ids report no change.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelHintLiveData((MutableLiveData) object, fieldId);
                case 1 :
                    return onChangeViewModelContentLiveData((MutableLiveData) object, fieldId);
                case 2 :
                    return onChangeViewModelTitleLiveData((MutableLiveData) object, fieldId);
                case 3 :
                    return onChangeViewModel((ActivityBusinessMarks.ContactInfoItem) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeViewModelHintLiveData(MutableLiveData ViewModelHintLiveData, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the binding dirty. Other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentLiveData(MutableLiveData ViewModelContentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(MutableLiveData ViewModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ActivityBusinessMarks.ContactInfoItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the mViewModel, is accepted. Returning false tells the caller this
        // layout has no such variable.
        if (2 == variableId) {
            setViewModel((ActivityBusinessMarks.ContactInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
