/*
 * Binds a friend-verification layout to a FriendVerificationViewModel held in the field handler.
 * The view model's friendText LiveData fills the input edit field, and edits flow back into
 * friendText through textChangedCallback. Changes set bits in mDirtyFlags and requestRebind
 * schedules executeBindings, which clears the bits under the lock and refreshes the input when its
 * mask matches. The included header binding, held in the field content, gets every invalidation,
 * lifecycle owner, pending check and binding pass.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityFriendVerification.FriendVerificationViewModel;
import com.welvefen.ddstudy.view.CleanableEditText;

public class FriendVerificationBinding2 extends FriendVerificationBinding {
    /**
     * Slot 2 of the 3-slot bindings array is the header layout included under root slot 0; no
     * other ids are mapped, so null is passed as the id table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    /**
     * Bits: 1 header, 2 friendText, 4 view model, 8 full rebind; invalidateAll in the constructor
     * replaces the starting -1 with 8.
     */
    public long mDirtyFlags = -1L;
    // Writes the edited text back into the view model.
    public InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Both the view model and friendText are null-checked, so an edit made before
            // setVariable is dropped.
            String inputText = TextViewBindingAdapter.getTextString(FriendVerificationBinding2.this.input);
            FriendVerificationViewModel mViewModel = FriendVerificationBinding2.this.handler;
            boolean flag;
            if (mViewModel != null) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                MutableLiveData<CharSequence> friendTextLiveData = mViewModel.friendText;
                if (friendTextLiveData != null) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    // The write fires onFieldChange for local field 1, setting bit 2; the
                    // following pass sets the same text back into input, which
                    // TextViewBindingAdapter.setText skips as unchanged.
                    friendTextLiveData.setValue(inputText);
                }
            }
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
    }

    public FriendVerificationBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, null));
    }

    private FriendVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed fields in onFieldChange(): header 0 and friendText 1.
        super(bindingComponent, root, 2, (CleanableEditText) bindings[1], (HeaderBarBinding) bindings[2]);
        input.setTag(null);
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        ViewDataBinding includedContent = this.content;
        if (includedContent != null) {
            setContainedBinding(includedContent);
        }
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so the first pass finds input and the header already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local field 0, the header, sets bit 1 and local field 1, friendText, sets bit 2; only
     * fieldId 0 marks a bit, and anything else returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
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
        content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2 is accepted; it stores the view model in handler and sets bit 4 so
     * friendText is re-read and re-registered.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (2 != variableId) {
            result = false;
        } else {
            handler = (FriendVerificationViewModel) (variable);
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FriendVerificationViewModel aFriendVerificationViewModel = handler;
        // 0xe = 8 + 4 + 2: the input is refreshed on a full rebind, a new view model or a
        // friendText change, but not when only the header bit 1 is set.
        long friendTextDirty = 0xeL & l;
        CharSequence friendTextValue;
        if (friendTextDirty != 0L) {
            LiveData localLiveData;
            if (aFriendVerificationViewModel != null) {
                localLiveData = aFriendVerificationViewModel.friendText;
            } else {
                localLiveData = null;
            }
            // Registration ties friendText's updates to onFieldChange id 1; a null view model
            // passes null and drops that observer.
            updateLiveDataRegistration(1, localLiveData);
            if (localLiveData != null) {
                friendTextValue = (CharSequence) localLiveData.getValue();
            } else {
                friendTextValue = null;
            }
        } else {
            friendTextValue = null;
        }
        if (friendTextDirty != 0L) {
            TextViewBindingAdapter.setText(input, friendTextValue);
        }
        // The watcher is attached only on the full-rebind pass, once after invalidateAll.
        if ((l & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(input, null, null, null, textChangedCallback);
        }
        // Runs on every pass, so header changes are applied even when this binding's own masks
        // don't match.
        executeBindingsOn(content);
    }
}
