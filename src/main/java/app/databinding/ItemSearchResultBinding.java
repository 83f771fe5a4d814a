/*
 * Keeps one search-result row's views in step with an ActivitySearchResults.ExpertViewModel
 * through the Android data-binding base class. setHandler stores and watches the model.
 * onFieldChange turns each change report into one bit of mDirtyFlags, and executeBindings later
 * takes and clears those bits. It then reads only the LiveData values whose bits are set and
 * writes them to the avatar, the texts and the visibility of the icon, status, divider and date
 * views. mDirtyFlags is shared between callers and the bind pass and is only read or written under
 * the object's lock. Two click listeners send taps back through onItemClick to the model's
 * onClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearchResults;
import com.welvefen.ddstudy.view.CircleImageView;

public class ItemSearchResultBinding extends SearchResultsBinding4 implements PositionClickListener.ClickHandler {

    /**
     * Maps the view whose id is textView_title to slot 10 of the 11-slot bindings array that
     * mapBindings fills; mapBindings finds the other ten slots without an entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_title, 10);
    }
    // Bits 0x1-0x100 mark changed observed fields, 0x200 forces a full rebind.
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final ImageView iconView;
    public final View dividerView;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    /**
     * mapBindings walks root and returns an array of 11 views, indices 0 to 10, which the private
     * constructor casts into place.
     */
    public ItemSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observable slots, local field ids 0 through 8, that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 9
            , (CircleImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Each located view has its tag cleared, and only root gets a tag, under R.id.dataBinding,
        // that points back at this binding.
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.dividerView = (View) bindings[7];
        this.dividerView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener carries this binding as its handler plus a source id. onItemClick accepts
        // only ids 1 and 2, so a third listener would also need its id added there.
        firstClickListener = new PositionClickListener(this, 2);
        secondClickListener = new PositionClickListener(this, 1);
        // Must come last: it replaces the -1 starting value of mDirtyFlags with only the
        // full-rebind bit 0x200 and schedules the first bind pass once every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any single-field bits; 0x200 is in every
                // mask executeBindings tests, so it already covers them.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any field bit or the full-rebind bit is waiting; executeBindings
        // resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 2 belongs to this layout. Any other id returns false so the caller
        // knows the value was not taken, and a value of the wrong type for id 2 fails at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((ActivitySearchResults.ExpertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. Every read in executeBindings then falls back to null text, a null avatar
     * URL, GONE for the icon, status and date views, and INVISIBLE for the divider.
     */
    @Override
    public void setHandler(ActivitySearchResults.ExpertViewModel Handler) {
        // Slot 7 is the mHandler object itself, so changes to its own fields set dirty bit 0x80.
        updateRegistration(7, Handler);
        // The field is stored before the bit is set and requestRebind runs, so the scheduled pass
        // reads the new model.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x80 is in every field mask, so a new mHandler re-reads all nine LiveData values.
            mDirtyFlags |= 0x80L;
        }
        // Raised under the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * The base class calls this with the slot a changed object was registered under. Slots 0 to 6
     * and 8 are the model's LiveData fields and slot 7 is the model itself. Returning true asks
     * for a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerAvatarUrl((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHandlerSubtitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeHandlerTitle((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeHandlerIconVisible((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeHandlerStatusVisible((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeHandlerDividerVisible((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeHandlerDateVisible((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeHandler((ActivitySearchResults.ExpertViewModel) object, fieldId);
            case 8 :
                return onChangeHandlerPrice((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper below reacts only to fieldId 0, a change of the whole value; any other fieldId
     * returns false and leaves mDirtyFlags alone. For example, a new value in the slot-0 LiveData
     * sets bit 0x1, and the next pass reloads only the avatar.
     */
    private boolean onChangeHandlerAvatarUrl(MutableLiveData handlerAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerSubtitle(MutableLiveData handlerSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerTitle(MutableLiveData handlerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerIconVisible(MutableLiveData handlerIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerStatusVisible(MutableLiveData handlerStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerDividerVisible(MutableLiveData handlerDividerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerDateVisible(MutableLiveData handlerDateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, the same bit setHandler sets, so a whole-model change re-reads
     * every LiveData field just as a new model would.
     */
    private boolean onChangeHandler(ActivitySearchResults.ExpertViewModel Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerPrice(MutableLiveData handlerPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is computed under a mask and written to its view under that same mask. A value
     * left at its null or 0 default in an else branch is therefore never applied, and any new
     * field must use one mask in both places.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change reported while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so every step of this pass uses the same model, even if
        // setHandler runs meanwhile.
        ActivitySearchResults.ExpertViewModel mHandler = ItemSearchResultBinding.this.mHandler;
        CharSequence subtitle;
        int statusVisibility;
        int dividerVisibility;
        CharSequence price;
        int dateVisibility;
        String avatarUrl;
        CharSequence title;
        int iconVisibility;
        // 0x3ff covers bits 0x1 through 0x200; with none of them set, the whole read phase is
        // skipped and only the defaults below apply.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Each mask is one field bit plus 0x80 (mHandler) and 0x200 (full rebind), for example
            // 0x281 = 0x200 | 0x80 | 0x1.
            if ((dirtyFlags & 0x281L) != 0L) {
                LiveData avatarUrlData = mHandler != null ? mHandler.name : null;
                // Registration moves to the new LiveData and drops the old one, so a replaced
                // mHandler's values stop triggering rebinds.
                updateLiveDataRegistration(0, avatarUrlData);
                avatarUrl = avatarUrlData != null ? (String) avatarUrlData.getValue() : null;
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                LiveData subtitleData = mHandler != null ? mHandler.tagsText : null;
                updateLiveDataRegistration(1, subtitleData);
                subtitle = subtitleData != null ? (CharSequence) subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                LiveData titleData = mHandler != null ? mHandler.introduction : null;
                updateLiveDataRegistration(2, titleData);
                title = titleData != null ? (CharSequence) titleData.getValue() : null;
            } else {
                title = null;
            }
            long iconDirty = dirtyFlags & 0x288L;
            if (iconDirty != 0L) {
                LiveData iconVisibleData = mHandler != null ? mHandler.isVerified : null;
                updateLiveDataRegistration(3, iconVisibleData);
                // A null mHandler, null LiveData or null value unboxes to false, so the icon
                // becomes GONE.
                boolean iconVisible = ViewDataBinding.safeUnbox(iconVisibleData != null ? (Boolean) iconVisibleData.getValue() : null);
                if (iconDirty != 0L) {
                    dirtyFlags |= iconVisible ? 2048L : 1024L;
                }
                iconVisibility = iconVisible ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }
            long statusDirty = dirtyFlags & 0x290L;
            if (statusDirty != 0L) {
                LiveData statusVisibleData = mHandler != null ? mHandler.isFollowed : null;
                updateLiveDataRegistration(4, statusVisibleData);
                boolean statusVisible = ViewDataBinding.safeUnbox(statusVisibleData != null ? (Boolean) statusVisibleData.getValue() : null);
                if (statusDirty != 0L) {
                    dirtyFlags |= statusVisible ? 8192L : 4096L;
                }
                statusVisibility = statusVisible ? View.VISIBLE : View.GONE;
            } else {
                statusVisibility = 0;
            }
            long dividerDirty = dirtyFlags & 0x2a0L;
            if (dividerDirty != 0L) {
                LiveData dividerVisibleData = mHandler != null ? mHandler.dividerVisible : null;
                updateLiveDataRegistration(5, dividerVisibleData);
                boolean dividerVisible = ViewDataBinding.safeUnbox(dividerVisibleData != null ? (Boolean) dividerVisibleData.getValue() : null);
                if (dividerDirty != 0L) {
                    dirtyFlags |= dividerVisible ? 131072L : 65536L;
                }
                // Unlike the other flags, a false divider flag gives INVISIBLE, so the divider
                // keeps its container space.
                dividerVisibility = dividerVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                dividerVisibility = 0;
            }
            long dateDirty = dirtyFlags & 0x2c0L;
            if (dateDirty != 0L) {
                LiveData dateVisibleData = mHandler != null ? mHandler.dateVisible : null;
                updateLiveDataRegistration(6, dateVisibleData);
                boolean dateVisible = ViewDataBinding.safeUnbox(dateVisibleData != null ? (Boolean) dateVisibleData.getValue() : null);
                if (dateDirty != 0L) {
                    dirtyFlags |= dateVisible ? 32768L : 16384L;
                }
                dateVisibility = dateVisible ? View.VISIBLE : View.GONE;
            } else {
                dateVisibility = 0;
            }
            // 0x380 is the price bit 0x100 plus 0x80 and 0x200. priceText uses slot 8 because slot
            // 7 is taken by the model itself.
            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData priceData = mHandler != null ? mHandler.priceText : null;
                updateLiveDataRegistration(8, priceData);
                price = priceData != null ? (CharSequence) priceData.getValue() : null;
            } else {
                price = null;
            }
        } else {
            dateVisibility = 0;
            title = null;
            subtitle = null;
            iconVisibility = 0;
            avatarUrl = null;
            price = null;
            statusVisibility = 0;
            dividerVisibility = 0;
        }

        // Apply phase. For example, dirtyFlags 0x8 (isVerified changed) matches only 0x288 below,
        // so only iconView's visibility is set and the texts and avatar stay as they are.
        if ((dirtyFlags & 0x281L) != 0L) {
            BindingAdapters.loadAvatar(this.avatar, avatarUrl);
        }
        if ((dirtyFlags & 0x288L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        // Listeners are attached only on a full rebind. onItemClick reads mHandler at click time,
        // so the listeners need not change when the model does.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.container.setOnClickListener(secondClickListener);
            this.dateText.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            // A null value reaches the text helper when the mHandler or its LiveData is missing.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x2c0L) != 0L) {
            this.dateText.setVisibility(dateVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 0x290L) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }
    }

    /**
     * Any source id other than 1 or 2 is ignored.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Listener 1 is the container, listener 2 the date text; both forward the clicked view's id.
        if (sourceId == 1 || sourceId == 2) {
            ActivitySearchResults.ExpertViewModel mHandler = ItemSearchResultBinding.this.mHandler;
            boolean handlerJavaLangObjectNull = (mHandler) != (null);
            // A click arriving before a mHandler is set, or with no view, is ignored.
            if (handlerJavaLangObjectNull && callbackArg_0 != null) {
                callbackArg_0.getId();
                // The model receives only the clicked view's id, not the view itself.
                mHandler.onClick(callbackArg_0.getId());
            }
        }
    }
}
