/*
 * Binds a notice detail screen to a NoticeViewModel held in mPresenter. Six LiveData values drive
 * the text, visibility and avatar image of the views, and three click listeners forward taps to
 * the view model. setVariable, onFieldChange and invalidateAll only set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits,
 * re-reads each LiveData whose mask they touch, re-registers its observer under a fixed local id,
 * then writes only the affected views. The included header binding is invalidated, polled, bound
 * and given the lifecycle owner together with this one.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

public class NoticeDetailBinding extends GroupNoticeBinding implements PositionClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 9 of the eleven-slot bindings array holds the included header layout placed under
        // root view 0.
        sIncludes.setIncludes(0, 
            new String[] {"header_common_databinding"},
            new int[] {9},
            new int[] {com.welvefen.ddstudy.R.layout.header_common_databinding});
        // Slot 10 receives the image found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_emptyPic, 10);
    }
    /**
     * Bits: 0x1 header, 0x2 timeText, 0x4 fileName, 0x8 isContentEmpty, 0x10 content, 0x20 avatar,
     * 0x40 nickname, 0x80 presenter variable, 0x100 full invalidate. 0x200 to 0x4000 only appear
     * on the local copy in executeBindings. -1 marks everything dirty until the constructor's
     * invalidateAll sets it to 0x100.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.RelativeLayout emptyStateLayout;
    public final com.welvefen.ddstudy.view.CircleImageView avatarImage;
    public final android.widget.TextView titleText;
    /**
     * All three listeners use this class as handler. Their numbers 2, 3 and 1 are the positions
     * onItemClick receives, and they are attached to mAvatarView, mNameView and mContainer
     * respectively.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;

    public NoticeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fixed slots include 0 top layout, 1 empty state layout, 3 avatar image, 5 title text, 9
        // header and 10 the id-mapped image. The others go to the superclass in the order passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NoticeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids, cases 0 to 6 of onFieldChange.
        super(bindingComponent, root, 7
            , (HeaderBarBinding) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.setContainedBinding(this.mIncludeBinding);
        this.mAvatarView.setTag(null);
        this.topLayout = (android.widget.RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.emptyStateLayout = (android.widget.RelativeLayout) bindings[1];
        this.emptyStateLayout.setTag(null);
        this.avatarImage = (com.welvefen.ddstudy.view.CircleImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.mContainer.setTag(null);
        this.mNameView.setTag(null);
        this.mTimeView.setTag(null);
        this.mContentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Triggers the first full bind; until it runs, hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is inside every mask executeBindings tests (0x1fe, 0x182, 0x184, 0x188,
                // 0x190, 0x1a0, 0x1c0 and 0x100), so a plain assignment already selects all work.
                mDirtyFlags = 0x100L;
        }
        mIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and the value must be a NoticeViewModel or the cast throws. Bit
        // 0x80 is in every per-value mask, so a new presenter re-reads all six LiveData values.
        // Click listeners depend on 0x100 alone and are not re-attached.
        if (2 == variableId) {
            this.mPresenter = (com.welvefen.ddstudy.android.activity.ActivityGroupNotice.NoticeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of each updateLiveDataRegistration call: 1 timeText,
        // 2 fileName, 3 isContentEmpty, 4 content, 5 avatar, 6 nickname; 0 is the header.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTimeText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelFileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsContentEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAvatar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
        // Header bit 0x1 is in no mask of executeBindings, so it causes only
        // executeBindingsOn(mIncludeBinding).
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all; for any other field id it sets no bit and returns
     * false, so no rebind follows.
     */
    private boolean onChangeViewModelTimeText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTimeText, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFileName, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContentEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsContentEmpty, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Avatar bit 0x20 selects only the 0x1a0 block, so a new avatar value re-runs loadAvatar and
     * nothing else.
     */
    private boolean onChangeViewModelAvatar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // only the three click callbacks created in the constructor are handled
        switch (position) {
            case 1:
            case 2:
            case 3: {
                // All three positions share one path: the clicked view's id goes to the
                // presenter's onClick, so sources are told apart by id, not by position. A null
                // presenter or view drops the click.
                com.welvefen.ddstudy.android.activity.ActivityGroupNotice.NoticeViewModel presenter = mPresenter;

                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    if ((view) != (null)) {
                        view.getId();
                        presenter.onClick(view.getId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-bind sets a fresh bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTimeTextGet = null;
        LiveData viewModelTimeText = null;
        java.lang.CharSequence viewModelNicknameGet = null;
        LiveData viewModelAvatar = null;
        LiveData viewModelFileName = null;
        java.lang.CharSequence viewModelFileNameGet = null;
        java.lang.String viewModelAvatarGet = null;
        LiveData viewModelIsContentEmpty = null;
        java.lang.CharSequence viewModelContentGet = null;
        LiveData viewModelNickname = null;
        com.welvefen.ddstudy.android.activity.ActivityGroupNotice.NoticeViewModel presenter = mPresenter;
        LiveData viewModelContent = null;
        int fileNameVisibility = 0;
        int emptyStateVisibility = 0;
        int nicknameVisibility = 0;

        // 0x1fe covers every bit but the header's. Example: a nickname update sets 0x40, which
        // only 0x1c0 contains, so just mContainer visibility and mTimeView text are rewritten.
        if ((dirtyFlags & 0x1feL) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {
                    if (presenter != null) {
                        // read ViewModel.timeText
                        viewModelTimeText = presenter.getTimeText();
                    }
                    // Observer registered under local field 1. With no presenter, null is passed
                    // and the title text is set to null.
                    updateLiveDataRegistration(1, viewModelTimeText);

                    if (viewModelTimeText != null) {
                        // read ViewModel.timeText.getValue()
                        viewModelTimeTextGet = (java.lang.CharSequence) viewModelTimeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (presenter != null) {
                        // read ViewModel.fileName
                        viewModelFileName = presenter.getFileName();
                    }
                    updateLiveDataRegistration(2, viewModelFileName);

                    if (viewModelFileName != null) {
                        // read ViewModel.fileName.getValue()
                        viewModelFileNameGet = (java.lang.CharSequence) viewModelFileName.getValue();
                    }

                    // read (ViewModel.fileName.getValue()) != (null)
                    boolean viewModelFileNameGetJavaLangObjectNull = (viewModelFileNameGet) != (null);
                    if (viewModelFileNameGetJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }

                    // read ((ViewModel.fileName.getValue()) != (null)) ? (View.VISIBLE) : (View.GONE)
                    fileNameVisibility = ((viewModelFileNameGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (presenter != null) {
                        // read ViewModel.isContentEmpty
                        viewModelIsContentEmpty = presenter.isContentEmpty();
                    }
                    updateLiveDataRegistration(3, viewModelIsContentEmpty);

                    // safeUnbox maps a null Boolean to false, so the empty-state layout stays GONE
                    // until isContentEmpty holds true.
                    boolean isContentEmpty = ViewDataBinding.safeUnbox(viewModelIsContentEmpty != null ? (java.lang.Boolean) viewModelIsContentEmpty.getValue() : null);
                    if (isContentEmpty) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }

                    // read safeUnbox(ViewModel.isContentEmpty.getValue()) ? (View.VISIBLE) : (View.GONE)
                    emptyStateVisibility = ((isContentEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (presenter != null) {
                        // read ViewModel.content
                        viewModelContent = presenter.getContent();
                    }
                    updateLiveDataRegistration(4, viewModelContent);

                    if (viewModelContent != null) {
                        // read ViewModel.content.getValue()
                        viewModelContentGet = (java.lang.CharSequence) viewModelContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (presenter != null) {
                        // read ViewModel.avatar
                        viewModelAvatar = presenter.getAvatar();
                    }
                    // Registered under local field 5. The avatar value is read as a String, while
                    // the other text values are cast to CharSequence.
                    updateLiveDataRegistration(5, viewModelAvatar);

                    if (viewModelAvatar != null) {
                        // read ViewModel.avatar.getValue()
                        viewModelAvatarGet = (java.lang.String) viewModelAvatar.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (presenter != null) {
                        // read ViewModel.nickname
                        viewModelNickname = presenter.getNickname();
                    }
                    updateLiveDataRegistration(6, viewModelNickname);

                    if (viewModelNickname != null) {
                        // read ViewModel.nickname.getValue()
                        viewModelNicknameGet = (java.lang.CharSequence) viewModelNickname.getValue();
                    }

                    // read (ViewModel.nickname.getValue()) != (null)
                    boolean viewModelNicknameGetJavaLangObjectNull = (viewModelNicknameGet) != (null);
                    if (viewModelNicknameGetJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }

                    // read ((ViewModel.nickname.getValue()) != (null)) ? (View.VISIBLE) : (View.GONE)
                    nicknameVisibility = ((viewModelNicknameGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // mAvatarView and mNameView share the fileName visibility, and mNameView also displays
            // the file name.
            this.mAvatarView.setVisibility(fileNameVisibility);
            this.mNameView.setVisibility(fileNameVisibility);
            TextViewBindingAdapter.setText(this.mNameView, viewModelFileNameGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Click listeners are attached only on a full invalidate (bit 0x100).
            this.mAvatarView.setOnClickListener(mCallback2);
            this.mContainer.setOnClickListener(mCallback1);
            this.mNameView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.emptyStateLayout.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // loadAvatar receives null when there is no presenter or no avatar value.
            BindingAdapters.loadAvatar(this.avatarImage, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTimeTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // mContainer's visibility and mTimeView's text both follow nickname.
            this.mContainer.setVisibility(nicknameVisibility);
            TextViewBindingAdapter.setText(this.mTimeView, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.mContentView, viewModelContentGet);
        }
        // The included header is bound last, after this binding's own views.
        executeBindingsOn(mIncludeBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData bindings observe under the same
        // lifecycle.
        mIncludeBinding.setLifecycleOwner(lifecycleOwner);
    }
}
