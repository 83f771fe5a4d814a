/*
 * Keeps an article action row in step with an ArticleActionItemViewModel. The model's
 * likeCountText LiveData sets titleView's text, and its isLikedState LiveData sets the selected
 * state of coverImage, commentLayout and titleView. Taps on three views go back to the model
 * through onItemClick. Change callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and touches just the views whose inputs
 * changed. The constructor's invalidateAll marks every bit, so the first pass writes all views and
 * installs the click listeners.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import app.ui.click.PositionClickListener;

/**
 * Binds an article action row. Dirty bits: 0x1 likeCountText, 0x2 mViewModel (both replaced and
 * notifying), 0x4 isLikedState, 0x8 full invalidate.
 */
public class ArticleActionBinding extends ArticleDetailBinding2 implements PositionClickListener.ClickHandler {

    public final TextView titleView;
    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener;
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    /**
     * Has all bits set until the constructor's invalidateAll replaces it with the full-invalidate
     * bit 0x8.
     */
    public long mDirtyFlags = -1;

    public ArticleActionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the layout under root, with no includes and no
        // id-only views. Slot 5 becomes titleView and the other slots go to the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ArticleActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding uses: 0 likeCountText, 1 the view
        // model itself and 2 isLikedState, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[4], (LinearLayout) bindings[0]
                , (LinearLayout) bindings[3], (TextView) bindings[2]
                , (TextView) bindings[1]);
        // Clears the tags that mapBindings read to find each bound view.
        this.coverImage.setTag(null);
        this.authorLayout.setTag(null);
        this.commentLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mAndroidViewViewOnClickListener2 = new PositionClickListener(this, 3);
        // Each position ties a listener to one onItemClick case. executeBindings attaches position
        // 1 to bodyText, 2 to titleText and 3 to commentLayout.
        mAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        mAndroidViewViewOnClickListener1 = new PositionClickListener(this, 2);
        // Sets the full-invalidate bit and schedules the first bind, which is the only kind of
        // pass that installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x8 passes every mask in
            // executeBindings and all views get rewritten whatever other bits were set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; any other id returns false so the
        // caller knows it was not taken.
        if (2 == variableId) {
            setViewModel((ActivityArticleDetail.ArticleActionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActivityArticleDetail.ArticleActionItemViewModel mViewModel) {
        // Registers the view model in slot 1 so its own change notifications reach
        // onChangeViewModel; registering a new object in that slot drops the listener on the old
        // one.
        updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings read both LiveData fields from the new model again and
            // move their observers over to them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Each handler reacts only when fieldId is 0; other
        // ids return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLikeCountText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((ActivityArticleDetail.ArticleActionItemViewModel) object, fieldId);
            case 2:
                return onChangeViewModelIsLikedState((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLikeCountText(MutableLiveData<java.lang.String> ViewModelLikeCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ActivityArticleDetail.ArticleActionItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLikedState(MutableLiveData<java.lang.Boolean> ViewModelIsLikedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel
        ActivityArticleDetail.ArticleActionItemViewModel mViewModel = ArticleActionBinding.this.mViewModel;

        switch (position) {
            case 1: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (view != null) {
                        view.getId();
                        mViewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (view != null) {
                        view.getId();
                        mViewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (view != null) {
                        view.getId();
                        mViewModel.onClick(view.getId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLikeCountTextGet = null;
        ActivityArticleDetail.ArticleActionItemViewModel mViewModel = ArticleActionBinding.this.mViewModel;
        boolean viewModelIsLikedStateGet = false;
        // Example: a likeCountText change on its own leaves 0x1, so only the 0xb branch runs and
        // only titleView's text is rewritten. setViewModel leaves 0x2, which passes both 0xb and
        // 0xe.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = likeCount (0x1) | mViewModel (0x2) | full (0x8).
            if ((dirtyFlags & 0xbL) != 0) {
                LiveData viewModelLikeCountText = null;
                if ((mViewModel) != (null)) {
                    // read mViewModel.likeCountText
                    viewModelLikeCountText = mViewModel.likeCountText;
                }
                // Registering null while mViewModel is null stops observing the previous LiveData.
                updateLiveDataRegistration(0, viewModelLikeCountText);
                if (viewModelLikeCountText != null) {
                    viewModelLikeCountTextGet = (java.lang.String) viewModelLikeCountText.getValue();
                }
            }
            // 0xe = mViewModel (0x2) | isLiked (0x4) | full (0x8). A null value gives false, so the
            // views show as not selected.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelIsLikedState = null;
                if ((mViewModel) != (null)) {
                    // read mViewModel.isLikedState
                    viewModelIsLikedState = mViewModel.isLikedState;
                }
                // Slot 2 pairs with onChangeViewModelIsLikedState, so later updates to this
                // LiveData set bit 0x4.
                updateLiveDataRegistration(2, viewModelIsLikedState);
                viewModelIsLikedStateGet = ViewDataBinding.safeUnbox(viewModelIsLikedState != null ? (java.lang.Boolean) viewModelIsLikedState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All three views take their selected state from the same value in the same pass, so
            // they cannot drift apart.
            this.coverImage.setSelected(viewModelIsLikedStateGet);
            this.commentLayout.setSelected(viewModelIsLikedStateGet);
            this.titleView.setSelected(viewModelIsLikedStateGet);
        }
        // Listeners are installed only on a full invalidate. They read mViewModel at click time,
        // so swapping the view model needs no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {

            this.commentLayout.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.titleText.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.bodyText.setOnClickListener(mAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter's setText skips the write when the text is unchanged, so an unrelated
            // rebind leaves titleView alone.
            TextViewBindingAdapter.setText(this.titleView, viewModelLikeCountTextGet);
        }
    }
}
