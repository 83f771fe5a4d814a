package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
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
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;

/**
 * Binds the find-someone header: three title labels fed by the mHandler's LiveData fields and two
 * icons whose clicks go to the parent view model.
 */
public class FindSomeoneBinding8 extends FindSomeoneListBinding implements PositionClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 hold views that have ids but no binding expression; the 11 passed to
        // mapBindings must stay above the highest slot used here.
        sViewsWithIds.put(R.id.imageView_title1, 6);
        sViewsWithIds.put(R.id.recyclerViewAsViewPager_oneMinute, 7);
        sViewsWithIds.put(R.id.imageView_title2, 8);
        sViewsWithIds.put(R.id.recyclerView_teacherVideos, 9);
        sViewsWithIds.put(R.id.imageView_title3, 10);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public FindSomeoneBinding8(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FindSomeoneBinding8(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {

        // The 4 is the count of local observable slots: 0 article title, 1 mHandler, 2 title, 3
        // video title; onFieldChange switches on the same numbers.
        super(bindingComponent, root, 4,
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (RecyclerViewAsViewPager) bindings[7],
                (RecyclerViewDisabledToScroll) bindings[9]);
        // Clearing the tags removes the layout placeholders that mapBindings matched, so a later
        // rebind of the same views does not map them again.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelOne = (TextView) bindings[1];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[3];
        this.labelTwo.setTag(null);
        this.labelThree = (TextView) bindings[5];
        this.labelThree.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Marks only flag 4 dirty, the one that installs the click listeners; the
        // mHandler-dependent labels also re-run because their masks include flag 4.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 alone; each label mask in executeBindings contains 0x10, so this
                // one bit redraws every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 (mHandler) is accepted; any other id returns false and the value is
        // ignored.
        if (2 == variableId) {
            setHandler((FragmentFindSomeone.HeadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable FragmentFindSomeone.HeadItemViewModel Handler) {
        // Slot 1 watches the mHandler itself, so a change to any of its properties arrives as
        // onChangeHandler and sets flag 1.
        updateRegistration(1, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 1 is in all three label masks (0x13, 0x16, 0x1a), so a new mHandler re-reads
            // every LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHandler((FragmentFindSomeone.HeadItemViewModel) object, fieldId);
            case 2 :
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeVideoTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleTitle(MutableLiveData ArticleTitle, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and leave the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(FragmentFindSomeone.HeadItemViewModel Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTitle(MutableLiveData VideoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during the binding
            // pass sets the flags again and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence handlerArticleTitleGet = null;
        java.lang.CharSequence handlerTitleGet = null;
        java.lang.CharSequence handlerVideoTitleGet = null;
        FragmentFindSomeone.HeadItemViewModel mHandler = FindSomeoneBinding8.this.mHandler;
        LiveData handlerArticleTitle = null;
        LiveData handlerTitle = null;
        LiveData handlerVideoTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is flags 0, 1 and 4: article title changed, mHandler replaced, or a full
            // refresh.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read mHandler.getArticleTitle()
                    handlerArticleTitle = null;
                if (mHandler != null) {
                    // read mHandler.getArticleTitle()
                    handlerArticleTitle = mHandler.getArticleTitle();
                }
                // Re-registers slot 0 even when the value is null, which drops the observer on the
                // previous mHandler's LiveData.
                updateLiveDataRegistration(0, handlerArticleTitle);


                if (handlerArticleTitle != null) {
                    // read mHandler.getArticleTitle().getValue()
                    handlerArticleTitleGet = (java.lang.CharSequence) handlerArticleTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    // read mHandler.getTitle()
                    handlerTitle = null;
                if (mHandler != null) {
                    // read mHandler.getTitle()
                    handlerTitle = mHandler.getTitle();
                }
                updateLiveDataRegistration(2, handlerTitle);


                if (handlerTitle != null) {
                    // read mHandler.getTitle().getValue()
                    handlerTitleGet = (java.lang.CharSequence) handlerTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read mHandler.getVideoTitle()
                    handlerVideoTitle = null;
                if (mHandler != null) {
                    // read mHandler.getVideoTitle()
                    handlerVideoTitle = mHandler.getVideoTitle();
                }
                updateLiveDataRegistration(3, handlerVideoTitle);


                if (handlerVideoTitle != null) {
                    // read mHandler.getVideoTitle().getValue()
                    handlerVideoTitleGet = (java.lang.CharSequence) handlerVideoTitle.getValue();
                }
            }
        }
        // Listeners are only set on a full refresh, because the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Text may be null here, either when the mHandler is missing or when its LiveData has
            // no value yet.
            TextViewBindingAdapter.setText(this.labelOne, handlerTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.labelTwo, handlerVideoTitleGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.labelThree, handlerArticleTitleGet);
        }
    }
    // both click callbacks forward the clicked view's id to the parent view model
    @Override
    public final void onItemClick(int sourceView, android.view.View data0) {
        // Both icons take the same path; the view id, not the position, tells the parent which one
        // was clicked.
        switch (sourceView) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // mHandler != null
                boolean handlerJavaLangObjectNull = false;
                // mHandler
                FragmentFindSomeone.HeadItemViewModel mHandler = FindSomeoneBinding8.this.mHandler;



                handlerJavaLangObjectNull = (mHandler) != (null);
                // Clicks are ignored while no mHandler is bound, and also when the clicked view is
                // null.
                if (handlerJavaLangObjectNull) {


                        // data0 != null
                        boolean data0JavaLangObjectNull = false;



                        data0JavaLangObjectNull = (data0) != (null);
                        if (data0JavaLangObjectNull) {


                            // data0.getId()

                            int viewId = data0.getId();

                            mHandler.getParent().onClick(viewId);
                        }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler.getArticleTitle()
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): mHandler.getTitle()
        flag 3 (0x8L): mHandler.getVideoTitle()
        flag 4 (0x10L): null
      flag mapping end*/
}
