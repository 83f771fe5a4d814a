/*
 * Binds a search field and a hint label to a BottomDialog view model through four observed
 * LiveData values. The subtitle becomes the field's hint, the title its text, the counter its
 * maximum length and the visible value the label's enabled state. A LiveData change, a new view
 * model or a full invalidation sets a bit in mDirtyFlags. executeBindings takes and clears those
 * bits and refreshes only the values whose mask they hit. Edits flow back into the title LiveData
 * through hintTextCallback, and label clicks reach onItemClick, which gives the view model a
 * WeakViewHolder around the clicked view.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import app.ui.dialog.BottomDialog;

public class ContactSearchBinding extends TextInputBinding implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Dirty bits: 1 subtitle, 2 title, 4 visible, 8 counter (local field ids 0 to 3), 16 new view
     * model, 32 full rebind including listeners.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.RelativeLayout searchRoot;

    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ContactSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots with no includes or id-only views: slot 0 is the root, 1 the input field and
        // 2 the hint label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private ContactSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per LiveData.
        super(bindingComponent, root, 4, (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[2]);

        this.inputField.setTag(null);
        this.searchRoot = (android.widget.RelativeLayout) bindings[0];
        this.searchRoot.setTag(null);
        this.hintView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.clickListener = new PositionClickListener(this, 1);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 32 alone is enough, since every mask in executeBindings contains 32.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's bits decide.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.viewModel = (BottomDialog) variable;
            synchronized(this) {
                // 16 appears in all four field masks, so a new model re-reads and re-registers
                // every LiveData.
                this.mDirtyFlags |= 0x10L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the observer slots used in executeBindings: 0 subtitle, 1 title, 2
        // visible, 3 counter; each handler marks its bit only for fieldId 0.
        switch(localFieldId) {
            case 0:
                return this.onChangeProgressViewModelSubtitle((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeProgressViewModelTitle((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeProgressViewModelVisible((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeProgressViewModelCounter((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressViewModelSubtitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProgressViewModelTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProgressViewModelVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProgressViewModelCounter(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BottomDialog viewModel = this.viewModel;
        CharSequence subtitle = null;
        CharSequence title = null;
        boolean visible = false;
        Integer counter = null;
        LiveData subtitleData;
        // 63 covers every bit; 49, 50, 52 and 56 are 48 (new model or full) plus one LiveData bit
        // each. Example: only the counter fired, so dirty is 8 and only the 56 branches run.
        // setMaxLength is called, while the hint, text and enabled state keep their old values
        // even though their locals stay null.
        if ((dirtyFlags & 63L) != 0L) {
            LiveData titleData;
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }

                // Points observer slot 0 at the current subtitle LiveData; with no model it is
                // unregistered.
                this.updateLiveDataRegistration(0, subtitleData);
                if (subtitleData != null) {
                    subtitle = (CharSequence)subtitleData.getValue();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }

                this.updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (CharSequence)titleData.getValue();
                }
            }

            if ((dirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    // The titleData local is reused here to hold the visible LiveData.
                    titleData = viewModel.getVisible();
                } else {
                    titleData = null;
                }

                this.updateLiveDataRegistration(2, titleData);
                // safeUnbox turns a missing LiveData or a null value into false, which disables
                // the label.
                visible = ViewDataBinding.safeUnbox(titleData != null ? (Boolean)titleData.getValue() : null);
            }

            if ((dirtyFlags & 56L) != 0L) {
                if (viewModel != null) {
                    // The subtitleData local is reused here to hold the counter LiveData.
                    subtitleData = viewModel.getCounter();
                } else {
                    subtitleData = null;
                }

                this.updateLiveDataRegistration(3, subtitleData);
                if (subtitleData != null) {
                    counter = (Integer)subtitleData.getValue();
                }
            }
        }

        if ((dirtyFlags & 56L) != 0L) {
            // counter can still be null here when the LiveData or its value is missing, and it is
            // passed on unchanged.
            BindingAdapters.setMaxLength(this.inputField, counter);
        }

        if ((dirtyFlags & 49L) != 0L) {
            this.inputField.setHint(subtitle);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, title);
        }

        // The text watcher and click listener depend on no observed value, so they are set only on
        // a full rebind.
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.hintTextCallback);
            this.hintView.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 52L) != 0L) {
            this.hintView.setEnabled(visible);
        }

    }

    // writes the typed text back into the view model's title
    public InverseBindingListener hintTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The field text is stored in getTitle's LiveData, whose observer sets bit 2 and
            // rebinds; setText skips text that already matches.
            String search = TextViewBindingAdapter.getTextString(ContactSearchBinding.this.inputField);
            BottomDialog viewModel = ContactSearchBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> liveData = viewModel.getTitle();
                if (liveData != null) {
                    liveData.setValue(search);
                }
            }

        }
    };

    public final void onItemClick(int position, View view) {
        BottomDialog viewModel = this.viewModel;
        if (viewModel != null) {
            // The position is ignored; only the clicked view, wrapped in a WeakViewHolder, reaches
            // the view model.
            WeakReference<View> viewRef = new WeakReference(view);
            WeakViewHolder viewHolder = new WeakViewHolder(view);
            viewModel.onClick(viewHolder);
        }

    }

}
