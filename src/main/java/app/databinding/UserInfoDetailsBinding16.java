/*
 * Binds one interests row: a title text, a container background, and a spacer shown only for the
 * item at position 1. setItem, or setVariable with id 2, registers the mDetails in slot 2 and
 * queues a rebind. executeBindings then re-reads the title and background LiveData, and the plain
 * position value, whose dirty bits call for it. onFieldChange turns the two LiveData slots and the
 * mDetails slot into their dirty bits. The recycler view is found by id through sViewsWithIds and
 * is handed to the base class with no binding of its own.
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
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class UserInfoDetailsBinding16 extends UserInfoListBinding2 {

    /**
     * This maps the view with R.id.recyclerView to index 3 of the bindings array, after the three
     * tagged views 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // dirty bits: 0x1 title, 0x2 backgroundRes, 0x4 mDetails, 0x8 all
    public long mDirtyFlags = -1L;

    public UserInfoDetailsBinding16(DataBindingComponent bindingComponent, View root) {
        // The 4 is the size of the bindings array: three tagged views plus one found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserInfoDetailsBinding16(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: title 0, backgroundRes 1, mDetails 2.
        super(bindingComponent, root, 3
        , (RecyclerViewDisabledToScroll) bindings[3]
        , (RelativeLayout) bindings[0]
        , (Space) bindings[1]
        , (TextView) bindings[2]
        );
        // Only the three tagged views have their tags cleared. The recycler view found by id is
        // left as it is.
        this.container.setTag(null);
        this.spacer.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(ActivityUserInfoDetails.InterestsItem mDetails) {
        // The mDetails is slot 2, and its bit 0x4 is part of every block mask.
        updateRegistration(2, mDetails);
        this.mDetails = mDetails;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 2 matches the variable id that setVariable accepts.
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
        Integer detailsBackgroundResGetValue = null;
        LiveData<?> detailsBackgroundRes = null;
        CharSequence detailsTitleGetValue = null;
        LiveData<?> detailsTitle = null;
        // A local copy keeps one mDetails for the whole pass.
        ActivityUserInfoDetails.InterestsItem mDetails = UserInfoDetailsBinding16.this.mDetails;
        int detailsPositionInt1View8View0 = 0;

        // 0xf covers all four dirty bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = title 0x1 + mDetails 0x4 + all 0x8.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (mDetails != null) {
                        // read mDetails.getTitle()
                        detailsTitle = mDetails.getTitle();
                    }
                    updateLiveDataRegistration(0, detailsTitle);


                    if (detailsTitle != null) {
                        // read mDetails.getTitle().getValue()
                        detailsTitleGetValue = (CharSequence) detailsTitle.getValue();
                    }
            }
            // 0xc = mDetails 0x4 + all 0x8. Position is not LiveData, so a new position on the
            // same item only shows after setItem or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                // A null mDetails leaves position at 0, which hides the spacer.
                if (mDetails != null) {
                    // read mDetails.getPosition()
                    detailsPosition = mDetails.getPosition();
                }


                // read (mDetails.getPosition()) == (1)
                boolean detailsPositionInt1 = (detailsPosition) == (1);
                if (detailsPositionInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read mDetails.getPosition() == 1 ? android.view.View.VISIBLE : android.view.View.GONE
                detailsPositionInt1View8View0 = ((detailsPositionInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe = backgroundRes 0x2 + mDetails 0x4 + all 0x8.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (mDetails != null) {
                        // read mDetails.getBackgroundRes()
                        detailsBackgroundRes = mDetails.getBackgroundRes();
                    }
                    updateLiveDataRegistration(1, detailsBackgroundRes);


                    if (detailsBackgroundRes != null) {
                        // read mDetails.getBackgroundRes().getValue()
                        detailsBackgroundResGetValue = (Integer) detailsBackgroundRes.getValue();
                    }
            }
        }
        // Writes reuse the masks of the compute blocks. A null background value is passed through
        // unchanged.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setBackgroundRes(this.container, detailsBackgroundResGetValue);
        }
        // For example, position 1 gives VISIBLE and position 2 gives GONE, which removes the
        // spacer's space from the layout.
        if ((dirtyFlags & 0xcL) != 0) {

            this.spacer.setVisibility(detailsPositionInt1View8View0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, detailsTitleGetValue);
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the numbers used in executeBindings and setItem. Only fieldId 0, a change of
        // the whole value, marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDetailsBackgroundRes((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDetails((ActivityUserInfoDetails.InterestsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsTitle(MutableLiveData DetailsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsBackgroundRes(MutableLiveData DetailsBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetails(ActivityUserInfoDetails.InterestsItem Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            setItem((ActivityUserInfoDetails.InterestsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
