/*
 * Keeps the article detail views in step with an ArticleDetailViewModel held in mViewModel. Two
 * things only set bits in mDirtyFlags and ask for a rebind: setting the view model through
 * setVariable, and a change in any observed LiveData field, reported through onFieldChange. Later,
 * executeBindings takes and clears those bits under the binding's lock. It rereads just the fields
 * whose own bit, the view-model bit or the full-refresh bit is set, and re-registers their
 * observers. It then writes texts, images, visibility and selection to the views. Clicks on the
 * listener-carrying views come back through onItemClick by listener number.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * Binding for the article detail layout. Ten LiveData fields feed the header, video controls and
 * counters, and nine clickable views all forward their view id to mViewModel.onClick.
 */
public class ArticleDetailBinding9 extends ArticleDetailBinding8 implements PositionClickListener.ClickHandler {

    /**
     * Maps the ids of views that carry no binding expression to slots 18 to 24 of the bindings
     * array, so mapBindings can place them after the tagged views in slots 0 to 17. The size of 25
     * passed in the public constructor covers all of them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.superPlayerView, 18);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.constraintLayout_userInfo, 19);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.barrier1, 20);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.space1, 21);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recycle, 22);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.relativeLayout_tip, 23);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.relative_bottom, 24);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 16 goes to no superclass field, so this class keeps its own reference. It drives the
     * view's text and visibility from replyCountText.
     */
    @NonNull
    public final android.widget.TextView mboundView16;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Like the other mCallback fields, this listener is created once in the constructor. It is
     * attached to its view only in the 0x800 branch of executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated root and returns the 25 views found by tag or by
     * sViewsWithIds. The private constructor then hands them on by slot.
     */
    public ArticleDetailBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    /**
     * Slot numbers must match the layout, because the superclass receives each view by index and a
     * wrong index fails the cast or binds the wrong view. The 10 is the number of observed local
     * fields, matching onFieldChange cases 0 to 9.
     */
    private ArticleDetailBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (com.welvefen.ddstudy.view.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.welvefen.ddstudy.view.recyclerview.ObservableRecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Space) bindings[21]
            , (com.tencent.liteav.demo.play.SuperPlayerView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these bound views, so the views keep no
        // leftover binding tag.
        this.avatar.setTag(null);
        this.headerLayout.setTag(null);
        this.videoWidget.setTag(null);
        this.videoGo.setTag(null);
        this.likeIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.videoNum.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.limitLayout.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        this.videoBack.setTag(null);
        this.zoomBack.setTag(null);
        this.zoomScreen.setTag(null);
        this.videoTitle.setTag(null);
        this.view.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be looked up again
        // from the root view.
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        // Listener numbers map to views in executeBindings: 1 videoGo, 2 view, 3 videoWidget, 4
        // videoBack, 5 zoomBack, 6 zoomScreen, 7 videoNum, 8 commentIcon, 9 likeIcon. The number
        // reaches onItemClick as its sourceId.
        mCallback9 = new PositionClickListener(this, 9);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback4 = new PositionClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit 0x800
        // alone. The first executeBindings pass then reads every field and attaches all nine
        // listeners.
        invalidateAll();
    }

    /**
     * Setting 0x800 is enough for a full refresh, because every field mask in executeBindings
     * includes that bit and the listener branch tests it alone. Pending field bits are overwritten
     * rather than kept, since a full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit waits for executeBindings, which resets mDirtyFlags to zero at its
     * start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2; other ids return false and change nothing. The cast throws
     * ClassCastException for an object of another type. Bit 0x400 makes the next pass reread all
     * ten fields from the new view model and move the LiveData observers to it, without
     * reattaching listeners.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mViewModel = (ActivityArticleDetail.ArticleDetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The localFieldId values are those passed to updateLiveDataRegistration in executeBindings,
     * so cases 0 to 9 and those calls must stay in step. An unknown id returns false and marks
     * nothing. For example, case 6 sets 0x40, and only videoTitle is rewritten on the next pass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtonRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthorName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelShowReplyCount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTipText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelCollected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAuthorAvatar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsArticleType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelReplyCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAuthorNickname((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for fieldId 0, the id a LiveData change reports, and returns
     * true so a rebind follows; any other fieldId returns false. Bit 0x1 reruns the 0xc01 block
     * for videoGo.
     */
    private boolean onChangeViewModelActionButtonRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActionButtonRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the 0xc02 block, which writes authorText.
     */
    private boolean onChangeViewModelAuthorName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAuthorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 updates only commentIcon's selected state.
     */
    private boolean onChangeViewModelShowReplyCount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowReplyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rewrites dateText with the current tipText value.
     */
    private boolean onChangeViewModelTipText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates only likeIcon's selected state.
     */
    private boolean onChangeViewModelCollected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 passes the current avatar value to loadAvatar again.
     */
    private boolean onChangeViewModelAuthorAvatar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAuthorAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites videoTitle.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recomputes both headerLayout and limitLayout visibility, from the one isArticleType
     * value.
     */
    private boolean onChangeViewModelIsArticleType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsArticleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 falls under mask 0xd00, which sets both the text and the visibility of
     * mboundView16.
     */
    private boolean onChangeViewModelReplyCountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReplyCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 falls under mask 0xe00, the block that reads authorNickname.
     */
    private boolean onChangeViewModelAuthorNickname(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAuthorNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Cases 1 to 9 all do the same thing. Each reads mViewModel once into a local, so a concurrent
     * setVariable cannot swap it between the null test and the call. It then forwards the clicked
     * view's id, not the sourceId, to onClick. A click with no view model or a null view does
     * nothing, and an unknown sourceId has no effect.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    // The view's own id, for example videoGo's for listener 1, is what lets
                    // onClick tell the nine views apart.
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    callbackArg_0.getId();
                    mViewModel.onClick(callbackArg_0.getId());
                }
                break;
            }
        }
    }

    /**
     * Takes the pending bits and resets mDirtyFlags inside the lock, so a change arriving during
     * this pass sets a fresh bit and causes another pass instead of being lost. The first phase
     * reads values and registers observers; the second writes views, each guarded by the same mask
     * as its read. Bits 0x1 to 0x200 are the ten fields, 0x400 the view model and 0x800 the full
     * refresh, so 0xc01 means field 0, a new view model or a full refresh.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mViewModel.actionButtonRes
        LiveData viewModelActionButtonRes = null;
        // mViewModel.actionButtonRes.getValue()
        java.lang.Integer viewModelActionButtonResValue = null;
        // mViewModel.actionButtonRes.getValue() != null ? View.VISIBLE : View.GONE
        int viewModelActionButtonResJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // mViewModel.bodiesCallback
        LiveData viewModelAuthorName = null;
        // mViewModel.bodiesCallback.getValue()
        java.lang.CharSequence viewModelAuthorNameValue = null;
        // mViewModel.showReplyCount
        LiveData viewModelShowReplyCount = null;
        // safeUnbox(mViewModel.showReplyCount.getValue())
        boolean viewModelShowReplyCountGetValue = false;
        // mViewModel.tipText
        LiveData viewModelTipText = null;
        // mViewModel.tipText.getValue()
        java.lang.CharSequence viewModelTipTextValue = null;
        // mViewModel.collected
        LiveData viewModelCollected = null;
        // safeUnbox(mViewModel.collected.getValue())
        boolean viewModelCollectedGetValue = false;
        // mViewModel.authorAvatar
        LiveData viewModelAuthorAvatar = null;
        // mViewModel.authorAvatar.getValue()
        java.lang.String viewModelAuthorAvatarValue = null;
        // mViewModel.title
        LiveData viewModelTitle = null;
        // mViewModel.title.getValue()
        java.lang.String viewModelTitleValue = null;
        // mViewModel.isArticleType
        LiveData viewModelIsArticleType = null;
        // safeUnbox(mViewModel.isArticleType.getValue())
        boolean viewModelIsArticleTypeGetValue = false;
        // safeUnbox(mViewModel.isArticleType.getValue()) ? View.VISIBLE : View.GONE
        int viewModelIsArticleTypeGetValueBooleanVISIBILITYGONEViewVISIBLEViewGONE = 0;
        // safeUnbox(mViewModel.isArticleType.getValue()) ? View.GONE : View.VISIBLE
        int viewModelIsArticleTypeGetValueBooleanVISIBILITYGONEViewGONEViewVISIBLE = 0;
        // mViewModel.replyCountText
        LiveData viewModelReplyCountText = null;
        // mViewModel.replyCountText.getValue()
        java.lang.String viewModelReplyCountTextValue = null;
        // mViewModel.replyCountText.getValue() == null
        boolean viewModelReplyCountTextValueJavaLangObjectNull = false;
        // mViewModel.replyCountText.getValue() == null ? View.GONE : View.VISIBLE
        int viewModelReplyCountTextValueJavaLangObjectNullVISIBILITYGONEViewGONEViewVISIBLE = 0;
        // mViewModel.authorNickname
        LiveData viewModelAuthorNickname = null;
        // mViewModel.authorNickname.getValue()
        java.lang.CharSequence nullViewModelAuthorNickname0 = null;
        // mViewModel
        ActivityArticleDetail.ArticleDetailViewModel mViewModel = ArticleDetailBinding9.this.mViewModel;

        // 0xfff covers bits 0 to 11. With none of them set, nothing is read, and no write guard
        // matches either, since every mask lies within these bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {
                // With no view model this LiveData local stays null. Passing null to
                // updateLiveDataRegistration below drops the observer held under id 0.
                if (mViewModel != null) {
                    viewModelActionButtonRes = mViewModel.actionButtonRes;
                }

                // The id must equal the onFieldChange case for this field. Re-registering moves
                // the observer to the current view model's LiveData.
                updateLiveDataRegistration(0, viewModelActionButtonRes);

                // A null LiveData and a null value both give GONE for videoGo. Any non-null
                // resource value, even 0, makes it VISIBLE.
                if (viewModelActionButtonRes != null) {
                    viewModelActionButtonResValue = (java.lang.Integer) viewModelActionButtonRes.getValue();
                }
                // read (dirtyFlags) & (0xc01L)
                if ((dirtyFlags & 0xc01L) != 0) {
                    if ((viewModelActionButtonResValue) != (null)) {
                        dirtyFlags |= 0x80000L;
                    }
                else {
                    dirtyFlags |= 0x40000L;
                }}

                // read mViewModel.actionButtonRes.getValue() != null ? View.VISIBLE : View.GONE
                viewModelActionButtonResJavaLangObjectNullViewVISIBLEViewGONE = (((viewModelActionButtonResValue) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (mViewModel != null) {
                    // The LiveData observed under id 1 is the view model's bodiesCallback field;
                    // its value becomes authorText's text.
                    viewModelAuthorName = mViewModel.bodiesCallback;
                }

                updateLiveDataRegistration(1, viewModelAuthorName);

                if (viewModelAuthorName != null) {
                    viewModelAuthorNameValue = (java.lang.CharSequence) viewModelAuthorName.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (mViewModel != null) {
                    viewModelShowReplyCount = mViewModel.showReplyCount;
                }

                // safeUnbox turns a null LiveData or a null value into false, which leaves
                // commentIcon unselected.
                updateLiveDataRegistration(2, viewModelShowReplyCount);

                // read safeUnbox(mViewModel.showReplyCount.getValue())
                viewModelShowReplyCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowReplyCount != null ? (java.lang.Boolean) viewModelShowReplyCount.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (mViewModel != null) {
                    // The tipText value is written to dateText in the second phase.
                    viewModelTipText = mViewModel.tipText;
                }

                updateLiveDataRegistration(3, viewModelTipText);

                if (viewModelTipText != null) {
                    viewModelTipTextValue = (java.lang.CharSequence) viewModelTipText.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (mViewModel != null) {
                    viewModelCollected = mViewModel.collected;
                }

                // As with showReplyCount, a null value unboxes to false here, so likeIcon is
                // unselected when there is no view model.
                updateLiveDataRegistration(4, viewModelCollected);

                // read safeUnbox(mViewModel.collected.getValue())
                viewModelCollectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCollected != null ? (java.lang.Boolean) viewModelCollected.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (mViewModel != null) {
                    viewModelAuthorAvatar = mViewModel.authorAvatar;
                }

                updateLiveDataRegistration(5, viewModelAuthorAvatar);

                if (viewModelAuthorAvatar != null) {
                    viewModelAuthorAvatarValue = (java.lang.String) viewModelAuthorAvatar.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (mViewModel != null) {
                    viewModelTitle = mViewModel.title;
                }

                updateLiveDataRegistration(6, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleValue = (java.lang.String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (mViewModel != null) {
                    viewModelIsArticleType = mViewModel.isArticleType;
                }

                // One value drives two opposite visibilities. True shows headerLayout and hides
                // limitLayout; false or null, as with no view model, hides headerLayout and shows
                // limitLayout. Exactly one of the two is VISIBLE after each pass that runs this
                // block.
                updateLiveDataRegistration(7, viewModelIsArticleType);


                // read safeUnbox(mViewModel.isArticleType.getValue())
                viewModelIsArticleTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsArticleType != null ? (java.lang.Boolean) viewModelIsArticleType.getValue() : null);
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModelIsArticleTypeGetValue) {
                        dirtyFlags |= 0x2000L;
                    }
                else {
                    dirtyFlags |= 0x1000L;
                }}
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModelIsArticleTypeGetValue) {
                        dirtyFlags |= 0x20000L;
                    }
                else {
                    dirtyFlags |= 0x10000L;
                }}

                // read safeUnbox(mViewModel.isArticleType.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsArticleTypeGetValueBooleanVISIBILITYGONEViewVISIBLEViewGONE = (viewModelIsArticleTypeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read safeUnbox(mViewModel.isArticleType.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsArticleTypeGetValueBooleanVISIBILITYGONEViewGONEViewVISIBLE = (viewModelIsArticleTypeGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // 0xd00 is bit 8 plus the view-model and full-refresh bits. A null text hides
            // mboundView16 with GONE, while any non-null string, even an empty one, makes it
            // VISIBLE. For example, a value of 12 is shown, and clearing the view model hides the
            // view.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (mViewModel != null) {
                    viewModelReplyCountText = mViewModel.replyCountText;
                }

                updateLiveDataRegistration(8, viewModelReplyCountText);

                if (viewModelReplyCountText != null) {
                    viewModelReplyCountTextValue = (java.lang.String) viewModelReplyCountText.getValue();
                }


                // read mViewModel.replyCountText.getValue() == null
                viewModelReplyCountTextValueJavaLangObjectNull = (viewModelReplyCountTextValue) == (null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModelReplyCountTextValueJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                    }
                else {
                    dirtyFlags |= 0x4000L;
                }}

                // read mViewModel.replyCountText.getValue() == null ? View.GONE : View.VISIBLE
                viewModelReplyCountTextValueJavaLangObjectNullVISIBILITYGONEViewGONEViewVISIBLE = ((viewModelReplyCountTextValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (mViewModel != null) {
                    viewModelAuthorNickname = mViewModel.authorNickname;
                }

                updateLiveDataRegistration(9, viewModelAuthorNickname);

                if (viewModelAuthorNickname != null) {
                    nullViewModelAuthorNickname0 = (java.lang.CharSequence) viewModelAuthorNickname.getValue();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xc20L) != 0) {
            // Runs only for mask 0xc20. The avatar value is passed on as read, including null when
            // there is no view model or no value.
            BindingAdapters.loadAvatar(this.avatar, viewModelAuthorAvatarValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.headerLayout.setVisibility(viewModelIsArticleTypeGetValueBooleanVISIBILITYGONEViewVISIBLEViewGONE);
            this.limitLayout.setVisibility(viewModelIsArticleTypeGetValueBooleanVISIBILITYGONEViewGONEViewVISIBLE);
        }
        // Listeners are attached only when 0x800 is set. A new view model alone keeps the same
        // listeners, which read mViewModel at click time anyway.
        if ((dirtyFlags & 0x800L) != 0) {
            this.videoWidget.setOnClickListener(mCallback3);
            this.videoGo.setOnClickListener(mCallback1);
            this.likeIcon.setOnClickListener(mCallback9);
            this.commentIcon.setOnClickListener(mCallback8);
            this.videoNum.setOnClickListener(mCallback7);
            this.videoBack.setOnClickListener(mCallback4);
            this.zoomBack.setOnClickListener(mCallback5);
            this.zoomScreen.setOnClickListener(mCallback6);
            this.view.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Even when the value is null and videoGo becomes GONE, setImageRes still receives
            // that null value.
            this.videoGo.setVisibility(viewModelActionButtonResJavaLangObjectNullViewVISIBLEViewGONE);
            BindingAdapters.setImageRes(this.videoGo, viewModelActionButtonResValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.likeIcon.setSelected(viewModelCollectedGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // commentIcon's selected state follows showReplyCount. replyCountText instead drives
            // mboundView16 below.
            this.commentIcon.setSelected(viewModelShowReplyCountGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Text is written before visibility, so a null text clears the view in the same pass
            // that hides it.
            TextViewBindingAdapter.setText(this.mboundView16, viewModelReplyCountTextValue);
            this.mboundView16.setVisibility(viewModelReplyCountTextValueJavaLangObjectNullVISIBILITYGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // titleText shows the author nickname, while videoTitle below shows mViewModel.title.
            TextViewBindingAdapter.setText(this.titleText, nullViewModelAuthorNickname0);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, viewModelAuthorNameValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // dateText shows the tipText value read under local field id 3.
            TextViewBindingAdapter.setText(this.dateText, viewModelTipTextValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.videoTitle, viewModelTitleValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.actionButtonRes
        flag 1 (0x2L): mViewModel.bodiesCallback
        flag 2 (0x4L): mViewModel.showReplyCount
        flag 3 (0x8L): mViewModel.tipText
        flag 4 (0x10L): mViewModel.collected
        flag 5 (0x20L): mViewModel.authorAvatar
        flag 6 (0x40L): mViewModel.title
        flag 7 (0x80L): mViewModel.isArticleType
        flag 8 (0x100L): mViewModel.replyCountText
        flag 9 (0x200L): mViewModel.authorNickname
        flag 10 (0x400L): mViewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): safeUnbox(mViewModel.isArticleType.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(mViewModel.isArticleType.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): mViewModel.replyCountText.getValue() == null ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): mViewModel.replyCountText.getValue() == null ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): safeUnbox(mViewModel.isArticleType.getValue()) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): safeUnbox(mViewModel.isArticleType.getValue()) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): mViewModel.actionButtonRes.getValue() != null ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): mViewModel.actionButtonRes.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
