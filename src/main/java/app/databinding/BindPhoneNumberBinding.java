/*
 * Binds a phone-number screen to a BindingViewModel. Its LiveData for the error message, phone
 * number, token validity and an overseas flag drive an edit field, an error text, an image, a
 * visibility toggle and a hint text. Text typed into the edit field flows back into the
 * phone-number LiveData. Changes reach the views through bits in mDirtyFlags: onFieldChange and
 * setVariable set bits, requestRebind schedules a pass, and executeBindings swaps the bits for
 * zero and updates only the views whose masks match. Clicks come back through onItemClick to the
 * view model, and the included header binding gets every invalidation, lifecycle owner, pending
 * check and binding pass.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingPhoneNumber.BindingViewModel;
import com.welvefen.ddstudy.view.CleanableEditText;

import app.ui.click.PositionClickListener;

public class BindPhoneNumberBinding extends PhoneNumberBinding implements PositionClickListener.ClickHandler {
    /**
     * Tells mapBindings that slot 7 of the 10-slot bindings array is the header layout included
     * under the root view in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives two ids that have no binding expressions slots 8 and 9, so mapBindings still finds
     * those views for the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public final TextView mboundView2;
    public final ImageView mboundView5;
    public final TextView mboundView6;
    /**
     * Starts with every bit set so a rebind before invalidateAll() still refreshes everything.
     */
    public long mDirtyFlags = -1L;
    /**
     * The second constructor argument is the sourceId that onItemClick branches on: 2 here is
     * attached to container and 1 below to hintText.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    // Writes the edited phone number back into the view model.
    public InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model and its phone LiveData are each null-checked, so an edit made before
            // setVariable, or with no LiveData, is dropped rather than throwing.
            String phoneNumberEdit = TextViewBindingAdapter.getTextString(BindPhoneNumberBinding.this.phoneEdit);
            BindingViewModel viewModel1 = BindPhoneNumberBinding.this.viewModel;
            boolean flag;
            if (viewModel1 != null) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                MutableLiveData<CharSequence> phoneNumberMutableLiveData = viewModel1.getPhoneNumber();
                boolean flag1;
                if (phoneNumberMutableLiveData != null) {
                    flag1 = true;
                } else {
                    flag1 = false;
                }
                if (flag1) {
                    // Setting the value fires onFieldChange for local field 2, which sets bit 4
                    // and pushes the same text back into phoneEdit on the next pass;
                    // TextViewBindingAdapter.setText returns early for unchanged text, so this
                    // doesn't loop.
                    phoneNumberMutableLiveData.setValue(phoneNumberEdit);
                }
            }
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{7}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.textView2, 9);
    }

    public BindPhoneNumberBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills the array by slot: 0 root layout, 1 edit
        // field, 2, 3 and 6 text views, 4 linear layout, 5 image view, 7 header binding, 8 and 9
        // the ids from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private BindPhoneNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, and it matches the cases
        // handled in onFieldChange().
        super(bindingComponent, root, 5, (CleanableEditText) bindings[1], (HeaderBarBinding) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[3]);
        // Each bound view's layout tag is cleared once mapBindings has resolved it; the root is
        // then tagged with this binding under R.id.dataBinding so the binding can be looked up
        // from the view.
        phoneEdit.setTag(null);
        ViewDataBinding includedToolbar = toolbar;
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        if (includedToolbar != null) {
            setContainedBinding(includedToolbar);
        }
        container.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView5 = (ImageView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        hintText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Runs last, after every view field and click listener exists, because it schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit. It is set on its own because executeBindings() treats it as dirtying
            // every field mask. For example, 0x62 includes 0x40.
            mDirtyFlags = 64L;
        }
        // The header is invalidated as well, since its bindings only run from executeBindingsOn at
        // the end of this binding's pass.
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
        // Pending when either this binding's bits or the header's own bindings are outstanding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps each observed local field to one dirty bit: 0 header to 1, 1 error message to 2, 2
     * phone number to 4, 3 token validity to 8, 4 overseas flag to 16. Only fieldId 0, the
     * whole-value change, marks a bit; any other fieldId or local id returns false and leaves the
     * flags alone.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        obj = (MutableLiveData) obj;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                            }
                            return true;
                        }
                        return false;
                    }
                    obj = (MutableLiveData) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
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
                // None of the masks in executeBindings include bit 1; a header change is applied
                // by executeBindingsOn(toolbar), which runs on every pass.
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
     * Only variable id 2, the view model, is accepted. It sets bit 32, which every view mask in
     * executeBindings contains, so a new view model refreshes every LiveData-backed view; any
     * other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (2 != variableId) {
            result = false;
        } else {
            viewModel = (BindingViewModel) (variable);
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        return result;
    }

    /**
     * The flags are read and cleared together under the lock, so a change that arrives while views
     * are being updated sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BindingViewModel viewModel = this.viewModel;
        CharSequence errorMsg;
        CharSequence phoneNumberText;
        boolean tokenValid;
        Boolean overseasChecked;
        String hint;
        int mboundView6Visibility;
        // 0x7e is the four LiveData bits plus bit 32 and bit 64; when only the header bit 1 is
        // set, no LiveData is read and every value takes the defaults at the end.
        if ((0x7eL & l) != 0L) {
            // Each LiveData is re-read when its own bit, the view-model bit 32 or the full-rebind
            // bit 64 is set: for the error message, 0x62 = 64 + 32 + 2.
            if ((l & 0x62L) != 0L) {
                LiveData errorMessageLiveData;
                if (viewModel != null) {
                    errorMessageLiveData = viewModel.getErrorMessage();
                } else {
                    errorMessageLiveData = null;
                }
                // Registration ties this LiveData's updates to onFieldChange id 1; with no view
                // model, null is passed and any observer under that id is dropped.
                updateLiveDataRegistration(1, errorMessageLiveData);
                if (errorMessageLiveData != null) {
                    errorMsg = (CharSequence) errorMessageLiveData.getValue();
                } else {
                    errorMsg = null;
                }
            } else {
                errorMsg = null;
            }
            if ((l & 0x64L) != 0L) {
                LiveData phoneNumberLiveData;
                if (viewModel != null) {
                    phoneNumberLiveData = viewModel.getPhoneNumber();
                } else {
                    phoneNumberLiveData = null;
                }
                updateLiveDataRegistration(2, phoneNumberLiveData);
                if (phoneNumberLiveData != null) {
                    phoneNumberText = (CharSequence) phoneNumberLiveData.getValue();
                } else {
                    phoneNumberText = null;
                }
            } else {
                phoneNumberText = null;
            }
            if ((l & 0x68L) != 0L) {
                LiveData tokenValidLiveData;
                if (viewModel != null) {
                    tokenValidLiveData = viewModel.getTokenValid();
                } else {
                    tokenValidLiveData = null;
                }
                updateLiveDataRegistration(3, tokenValidLiveData);
                // safeUnbox turns a null Boolean into false, so a missing or empty token LiveData
                // leaves hintText disabled.
                tokenValid = ViewDataBinding.safeUnbox(tokenValidLiveData != null ? (Boolean) tokenValidLiveData.getValue() : null);
            } else {
                tokenValid = false;
            }
            // 0x70 = 64 + 32 + 16, the overseas flag's mask.
            long overseasDirty = l & 0x70L;
            if (overseasDirty != 0L) {
                LiveData overseasLiveData;
                if (viewModel != null) {
                    overseasLiveData = viewModel.getOverseasChecked();
                } else {
                    overseasLiveData = null;
                }
                updateLiveDataRegistration(4, overseasLiveData);
                if (overseasLiveData != null) {
                    overseasChecked = (Boolean) overseasLiveData.getValue();
                } else {
                    overseasChecked = null;
                }
                boolean overseas = ViewDataBinding.safeUnbox(overseasChecked);
                if (overseasDirty != 0L) {
                    if (overseas) {
                        l = l | 0x100L | 0x400L;
                    } else {
                        l = l | 0x80L | 0x200L;
                    }
                }
                // Example: overseas true selects overseasUsersGoOnWithoutBinding and visibility 0
                // (View.VISIBLE); false or null selects bindPhoneNumber and 8 (View.GONE).
                hint = hintText.getResources()
                        .getString(overseas ? R.string.overseasUsersGoOnWithoutBinding : R.string.bindPhoneNumber);
                mboundView6Visibility = overseas ? 0 : 8;
            } else {
                // These defaults never reach a view, because the overseas setters below run only
                // when 0x70 matches.
                overseasChecked = null;
                hint = null;
                mboundView6Visibility = 0;
            }
        } else {
            overseasChecked = null;
            errorMsg = null;
            phoneNumberText = null;
            hint = null;
            mboundView6Visibility = 0;
            tokenValid = false;
        }
        // Each setter uses the same mask as its read above, so only views whose value was just
        // read are written.
        if ((0x64L & l) != 0L) {
            TextViewBindingAdapter.setText(phoneEdit, phoneNumberText);
        }
        // The text watcher and click listeners are attached only on the full-rebind pass that
        // follows invalidateAll, not on each LiveData change.
        if ((0x40L & l) != 0L) {
            TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, null, textChangedCallback);
            container.setOnClickListener(mCallback2);
            hintText.setOnClickListener(mCallback1);
        }
        if ((0x62L & l) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, errorMsg);
        }
        if ((0x70L & l) != 0L) {
            BindingAdapters.setSelected(mboundView5, overseasChecked);
            mboundView6.setVisibility(mboundView6Visibility);
            TextViewBindingAdapter.setText(hintText, hint);
        }
        if ((l & 0x68L) != 0L) {
            // hintText accepts clicks only while the token LiveData holds true.
            hintText.setEnabled(tokenValid);
        }
        // Runs on every pass, so the header's pending changes are applied even when none of this
        // binding's bits are set.
        executeBindingsOn(toolbar);
    }

    /**
     * Source 1 (hintText) and source 2 (container) both pass the clicked view's id to the view
     * model's onClick. A null view model or view, or any other source id, is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                BindingViewModel viewModel = this.viewModel;
                if (viewModel != null && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    viewModel.onClick(callbackArg_0.getId());
                }
            }
        } else {
            BindingViewModel viewModel = this.viewModel;
            if (viewModel != null && callbackArg_0 != null) {
                callbackArg_0.getId();
                viewModel.onClick(callbackArg_0.getId());
            }
        }
    }
}
