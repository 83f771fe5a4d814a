/*
 * Binds one appointment row of the find-someone list to a FragmentFindSomeone.AppointmentViewModel
 * and turns a click on the row's click area into a request to open ActivityAppointmentDetails.
 * setAppointmentViewModel and the fourteen LiveData change handlers only OR one bit into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads the LiveData
 * whose masks match, moves each observer to the current LiveData and writes only the matching
 * views. Every LiveData mask also holds the model bit and the full-rebind bit, so a new model or
 * invalidateAll refreshes the whole row. onItemClick reaches two levels up the model's parent
 * chain to post the Intent and to lower the unread count.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;

/**
 * Generated-style binding for one appointment row. Bits 0x1 to 0x4000 of mDirtyFlags each mark one
 * LiveData of the view model, in the same order as the local field ids 0 to 14 in onFieldChange.
 * 0x800 marks the view model itself and 0x8000 marks a full rebind. A bit, its field id and its
 * checks in executeBindings must change together.
 * It shows a FragmentFindSomeone.AppointmentViewModel: title/showTitle, footerText/showFooter,
 * userImage, statusText on its statusBackground, redDot, isFault (arrow), and orderText, orderTime,
 * userName, userText, orderMsg in the remaining text views in the order the model declares them
 * (db's reading; the item layout names no fields).
 */
public class FragmentFindSomeoneItemBinding extends FindSomeoneBinding5 implements PositionClickListener.ClickHandler {

    /**
     * Views with no binding expression, placed at slots 16 to 20 of the bindings array; all five
     * are handed to the parent's constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_top, 16);
        sViewsWithIds.put(R.id.imageView_clock, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.recyclerView_labels, 19);
        sViewsWithIds.put(R.id.space_bottom, 20);
    }
    /**
     * Slot 0; its tag is cleared but it takes no listener, since clicks go to mClickView.
     */
    public final RelativeLayout mRootLayout;
    /**
     * Attached to mClickView, not to the root layout, and only when the full-rebind bit 0x8000 is
     * set.
     */
    public final View.OnClickListener mCallback;
    // views
    public final ImageView mIconImage;
    /**
     * Slot 3; shows the title text, and its visibility follows showTitle.
     */
    public final TextView mTitleText;
    /**
     * Slot 4; visible while isFault is true.
     */
    public final ImageView mArrowImage;
    /**
     * Slot 6; shows userName.
     */
    public final TextView mSubtitleText;
    /**
     * Slot 15; the only view given the click listener.
     */
    public final View mClickView;
    /**
     * Slot 9; its visibility follows redDot.
     */
    public final View mDivider;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x8000.
     */
    public long mDirtyFlags = -1L;

    public FragmentFindSomeoneItemBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array: slots 0 to 15 hold views this binding writes or
        // the parent takes, and 16 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentFindSomeoneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of local observable ids, 0 to 14, that onFieldChange dispatches; id 11
        // is the model and the rest are its LiveData.
        super(bindingComponent, root, 15
                , (CircleImageView) bindings[7]
                , (ImageView) bindings[17]
                , (RecyclerViewDisabledToScroll) bindings[19]
                , (Space) bindings[20]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (View) bindings[13]
                , (View) bindings[18]
                , (View) bindings[16]
                , (View) bindings[1]
                );
        this.avatarImage.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mClickView = (View) bindings[15];
        this.mClickView.setTag(null);
        this.mIconImage = (ImageView) bindings[2];
        this.mIconImage.setTag(null);
        this.mTitleText = (TextView) bindings[3];
        this.mTitleText.setTag(null);
        this.mArrowImage = (ImageView) bindings[4];
        this.mArrowImage.setTag(null);
        this.mSubtitleText = (TextView) bindings[6];
        this.mSubtitleText.setTag(null);
        this.mDivider = (View) bindings[9];
        this.mDivider.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.viewOne.setTag(null);
        this.viewFour.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Marks a full rebind so the first executeBindings fills every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8000 alone is enough: every mask in executeBindings contains it, and
                // it is the only bit that attaches the click listener.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the appointment model; any other id returns false and changes nothing.
        if (2 == variableId) {
            setAppointmentViewModel((FragmentFindSomeone.AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointmentViewModel(FragmentFindSomeone.AppointmentViewModel ViewModel) {
        // Registered as local field 11, so a change of the model object itself reaches
        // onChangeViewModel and sets the same 0x800 bit as this setter.
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id n goes to a handler that sets bit 1 << n. Example: id 12, the status
        // background, sets 0x1000, which only the mask 0x9800 picks up (together with the model
        // and full bits), so just textFive's background is rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowDetails((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLabelText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSecondaryText((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelLabelVisible((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelDetailText((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelArrowVisible((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelAvatarUrl((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelUnreadVisible((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModel((FragmentFindSomeone.AppointmentViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelNameColorRes((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelPrimaryText((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelTertiaryText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameText(MutableLiveData ViewModelNameText, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id returns false and leaves the
        // flags as they are. All fifteen handlers keep this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDetails(MutableLiveData ViewModelShowDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelText(MutableLiveData ViewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryText(MutableLiveData ViewModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelVisible(MutableLiveData ViewModelLabelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailText(MutableLiveData ViewModelDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrowVisible(MutableLiveData ViewModelArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(MutableLiveData ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadVisible(MutableLiveData ViewModelUnreadVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FragmentFindSomeone.AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameColorRes(MutableLiveData ViewModelNameColorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryText(MutableLiveData ViewModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTertiaryText(MutableLiveData ViewModelTertiaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a change arriving during the
            // writes below sets fresh bits and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass sees the same model even if
        // setAppointmentViewModel runs meanwhile.
        FragmentFindSomeone.AppointmentViewModel viewModel = this.viewModel;
        CharSequence viewModelNameText = null;
        boolean viewModelShowDetails = false;
        int viewModelDetailsVisibility = 0;
        CharSequence viewModelLabelText = null;
        CharSequence viewModelSecondaryText = null;
        CharSequence viewModelSubtitle = null;
        CharSequence viewModelTitle = null;
        int viewModelLabelVisibility = 0;
        CharSequence viewModelDetailText = null;
        int viewModelArrowVisibility = 0;
        String viewModelAvatarUrl = null;
        int viewModelUnreadVisibility = 0;
        Integer viewModelNameColorRes = null;
        CharSequence viewModelPrimaryText = null;
        CharSequence viewModelTertiaryText = null;

        // 0xffff covers the fifteen field bits and the full-rebind bit, so any change set by a
        // handler or setter enters the reading pass.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each block below re-reads one LiveData when its own bit, the model bit 0x800 or the
            // full bit 0x8000 is set. Example: a status text change sets 0x1; 0x1 & 0x8801 is
            // non-zero, so only this block and the textFive text write at the end run.
            if ((dirtyFlags & 0x8801L) != 0) {
                    LiveData viewModelNameText1 = null;
                    if (viewModel != null) {
                        // Slot 0 holds the status text, which ends up in textFive.
                        viewModelNameText1 = viewModel.getStatusText();
                    }
                    // Called even when the model is null, so the observer on slot 0 moves to the
                    // new LiveData or is dropped.
                    updateLiveDataRegistration(0, viewModelNameText1);
                    if (viewModelNameText1 != null) {
                        viewModelNameText = (CharSequence) viewModelNameText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x8802L) != 0) {
                    LiveData viewModelShowDetails1 = null;
                    if (viewModel != null) {
                        // Slot 1 is showTitle; it drives the visibility of mTitleText, viewFour
                        // and the icon.
                        viewModelShowDetails1 = viewModel.getShowTitle();
                    }
                    updateLiveDataRegistration(1, viewModelShowDetails1);
                    // A missing LiveData or a null value unboxes to false, which hides all three.
                    viewModelShowDetails = ViewDataBinding.safeUnbox(
                            viewModelShowDetails1 != null ? (Boolean) viewModelShowDetails1.getValue() : null);
                if((dirtyFlags & 0x8802L) != 0) {
                    if(viewModelShowDetails) {
                            // 0x800000 records in the local flags that the title is shown; the
                            // icon check after this pass reads it.
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // GONE rather than INVISIBLE, so the hidden views take no room in the row.
                    viewModelDetailsVisibility = viewModelShowDetails ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8804L) != 0) {
                    LiveData viewModelLabelText1 = null;
                    if (viewModel != null) {
                        // Slot 2, the footer text, goes into textFour.
                        viewModelLabelText1 = viewModel.getFooterText();
                    }
                    updateLiveDataRegistration(2, viewModelLabelText1);
                    if (viewModelLabelText1 != null) {
                        viewModelLabelText = (CharSequence) viewModelLabelText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x8808L) != 0) {
                    LiveData viewModelSecondaryText1 = null;
                    if (viewModel != null) {
                        // Slot 3, orderTime, goes into textTwo.
                        viewModelSecondaryText1 = viewModel.getOrderTime();
                    }
                    updateLiveDataRegistration(3, viewModelSecondaryText1);
                    if (viewModelSecondaryText1 != null) {
                        viewModelSecondaryText = (CharSequence) viewModelSecondaryText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x8810L) != 0) {
                    LiveData viewModelSubtitle1 = null;
                    if (viewModel != null) {
                        // Slot 4, userName, goes into mSubtitleText.
                        viewModelSubtitle1 = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(4, viewModelSubtitle1);
                    if (viewModelSubtitle1 != null) {
                        viewModelSubtitle = (CharSequence) viewModelSubtitle1.getValue();
                    }
            }
            if ((dirtyFlags & 0x8820L) != 0) {
                    LiveData viewModelTitle1 = null;
                    if (viewModel != null) {
                        // Slot 5, the title, goes into mTitleText.
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle1);
                    if (viewModelTitle1 != null) {
                        viewModelTitle = (CharSequence) viewModelTitle1.getValue();
                    }
            }
            if ((dirtyFlags & 0x8840L) != 0) {
                    LiveData viewModelLabelVisible1 = null;
                    if (viewModel != null) {
                        // Slot 6, showFooter, sets the visibility of textFour and viewOne; null
                        // counts as false.
                        viewModelLabelVisible1 = viewModel.getShowFooter();
                    }
                    updateLiveDataRegistration(6, viewModelLabelVisible1);
                    boolean viewModelLabelVisible = ViewDataBinding.safeUnbox(
                            viewModelLabelVisible1 != null ? (Boolean) viewModelLabelVisible1.getValue() : null);
                if((dirtyFlags & 0x8840L) != 0) {
                    if(viewModelLabelVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    viewModelLabelVisibility = viewModelLabelVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8880L) != 0) {
                    LiveData viewModelDetailText1 = null;
                    if (viewModel != null) {
                        // Slot 7, orderMsg, goes into textSix.
                        viewModelDetailText1 = viewModel.getOrderMsg();
                    }
                    updateLiveDataRegistration(7, viewModelDetailText1);
                    if (viewModelDetailText1 != null) {
                        viewModelDetailText = (CharSequence) viewModelDetailText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x8900L) != 0) {
                    LiveData viewModelArrowVisible1 = null;
                    if (viewModel != null) {
                        // Slot 8, isFault, shows or hides mArrowImage.
                        viewModelArrowVisible1 = viewModel.isFault();
                    }
                    updateLiveDataRegistration(8, viewModelArrowVisible1);
                    boolean viewModelArrowVisible = ViewDataBinding.safeUnbox(
                            viewModelArrowVisible1 != null ? (Boolean) viewModelArrowVisible1.getValue() : null);
                if((dirtyFlags & 0x8900L) != 0) {
                    if(viewModelArrowVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    viewModelArrowVisibility = viewModelArrowVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8a00L) != 0) {
                    LiveData viewModelAvatarUrl1 = null;
                    if (viewModel != null) {
                        viewModelAvatarUrl1 = viewModel.getUserImage();
                    }
                    updateLiveDataRegistration(9, viewModelAvatarUrl1);
                    if (viewModelAvatarUrl1 != null) {
                        // Slot 9 is read as a String URL for the avatar; a value of any other type
                        // fails this cast with ClassCastException.
                        viewModelAvatarUrl = (String) viewModelAvatarUrl1.getValue();
                    }
            }
            if ((dirtyFlags & 0x8c00L) != 0) {
                    LiveData viewModelUnreadVisible1 = null;
                    if (viewModel != null) {
                        // Slot 10, redDot, shows or hides mDivider; onItemClick clears it.
                        viewModelUnreadVisible1 = viewModel.getRedDot();
                    }
                    updateLiveDataRegistration(10, viewModelUnreadVisible1);
                    boolean viewModelUnreadVisible = ViewDataBinding.safeUnbox(
                            viewModelUnreadVisible1 != null ? (Boolean) viewModelUnreadVisible1.getValue() : null);
                if((dirtyFlags & 0x8c00L) != 0) {
                    if(viewModelUnreadVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    viewModelUnreadVisibility = viewModelUnreadVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x9800L) != 0) {
                    LiveData viewModelNameColorRes1 = null;
                    if (viewModel != null) {
                        // Slot 12, statusBackground, is kept as a possibly null Integer and handed
                        // to setBackgroundRes for textFive.
                        viewModelNameColorRes1 = viewModel.getStatusBackground();
                    }
                    updateLiveDataRegistration(12, viewModelNameColorRes1);
                    if (viewModelNameColorRes1 != null) {
                        viewModelNameColorRes = (Integer) viewModelNameColorRes1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                    LiveData viewModelPrimaryText1 = null;
                    if (viewModel != null) {
                        // Slot 13, orderText, goes into textOne.
                        viewModelPrimaryText1 = viewModel.getOrderText();
                    }
                    updateLiveDataRegistration(13, viewModelPrimaryText1);
                    if (viewModelPrimaryText1 != null) {
                        viewModelPrimaryText = (CharSequence) viewModelPrimaryText1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    LiveData viewModelTertiaryText1 = null;
                    if (viewModel != null) {
                        // Slot 14, userText, goes into textThree.
                        viewModelTertiaryText1 = viewModel.getUserText();
                    }
                    updateLiveDataRegistration(14, viewModelTertiaryText1);
                    if (viewModelTertiaryText1 != null) {
                        viewModelTertiaryText = (CharSequence) viewModelTertiaryText1.getValue();
                    }
            }
        }

        // the icon is shown only while the details are shown and the status is 0
        boolean viewModelIconShown = (dirtyFlags & 0x800000L) != 0
                && (viewModel != null ? viewModel.getOrderType() : 0) == 0;
        int viewModelIconVisibility = 0;
        // Icon visibility is recomputed only under the showTitle mask. Example: showTitle true
        // with getOrderType() 0 gives VISIBLE; showTitle true with getOrderType() 3, or showTitle
        // false, gives GONE. getOrderType() is read directly rather than observed, so a change to
        // it shows only after showTitle, the model or a full rebind marks 0x8802.
        if ((dirtyFlags & 0x8802L) != 0) {
                if (!viewModelShowDetails) {
                    viewModelIconShown = false;
                }
                if((dirtyFlags & 0x8802L) != 0) {
                    if(viewModelIconShown) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                viewModelIconVisibility = viewModelIconShown ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x8a00L) != 0) {
                // Reloads the avatar on the avatar, model or full-rebind bit; a null URL is passed
                // on as is.
                BindingAdapters.loadAvatar(this.avatarImage, viewModelAvatarUrl);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                // The listener object never changes, so it is attached only on a full rebind.
                this.mClickView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
                // Icon, title and viewFour share the showTitle mask; the title's text has its own
                // mask 0x8820, so hiding the title keeps its text.
                this.mIconImage.setVisibility(viewModelIconVisibility);
                this.mTitleText.setVisibility(viewModelDetailsVisibility);
                this.viewFour.setVisibility(viewModelDetailsVisibility);
        }
        if ((dirtyFlags & 0x8820L) != 0) {
                TextViewBindingAdapter.setText(this.mTitleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x8900L) != 0) {
                this.mArrowImage.setVisibility(viewModelArrowVisibility);
        }
        if ((dirtyFlags & 0x8810L) != 0) {
                TextViewBindingAdapter.setText(this.mSubtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x8c00L) != 0) {
                // The divider follows redDot, so clearing the dot in onItemClick hides it on the
                // next pass.
                this.mDivider.setVisibility(viewModelUnreadVisibility);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
                TextViewBindingAdapter.setText(this.textOne, viewModelPrimaryText);
        }
        if ((dirtyFlags & 0x8808L) != 0) {
                TextViewBindingAdapter.setText(this.textTwo, viewModelSecondaryText);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
                TextViewBindingAdapter.setText(this.textThree, viewModelTertiaryText);
        }
        if ((dirtyFlags & 0x8840L) != 0) {
                // textFour's visibility (0x8840) and its text (0x8804) are guarded separately, so
                // hiding it leaves the text in place.
                this.textFour.setVisibility(viewModelLabelVisibility);
                this.viewOne.setVisibility(viewModelLabelVisibility);
        }
        if ((dirtyFlags & 0x8804L) != 0) {
                TextViewBindingAdapter.setText(this.textFour, viewModelLabelText);
        }
        if ((dirtyFlags & 0x9800L) != 0) {
                // The colour is applied before the name text. The two are driven by different
                // bits, so either one can change alone.
                // statusBackground holds the status drawable (ConsultationViewModel.statusBackgrounds), so it
                // is the status text's background.
                BindingAdapters.setBackgroundRes(this.textFive, viewModelNameColorRes);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
                TextViewBindingAdapter.setText(this.textFive, viewModelNameText);
        }
        if ((dirtyFlags & 0x8880L) != 0) {
                TextViewBindingAdapter.setText(this.textSix, viewModelDetailText);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        FragmentFindSomeone.AppointmentViewModel viewModelValue = viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModelValue) != (null);
        // A click with no model does nothing; otherwise every step goes through the grandparent,
        // getParentViewModel().getParentViewModel().
        if (viewModelJavaLangObjectNull) {
            // The escaped string is written as the grandparent's name before the Intent is posted.
            viewModelValue.getParentViewModel().getParentViewModel().setName("\u54a8\u8be2");
            // The binding never starts the activity itself. It only sets this Intent as the value
            // of the grandparent's LiveData; the Intent is built on the application context and
            // carries the extra orderId from getOrderId().
            viewModelValue.getParentViewModel().getParentViewModel().getIntentOfStartingActivity()
                    .setValue(new Intent(viewModelValue.getParentViewModel().getMApplication().getApplicationContext(),
                            ActivityAppointmentDetails.class)
                            .putExtra("orderId", viewModelValue.getOrderId()));
            // A row with its red dot shown counts as unread: the dot is hidden and the count
            // lowered once.
            if (Boolean.TRUE.equals(viewModelValue.getRedDot().getValue())) {
                // Only a value equal to TRUE counts; null or FALSE skip the count. Because the dot
                // is set to FALSE here, a second click leaves the count alone.
                viewModelValue.getRedDot().setValue(Boolean.FALSE);
                // one unread item less: lower the count, clearing it once it would reach 0
                CharSequence unreadCount = viewModelValue.getParentViewModel().getParentViewModel().getUnreadCount().getValue();
                // A null count is left as it is.
                if (unreadCount != null) {
                    try {
                        // Example: "5" becomes "4", while "1", "0" or "-2" clear the count to
                        // null. parseInt does not trim, so " 5" throws and the count is left
                        // unchanged.
                        int count = Integer.parseInt(unreadCount.toString());
                        if (count > 1) {
                            viewModelValue.getParentViewModel().getParentViewModel().getUnreadCount().setValue(String.valueOf(count - 1));
                        } else {
                            viewModelValue.getParentViewModel().getParentViewModel().getUnreadCount().setValue(null);
                        }
                    } catch (NumberFormatException e) {
                        // not a number: the count stays as it is
                    }
                }
            }
        }
    }
}
