/*
 * Keeps a header view model's three LiveData texts (playText, time, subject) shown in three
 * TextViews, and hides playView unless its text is non-empty. setItem or setVariable stores the
 * item as observed slot 3 and marks bit 0x8. Each LiveData change reaches onFieldChange, whose
 * slot number picks one dirty bit: 0x1 for play, 0x2 for time, 0x4 for subject. executeBindings
 * takes and clears those bits under the lock, re-reads and re-observes only the affected LiveData,
 * then writes the views. mDirtyFlags is the shared state, guarded by synchronized (this) in each
 * method here; invalidateAll sets 0x10, which every refresh mask includes.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public class ArticleDetailBinding5 extends ArticleWebBinding {

    /**
     * Maps the web view's id to index 4 of the array mapBindings returns, which the constructor
     * hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webView_article, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView subjectText;
    @NonNull
    public final android.widget.TextView playView;
    @NonNull
    public final android.widget.TextView timeText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x10 and
     * requests a rebind.
     */
    public long mDirtyFlags = -1L;

    public ArticleDetailBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 binding slots: indices 0 to 3 are the root layout and three TextViews, and
        // index 4 is the web view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ArticleDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 4 is the number of observed slots, matching ids 0 to 3 used by onFieldChange.
        super(bindingComponent, root, 4
                , (com.welvefen.ddstudy.view.ListenerWebView) bindings[4]);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag each view carried once it has been looked up.
        this.rootLayout.setTag(null);
        this.subjectText = (android.widget.TextView) bindings[1];
        this.subjectText.setTag(null);
        this.playView = (android.widget.TextView) bindings[2];
        this.playView.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        // Marks every view for refresh and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ActivityArticleDetail.VideoHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ActivityArticleDetail.VideoHeaderViewModel Item) {
        // Registers the item as observed slot 3, so its own change notifications come back through
        // onFieldChange case 3 and set bit 0x8 again.
        updateRegistration(3, Item);
        this.item = Item;
        synchronized (this) {
            // Bit 0x8 appears in all three masks (0x19, 0x1a, 0x1c), so a new item refreshes every
            // view and re-points every LiveData observer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemLivePlayText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeItemLiveTime((MutableLiveData) object, fieldId);
            case 2:
                return onChangeItemLiveSubject((MutableLiveData) object, fieldId);
            case 3:
                return onChangeItem((ActivityArticleDetail.VideoHeaderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemLivePlayText(MutableLiveData itemLivePlayText, int fieldId) {
        // Only fieldId 0, meaning the whole observed object changed, sets the bit. Returning true
        // tells the base class a rebind is needed; returning false leaves things as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeItemLiveTime(MutableLiveData itemLiveTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeItem(ActivityArticleDetail.VideoHeaderViewModel itemObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // This is the same bit setItem sets, so a change reported by the item itself refreshes
            // all three views.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeItemLiveSubject(MutableLiveData itemLiveSubject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean itemLivePlayTextValueNotNull = false;
        boolean playTextNotEmpty = false;
        CharSequence itemLivePlayText = null;
        int visibility = 0;
        CharSequence itemLiveTime = null;
        CharSequence itemLiveSubject = null;
        LiveData itemLivePlayTextGetLiveData = null;
        LiveData itemLiveTimeGetLiveData = null;
        LiveData itemLiveSubjectGetLiveData = null;

        synchronized (this) {
            // Taking a snapshot and zeroing under the lock means changes arriving during this pass
            // set fresh bits and get their own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityArticleDetail.VideoHeaderViewModel item = this.item;

        // Mask 0x19 is play bit 0x1 plus item bit 0x8 plus full-refresh bit 0x10. Example: if only
        // playText changed, dirtyFlags is 0x1; 0x1 & 0x19 is non-zero, but 0x1 & 0x1a and 0x1 &
        // 0x1c are zero, so time and subject are left untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            if (item != null) {
                // read item.playText
                itemLivePlayTextGetLiveData = item.playText;
            }
            // Re-observes slot 0 against the LiveData the current item holds, so after an item
            // swap the notifications come from the new item's playText; with a null item, null is
            // passed.
            updateLiveDataRegistration(0, itemLivePlayTextGetLiveData);


            if (itemLivePlayTextGetLiveData != null) {
                // read item.playText.getValue()
                itemLivePlayText = (CharSequence) itemLivePlayTextGetLiveData.getValue();
            }


            // read item.playText.getValue() != null
            itemLivePlayTextValueNotNull = (itemLivePlayText) != (null);
            if((dirtyFlags & 0x19L) != 0) {
                if(itemLivePlayTextValueNotNull) {
                        // Bit 0x40 records a non-null play text and gates the length check below,
                        // so length() is only called on a non-null value.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x1a covers time bit 0x2 plus 0x8 and 0x10; only then is the time LiveData
        // re-observed as slot 1 and read.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (item != null) {
                // read item.time
                itemLiveTimeGetLiveData = item.time;
            }
            updateLiveDataRegistration(1, itemLiveTimeGetLiveData);


            if (itemLiveTimeGetLiveData != null) {
                // read item.time.getValue()
                itemLiveTime = (CharSequence) itemLiveTimeGetLiveData.getValue();
            }
        }
        // Mask 0x1c is subject bit 0x4 plus 0x8 and 0x10; only then is the subject LiveData
        // re-observed as slot 2 and read.
        if ((dirtyFlags & 0x1cL) != 0) {

            if (item != null) {
                // read item.subject
                itemLiveSubjectGetLiveData = item.subject;
            }
            updateLiveDataRegistration(2, itemLiveSubjectGetLiveData);


            if (itemLiveSubjectGetLiveData != null) {
                // read item.subject.getValue()
                itemLiveSubject = (CharSequence) itemLiveSubjectGetLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
                // read item.playText.getValue().length() > 0
                playTextNotEmpty = (itemLivePlayText != null ? itemLivePlayText.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // shown only when the play text is neither null nor empty
            boolean playTextShown = itemLivePlayTextValueNotNull ? playTextNotEmpty : false;
            if ((dirtyFlags & 0x19L) != 0) {
                if (playTextShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: playText "" gives notNull true but length 0, so GONE; null also gives GONE;
            // "Live" gives VISIBLE.
            visibility = ((playTextShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subjectText, itemLiveSubject);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.playView, itemLivePlayText);
            // Visibility is written under the same mask as the text, so both come from the same
            // playText value in one pass.
            this.playView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, itemLiveTime);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any pending bits are replaced by 0x10, which all three
            // masks contain, so the next pass refreshes everything anyway.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the all-bits starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
