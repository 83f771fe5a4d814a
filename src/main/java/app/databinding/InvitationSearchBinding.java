/*
 * Binds a search box to an ActivityInvitationToAnswer.SearchViewModel in both directions.
 * keywordText sets the EditText's text and keywordHint sets its hint, while
 * searchTextChangedListener copies what the user types back into keywordText. Change callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * refreshes the observers of the LiveData involved, and writes only the affected view properties.
 * The text watcher is attached on the full-invalidate pass that the constructor triggers.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;


/**
 * Binds the invitation search layout. Dirty bits: 0x1 keywordHint, 0x2 keywordText, 0x4 mViewModel,
 * 0x8 full invalidate.
 */
public class InvitationSearchBinding extends InvitationToAnswerBinding2 {

    /**
     * Maps views that have no binding expression and are found by id: the recent-contacts layout
     * goes to slot 2 and the results list to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_invitation_recent_contacts_search, 2);
        sViewsWithIds.put(R.id.recycler_invitation_search, 3);
    }

    public final LinearLayout mboundView0;
    /**
     * Two-way half of keywordText: copies the typed text back into the view model. It does nothing
     * while mViewModel or keywordText is null, so edits made then are not stored.
     */
    public InverseBindingListener searchTextChangedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of mViewModel.keywordText
            String keywordTextJavaLangStringViewModelKeywordTextJ = TextViewBindingAdapter.getTextString(messageInput);
            // mViewModel
            ActivityInvitationToAnswer.SearchViewModel mViewModel = InvitationSearchBinding.this.mViewModel;
            // mViewModel.keywordText != null
            boolean viewModelKeywordTextJavaLangObjectNull = false;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Both the model and its keywordText must exist before the typed text can be
                // stored.
                viewModelKeywordTextJavaLangObjectNull = (mViewModel.keywordText) != (null);
                if (viewModelKeywordTextJavaLangObjectNull) {

                    // Writing keywordText notifies its observer, which sets bit 0x2 and rebinds.
                    // setText in executeBindings then finds the same text and leaves the field
                    // alone, so typing does not start a loop.
                    mViewModel.keywordText.setValue(keywordTextJavaLangStringViewModelKeywordTextJ);
                }
            }
        }
    };
    /**
     * Stays -1 until the constructor's invalidateAll sets it to the full bit 0x8.
     */
    public long dirtyFlags = -1;

    public InvitationSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, 1 the EditText, and 2 and 3 the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private InvitationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 keywordHint and 1 keywordText, matching onFieldChange.
        super(bindingComponent, root, 2
                , (EditText) bindings[1], (LinearLayout) bindings[2]
                , (RecyclerView) bindings[3]);
        this.messageInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setViewModel((ActivityInvitationToAnswer.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActivityInvitationToAnswer.SearchViewModel mViewModel) {
        // The view model itself is not registered as an observable. Only this method (bit 0x4) or
        // invalidateAll makes executeBindings fetch LiveData objects from it again.
        this.mViewModel = mViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is keywordHint and slot 1 is keywordText; each handler reacts only to fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelKeywordHint((MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelKeywordText((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelKeywordHint(MutableLiveData<java.lang.String> ViewModelKeywordHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKeywordText(MutableLiveData<java.lang.String> ViewModelKeywordText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes arriving during the
            // pass schedule another one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityInvitationToAnswer.SearchViewModel mViewModel = InvitationSearchBinding.this.mViewModel;
        // mViewModel.keywordHint.getValue()
        java.lang.String viewModelKeywordHintGet = null;
        // mViewModel.keywordText.getValue()
        java.lang.String viewModelKeywordTextGet = null;

        // Example: typing changes keywordText and leaves 0x2. The 0xd test fails and the 0xe test
        // passes, so only the text branch runs and setHint is skipped. A new view model (0x4)
        // passes both tests.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = hint (0x1) | mViewModel (0x4) | full (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                // mViewModel.keywordHint
                LiveData viewModelKeywordHint = null;
                if (mViewModel != null) {
                    // read mViewModel.keywordHint
                    viewModelKeywordHint = mViewModel.keywordHint;
                }
                // Registering null when mViewModel is null drops the observer of the previous hint
                // LiveData.
                updateLiveDataRegistration(0, viewModelKeywordHint);

                if (viewModelKeywordHint != null) {
                    // read mViewModel.keywordHint.getValue()
                    viewModelKeywordHintGet = (java.lang.String) viewModelKeywordHint.getValue();
                }
            }
            // 0xe = text (0x2) | mViewModel (0x4) | full (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                // mViewModel.keywordText
                LiveData viewModelKeywordText = null;
                if (mViewModel != null) {
                    // read mViewModel.keywordText
                    viewModelKeywordText = mViewModel.keywordText;
                }
                // Slot 1 pairs with onChangeViewModelKeywordText. When mViewModel is null, passing
                // null here removes the observer from the previous LiveData.
                updateLiveDataRegistration(1, viewModelKeywordText);

                if (viewModelKeywordText != null) {
                    // read mViewModel.keywordText.getValue()
                    viewModelKeywordTextGet = (java.lang.String) viewModelKeywordText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter leaves the field untouched when the text already matches, which keeps
            // the cursor in place while the user types.
            TextViewBindingAdapter.setText(this.messageInput, viewModelKeywordTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null hint, such as when no view model is set, leaves the field with no hint.
            this.messageInput.setHint(viewModelKeywordHintGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-change callback is supplied. Because the full bit comes only from
            // invalidateAll, the watcher is installed once per invalidate.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, searchTextChangedListener);
        }
    }
}
