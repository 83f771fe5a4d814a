/*
 * Binds one photos row: a title, an optional empty-state tip, a container background, and a spacer
 * shown only at position 1. setItem, or setVariable with id 2, registers the mDetails in slot 3
 * and queues a rebind. executeBindings then takes a snapshot of the dirty bits and refreshes only
 * the views whose inputs changed. The tip's value also sets its own visibility, so a tip with no
 * value hides the text view. Two views are found by id through sViewsWithIds and passed to the
 * base class without any binding.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewInScrollableView;

public class UserInfoPhotosBinding2 extends ScrollableListBinding {

    /**
     * These map the two id-found views to indexes 4 and 5 of the bindings array, after the tagged
     * views 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_photos, 4);
        sViewsWithIds.put(R.id.view_translucentWhite, 5);
    }
    // dirty bits: 0x1 emptyTip, 0x2 title, 0x4 backgroundRes, 0x8 mDetails, 0x10 all
    public long mDirtyFlags = -1L;

    public UserInfoPhotosBinding2(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array: four tagged views plus two found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserInfoPhotosBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 slots are emptyTip 0, title 1, backgroundRes 2 and mDetails 3.
        super(bindingComponent, root, 4
        , (RecyclerViewInScrollableView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (Space) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[5]
        );
        // Only the four tagged views have their tags cleared. The two views found by id are left
        // as they are.
        this.container.setTag(null);
        this.spacer.setTag(null);
        this.titleText.setTag(null);
        this.emptyTipText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(ActivityUserInfoDetails.PhotosItem mDetails) {
        // The mDetails is slot 3, and its bit 0x8 is part of every block mask.
        updateRegistration(3, mDetails);
        this.mDetails = mDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so bits set during the pass wait for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int detailsPosition = 0;
        LiveData<?> detailsEmptyTip = null;
        Integer detailsBackgroundResGetValue = null;
        int detailsPositionInt1View8View0 = 0;
        LiveData<?> detailsTitle = null;
        int detailsEmptyTipVisibility = 0;
        CharSequence detailsEmptyTipGetValue = null;
        LiveData<?> detailsBackgroundRes = null;
        CharSequence detailsTitleGetValue = null;
        // A local copy keeps one mDetails for the whole pass.
        ActivityUserInfoDetails.PhotosItem mDetails = UserInfoPhotosBinding2.this.mDetails;

        // 0x1f covers all five dirty bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 = mDetails 0x8 + all 0x10. Position is re-read only when the whole item changes.
            if ((dirtyFlags & 0x18L) != 0) {

                // A null mDetails leaves position at 0, which gives GONE for the spacer.
                if (mDetails != null) {
                    // read mDetails.getPosition()
                    detailsPosition = mDetails.getPosition();
                }


                // read (mDetails.getPosition()) == (1)
                boolean detailsPositionInt1 = (detailsPosition) == (1);
                if (detailsPositionInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read mDetails.getPosition() == 1 ? android.view.View.VISIBLE : android.view.View.GONE
                detailsPositionInt1View8View0 = ((detailsPositionInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x19 = emptyTip 0x1 + mDetails 0x8 + all 0x10.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (mDetails != null) {
                        // read mDetails.getEmptyTip()
                        detailsEmptyTip = mDetails.getEmptyTip();
                    }
                    updateLiveDataRegistration(0, detailsEmptyTip);


                    if (detailsEmptyTip != null) {
                        // read mDetails.getEmptyTip().getValue()
                        detailsEmptyTipGetValue = (CharSequence) detailsEmptyTip.getValue();
                    }

                // the tip is shown only when it has a value
                boolean detailsEmptyTipNotNull = detailsEmptyTipGetValue != null;
                if (detailsEmptyTipNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // Null gives GONE and any non-null tip gives VISIBLE.
                detailsEmptyTipVisibility = ((detailsEmptyTipNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a = title 0x2 + mDetails 0x8 + all 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (mDetails != null) {
                        // read mDetails.getTitle()
                        detailsTitle = mDetails.getTitle();
                    }
                    updateLiveDataRegistration(1, detailsTitle);


                    if (detailsTitle != null) {
                        // read mDetails.getTitle().getValue()
                        detailsTitleGetValue = (CharSequence) detailsTitle.getValue();
                    }
            }
            // 0x1c = backgroundRes 0x4 + mDetails 0x8 + all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (mDetails != null) {
                        // read mDetails.getBackgroundRes()
                        detailsBackgroundRes = mDetails.getBackgroundRes();
                    }
                    updateLiveDataRegistration(2, detailsBackgroundRes);


                    if (detailsBackgroundRes != null) {
                        // read mDetails.getBackgroundRes().getValue()
                        detailsBackgroundResGetValue = (Integer) detailsBackgroundRes.getValue();
                    }
            }
        }
        // Each write reuses the mask of the block that computed its value.
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setBackgroundRes(this.container, detailsBackgroundResGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.spacer.setVisibility(detailsPositionInt1View8View0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, detailsTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and visibility share mask 0x19. When the tip turns null, the cleared text and
            // GONE are written in the same pass.
            TextViewBindingAdapter.setText(this.emptyTipText, detailsEmptyTipGetValue);
            this.emptyTipText.setVisibility(detailsEmptyTipVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is a plain assignment of the all bit, which every mask includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the numbers used in executeBindings and setItem. Only fieldId 0, a change of
        // the whole value, marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsEmptyTip((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDetailsTitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDetailsBackgroundRes((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeDetails((ActivityUserInfoDetails.PhotosItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsEmptyTip(MutableLiveData DetailsEmptyTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsTitle(MutableLiveData DetailsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsBackgroundRes(MutableLiveData DetailsBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetails(ActivityUserInfoDetails.PhotosItem Details, int fieldId) {
        // Bit 0x8 is part of all four masks, so a whole-item change also re-reads the position.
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
        // Any other id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setItem((ActivityUserInfoDetails.PhotosItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
