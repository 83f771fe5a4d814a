/*
 * Binds a user-detail header layout to an ActivityUserInfoDetails.HeadItem, whose LiveData
 * properties drive the text, visibility, images, background and clickability of the header views.
 * setItem or setVariable stores the item and marks it dirty, and a change in any observed LiveData
 * reaches onFieldChange, which sets that property's bit in dirtyFlags. executeBindings then takes
 * a snapshot of the bits and clears them, re-reads only the affected LiveData, re-registers
 * observers on them and writes the results to the views. Bit 34 stands for the item and bit 35 for
 * a full rebind, and every property mask includes both, so either bit makes every property
 * recompute. Fifteen PositionClickListeners send taps back through onItemClick to
 * HeadItem.onClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.CircleImageView;

import java.lang.ref.WeakReference;

/**
 * The superclass constructor receives most view references, and medalView, footer1Layout,
 * mUserInfo and the other names used but not declared here are inherited. This class adds the six
 * views only it needs and implements ClickHandler so that each PositionClickListener can call back
 * into onItemClick.
 */
public class ActivityUserInfoDetailsBinding2 extends UserInfoDetailsBinding14 implements PositionClickListener.ClickHandler {

    /**
     * Holds the views that carry no binding expression (four barriers and one space), each mapped
     * to a fixed slot, 34 to 38, of the array that mapBindings fills. The static block fills it
     * once, before any instance is built.
     */
    public static final SparseIntArray SPARSE_INT_ARRAY = new SparseIntArray();

    /**
     * Each callback is a PositionClickListener holding this binding and a distinct id from 1 to
     * 15, and that id is what onItemClick receives. For example clickCallback0 carries id 9 and is
     * set on medalView in executeBindings.
     */
    public final View.OnClickListener clickCallback0;
    public final View.OnClickListener clickCallback1;
    public final View.OnClickListener clickCallback2;
    public final View.OnClickListener clickCallback3;
    public final View.OnClickListener clickCallback4;
    public final View.OnClickListener clickCallback5;
    public final View.OnClickListener clickCallback6;
    public final View.OnClickListener clickCallback7;
    public final View.OnClickListener clickCallback8;
    public final View.OnClickListener clickCallback9;
    public final View.OnClickListener clickCallback10;
    public final View.OnClickListener clickCallback11;
    public final View.OnClickListener clickCallback12;
    public final View.OnClickListener clickCallback13;
    public final View.OnClickListener clickCallback14;
    /**
     * Slot 0 of the bindings array. It receives the background resource from getBackgroundRes.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Shown only when the identity is not hidden and frameVisible holds true, as the frame block
     * in executeBindings works out.
     */
    public final FrameLayout frameLayout;
    /**
     * Its visibility follows imageVisible: true gives VISIBLE (0), false or null gives GONE (8).
     */
    public final ImageView imageView;
    /**
     * Slot 33 of the bindings array. It shares friendButton's visibility, so both appear or vanish
     * together.
     */
    public final TextView titleText;
    /**
     * Shows the text from getNicknameLabel, while nicknameView in the superclass shows
     * getNickname.
     */
    public final TextView nameText;
    /**
     * Shows the summary LiveData text.
     */
    public final TextView summaryText;

    /**
     * Bits 0 to 33 mark one changed LiveData property each, numbered like the registration ids in
     * executeBindings; bit 34 marks a new item and bit 35 a full rebind. Every writer holds the
     * lock on this object, and executeBindings swaps the value for 0 under the same lock.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 34 to 38 match the casts in the private constructor: slots 36, 37, 38 and 34
        // become the four Barrier arguments and slot 35 the first Space.
        SPARSE_INT_ARRAY.put(R.id.barrier4, 34);
        SPARSE_INT_ARRAY.put(R.id.space_brandStory, 35);
        SPARSE_INT_ARRAY.put(R.id.barrier1, 36);
        SPARSE_INT_ARRAY.put(R.id.barrier2, 37);
        SPARSE_INT_ARRAY.put(R.id.barrier3, 38);
    }

    /**
     * Cleared together with dirtyFlags by executeBindings and invalidateAll, and checked by
     * hasPendingBindings.
     */
    public long dirtyFlagsExtra = -1L;

    /**
     * mapBindings walks the inflated tree under v into an array of 39 slots, indices 0 to 38,
     * placing views with binding expressions at their own indices and the five plain views at the
     * slots given by SPARSE_INT_ARRAY.
     */
    public ActivityUserInfoDetailsBinding2(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 39, null, SPARSE_INT_ARRAY));
    }

    /**
     * The 35 passed to super is the number of observer slots, local field ids 0 to 34: thirty-four
     * LiveData properties plus the item. Each cast depends on the layout putting that view type at
     * that index; a mismatch throws ClassCastException here.
     */
    private ActivityUserInfoDetailsBinding2(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 35,
                (Barrier) bindings[36]
                , (Barrier) bindings[37]
                , (Barrier) bindings[38]
                , (Barrier) bindings[34]
                , (ImageView) bindings[13]
                , (ImageView) bindings[5]
                , (ImageView) bindings[11]
                , (ImageView) bindings[6]
                , (ImageView) bindings[30]
                , (ImageView) bindings[32]
                , (ImageView) bindings[9]
                , (CircleImageView) bindings[1]
                , (Space) bindings[35]
                , (Space) bindings[14]
                , (TextView) bindings[31]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[24]
                , (TextView) bindings[28]
                , (TextView) bindings[19]
                , (TextView) bindings[23]
                , (TextView) bindings[27]
                , (TextView) bindings[18]
                , (TextView) bindings[22]
                , (TextView) bindings[26]
                , (View) bindings[16]
                , (View) bindings[21]
                , (View) bindings[25]
                , (View) bindings[29]
        );
        // Clearing each view's tag frees the tag after mapBindings has used it to locate the view,
        // so the view's tag can hold other data afterwards.
        medalView.setTag(null);
        visibilityView.setTag(null);
        identityTipView.setTag(null);
        holidayView.setTag(null);
        visitorView.setTag(null);
        friendButton.setTag(null);
        scoreView.setTag(null);
        circleAvatar.setTag(null);
        // The six views owned by this class are read from their slots and have their tags cleared
        // the same way as the inherited ones.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[33];
        this.titleText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.summaryText = (TextView) bindings[8];
        this.summaryText.setTag(null);
        spacer.setTag(null);
        identityLabel.setTag(null);
        signView.setTag(null);
        gradeView.setTag(null);
        identityView.setTag(null);
        visitorBadge.setTag(null);
        nicknameView.setTag(null);
        footer1ValueView.setTag(null);
        footer2ValueView.setTag(null);
        footer3ValueView.setTag(null);
        footer1UnitView.setTag(null);
        footer2UnitView.setTag(null);
        footer3UnitView.setTag(null);
        footer1View.setTag(null);
        footer2View.setTag(null);
        footer3View.setTag(null);
        brandView.setTag(null);
        footer1Layout.setTag(null);
        footer2Layout.setTag(null);
        footer3Layout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so that it can be found
        // again from the view alone.
        v.setTag(R.id.dataBinding, this);
        // listeners
        clickCallback0 = new app.ui.click.PositionClickListener(this, 9);
        // Each id is fixed to one view by the listener assignments in executeBindings; for example
        // id 13 here goes to footer3Layout and id 1 (clickCallback8) to circleAvatar.
        clickCallback1 = new app.ui.click.PositionClickListener(this, 13);
        clickCallback2 = new app.ui.click.PositionClickListener(this, 10);
        clickCallback3 = new app.ui.click.PositionClickListener(this, 2);
        clickCallback4 = new app.ui.click.PositionClickListener(this, 14);
        clickCallback5 = new app.ui.click.PositionClickListener(this, 7);
        clickCallback6 = new app.ui.click.PositionClickListener(this, 8);
        clickCallback7 = new app.ui.click.PositionClickListener(this, 12);
        clickCallback8 = new app.ui.click.PositionClickListener(this, 1);
        clickCallback9 = new app.ui.click.PositionClickListener(this, 5);
        clickCallback10 = new app.ui.click.PositionClickListener(this, 6);
        clickCallback11 = new app.ui.click.PositionClickListener(this, 11);
        clickCallback12 = new app.ui.click.PositionClickListener(this, 15);
        clickCallback13 = new app.ui.click.PositionClickListener(this, 3);
        clickCallback14 = new app.ui.click.PositionClickListener(this, 4);
        // Called last so that all fifteen listener fields exist before bit 35 is set; the first
        // executeBindings then fills every view and attaches every listener.
        invalidateAll();
    }

    /**
     * setItem observes the new item under slot 34, so a later change on it reaches
     * onChangeUserInfo, then stores it and sets bit 34 so every property block re-reads its
     * LiveData from the new item and re-registers on it. With a null item every value falls back:
     * texts null, boolean visibilities GONE, displayMode 0 (score and grade shown, sign hidden),
     * footer1 GONE with spacer shown, and the frame GONE.
     */
    @Override
    public void setItem(ActivityUserInfoDetails.HeadItem UserInfo) {
        updateRegistration(34, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized (this) {
            dirtyFlags |= 0x400000000L;
        }
        // 2 is the same variable id that setVariable accepts for mUserInfo.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The fifteen cases are identical: each reads mUserInfo at tap time and, when it is non-null,
     * calls HeadItem.onClick with the tapped view wrapped in a WeakViewHolder. The id itself is
     * not passed on, so HeadItem.onClick can tell sources apart only by the view. Ids outside 1 to
     * 15 do nothing, and taps while no item is set are ignored.
     */
    @Override
    public final void onItemClick(int id, android.view.View callbackArg) {
        switch (id) {
            // Id 1 comes from clickCallback8 on circleAvatar.
            case 1: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    // Because mUserInfo is read at tap time, taps always go to the item most
                    // recently given to setItem, even before a rebind has run.
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 2 comes from clickCallback3 on visibilityView.
            case 2: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 3 comes from clickCallback13 on holidayView.
            case 3: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 4 comes from clickCallback14 on nicknameView.
            case 4: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 5 comes from clickCallback9 on scoreView.
            case 5: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 6 comes from clickCallback10 on gradeView.
            case 6: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 7 comes from clickCallback5 on identityTipView.
            case 7: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 8 comes from clickCallback6 on signView.
            case 8: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 9 comes from clickCallback0 on medalView.
            case 9: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 10 comes from clickCallback2 on brandView.
            case 10: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 11 comes from clickCallback11 on footer1Layout.
            case 11: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 12 comes from clickCallback7 on footer2Layout.
            case 12: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 13 comes from clickCallback1 on footer3Layout.
            case 13: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 14 comes from clickCallback4 on visitorView.
            case 14: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
            // Id 15 comes from clickCallback12 on friendButton.
            case 15: {
                // mUserInfo
                ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
                // mUserInfo == null ? 0 : 1
                int userInfoInt0Int1 = mUserInfo == null ? 0 : 1;

                // if (mUserInfo != null)
                if(userInfoInt0Int1 != 0){
                    new WeakReference<android.view.View>(callbackArg);
                    mUserInfo.onClick(new WeakViewHolder(callbackArg));
                }
                break;
            }
        }
    }

    /**
     * Works in three phases: take a snapshot of the dirty bits and clear them; for each property
     * whose bit, bit 34 or bit 35 is set, read its LiveData from the item, register an observer
     * under the matching id and convert the value; then write to each view only when that view's
     * mask matches. The local copy of the flags also gains extra bits during the pass, and later
     * steps test one of them (the identity-shown bit).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a LiveData change that arrives during this pass
        // sets its bit on the cleared field and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlagsExtra = 0L;
        }
        // mUserInfo
        ActivityUserInfoDetails.HeadItem mUserInfo = ActivityUserInfoDetailsBinding2.this.mUserInfo;
        // Each local gets a value on every path, either from the recompute branch or from the
        // defaults in the final else, so later writes never see an unassigned value.
        boolean identityNotHidden;
        CharSequence footer3ValueText;
        CharSequence visitorBadgeText;
        CharSequence footer2TitleText;
        int holidayViewVisibility;
        CharSequence gradeText;
        boolean footer2Clickable;
        int spacerVisibility;
        int identityViewsVisibility;
        CharSequence footer3UnitText;
        String avatarUrl;
        boolean footer1Clickable;
        CharSequence signHint;
        int brandViewVisibility;
        CharSequence signText;
        CharSequence footer3TitleText;
        int friendButtonVisibility;
        CharSequence nickname;
        CharSequence identityText;
        CharSequence footer1ValueText;
        boolean footer3Clickable;
        Boolean friendSelected;
        Integer holidayIcon;
        CharSequence footer2ValueText;
        CharSequence footer1UnitText;
        int identityTipViewVisibility;
        CharSequence footer1TitleText;
        int imageViewVisibility;
        CharSequence summary;
        CharSequence footer2UnitText;
        int medalViewVisibility;
        CharSequence name;
        int visibilityViewVisibility;
        int scoreViewVisibility;
        int signViewVisibility;
        Integer backgroundRes;
        int footer1Visibility;
        int footer2Visibility;
        int footer3Visibility;

        // 0xfffffffff covers bits 0 to 35, that is every property, the item and the full-rebind
        // bit. When none is set no LiveData is read and the defaults in the else branch are used.
        if ((0xfffffffffL & dirtyFlags) != 0L) {
            // Each mask is one property bit plus bits 34 and 35; here 0xc00000001 = bit 0 (holiday
            // icon) | 0x400000000 (item) | 0x800000000 (full rebind), so the icon is re-read when
            // it changes, when the item changes or on invalidateAll.
            if ((dirtyFlags & 0xc00000001L) != 0L) {
                // read mUserInfo.getHolidayIconRes()
                LiveData<?> userInfoHolidayIcon = mUserInfo != null ? mUserInfo.getHolidayIconRes() : null;
                // Registering under id 0 ties this LiveData to slot 0 of onFieldChange, so its
                // next change sets bit 0 again. The id passed here must match the case number
                // there and the bit in the mask above.
                updateLiveDataRegistration(0, userInfoHolidayIcon);
                // The LiveData must hold an Integer or null; any other type fails this cast with
                // ClassCastException.
                holidayIcon = userInfoHolidayIcon != null ? (Integer) userInfoHolidayIcon.getValue() : null;
            } else {
                holidayIcon = null;
            }
            long medalDirty = dirtyFlags & 0xc00000002L;
            if (medalDirty != 0L) {
                // read mUserInfo.medalVisible
                LiveData<?> userInfoMedalVisible = mUserInfo != null ? mUserInfo.medalVisible : null;
                updateLiveDataRegistration(1, userInfoMedalVisible);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or one with no
                // value yet hides the medal.
                boolean medalVisible = ViewDataBinding.safeUnbox(userInfoMedalVisible != null ? (Boolean) userInfoMedalVisible.getValue() : null);
                if (medalDirty != 0L) {
                    dirtyFlags |= medalVisible ? 140737488355328L : 70368744177664L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example medalVisible true gives 0 and
                // the medal is shown.
                medalViewVisibility = medalVisible ? 0 : 8;
            } else {
                // This default is never written to the view, because the setVisibility call for
                // medalView uses the same mask that chose this branch.
                medalViewVisibility = 0;
            }
            if ((dirtyFlags & 0xc00000004L) != 0L) {
                // read mUserInfo.visitorBadgeText
                LiveData<?> userInfoVisitorBadgeText = mUserInfo != null ? mUserInfo.visitorBadgeText : null;
                updateLiveDataRegistration(2, userInfoVisitorBadgeText);
                // The value goes to the TextView unchanged; a null value leaves the badge empty
                // once setText runs.
                visitorBadgeText = userInfoVisitorBadgeText != null ? (CharSequence) userInfoVisitorBadgeText.getValue() : null;
            } else {
                visitorBadgeText = null;
            }
            if ((dirtyFlags & 0xc00000008L) != 0L) {
                // read mUserInfo.getFooter2Text()
                LiveData<?> userInfoFooter2Title = mUserInfo != null ? mUserInfo.getFooter2Text() : null;
                updateLiveDataRegistration(3, userInfoFooter2Title);
                footer2TitleText = userInfoFooter2Title != null ? (CharSequence) userInfoFooter2Title.getValue() : null;
            } else {
                footer2TitleText = null;
            }
            long holidayDirty = dirtyFlags & 0xc00000010L;
            if (holidayDirty != 0L) {
                // read mUserInfo.getHolidayVisible()
                LiveData<?> userInfoHolidayVisible = mUserInfo != null ? mUserInfo.getHolidayVisible() : null;
                updateLiveDataRegistration(4, userInfoHolidayVisible);
                boolean holidayVisible = ViewDataBinding.safeUnbox(userInfoHolidayVisible != null ? (Boolean) userInfoHolidayVisible.getValue() : null);
                if (holidayDirty != 0L) {
                    dirtyFlags |= holidayVisible ? 2199023255552L : 1099511627776L;
                }
                // holidayView has two separate inputs: this visibility from bit 4 and the icon
                // resource from bit 0; each is written only when its own bit, bit 34 or bit 35 is
                // set.
                holidayViewVisibility = holidayVisible ? 0 : 8;
            } else {
                holidayViewVisibility = 0;
            }
            if ((dirtyFlags & 0xc00000020L) != 0L) {
                // read mUserInfo.getGradeName()
                LiveData<?> userInfoGradeText = mUserInfo != null ? mUserInfo.getGradeName() : null;
                updateLiveDataRegistration(5, userInfoGradeText);
                gradeText = userInfoGradeText != null ? (CharSequence) userInfoGradeText.getValue() : null;
            } else {
                gradeText = null;
            }
            long displayModeDirty = dirtyFlags & 0xc00000040L;
            if (displayModeDirty != 0L) {
                // read mUserInfo.displayMode
                LiveData<?> userInfoDisplayMode = mUserInfo != null ? mUserInfo.displayMode : null;
                updateLiveDataRegistration(6, userInfoDisplayMode);
                // A null displayMode unboxes to 0, so an unset mode shows the score and grade
                // views.
                int displayMode = ViewDataBinding.safeUnbox(userInfoDisplayMode != null ? (Integer) userInfoDisplayMode.getValue() : null);
                boolean displayModeIsOne = displayMode == 1;
                boolean displayModeIsZero = displayMode == 0;
                if (displayModeDirty != 0L) {
                    dirtyFlags |= displayModeIsOne ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0xc00000040L) != 0L) {
                    dirtyFlags |= displayModeIsZero ? 137438953472L : 68719476736L;
                }
                // Worked cases: mode 1 shows signView and hides scoreView and gradeView; mode 0
                // does the opposite; any other value, for example 2, hides all three.
                signViewVisibility = displayModeIsOne ? 0 : 8;
                scoreViewVisibility = displayModeIsZero ? 0 : 8;
            } else {
                scoreViewVisibility = 0;
                signViewVisibility = 0;
            }
            if ((dirtyFlags & 0xc00000080L) != 0L) {
                // read mUserInfo.getFooter2Clickable()
                LiveData<?> userInfoFooter2Clickable = mUserInfo != null ? mUserInfo.getFooter2Clickable() : null;
                updateLiveDataRegistration(7, userInfoFooter2Clickable);
                footer2Clickable = ViewDataBinding.safeUnbox(userInfoFooter2Clickable != null ? (Boolean) userInfoFooter2Clickable.getValue() : null);
            } else {
                footer2Clickable = false;
            }
            // The mask adds bit 29 (frameVisible) to bit 8 (hideIdentity) because the frame's
            // visibility depends on both, so a change in either one recomputes identityNotHidden
            // for the frame step.
            long hideIdentityDirty = dirtyFlags & 0xc20000100L;
            if (hideIdentityDirty != 0L) {
                // read mUserInfo.hideIdentity
                LiveData<?> userInfoHideIdentity = mUserInfo != null ? mUserInfo.hideIdentity : null;
                updateLiveDataRegistration(8, userInfoHideIdentity);
                boolean hideIdentity = ViewDataBinding.safeUnbox(userInfoHideIdentity != null ? (Boolean) userInfoHideIdentity.getValue() : null);
                // identityNotHidden feeds the later frame step; it is true only when hideIdentity
                // is false or null.
                identityNotHidden = !hideIdentity;
                if (hideIdentityDirty != 0L) {
                    if (identityNotHidden) {
                        // This bit is the one the frame step tests at the end of the recompute
                        // phase: frameVisible is read from its LiveData only when the identity was
                        // found shown here.
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                // The identity views are hidden only when hideIdentity itself, the item or a full
                // rebind is dirty. When only frameVisible changed, the value here is 0, but it is
                // not written, because the four identity setVisibility calls use this same
                // narrower mask.
                if ((dirtyFlags & 0xc00000100L) != 0L && hideIdentity) {
                    identityViewsVisibility = 8;
                } else {
                    identityViewsVisibility = 0;
                }
            } else {
                identityViewsVisibility = 0;
                identityNotHidden = false;
            }
            if ((dirtyFlags & 0xc00000200L) != 0L) {
                // read mUserInfo.getFooter3Unit()
                LiveData<?> userInfoFooter3Unit = mUserInfo != null ? mUserInfo.getFooter3Unit() : null;
                updateLiveDataRegistration(9, userInfoFooter3Unit);
                footer3UnitText = userInfoFooter3Unit != null ? (CharSequence) userInfoFooter3Unit.getValue() : null;
            } else {
                footer3UnitText = null;
            }
            if ((dirtyFlags & 0xc00000400L) != 0L) {
                // read mUserInfo.getAvatarUrl()
                LiveData<?> userInfoAvatarUrl = mUserInfo != null ? mUserInfo.getAvatarUrl() : null;
                updateLiveDataRegistration(10, userInfoAvatarUrl);
                // The avatar LiveData must hold a String or null, and the value is passed
                // unchanged to BindingAdapters.loadAvatar.
                avatarUrl = userInfoAvatarUrl != null ? (String) userInfoAvatarUrl.getValue() : null;
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0xc00000800L) != 0L) {
                // read mUserInfo.getNicknameLabel()
                LiveData<?> userInfoName = mUserInfo != null ? mUserInfo.getNicknameLabel() : null;
                updateLiveDataRegistration(11, userInfoName);
                name = userInfoName != null ? (CharSequence) userInfoName.getValue() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 0xc00001000L) != 0L) {
                // read mUserInfo.getFooter1Clickable()
                LiveData<?> userInfoFooter1Clickable = mUserInfo != null ? mUserInfo.getFooter1Clickable() : null;
                updateLiveDataRegistration(12, userInfoFooter1Clickable);
                footer1Clickable = ViewDataBinding.safeUnbox(userInfoFooter1Clickable != null ? (Boolean) userInfoFooter1Clickable.getValue() : null);
            } else {
                footer1Clickable = false;
            }
            if ((dirtyFlags & 0xc00002000L) != 0L) {
                // read mUserInfo.getSignTip()
                LiveData<?> userInfoSignHint = mUserInfo != null ? mUserInfo.getSignTip() : null;
                updateLiveDataRegistration(13, userInfoSignHint);
                signHint = userInfoSignHint != null ? (CharSequence) userInfoSignHint.getValue() : null;
            } else {
                signHint = null;
            }
            long brandDirty = dirtyFlags & 0xc00004000L;
            if (brandDirty != 0L) {
                // read mUserInfo.getBrandVisible()
                LiveData<?> userInfoBrandVisible = mUserInfo != null ? mUserInfo.getBrandVisible() : null;
                updateLiveDataRegistration(14, userInfoBrandVisible);
                // A null brandVisible hides brandView, the same as false.
                boolean brandVisible = ViewDataBinding.safeUnbox(userInfoBrandVisible != null ? (Boolean) userInfoBrandVisible.getValue() : null);
                if (brandDirty != 0L) {
                    dirtyFlags |= brandVisible ? 36028797018963968L : 18014398509481984L;
                }
                brandViewVisibility = brandVisible ? 0 : 8;
            } else {
                brandViewVisibility = 0;
            }
            if ((dirtyFlags & 0xc00008000L) != 0L) {
                // read mUserInfo.getFooter3Text()
                LiveData<?> userInfoFooter3Title = mUserInfo != null ? mUserInfo.getFooter3Text() : null;
                updateLiveDataRegistration(15, userInfoFooter3Title);
                footer3TitleText = userInfoFooter3Title != null ? (CharSequence) userInfoFooter3Title.getValue() : null;
            } else {
                footer3TitleText = null;
            }
            if ((dirtyFlags & 0xc00010000L) != 0L) {
                // read mUserInfo.getSignText()
                LiveData<?> userInfoSignText = mUserInfo != null ? mUserInfo.getSignText() : null;
                updateLiveDataRegistration(16, userInfoSignText);
                signText = userInfoSignText != null ? (CharSequence) userInfoSignText.getValue() : null;
            } else {
                signText = null;
            }
            long friendDirty = dirtyFlags & 0xc00020000L;
            if (friendDirty != 0L) {
                // read mUserInfo.friendVisible
                LiveData<?> userInfoFriendVisible = mUserInfo != null ? mUserInfo.friendVisible : null;
                updateLiveDataRegistration(17, userInfoFriendVisible);
                // One flag drives both friendButton and titleText, so hiding the friend button
                // also hides the title.
                boolean friendVisible = ViewDataBinding.safeUnbox(userInfoFriendVisible != null ? (Boolean) userInfoFriendVisible.getValue() : null);
                if (friendDirty != 0L) {
                    dirtyFlags |= friendVisible ? 9007199254740992L : 4503599627370496L;
                }
                friendButtonVisibility = friendVisible ? 0 : 8;
            } else {
                friendButtonVisibility = 0;
            }
            if ((dirtyFlags & 0xc00040000L) != 0L) {
                // read mUserInfo.getIdentityText()
                LiveData<?> userInfoIdentityText = mUserInfo != null ? mUserInfo.getIdentityText() : null;
                updateLiveDataRegistration(18, userInfoIdentityText);
                identityText = userInfoIdentityText != null ? (CharSequence) userInfoIdentityText.getValue() : null;
            } else {
                identityText = null;
            }
            if ((dirtyFlags & 0xc00080000L) != 0L) {
                // read mUserInfo.getNickname()
                LiveData<?> userInfoNickname = mUserInfo != null ? mUserInfo.getNickname() : null;
                updateLiveDataRegistration(19, userInfoNickname);
                nickname = userInfoNickname != null ? (CharSequence) userInfoNickname.getValue() : null;
            } else {
                nickname = null;
            }
            long footer1Dirty = dirtyFlags & 0xc00100000L;
            if (footer1Dirty != 0L) {
                // read mUserInfo.getFooter1Value()
                LiveData<?> userInfoFooter1Value = mUserInfo != null ? mUserInfo.getFooter1Value() : null;
                updateLiveDataRegistration(20, userInfoFooter1Value);
                footer1ValueText = userInfoFooter1Value != null ? (CharSequence) userInfoFooter1Value.getValue() : null;
                // Presence is tested by null only, so an empty string still counts as a value and
                // shows the footer1 views.
                boolean hasFooter1 = footer1ValueText != null;
                if (footer1Dirty != 0L) {
                    if (hasFooter1) {
                        dirtyFlags = dirtyFlags | 0x200000000000000L | 576460752303423488L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000000000L | 288230376151711744L;
                    }
                }
                // The spacer is the inverse of the footer1 group: a value of "12" shows footer1
                // (0) and hides the spacer (8), while null hides footer1 and shows the spacer.
                spacerVisibility = hasFooter1 ? 8 : 0;
                footer1Visibility = hasFooter1 ? 0 : 8;
            } else {
                footer1ValueText = null;
                footer1Visibility = 0;
                spacerVisibility = 0;
            }
            if ((dirtyFlags & 0xc00200000L) != 0L) {
                // read mUserInfo.getFooter3Clickable()
                LiveData<?> userInfoFooter3Clickable = mUserInfo != null ? mUserInfo.getFooter3Clickable() : null;
                updateLiveDataRegistration(21, userInfoFooter3Clickable);
                footer3Clickable = ViewDataBinding.safeUnbox(userInfoFooter3Clickable != null ? (Boolean) userInfoFooter3Clickable.getValue() : null);
            } else {
                footer3Clickable = false;
            }
            if ((dirtyFlags & 0xc00400000L) != 0L) {
                // read mUserInfo.isFriend()
                LiveData<?> userInfoFriendSelected = mUserInfo != null ? mUserInfo.isFriend() : null;
                updateLiveDataRegistration(22, userInfoFriendSelected);
                // The Boolean stays boxed and may be null; it is passed as it is to
                // BindingAdapters.setSelected.
                friendSelected = userInfoFriendSelected != null ? (Boolean) userInfoFriendSelected.getValue() : null;
            } else {
                friendSelected = null;
            }
            long footer2Dirty = dirtyFlags & 0xc00800000L;
            if (footer2Dirty != 0L) {
                // read mUserInfo.getFooter2Value()
                LiveData<?> userInfoFooter2Value = mUserInfo != null ? mUserInfo.getFooter2Value() : null;
                updateLiveDataRegistration(23, userInfoFooter2Value);
                footer2ValueText = userInfoFooter2Value != null ? (CharSequence) userInfoFooter2Value.getValue() : null;
                // Footer 2 uses the same null test as footer 1, but it has no spacer counterpart.
                boolean hasFooter2 = footer2ValueText != null;
                if (footer2Dirty != 0L) {
                    dirtyFlags |= hasFooter2 ? 35184372088832L : 17592186044416L;
                }
                footer2Visibility = hasFooter2 ? 0 : 8;
            } else {
                footer2ValueText = null;
                footer2Visibility = 0;
            }
            if ((dirtyFlags & 0xc01000000L) != 0L) {
                // read mUserInfo.getFooter1Unit()
                LiveData<?> userInfoFooter1Unit = mUserInfo != null ? mUserInfo.getFooter1Unit() : null;
                updateLiveDataRegistration(24, userInfoFooter1Unit);
                footer1UnitText = userInfoFooter1Unit != null ? (CharSequence) userInfoFooter1Unit.getValue() : null;
            } else {
                footer1UnitText = null;
            }
            if ((dirtyFlags & 0xc02000000L) != 0L) {
                // read mUserInfo.getVisibility()
                LiveData<?> userInfoVisibilityIconState = mUserInfo != null ? mUserInfo.getVisibility() : null;
                updateLiveDataRegistration(25, userInfoVisibilityIconState);
                // The Integer is used as a View visibility constant as it is, so the item must
                // supply 0, 4 or 8; null unboxes to 0 and shows visibilityView.
                visibilityViewVisibility = ViewDataBinding.safeUnbox(userInfoVisibilityIconState != null ? (Integer) userInfoVisibilityIconState.getValue() : null);
            } else {
                visibilityViewVisibility = 0;
            }
            long identityTipDirty = dirtyFlags & 0xc04000000L;
            if (identityTipDirty != 0L) {
                // read mUserInfo.getShowIdentityTip()
                LiveData<?> userInfoIdentityTipVisible = mUserInfo != null ? mUserInfo.getShowIdentityTip() : null;
                updateLiveDataRegistration(26, userInfoIdentityTipVisible);
                // identityTipView is hidden unless this LiveData holds true.
                boolean identityTipVisible = ViewDataBinding.safeUnbox(userInfoIdentityTipVisible != null ? (Boolean) userInfoIdentityTipVisible.getValue() : null);
                if (identityTipDirty != 0L) {
                    dirtyFlags |= identityTipVisible ? 549755813888L : 274877906944L;
                }
                identityTipViewVisibility = identityTipVisible ? 0 : 8;
            } else {
                identityTipViewVisibility = 0;
            }
            if ((0xc08000000L & dirtyFlags) != 0L) {
                // read mUserInfo.getFooter1Text()
                LiveData<?> userInfoFooter1Title = mUserInfo != null ? mUserInfo.getFooter1Text() : null;
                updateLiveDataRegistration(27, userInfoFooter1Title);
                footer1TitleText = userInfoFooter1Title != null ? (CharSequence) userInfoFooter1Title.getValue() : null;
            } else {
                footer1TitleText = null;
            }
            if ((dirtyFlags & 0xc10000000L) != 0L) {
                // read mUserInfo.getBackgroundRes()
                LiveData<?> userInfoBackgroundRes = mUserInfo != null ? mUserInfo.getBackgroundRes() : null;
                updateLiveDataRegistration(28, userInfoBackgroundRes);
                // Like holidayIcon, this is kept as a possibly null Integer and handed to
                // BindingAdapters.setBackgroundRes for rootLayout.
                backgroundRes = userInfoBackgroundRes != null ? (Integer) userInfoBackgroundRes.getValue() : null;
            } else {
                backgroundRes = null;
            }
            long imageDirty = dirtyFlags & 0xc40000000L;
            if (imageDirty != 0L) {
                // read mUserInfo.imageVisible
                LiveData<?> userInfoImageVisible = mUserInfo != null ? mUserInfo.imageVisible : null;
                updateLiveDataRegistration(30, userInfoImageVisible);
                // A null imageVisible hides imageView, the same as false.
                boolean imageVisible = ViewDataBinding.safeUnbox(userInfoImageVisible != null ? (Boolean) userInfoImageVisible.getValue() : null);
                if (imageDirty != 0L) {
                    dirtyFlags |= imageVisible ? 8796093022208L : 4398046511104L;
                }
                imageViewVisibility = imageVisible ? 0 : 8;
            } else {
                imageViewVisibility = 0;
            }
            if ((dirtyFlags & 0xc80000000L) != 0L) {
                // read mUserInfo.summary
                LiveData<?> userInfoSummary = mUserInfo != null ? mUserInfo.summary : null;
                updateLiveDataRegistration(31, userInfoSummary);
                summary = userInfoSummary != null ? (CharSequence) userInfoSummary.getValue() : null;
            } else {
                summary = null;
            }
            // Ids 32 and 33 need bits above 31, so their masks are 0xd00000000 (bit 32 | 34 | 35)
            // and 0xe00000000 (bit 33 | 34 | 35), and their handlers use long literals.
            long footer3Dirty = dirtyFlags & 0xd00000000L;
            if (footer3Dirty != 0L) {
                // read mUserInfo.getFooter3Value()
                LiveData<?> userInfoFooter3Value = mUserInfo != null ? mUserInfo.getFooter3Value() : null;
                updateLiveDataRegistration(32, userInfoFooter3Value);
                // Footer 3 follows the footer 2 rule: a non-null value shows its four views, and
                // null hides them.
                footer3ValueText = userInfoFooter3Value != null ? (CharSequence) userInfoFooter3Value.getValue() : null;
                boolean hasFooter3 = footer3ValueText != null;
                if (footer3Dirty != 0L) {
                    dirtyFlags |= hasFooter3 ? 2305843009213693952L : 1152921504606846976L;
                }
                footer3Visibility = hasFooter3 ? 0 : 8;
            } else {
                footer3ValueText = null;
                footer3Visibility = 0;
            }
            if ((dirtyFlags & 0xe00000000L) != 0L) {
                // read mUserInfo.getFooter2Unit()
                LiveData<?> userInfoFooter2Unit = mUserInfo != null ? mUserInfo.getFooter2Unit() : null;
                updateLiveDataRegistration(33, userInfoFooter2Unit);
                footer2UnitText = userInfoFooter2Unit != null ? (CharSequence) userInfoFooter2Unit.getValue() : null;
            } else {
                footer2UnitText = null;
            }
        } else {
            // Reached when the pass finds no property, item or rebind bit set; the defaults only
            // keep the locals assigned, because every later write needs one of those bits.
            holidayViewVisibility = 0;
            backgroundRes = null;
            identityTipViewVisibility = 0;
            visibilityViewVisibility = 0;
            identityViewsVisibility = 0;
            friendSelected = null;
            friendButtonVisibility = 0;
            avatarUrl = null;
            signViewVisibility = 0;
            scoreViewVisibility = 0;
            medalViewVisibility = 0;
            holidayIcon = null;
            footer2UnitText = null;
            signText = null;
            signHint = null;
            footer1Visibility = 0;
            footer1ValueText = null;
            summary = null;
            identityNotHidden = false;
            name = null;
            imageViewVisibility = 0;
            nickname = null;
            footer2ValueText = null;
            footer3ValueText = null;
            footer1UnitText = null;
            footer3UnitText = null;
            brandViewVisibility = 0;
            footer1Clickable = false;
            footer3Clickable = false;
            identityText = null;
            footer2Visibility = 0;
            footer3Visibility = 0;
            footer1TitleText = null;
            footer3TitleText = null;
            visitorBadgeText = null;
            footer2TitleText = null;
            gradeText = null;
            footer2Clickable = false;
            spacerVisibility = 0;
        }
        // frameVisible is only read while the identity is not hidden
        boolean frameVisible;
        // The identity-shown bit is set only in the hideIdentity block above, and only when the
        // identity is not hidden, so frameVisible is read and observed only in that case;
        // otherwise it counts as false.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            // read mUserInfo.frameVisible
            LiveData<?> userInfoFrameVisible = mUserInfo != null ? mUserInfo.frameVisible : null;
            updateLiveDataRegistration(29, userInfoFrameVisible);
            frameVisible = ViewDataBinding.safeUnbox(userInfoFrameVisible != null ? (Boolean) userInfoFrameVisible.getValue() : null);
        } else {
            frameVisible = false;
        }
        // Same mask as the hideIdentity block, so the frame is recomputed whenever hideIdentity,
        // frameVisible, the item or a full rebind is dirty.
        long frameDirty = dirtyFlags & 0xc20000100L;
        int frameLayoutVisibility;
        if (frameDirty != 0L) {
            // The hidden identity overrides frameVisible. For example hideIdentity true with
            // frameVisible true still gives GONE (8); both false and true-shown give 0 only when
            // frameVisible is true.
            if (!identityNotHidden) {
                frameVisible = false;
            }
            if (frameDirty != 0L) {
                dirtyFlags |= frameVisible ? Long.MIN_VALUE : 4611686018427387904L;
            }
            // Resulting visibility: 0 when the identity is shown and frameVisible is true, and 8
            // in every other case.
            frameLayoutVisibility = frameVisible ? 0 : 8;
        } else {
            frameLayoutVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc00000002L) != 0L) {
            // The writes below each repeat the mask of the value they use, so a view is touched
            // only when its inputs were recomputed in this pass.
            this.medalView.setVisibility(medalViewVisibility);
        }
        // Listeners are attached only on a full rebind, meaning at construction and after
        // invalidateAll, not on setItem. They need no re-attaching because each listener reads
        // mUserInfo through onItemClick when tapped.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            this.medalView.setOnClickListener(clickCallback0);
            this.visibilityView.setOnClickListener(clickCallback3);
            this.identityTipView.setOnClickListener(clickCallback5);
            this.holidayView.setOnClickListener(clickCallback13);
            this.visitorView.setOnClickListener(clickCallback4);
            this.friendButton.setOnClickListener(clickCallback12);
            this.scoreView.setOnClickListener(clickCallback9);
            this.circleAvatar.setOnClickListener(clickCallback8);
            this.signView.setOnClickListener(clickCallback6);
            this.gradeView.setOnClickListener(clickCallback10);
            this.nicknameView.setOnClickListener(clickCallback14);
            this.brandView.setOnClickListener(clickCallback2);
        }
        if ((dirtyFlags & 0xc02000000L) != 0L) {
            this.visibilityView.setVisibility(visibilityViewVisibility);
        }
        if ((dirtyFlags & 0xc04000000L) != 0L) {
            this.identityTipView.setVisibility(identityTipViewVisibility);
        }
        if ((dirtyFlags & 0xc00000010L) != 0L) {
            this.holidayView.setVisibility(holidayViewVisibility);
        }
        if ((dirtyFlags & 0xc00000001L) != 0L) {
            // The icon and holidayView's visibility are set independently, so a new icon applies
            // even while the view is hidden.
            BindingAdapters.setImageRes(this.holidayView, holidayIcon);
        }
        if ((0xc00000100L & dirtyFlags) != 0L) {
            // visitorView, identityLabel, identityView and visitorBadge share one visibility, so
            // hideIdentity hides all four together.
            this.visitorView.setVisibility(identityViewsVisibility);
            this.identityLabel.setVisibility(identityViewsVisibility);
            this.identityView.setVisibility(identityViewsVisibility);
            this.visitorBadge.setVisibility(identityViewsVisibility);
        }
        if ((dirtyFlags & 0xc00400000L) != 0L) {
            BindingAdapters.setSelected(this.friendButton, friendSelected);
        }
        if ((dirtyFlags & 0xc00020000L) != 0L) {
            this.friendButton.setVisibility(friendButtonVisibility);
            // titleText takes friendButton's visibility, as computed from friendVisible.
            this.titleText.setVisibility(friendButtonVisibility);
        }
        if ((dirtyFlags & 0xc00000040L) != 0L) {
            // gradeView deliberately reuses scoreViewVisibility, so the two show only in display
            // mode 0.
            this.scoreView.setVisibility(scoreViewVisibility);
            this.signView.setVisibility(signViewVisibility);
            this.gradeView.setVisibility(scoreViewVisibility);
        }
        if ((dirtyFlags & 0xc00000400L) != 0L) {
            BindingAdapters.loadAvatar(this.circleAvatar, avatarUrl);
        }
        if ((dirtyFlags & 0xc10000000L) != 0L) {
            BindingAdapters.setBackgroundRes(this.rootLayout, backgroundRes);
        }
        if ((dirtyFlags & 0xc20000100L) != 0L) {
            // Written whenever hideIdentity, frameVisible, the item or a full rebind is dirty, the
            // same mask used to compute frameLayoutVisibility.
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        if ((dirtyFlags & 0xc40000000L) != 0L) {
            this.imageView.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 0xc00000800L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0xc80000000L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        if ((dirtyFlags & 0xc00100000L) != 0L) {
            // One footer1 value drives six views: the value text plus its unit, title, value and
            // layout visibilities, and the spacer as their inverse.
            this.spacer.setVisibility(spacerVisibility);
            TextViewBindingAdapter.setText(this.footer1ValueView, footer1ValueText);
            this.footer1ValueView.setVisibility(footer1Visibility);
            this.footer1UnitView.setVisibility(footer1Visibility);
            this.footer1View.setVisibility(footer1Visibility);
            this.footer1Layout.setVisibility(footer1Visibility);
        }
        if ((dirtyFlags & 0xc00002000L) != 0L) {
            // The hint and the text of signView come from separate LiveData and are applied
            // independently, so the hint shows whenever the sign text is empty.
            this.signView.setHint(signHint);
        }
        if ((dirtyFlags & 0xc00010000L) != 0L) {
            TextViewBindingAdapter.setText(this.signView, signText);
        }
        if ((0xc00000020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.gradeView, gradeText);
        }
        if ((dirtyFlags & 0xc00040000L) != 0L) {
            TextViewBindingAdapter.setText(this.identityView, identityText);
        }
        if ((dirtyFlags & 0xc00000004L) != 0L) {
            TextViewBindingAdapter.setText(this.visitorBadge, visitorBadgeText);
        }
        if ((dirtyFlags & 0xc00080000L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
        if ((dirtyFlags & 0xc00800000L) != 0L) {
            TextViewBindingAdapter.setText(this.footer2ValueView, footer2ValueText);
            this.footer2ValueView.setVisibility(footer2Visibility);
            this.footer2UnitView.setVisibility(footer2Visibility);
            this.footer2View.setVisibility(footer2Visibility);
            this.footer2Layout.setVisibility(footer2Visibility);
        }
        if ((dirtyFlags & 0xd00000000L) != 0L) {
            // Footer 3 writes its value text and the visibility of its four views together, using
            // the footer3 mask.
            TextViewBindingAdapter.setText(this.footer3ValueView, footer3ValueText);
            this.footer3ValueView.setVisibility(footer3Visibility);
            this.footer3UnitView.setVisibility(footer3Visibility);
            this.footer3View.setVisibility(footer3Visibility);
            this.footer3Layout.setVisibility(footer3Visibility);
        }
        if ((dirtyFlags & 0xc01000000L) != 0L) {
            TextViewBindingAdapter.setText(this.footer1UnitView, footer1UnitText);
        }
        if ((0xe00000000L & dirtyFlags) != 0L) {
            // The footer2 unit uses the bit-33 mask, so it is refreshed on its own change, on a
            // new item or on a full rebind.
            TextViewBindingAdapter.setText(this.footer2UnitView, footer2UnitText);
        }
        if ((dirtyFlags & 0xc00000200L) != 0L) {
            TextViewBindingAdapter.setText(this.footer3UnitView, footer3UnitText);
        }
        if ((0xc08000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.footer1View, footer1TitleText);
        }
        if ((dirtyFlags & 0xc00000008L) != 0L) {
            TextViewBindingAdapter.setText(this.footer2View, footer2TitleText);
        }
        if ((0xc00008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.footer3View, footer3TitleText);
        }
        if ((0xc00004000L & dirtyFlags) != 0L) {
            this.brandView.setVisibility(brandViewVisibility);
        }
        if ((dirtyFlags & 0xc00001000L) != 0L) {
            View view = this.footer1Layout;
            // setOnClickListener makes a view clickable, so setClickable must come after it;
            // otherwise a false footer1Clickable would be overwritten and the layout would still
            // react to taps.
            view.setOnClickListener(clickCallback11);
            view.setClickable(footer1Clickable);
        }
        if ((0xc00000080L & dirtyFlags) != 0L) {
            View view = this.footer2Layout;
            // Same order as footer 1: the listener is set first and the clickable flag after it,
            // so footer2Clickable false takes effect.
            view.setOnClickListener(clickCallback7);
            view.setClickable(footer2Clickable);
        }
        if ((dirtyFlags & 0xc00200000L) != 0L) {
            View view = this.footer3Layout;
            // Footer 3 follows the same order, with clickCallback1 sending id 13 to onItemClick.
            view.setOnClickListener(clickCallback1);
            view.setClickable(footer3Clickable);
        }
    }

    /**
     * Reports pending work while either flag word is non-zero; both are read under the same lock
     * that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * invalidateAll sets only bit 35, but every property mask and the listener step include that
     * bit, so the next executeBindings recomputes everything. Any other pending bits are dropped
     * because the full rebind covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800000000L;
            dirtyFlagsExtra = 0;
        }
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration or updateRegistration: 0 to 33
     * for the LiveData properties and 34 for the item. The object is cast to MutableLiveData for
     * ids 0 to 33. A true result makes the base class schedule a rebind, and unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoHolidayIcon((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeUserInfoMedalVisible((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeUserInfoVisitorBadgeText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeUserInfoFooter2Title((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeUserInfoHolidayVisible((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeUserInfoGradeText((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeUserInfoDisplayMode((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeUserInfoFooter2Clickable((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeUserInfoHideIdentity((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeUserInfoFooter3Unit((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeUserInfoAvatarUrl((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeUserInfoName((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeUserInfoFooter1Clickable((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeUserInfoSignHint((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeUserInfoBrandVisible((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeUserInfoFooter3Title((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeUserInfoSignText((MutableLiveData) object, fieldId);
            case 17 :
                return onChangeUserInfoFriendVisible((MutableLiveData) object, fieldId);
            case 18 :
                return onChangeUserInfoIdentityText((MutableLiveData) object, fieldId);
            case 19 :
                return onChangeUserInfoNickname((MutableLiveData) object, fieldId);
            case 20 :
                return onChangeUserInfoFooter1Value((MutableLiveData) object, fieldId);
            case 21 :
                return onChangeUserInfoFooter3Clickable((MutableLiveData) object, fieldId);
            case 22 :
                return onChangeUserInfoFriendSelected((MutableLiveData) object, fieldId);
            case 23 :
                return onChangeUserInfoFooter2Value((MutableLiveData) object, fieldId);
            case 24 :
                return onChangeUserInfoFooter1Unit((MutableLiveData) object, fieldId);
            case 25 :
                return onChangeUserInfoVisibilityIconState((MutableLiveData) object, fieldId);
            case 26 :
                return onChangeUserInfoIdentityTipVisible((MutableLiveData) object, fieldId);
            case 27 :
                return onChangeUserInfoFooter1Title((MutableLiveData) object, fieldId);
            case 28 :
                return onChangeUserInfoBackgroundRes((MutableLiveData) object, fieldId);
            case 29 :
                return onChangeUserInfoFrameVisible((MutableLiveData) object, fieldId);
            case 30 :
                return onChangeUserInfoImageVisible((MutableLiveData) object, fieldId);
            case 31 :
                return onChangeUserInfoSummary((MutableLiveData) object, fieldId);
            case 32 :
                return onChangeUserInfoFooter3Value((MutableLiveData) object, fieldId);
            case 33 :
                return onChangeUserInfoFooter2Unit((MutableLiveData) object, fieldId);
            case 34 :
                return onChangeUserInfo((ActivityUserInfoDetails.HeadItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoHolidayIcon(MutableLiveData UserInfoHolidayIcon, int fieldId) {
        // The LiveData observer reports fieldId 0 on each change, so only that id marks the bit;
        // any other fieldId returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) re-runs only the medal block and the medalView visibility write.
     */
    private boolean onChangeUserInfoMedalVisible(MutableLiveData UserInfoMedalVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoVisitorBadgeText(MutableLiveData UserInfoVisitorBadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter2Title(MutableLiveData UserInfoFooter2Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoHolidayVisible(MutableLiveData UserInfoHolidayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoGradeText(MutableLiveData UserInfoGradeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) recomputes the display mode and rewrites the visibility of scoreView, signView
     * and gradeView.
     */
    private boolean onChangeUserInfoDisplayMode(MutableLiveData UserInfoDisplayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter2Clickable(MutableLiveData UserInfoFooter2Clickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) matches both the identity mask and the frame mask, so one change updates the
     * four identity views and frameLayout.
     */
    private boolean onChangeUserInfoHideIdentity(MutableLiveData UserInfoHideIdentity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter3Unit(MutableLiveData UserInfoFooter3Unit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoAvatarUrl(MutableLiveData UserInfoAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoName(MutableLiveData UserInfoName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter1Clickable(MutableLiveData UserInfoFooter1Clickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoSignHint(MutableLiveData UserInfoSignHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoBrandVisible(MutableLiveData UserInfoBrandVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter3Title(MutableLiveData UserInfoFooter3Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoSignText(MutableLiveData UserInfoSignText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFriendVisible(MutableLiveData UserInfoFriendVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoIdentityText(MutableLiveData UserInfoIdentityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoNickname(MutableLiveData UserInfoNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter1Value(MutableLiveData UserInfoFooter1Value, int fieldId) {
        // Bit 20 (0x100000) refreshes footer1's value text, its group visibility and the spacer
        // together.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter3Clickable(MutableLiveData UserInfoFooter3Clickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFriendSelected(MutableLiveData UserInfoFriendSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter2Value(MutableLiveData UserInfoFooter2Value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter1Unit(MutableLiveData UserInfoFooter1Unit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoVisibilityIconState(MutableLiveData UserInfoVisibilityIconState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoIdentityTipVisible(MutableLiveData UserInfoIdentityTipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter1Title(MutableLiveData UserInfoFooter1Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoBackgroundRes(MutableLiveData UserInfoBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 (0x20000000) appears only in the mask 0xc20000100, so a frameVisible change re-runs
     * just the hideIdentity block and the frame step, not the identity views.
     */
    private boolean onChangeUserInfoFrameVisible(MutableLiveData UserInfoFrameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoImageVisible(MutableLiveData UserInfoImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoSummary(MutableLiveData UserInfoSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter3Value(MutableLiveData UserInfoFooter3Value, int fieldId) {
        // Bit 32 needs a long literal (0x100000000L); an int shift would overflow past bit 31 and
        // mark the wrong property.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoFooter2Unit(MutableLiveData UserInfoFooter2Unit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the item itself reports a change under slot 34; bit 34 (0x400000000) is in every
     * property mask, so all LiveData are re-read and re-registered.
     */
    private boolean onChangeUserInfo(ActivityUserInfoDetails.HeadItem UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only variable id 2 is accepted, and it goes through setItem so registration, dirty bit and
     * rebind happen the same way. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ActivityUserInfoDetails.HeadItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
