/*
 * Concrete binding for the business-marks screen that fills the views declared by
 * BusinessMarksActivityBinding from the view model's LiveData and routes two clicks back to it.
 * Setting the view model, or a change in an observed LiveData, ORs a bit into mDirtyFlags.
 * requestRebind then leads to executeBindings, which takes and clears the flags under the lock,
 * reads only the values whose bits are set and writes them into the views. The header include is a
 * contained binding; invalidation, pending checks, lifecycle owner and rebinding are all forwarded
 * to it.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;

public class BusinessMarksBinding extends BusinessMarksActivityBinding implements PositionClickListener.ClickHandler {
    /**
     * Tells mapBindings that bindings slot 0, the root, contains the header include, whose binding
     * is placed at bindings[7].
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of a binding tag, mapped to bindings slots 8 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Both callbacks are created in the constructor and attached in executeBindings only on a full
     * invalidate.
     */
    public final View.OnClickListener callbackEdit;
    public final View.OnClickListener callbackTags;
    /**
     * One bit per change source: 1, 4, 8, 16 and 32 for the LiveData in observer slots 0, 2, 3, 4
     * and 5, 2 for the header include in slot 1, 64 for a new view model and 128 for
     * invalidateAll. The constructor's invalidateAll replaces the starting value of -1 with 128.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final TextView mboundView2;

    static {
        // 12 is the length of the bindings array that mapBindings fills in the public constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{7}, new int[]{R.layout.header_common_databinding});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.verticalNestedScrollView, 8);
        sViewsWithIds.put(R.id.recyclerView_tags, 9);
        sViewsWithIds.put(R.id.recyclerView_contact, 10);
        sViewsWithIds.put(R.id.textView_noteTitle, 11);
    }

    /**
     * Both callback ids end in the same call, viewModel.onClick with the clicked view's id, so the
     * view model tells the two clicks apart by view id. If there is no view model or no view, the
     * click is dropped.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        ActivityBusinessMarks.BusinessMarksViewModel businessMarksViewModel;
        if (callbackId != 1) {
            if (callbackId == 2) {
                businessMarksViewModel = this.viewModel;
                if (businessMarksViewModel != null && view != null) {
                    view.getId();
                    businessMarksViewModel.onClick(view.getId());
                }
            }
        } else {
            businessMarksViewModel = this.viewModel;
            if (businessMarksViewModel != null && view != null) {
                view.getId();
                businessMarksViewModel.onClick(view.getId());
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Copying and clearing the flags in one locked step means a change that arrives while the
        // views are being written sets a fresh bit and triggers another pass, instead of being
        // lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivityBusinessMarks.BusinessMarksViewModel businessMarksViewModel = this.viewModel;
        CharSequence note = null;
        CharSequence hint;
        CharSequence title;
        String avatarUrl;
        CharSequence description;
        // 253 is every bit except 2; the header is rebound separately by executeBindingsOn at the
        // end. Each inner mask adds 64 and 128 to one LiveData bit (193 = 128 + 64 + 1), so a new
        // view model or a full invalidate re-reads every value. A lone avatar change (j = 8)
        // passes only the 200 test.
        if ((253 & j) != 0) {
            if ((j & 193) != 0) {
                // With no view model, null is registered in the slot, so a LiveData from an
                // earlier view model stops being observed.
                LiveData<?> hintLiveData = businessMarksViewModel != null ? businessMarksViewModel.getLogAuthFlag() : null;
                // Registering the observer in slot 0 ties LiveData changes back to
                // onChangeViewModelLogAuthFlag. The slot numbers must match the cases in onFieldChange().
                updateLiveDataRegistration(0, hintLiveData);
                // This value becomes the hint of subtitleText further down.
                hint = hintLiveData != null ? (CharSequence) hintLiveData.getValue() : null;
            } else {
                hint = null;
            }
            if ((j & 196) != 0) {
                LiveData<?> titleLiveData = businessMarksViewModel != null ? businessMarksViewModel.getContactInfoKeys() : null;
                updateLiveDataRegistration(2, titleLiveData);
                title = titleLiveData != null ? (CharSequence) titleLiveData.getValue() : null;
            } else {
                title = null;
            }
            if ((j & 200) != 0) {
                LiveData<?> avatarLiveData = businessMarksViewModel != null ? businessMarksViewModel.getAvatarUrl() : null;
                updateLiveDataRegistration(3, avatarLiveData);
                avatarUrl = avatarLiveData != null ? (String) avatarLiveData.getValue() : null;
            } else {
                avatarUrl = null;
            }
            if ((j & 208) != 0) {
                LiveData<?> descriptionLiveData = businessMarksViewModel != null ? businessMarksViewModel.getDescription() : null;
                updateLiveDataRegistration(4, descriptionLiveData);
                description = descriptionLiveData != null ? (CharSequence) descriptionLiveData.getValue() : null;
            } else {
                description = null;
            }
            // Unlike the other four values, note has no else branch because it is initialised to
            // null above.
            if ((j & 224) != 0) {
                LiveData<?> noteLiveData = businessMarksViewModel != null ? businessMarksViewModel.getNicknameText() : null;
                updateLiveDataRegistration(5, noteLiveData);
                if (noteLiveData != null) {
                    note = (CharSequence) noteLiveData.getValue();
                }
            }
        } else {
            // Reached when only bit 2 is set, that is, only the header changed. No view of this
            // layout is written in that case.
            note = null;
            hint = null;
            title = null;
            description = null;
            avatarUrl = null;
        }
        // Each view write repeats the mask that was used to read its value, so a view is touched
        // only when its value was re-read.
        if ((200 & j) != 0) {
            BindingAdapters.loadAvatar(this.avatarImage, avatarUrl);
        }
        // The listeners are attached only on a full invalidate (bit 128), which the constructor
        // triggers, not on view-model or LiveData changes.
        if ((j & 128) != 0) {
            this.emptyImage.setOnClickListener(this.callbackTags);
            this.divider.setOnClickListener(this.callbackEdit);
        }
        if ((j & 224) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, note);
        }
        if ((j & 196) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // subtitleText gets its hint from getLogAuthFlag and its text from getDescription. The two
        // are written under separate masks, so either one can change on its own.
        if ((193 & j) != 0) {
            this.subtitleText.setHint(hint);
        }
        if ((j & 208) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, description);
        }
        // Runs the header include's own pending bindings; it keeps its own flags, and this is the
        // only place bit 2 has any effect.
        executeBindingsOn(this.toolbarLayout);
    }

    /**
     * mapBindings walks the inflated view tree and fills a 12-slot array of views and include
     * bindings, guided by sIncludes and sViewsWithIds. The private constructor then unpacks that
     * array.
     */
    public BusinessMarksBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private BusinessMarksBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 6 is the number of observable slots, 0 to 5, dispatched in onFieldChange().
        super(dataBindingComponent, view, 6, (CircleImageView) bindings[1], (HeaderBarBinding) bindings[7], (ImageView) bindings[4], (RecyclerViewDisabledToScroll) bindings[10], (RecyclerViewDisabledToScroll) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[11], (VerticalNestedScrollView) bindings[8], (View) bindings[6]);
        // Views that were located through their layout binding tags have the tag cleared once this
        // binding has captured them.
        this.avatarImage.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbarLayout;
        // Registers the header include as a child of this binding, so its rebind requests are
        // routed through this one.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.emptyImage.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // The 2 and 1 here are the callbackId values that onItemClick switches on.
        this.callbackEdit = new PositionClickListener(this, 2);
        this.callbackTags = new PositionClickListener(this, 1);
        // Sets bit 128 and schedules the first executeBindings, which also attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Returns true if any own dirty bit is set or the header include still has work. The include
     * is checked outside the lock because it keeps its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 128 rather than OR-ing it in is enough, because 128 appears in every mask
     * executeBindings tests. The header include is invalidated too, so its views refresh in the
     * same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 (a change of the whole object) sets bit 2. Any other id returns false,
     * meaning not handled.
     */
    public final boolean onChangeToolbarLayout(HeaderBarBinding headerBarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Only variable id 2 is accepted. Storing the view model sets bit 64, which is in every value
     * mask, so the next pass re-reads and re-registers all five LiveData from the new model.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (2 != i) {
            return false;
        }
        this.viewModel = (ActivityBusinessMarks.BusinessMarksViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    /**
     * Dispatches on observer slot: the slots are the ones passed to updateLiveDataRegistration in
     * executeBindings, plus 1 for the header include. An unknown slot returns false, so no rebind
     * is requested.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelLogAuthFlag((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeToolbarLayout((HeaderBarBinding) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelContactLiveData((MutableLiveData) obj, i2);
        }
        if (i == 3) {
            return onChangeViewModelAvatarUrl((MutableLiveData) obj, i2);
        }
        if (i == 4) {
            return onChangeViewModelDescriptionContent((MutableLiveData) obj, i2);
        }
        if (i != 5) {
            return false;
        }
        return onChangeViewModelNoteContent((MutableLiveData) obj, i2);
    }

    /**
     * Like the four handlers below, this one sets only its own LiveData's dirty bit, so the next
     * pass re-reads just that value. Field ids other than 0 are ignored.
     */
    public final boolean onChangeViewModelLogAuthFlag(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 selects the 196 mask, which reloads titleText.
     */
    public final boolean onChangeViewModelContactLiveData(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 selects the 200 mask: the avatar URL is re-read and loadAvatar runs again.
     */
    public final boolean onChangeViewModelAvatarUrl(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 selects the 208 mask, the text of subtitleText.
     */
    public final boolean onChangeViewModelDescriptionContent(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 selects the 224 mask, the text of mboundView2.
     */
    public final boolean onChangeViewModelNoteContent(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarded so the header include's LiveData observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
