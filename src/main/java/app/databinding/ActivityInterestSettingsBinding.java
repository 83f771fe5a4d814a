/*
 * Binds an interest group item to the interest settings screen: the item's title goes into one
 * text view, its subtitle into another, its content into an edit field with a tip as hint, and its
 * type chooses whether the edit field or the list is shown. Setters and live data callbacks only
 * set bits in dirtyFlags and ask for a rebind. executeBindings() later takes and clears those bits
 * under the lock, re-reads only the affected values and pushes them into the views. Typed text
 * flows back through textChangeListener into the item's content data, which is the same data that
 * fills the edit field.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInterestSettings;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Bound view class for the interest settings screen. Bits 1, 2, 4 and 8 track the content, tip,
 * title and subTitle live data, bit 16 tracks the item itself and bit 32 means a full rebind.
 */
public class ActivityInterestSettingsBinding extends InterestSettingsBinding {
    // Writes the text typed into the edit field back into the item's content
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Runs when the edit field's text changes and pushes the new text into the item's content
        // live data. It does nothing when no item is bound or the item has no content data.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityInterestSettingsBinding.this.editText);
            // The item is read each time the text changes, so typed text goes to whichever item is
            // bound at that moment, not the one bound when the listener was created.
            ActivityInterestSettings.InterestGroupItem item = ActivityInterestSettingsBinding.this.viewModel;
            if (item != null) {
                MutableLiveData<CharSequence> title = item.getContent();
                if (title != null) {
                    // Once this content data is registered in slot 0, setting it marks bit 1 and
                    // schedules a pass that writes the text back into the edit field.
                    title.setValue(text);
                }
            }
        }
    };
    /**
     * Guarded by this object's lock because listener callbacks and the bind pass both touch it.
     * executeBindings() takes a snapshot of it and zeroes it.
     */
    public long dirtyFlags;
    public final RelativeLayout mboundView0;
    public final TextView mboundView2;
    /**
     * Its visibility is always set to match the edit field's.
     */
    public final View mboundView5;

    public ActivityInterestSettingsBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings collects the six bound views of the layout, indexes 0 to 5, into the array
        // that the private constructor unpacks.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, null));
    }

    private ActivityInterestSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The value 5 passed here matches the five observable slots, ids 0 to 4, that onFieldChange() handles.
        super(dataBindingComponent, view, 5, (EditText) objArr[4], (RecyclerViewDisabledToScroll) objArr[3], (TextView) objArr[1]);
        // Starting at all ones makes the check in hasPendingBindings() report pending work until the first bind
        // pass clears the flags.
        this.dirtyFlags = -1L;
        // Each bound view's tag is cleared once mapping has found it. The root is tagged with this
        // binding under R.id.dataBinding so the binding can be found from the view.
        this.editText.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (View) objArr[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with only the full rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    // Marks every binding as dirty so the next pass rebinds all views
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings(), so this alone makes the
            // next pass rebind every view and attach the text watcher.
            this.dirtyFlags = 32L;
        }
        // requestRebind() only schedules executeBindings(), so the views change later and not
        // during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value set in the constructor.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is an observation slot filled by updateLiveDataRegistration() or
        // updateRegistration(), and a change in slot n sets bit 2^n. Only fieldId 0 counts as a
        // change; any other id returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0:
                MutableLiveData titleData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                MutableLiveData tipData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                MutableLiveData contentData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                MutableLiveData subTitleData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                // Slot 4 is the item itself, registered in setModel(). Bit 16 is in every value
                // mask, so a change on the item refreshes all views but does not reattach the text
                // watcher.
                ActivityInterestSettings.InterestGroupItem interestGroupItem = (ActivityInterestSettings.InterestGroupItem) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 exists in this layout. Other ids return false so the caller can tell
        // the variable was not applied.
        if (2 != variableId) {
            return false;
        }
        setModel((ActivityInterestSettings.InterestGroupItem) variable);
        return true;
    }

    @Override
    public void setModel(ActivityInterestSettings.InterestGroupItem viewModel) {
        // Registering before storing moves the slot 4 observer from the previous item to the new
        // one, so the old item's changes stop marking bit 16.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Tells observers of this binding that variable 2 changed. The views themselves are
        // updated later by the scheduled executeBindings().
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivityInterestSettings.InterestGroupItem item = this.viewModel;
        CharSequence title;
        CharSequence tip;
        CharSequence subTitle;
        int listVisibility;
        CharSequence content;
        int editVisibility;
        // 63 covers bits 1 to 32, so this branch runs whenever anything is dirty. Each value is
        // re-read when its own bit, the item bit 16 or the full bit 32 is set. For example, flags
        // 1 (content changed) passes mask 49 but not mask 50, so only the edit field text is
        // updated and the hint is left as it is.
        if ((63 & flags) != 0L) {
            if ((flags & 49) != 0L) {
                LiveData titleData;
                if (item != null) {
                    titleData = item.getContent();
                } else {
                    titleData = null;
                }
                // Moves slot 0's observer to the current item's content data, so changes in a new
                // item's data, not the old one's, set bit 1 from now on.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (CharSequence) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((flags & 50) != 0L) {
                LiveData tipData;
                if (item != null) {
                    tipData = item.getTip();
                } else {
                    tipData = null;
                }
                updateLiveDataRegistration(1, tipData);
                if (tipData != null) {
                    tip = (CharSequence) tipData.getValue();
                } else {
                    tip = null;
                }
            } else {
                tip = null;
            }
            if ((flags & 52) != 0L) {
                LiveData contentData;
                if (item != null) {
                    // The variable called content holds getTitle() and ends up in textView. The
                    // one called title holds getContent() and feeds the edit field.
                    contentData = item.getTitle();
                } else {
                    contentData = null;
                }
                updateLiveDataRegistration(2, contentData);
                if (contentData != null) {
                    content = (CharSequence) contentData.getValue();
                } else {
                    content = null;
                }
            } else {
                content = null;
            }
            if ((flags & 56) != 0L) {
                LiveData subTitleData;
                if (item != null) {
                    subTitleData = item.getSubTitle();
                } else {
                    subTitleData = null;
                }
                updateLiveDataRegistration(3, subTitleData);
                if (subTitleData != null) {
                    subTitle = (CharSequence) subTitleData.getValue();
                } else {
                    subTitle = null;
                }
            } else {
                subTitle = null;
            }
            long typeFlags = flags & 48;
            if (typeFlags != 0L) {
                int type;
                if (item != null) {
                    type = item.getType();
                } else {
                    // With no item, type falls back to 0, which shows the list and hides the edit
                    // field.
                    type = 0;
                }
                // Type 2 shows the edit field, every other type shows the list
                boolean showsList = type != 2;
                boolean showsEditor = type == 2;
                if (typeFlags != 0L) {
                    flags |= showsList ? 128L : 64L;
                }
                if ((flags & 48) != 0L) {
                    flags |= showsEditor ? 512L : 256L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Type 2 gives the edit field 0 and the
                // list 8, while type 1 gives the edit field 8 and the list 0.
                listVisibility = showsList ? 0 : 8;
                if (showsEditor) {
                    editVisibility = 0;
                } else {
                    editVisibility = 8;
                }
            } else {
                // Reached only when bits 16 and 32 are both clear, in which case the visibility
                // setters below are skipped as well.
                listVisibility = 0;
                editVisibility = 0;
            }
        } else {
            // Reached only when the snapshot is 0. Every setter below is then skipped, so these
            // defaults never reach the views.
            title = null;
            subTitle = null;
            tip = null;
            content = null;
            listVisibility = 0;
            editVisibility = 0;
        }
        if ((50 & flags) != 0L) {
            this.editText.setHint(tip);
        }
        if ((49 & flags) != 0L) {
            // Only the content is pushed into the edit field here. The listener above writes typed
            // text back into the content, so the two stay in sync.
            TextViewBindingAdapter.setText(this.editText, title);
        }
        if ((48 & flags) != 0L) {
            this.editText.setVisibility(editVisibility);
            this.mboundView5.setVisibility(editVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((32 & flags) != 0L) {
            // Attached only on a full rebind, not on each item change. The listener reads the
            // bound item at every text change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textChangeListener);
        }
        if ((56 & flags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, subTitle);
        }
        if ((flags & 52) != 0L) {
            TextViewBindingAdapter.setText(this.textView, content);
        }
    }
}
