/*
 * Keeps the personal-info settings screen's views in step with a PersonalInfoViewModel held in
 * handler, using a bit mask of pending changes. LiveData changes arrive in onFieldChange, which
 * sets one dirty bit per local field id; setVariable sets the handler bit, and invalidateAll sets
 * the bit that forces every binding. executeBindings takes and clears the mask under a lock, reads
 * each value whose own bit, the handler bit or the full-refresh bit is set, registers the LiveData
 * it read, and then writes only the views those values drive. Row clicks go through
 * PositionClickListener objects to onItemClick, which passes the clicked view's id to the handler.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.SwitchView;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

/**
 * Implements ClickHandler so that each PositionClickListener created in the constructor can call
 * back into onItemClick with its own source number.
 */
public class ActivityPersonalInfoSettingsBinding extends PersonalInfoSettingsBinding3 implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Describes the 22 slots that mapBindings fills: slot 0, the root layout, includes the header
     * layout, and that included binding lands in slot 18.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings puts them in slots 19, 20 and
     * 21, which the constructor hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(
                0, new String[]{"header_common_databinding"},
                new int[]{18},
                new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.verticalNestedScrollView, 19);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView_holiday, 20);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_update, 21);
    }
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;
    public final android.widget.FrameLayout frameLayout;
    /**
     * Pending-change mask. Bits 0x1 to 0x40 match local field ids 0 to 6 (header,
     * identityVerified, avatarUrl, holidayEnabled, loadingFlag, holidayOpened, nicknameText), 0x80
     * means the handler was replaced, and 0x100 means refresh everything. The constructor's
     * invalidateAll call replaces the initial -1 with 0x100. Every read and write of the mask in
     * this class happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The number a listener carries is only a source id. onItemClick accepts 1 to 10 and forwards
     * the view's id, so which number a row gets does not change what the handler receives.
     */
    public final View.OnClickListener clickListener4;
    public final android.widget.TextView nicknameTextView;
    public final View.OnClickListener clickListener8;
    public final android.widget.TextView titleTextView;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener7;

    public ActivityPersonalInfoSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns one object per slot, 22 in all, indexed
        // as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalInfoSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable local fields, ids 0 to 6, that onFieldChange dispatches
        // on. The slot indices decide which view each superclass field receives, so they must stay
        // in step with the layout.
        super(bindingComponent, root, 7, (HeaderBarBinding) bindings[18], (CircleImageView) bindings[2],
                (RelativeLayout) bindings[13], (RelativeLayout) bindings[14], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[3], (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[6], (RelativeLayout) bindings[10],
                (SwitchView) bindings[20], (TextView) bindings[17], (TextView) bindings[16],
                (TextView) bindings[21], (VerticalNestedScrollView) bindings[19]);

        // Attaches the included header binding to this one as a contained child.
        setContainedBinding(this.headerCommon);

        // Each bound view's tag is cleared once mapBindings has located it; id-only views in slots
        // 19 to 21 are left as they are.
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[11];
        this.imageView.setTag(null);
        this.textView = (android.widget.TextView) bindings[12];
        this.textView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[15];
        this.frameLayout.setTag(null);
        this.nicknameTextView = (android.widget.TextView) bindings[4];
        this.nicknameTextView.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[9];
        this.titleTextView.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        this.rowSix.setTag(null);
        this.rowSeven.setTag(null);
        this.rowEight.setTag(null);
        this.rowNine.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so code that holds only
        // the view can fetch the binding back.
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);

        // Listeners are created once, each with a source number from 1 to 10, and are attached to
        // rows only when executeBindings sees the 0x100 bit.
        this.clickListener4 = new app.ui.click.PositionClickListener(this, 4);
        this.clickListener8 =
                new app.ui.click.PositionClickListener(this, 8);
        this.clickListener5 = new app.ui.click.PositionClickListener(this, 5);
        this.clickListener1 =
                new app.ui.click.PositionClickListener(this, 1);
        this.clickListener9 = new app.ui.click.PositionClickListener(this, 9);
        this.clickListener2 =
                new app.ui.click.PositionClickListener(this, 2);
        this.clickListener10 =
                new app.ui.click.PositionClickListener(this, 10);
        this.clickListener6 = new app.ui.click.PositionClickListener(this, 6);
        this.clickListener3 =
                new app.ui.click.PositionClickListener(this, 3);
        this.clickListener7 = new app.ui.click.PositionClickListener(this, 7);
        // Sets the 0x100 bit and requests the first pass, so every view is written once even
        // before a handler is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and resetting it is one locked step. A change that lands during the pass
        // sets a fresh bit and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local. With a null handler, every read below falls back to null or
        // false.
        ActivityPersonalInfoSettings.PersonalInfoViewModel viewModel =
                this.handler;
        int viewModelStateVModelHasUpdateGoneViewVISIBLE = 0;
        int viewModelStateVModelHolidayEnableGoneViewVISIBLE = 0;
        int viewModelStateVModelIdentityVerifyGoneViewVISIBLE = 0;
        java.lang.CharSequence stateVModelNickname = null;
        LiveData<java.lang.Boolean> viewModelHolidayEnable = null;
        LiveData<java.lang.Boolean> viewModelIdentityVerified = null;
        boolean viewModelStateVModelHasUpdate = false;
        java.lang.String stateVModelAvatar = null;
        boolean viewModelHolidayEnableJavaLangObjectNull = false;
        LiveData<java.lang.Boolean> viewModelLoadingFlag = null;
        boolean viewModelIdentityVerifiedJavaLangObjectNull = false;
        LiveData<java.lang.Boolean> viewModelHolidayOpened = null;
        boolean viewModelHolidayOpenedJavaLangObjectNull = false;
        boolean viewModelVisibilityViewGONE = false;
        int viewModelStateVModelHolidayOpenGoneViewVISIBLE = 0;
        java.lang.String viewModelVersionNameAndroidDatabindingInverseBindingListener =
                null;
        int viewModelVisibilityViewGONEViewGONE = 0;
        LiveData<java.lang.CharSequence> viewModelNicknameFromPersonalInfoViewModelInstanceNotNullAndroidDatabindingInverseBindingListenerNull =
                null;
        LiveData<java.lang.String> viewModelAvatarApostorpheUrlSatisfyAndroidDatabindingInverseBindingListener =
                null;

        // 0x1fe covers bits 0x2 through 0x100, so a change to the header alone (0x1) skips every
        // read in this block.
        if ((dirtyFlags & 0x1feL) != 0) {


            // versionName and hasUpdate are plain fields, not LiveData, so they are re-read only
            // when the handler is replaced (0x80) or everything is refreshed (0x100); with
            // hasUpdate true, imageView ends up VISIBLE.
            if ((dirtyFlags & 0x180L) != 0) {

                    // read PersonalInfoViewModel.versionName
                    viewModelVersionNameAndroidDatabindingInverseBindingListener =
                            ((viewModel != null) ? viewModel.versionName : null);
                    // read PersonalInfoViewModel.hasUpdate
                    viewModelStateVModelHasUpdate =
                            ((viewModel != null) ? viewModel.hasUpdate : false);
                if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModelStateVModelHasUpdate) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                    // read PersonalInfoViewModel.hasUpdate ? VISIBLE : GONE
                    viewModelStateVModelHasUpdateGoneViewVISIBLE =
                            ((viewModelStateVModelHasUpdate) ? (android.view.View.VISIBLE)
                                    : (android.view.View.GONE));
            }
            // Example: identityVerified posts true, onFieldChange sets 0x2, and a mask of 0x2
            // passes this test; the value unboxes to true and rowFour becomes GONE, while the
            // 0x180 block and its views stay untouched.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read PersonalInfoViewModel.identityVerified
                    viewModelIdentityVerified =
                            ((viewModel != null) ? viewModel.identityVerified : null);
                    // Ties this LiveData to local field id 1, so its changes come back through
                    // onFieldChange case 1; this runs on each read, so after a handler swap the
                    // new handler's LiveData is the one tied to id 1.
                    updateLiveDataRegistration(1, viewModelIdentityVerified);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(PersonalInfoViewModel.identityVerified.getValue())
                    viewModelIdentityVerifiedJavaLangObjectNull =
                            androidx.databinding.ViewDataBinding.safeUnbox((viewModelIdentityVerified != null) ? viewModelIdentityVerified.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelIdentityVerifiedJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(PersonalInfoViewModel.identityVerified.getValue()) ? GONE : VISIBLE
                    viewModelStateVModelIdentityVerifyGoneViewVISIBLE =
                            ((viewModelIdentityVerifiedJavaLangObjectNull) ? (android.view.View.GONE)
                                    : (android.view.View.VISIBLE));
            }
            // Local field id 2; a null handler or a null value passes null on to loadAvatar.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read PersonalInfoViewModel.avatarUrl
                    viewModelAvatarApostorpheUrlSatisfyAndroidDatabindingInverseBindingListener =
                            ((viewModel != null) ? viewModel.avatarUrl : null);
                    updateLiveDataRegistration(2, viewModelAvatarApostorpheUrlSatisfyAndroidDatabindingInverseBindingListener);

                    // read PersonalInfoViewModel.avatarUrl.getValue()
                    stateVModelAvatar =
                            ((viewModelAvatarApostorpheUrlSatisfyAndroidDatabindingInverseBindingListener != null) ? viewModelAvatarApostorpheUrlSatisfyAndroidDatabindingInverseBindingListener.getValue() : null);
            }
            // The mapping is the reverse of identityVerified's: true here shows titleTextView,
            // while false, null or no handler hides it. Local field id 3.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read PersonalInfoViewModel.holidayEnable
                    viewModelHolidayEnable =
                            ((viewModel != null) ? viewModel.holidayEnabled : null);
                    updateLiveDataRegistration(3, viewModelHolidayEnable);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(PersonalInfoViewModel.holidayEnable.getValue())
                    viewModelHolidayEnableJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox((viewModelHolidayEnable != null) ? viewModelHolidayEnable.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelHolidayEnableJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }



                    // read androidx.databinding.ViewDataBinding.safeUnbox(PersonalInfoViewModel.holidayEnable.getValue()) ? VISIBLE : GONE
                    viewModelStateVModelHolidayEnableGoneViewVISIBLE = ((viewModelHolidayEnableJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Local field id 4; loadingFlag true shows frameLayout, and false, null or no handler
            // hides it.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read PersonalInfoViewModel.loadingFlag
                    viewModelLoadingFlag =
                            ((viewModel != null) ? viewModel.loadingFlag : null);
                    updateLiveDataRegistration(4, viewModelLoadingFlag);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(PersonalInfoViewModel.loadingFlag.getValue())
                    viewModelVisibilityViewGONE =
                            androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoadingFlag != null) ? viewModelLoadingFlag.getValue() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelVisibilityViewGONE) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(PersonalInfoViewModel.loadingFlag.getValue()) ? VISIBLE : GONE
                    viewModelVisibilityViewGONEViewGONE = ((viewModelVisibilityViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Local field id 5; holidayOpened drives rowThree, the only row that never gets a
            // click listener.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read PersonalInfoViewModel.holidayOpened
                    viewModelHolidayOpened =
                            ((viewModel != null) ? viewModel.holidayOpened : null);
                    updateLiveDataRegistration(5, viewModelHolidayOpened);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(PersonalInfoViewModel.holidayOpened.getValue())
                    viewModelHolidayOpenedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox((viewModelHolidayOpened != null) ? viewModelHolidayOpened.getValue() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelHolidayOpenedJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(PersonalInfoViewModel.holidayOpened.getValue()) ? VISIBLE : GONE
                    viewModelStateVModelHolidayOpenGoneViewVISIBLE = ((viewModelHolidayOpenedJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Local field id 6; the nickname value goes to setText as it is, null included.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read PersonalInfoViewModel.nickname
                    viewModelNicknameFromPersonalInfoViewModelInstanceNotNullAndroidDatabindingInverseBindingListenerNull =
                            ((viewModel != null) ? viewModel.nicknameText : null);
                    updateLiveDataRegistration(6, viewModelNicknameFromPersonalInfoViewModelInstanceNotNullAndroidDatabindingInverseBindingListenerNull);

                    // read PersonalInfoViewModel.nickname.getValue()
                    stateVModelNickname =
                            ((viewModelNicknameFromPersonalInfoViewModelInstanceNotNullAndroidDatabindingInverseBindingListenerNull != null) ? viewModelNicknameFromPersonalInfoViewModelInstanceNotNullAndroidDatabindingInverseBindingListenerNull.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {

            // Each view write below uses the same mask as the read that produced its value, so a
            // view is touched only when its own source, the handler or a full refresh is pending.
            BindingAdapters.loadAvatar(
                    this.avatarView, stateVModelAvatar);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.imageView.setVisibility(viewModelStateVModelHasUpdateGoneViewVISIBLE);
            TextViewBindingAdapter.setText(this.textView, viewModelVersionNameAndroidDatabindingInverseBindingListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.frameLayout.setVisibility(viewModelVisibilityViewGONEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameTextView, stateVModelNickname);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.titleTextView.setVisibility(viewModelStateVModelHolidayEnableGoneViewVISIBLE);
        }
        // Listeners depend on no value, so they are attached only on a full refresh. Swapping the
        // handler needs no reattachment, because onItemClick reads handler at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.rowOne.setOnClickListener(this.clickListener7);
            this.rowTwo.setOnClickListener(this.clickListener8);
            this.rowFour.setOnClickListener(this.clickListener5);
            this.rowFive.setOnClickListener(this.clickListener2);
            this.rowSix.setOnClickListener(this.clickListener3);
            this.rowSeven.setOnClickListener(this.clickListener1);
            this.rowEight.setOnClickListener(this.clickListener4);
            this.rowNine.setOnClickListener(this.clickListener6);
            this.valueOne.setOnClickListener(this.clickListener10);
            this.valueTwo.setOnClickListener(this.clickListener9);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Only rowFour gets both a listener and a visibility binding; rowThree gets visibility
            // alone.
            this.rowThree.setVisibility(viewModelStateVModelHolidayOpenGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.rowFour.setVisibility(viewModelStateVModelIdentityVerifyGoneViewVISIBLE);
        }
        // The included header runs its own pending bindings last, on every pass, including one
        // caused by the header's 0x1 bit alone.
        headerCommon.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while this mask has any bit left; otherwise the header is asked, so pending
            // header work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x100. Every mask in executeBindings includes it, so all reads and writes
            // run; assigning rather than OR-ing drops narrower bits that 0x100 already covers.
            mDirtyFlags = 0x100L;
        }
        // The header is refreshed too, which keeps both bindings on the same full pass.
        headerCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to setContainedBinding and
        // updateLiveDataRegistration. A true result reports that a bit was set; unknown ids return
        // false and leave the mask alone.
        switch (localFieldId) {
            case 0:
                return onChangeVHeaderCommon((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelIdentityVerified((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelAvatarUrl((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelHolidayEnable((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelLoadingFlag((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelHolidayOpened((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelNickname((MutableLiveData) object, fieldId);
        }
        return false;
    }


    /**
     * Sets 0x1, which no read block in executeBindings tests; it only keeps hasPendingBindings
     * true until the next pass.
     */
    private boolean onChangeVHeaderCommon(
            HeaderBarBinding VHeaderCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 marks identityVerified (0x2) dirty; any other fieldId returns false with the
     * mask unchanged.
     */
    private boolean onChangeViewModelIdentityVerified(
            MutableLiveData ViewModelIdentityVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks avatarUrl (0x4), which reruns only the avatar read and the loadAvatar call.
     */
    private boolean onChangeViewModelAvatarUrl(
            MutableLiveData ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks holidayEnabled (0x8), which affects only titleTextView's visibility.
     */
    private boolean onChangeViewModelHolidayEnable(
            MutableLiveData ViewModelHolidayEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks loadingFlag (0x10), which affects only frameLayout's visibility.
     */
    private boolean onChangeViewModelLoadingFlag(
            MutableLiveData ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks holidayOpened (0x20), which affects only rowThree's visibility.
     */
    private boolean onChangeViewModelHolidayOpened(
            MutableLiveData ViewModelHolidayOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks nicknameText (0x40), which affects only nicknameTextView's text.
     */
    private boolean onChangeViewModelNickname(
            MutableLiveData ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the handler. Storing it sets 0x80, which reruns every read because each
        // block's mask includes 0x80, then notifies listeners of id 2 and schedules a pass; any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            this.handler = (ActivityPersonalInfoSettings.PersonalInfoViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its LiveData is observed over the same lifecycle as
        // this binding's.
        headerCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // only the listeners with ids 1 to 10 forward to the handler
        if (sourceId < 1 || sourceId > 10) {
            return;
        }
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ActivityPersonalInfoSettings.PersonalInfoViewModel handler = this.handler;

        // With no handler set, or with a null view, the click is dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            if (callbackArg_0 != null) {
                callbackArg_0.getId();

                // The handler receives the clicked view's id, not the source number; for example,
                // rowSeven's listener carries 1 but passes rowSeven's view id.
                handler.onClick(callbackArg_0.getId());
            }
        }
    }

}
