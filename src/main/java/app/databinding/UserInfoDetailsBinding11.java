/*
 * Binds one interest row. The title LiveData fills nameText, the avatar is shown only when
 * getFromPersonalHome() is true, and an avatar click posts an Intent for ActivityInterestSettings
 * through the parent view model. setHandler, or a change to the title LiveData, sets a dirty bit
 * and requests a rebind. executeBindings takes and clears the flags under the lock and reruns only
 * the steps whose masks match. Observer slot 0 is the title and slot 1 the mHandler, matching the
 * cases in onFieldChange.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInterestSettings;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;

public class UserInfoDetailsBinding11 extends UserInfoDetailsBinding10 implements PositionClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no expression. mapBindings places it at index 3, which
        // is why the array size passed is 4.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    public final View.OnClickListener mCallback1;

    public UserInfoDetailsBinding11(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private UserInfoDetailsBinding11(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 2 is the number of observable slots: 0 for title, 1 for mHandler.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (RecyclerViewDisabledToScroll) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // avatar is bindings[2], nameText bindings[1] and container bindings[0], the root layout,
        // as passed to the super constructor.
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets only flag 2 (0x4). That bit is in masks 0x7 and 0x6, so the first pass sets the
        // title, the avatar visibility and the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by setHandler, a title change or invalidateAll is still
            // waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the mHandler
        // unchanged.
        if (2 == variableId) {
            setHandler((ActivityUserInfoDetails.InterestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ActivityUserInfoDetails.InterestItem Handler) {
        // Slot 1 observes the mHandler, so onChangeHandler sets flag 1 and the visibility and title
        // are both re-read.
        updateRegistration(1, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the title LiveData, 1 the mHandler. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHandler((ActivityUserInfoDetails.InterestItem) object, fieldId);
        }
        return false;
    }
    /**
     * A title change sets flag 0. Only mask 0x7 contains it, so nameText is rewritten while the
     * visibility step (0x6) is skipped.
     */
    private boolean onChangeTitle(MutableLiveData Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(ActivityUserInfoDetails.InterestItem Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int handlerIsPersonalViewVISIBLEViewGONE = 0;
        java.lang.CharSequence handlerTitleGet = null;
        // Taking and zeroing the flags under the lock lets changes made during this pass schedule
        // a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean handlerIsPersonal = false;
        ActivityUserInfoDetails.InterestItem mHandler = UserInfoDetailsBinding11.this.mHandler;
        LiveData handlerTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // isPersonal is a plain field, so it is re-read only when the mHandler is replaced or
            // changed (flag 1), not on a title change.
            if((dirtyFlags & 0x6L) != 0) {
                    // read mHandler.getFromPersonalHome()
                    handlerIsPersonal = false;
                // With no mHandler, handlerIsPersonal stays false and the avatar ends up GONE.
                if (mHandler != null) {
                    // read mHandler.getFromPersonalHome()
                    handlerIsPersonal = mHandler.getFromPersonalHome();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(handlerIsPersonal) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read mHandler.getFromPersonalHome() ? View.VISIBLE : View.GONE
                    handlerIsPersonalViewVISIBLEViewGONE = ((handlerIsPersonal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // read mHandler.getTitle()
                handlerTitle = null;
            // The title read has no inner mask, so any of flags 0, 1 or 2 re-reads it and
            // re-registers slot 0.
            if (mHandler != null) {
                // read mHandler.getTitle()
                handlerTitle = mHandler.getTitle();
            }
            // Slot 0 registration follows whichever title LiveData the current mHandler has,
            // including none.
            updateLiveDataRegistration(0, handlerTitle);


            if (handlerTitle != null) {
                // read mHandler.getTitle().getValue()
                handlerTitleGet = (java.lang.CharSequence) handlerTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility is written only for flags 1 and 2, because a title change cannot alter
            // it.
            this.avatar.setVisibility(handlerIsPersonalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 is fixed, so the listener is attached only on a full refresh.
            this.avatar.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text may be null when the mHandler is missing or the title LiveData holds no
            // value.
            TextViewBindingAdapter.setText(this.nameText, handlerTitleGet);
        }
    }
    @Override
    public final void onItemClick(int sourceView, android.view.View data0) {
        // localize variables for thread safety
        // data0 != null
        boolean data0JavaLangObjectNull = false;
        // mHandler != null
        boolean handlerJavaLangObjectNull = false;
        // mHandler
        ActivityUserInfoDetails.InterestItem mHandler = UserInfoDetailsBinding11.this.mHandler;



        handlerJavaLangObjectNull = (mHandler) != (null);
        // Nothing happens without a mHandler or with a null view. With both present,
        // parentViewModel must be non-null or the call below throws.
        if (handlerJavaLangObjectNull) {



            data0JavaLangObjectNull = (data0) != (null);
            // The Intent carries the item's type as "interestType" and a source of 0. It is
            // delivered by setting the parent view model's LiveData rather than by starting the
            // activity from here.
            if (data0JavaLangObjectNull) {




                    // data0.getId()
                    data0.getId();
                    // mHandler.getParentViewModel()
                    ActivityUserInfoDetails.UserInfoViewModel parentViewModel = mHandler.getParentViewModel();
                    // mHandler.getType()
                    int type = mHandler.getType();

                    // opens the interest settings screen for this interest type
                    parentViewModel.getIntentOfStartingActivity().setValue(new Intent(parentViewModel.getMApplication(), ActivityInterestSettings.class).putExtra("interestType", type).putExtra("source", 0));
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler.getTitle()
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): mHandler.getFromPersonalHome() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): mHandler.getFromPersonalHome() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
