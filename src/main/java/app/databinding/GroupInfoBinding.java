/*
 * Binds a group-information screen to a GroupInfoViewModel: it wires the root layout's views,
 * including an included header bar, to the view model's LiveData values and to click handling.
 * setVariable stores the view model, the onChange methods record which LiveData changed as bits in
 * mDirtyFlags, and executeBindings later reads those bits, recomputes only the affected texts,
 * visibilities and backgrounds, and writes them to the views. Nine click listeners each carry a
 * number that onItemClick switches on, and each case forwards the clicked view's id to the view
 * model. Flag access is guarded by this object's monitor, and each pass ends by flushing the
 * header's own pending bindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo.GroupInfoViewModel;
import support.binding.BindingAdapters;

/**
 * Besides holding the views, this binding is itself the click handler given to each of its
 * PositionClickListener instances, which is why onItemClick lives here.
 */
public class GroupInfoBinding extends BaseGroupInfoBinding implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Describes the included layout: 30 binding slots in total, with the view in slot 0 hosting
     * the header layout whose binding lands in slot 26.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots 27 to 29, so mapBindings
     * can still locate them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. 0x1 to 0x4000 are the fifteen observed slots, one bit per local field
     * id (bit = 1 << id, so slot 13 is 0x2000). 0x8000 means the view model was replaced, and
     * 0x10000 means everything must be rebound. It starts at -1 (all bits set), but the
     * constructor's invalidateAll overwrites it with 0x10000. In this class every later read and
     * write happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    static {
        // The same count 30 is passed to mapBindings in the public constructor, so the binding
        // array has slots 0 to 29.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"},
                        new int[]{26}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_belowNotice, 27);
        sViewsWithIds.put(R.id.switchView_mute, 28);
        sViewsWithIds.put(R.id.space, 29);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.ImageView editButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView signatureView;
    @NonNull
    public final android.view.View quitDivider;
    @NonNull
    public final android.widget.TextView quitLabel;
    @NonNull
    public final android.widget.TextView membersCountView;
    @NonNull
    public final android.widget.ImageView newActionsDot;
    @NonNull
    public final android.widget.TextView newActionsTitleView;
    // listeners
    public final android.view.View.OnClickListener secondActionListener;
    /**
     * Each listener is built once in the constructor. Because onItemClick reads mViewModel when
     * the click happens, replacing the view model needs no new listeners.
     */
    public final android.view.View.OnClickListener closeRowListener;
    public final android.view.View.OnClickListener groupRowListener;
    public final android.view.View.OnClickListener editRowListener;
    public final android.view.View.OnClickListener newActionsIconListener;
    public final android.view.View.OnClickListener actionRowListener;
    public final android.view.View.OnClickListener noticeListener;
    public final android.view.View.OnClickListener firstActionListener;
    public final android.view.View.OnClickListener settingsRowListener;

    /**
     * mapBindings walks the inflated root and fills a 30-slot array with views and the included
     * header binding, which the private constructor then hands out to fields.
     */
    public GroupInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Every cast assumes the layout placed a view of that exact type at that slot; a layout change
     * that moves or retypes a view throws ClassCastException here.
     */
    private GroupInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 15 is the number of observed local fields, matching the slots 0 to 14 handled in
        // onFieldChange and used with updateLiveDataRegistration.
        super(bindingComponent, root, 15
                , (com.welvefen.ddstudy.view.CircleImageView) bindings[2], (HeaderBarBinding) bindings[26]
                , (android.widget.ImageView) bindings[9], (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[18]
                , (com.welvefen.ddstudy.view.recyclerview.RecyclerViewInScrollableView) bindings[10], (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[23], (android.widget.Space) bindings[29], (android.widget.Space) bindings[27]
                , (com.welvefen.ddstudy.view.SwitchView) bindings[28], (com.welvefen.ddstudy.view.SwitchView) bindings[22]
                , (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]);
        // Clearing each view's tag drops the slot marker that mapBindings used to find it.
        this.avatarImage.setTag(null);
        // Marks the header binding as contained in this one, so the header's rebind requests are
        // routed through this binding.
        setContainedBinding(this.header);
        this.newActionsIcon.setTag(null);
        this.settingsRow.setTag(null);
        this.closeRow.setTag(null);
        this.editRow.setTag(null);
        // Slot 0 is the layout's root view, the one that hosts the included header per sIncludes.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.editButton = (android.widget.ImageView) bindings[12];
        this.editButton.setTag(null);
        this.divider = (android.view.View) bindings[15];
        this.divider.setTag(null);
        this.titleView = (android.widget.TextView) bindings[17];
        this.titleView.setTag(null);
        this.signatureView = (android.widget.TextView) bindings[19];
        this.signatureView.setTag(null);
        this.quitDivider = (android.view.View) bindings[20];
        this.quitDivider.setTag(null);
        this.quitLabel = (android.widget.TextView) bindings[21];
        this.quitLabel.setTag(null);
        this.membersCountView = (android.widget.TextView) bindings[4];
        this.membersCountView.setTag(null);
        this.newActionsDot = (android.widget.ImageView) bindings[6];
        this.newActionsDot.setTag(null);
        this.newActionsTitleView = (android.widget.TextView) bindings[7];
        this.newActionsTitleView.setTag(null);
        this.newActionsList.setTag(null);
        this.groupRow.setTag(null);
        this.actionRow.setTag(null);
        this.groupSwitch.setTag(null);
        this.firstActionView.setTag(null);
        this.secondActionView.setTag(null);
        this.groupNameView.setTag(null);
        this.noticeView.setTag(null);
        this.newActionsCountView.setTag(null);
        this.introView.setTag(null);
        this.nicknameView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        secondActionListener = new app.ui.click.PositionClickListener(this, 9);
        // The numbers 1 to 9 are distinct per listener and are exactly the cases onItemClick
        // switches on. Reusing a number would make two views land in one case.
        closeRowListener = new app.ui.click.PositionClickListener(this, 5);
        groupRowListener = new app.ui.click.PositionClickListener(this, 1);
        editRowListener = new app.ui.click.PositionClickListener(this, 6);
        newActionsIconListener = new app.ui.click.PositionClickListener(this, 2);
        actionRowListener = new app.ui.click.PositionClickListener(this, 7);
        noticeListener = new app.ui.click.PositionClickListener(this, 3);
        firstActionListener = new app.ui.click.PositionClickListener(this, 8);
        settingsRowListener = new app.ui.click.PositionClickListener(this, 4);
        // Sets the full-rebind bit and schedules a pass. That pass attaches the listeners, since
        // that step runs only when 0x10000 is set.
        invalidateAll();
    }

    /**
     * Reports work pending either here or in the included header, so a caller that flushes
     * bindings also covers the header's changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, and it must be a GroupInfoViewModel or null, else the cast
     * throws. Any other id is ignored and reported by returning false. The value is just stored
     * here; its LiveData are read and observed in the next executeBindings pass.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mViewModel = (GroupInfoViewModel) variable;
            synchronized (this) {
                // 0x8000 is part of every recompute mask in executeBindings (all of the form
                // 0x18... or 0x1...), so a new view model makes every block re-read its source and
                // re-register its observer.
                mDirtyFlags |= 0x8000L;
            }
            // Notifies listeners of this binding that property 2 changed, then schedules a pass
            // rather than binding immediately.
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The LiveData registrations made in executeBindings follow this owner's lifecycle and
        // push no updates without one, so the owner is forwarded to the header as well.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: any pending field bits can be dropped because 0x10000 is in
            // every compute and apply mask and already forces them all.
            mDirtyFlags = 0x10000L;
        }
        // The header keeps its own flags, so it is invalidated separately before this rebind is
        // scheduled.
        header.invalidateAll();
        requestRebind();
    }

    // a field id of 0 means that all properties of the observed object changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, with slot 6 belonging to
        // the header binding. Each case maps one slot to its dirty bit, and an unknown slot
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewActionsCount((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelMembersCount((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelGroupName((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelIntro((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelNotice((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 5 :
                return onChangeViewModelShowEditButton((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 6 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelNewActionsTitle((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 8 :
                return onChangeViewModelShowNewActionsBadge((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 9 :
                return onChangeViewModelSignatureText((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 10 :
                return onChangeViewModelNicknameText((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 11 :
                return onChangeViewModelGroupPic((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 12 :
                return onChangeViewModelHasNewActionsFromOthers((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 13 :
                return onChangeViewModelIsAdmin((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 14 :
                return onChangeViewModelTipText((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks slot 0 dirty only for a whole-object change (fieldId 0), which is how LiveData changes
     * are reported. Any other field id is ignored, and false means nothing to rebind. The methods
     * below repeat this with bit 1 << slot.
     */
    private boolean onChangeViewModelNewActionsCount(androidx.lifecycle.MutableLiveData<?> ViewModelNewActionsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembersCount(androidx.lifecycle.MutableLiveData<?> ViewModelMembersCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(androidx.lifecycle.MutableLiveData<?> ViewModelGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntro(androidx.lifecycle.MutableLiveData<?> ViewModelIntro, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotice(androidx.lifecycle.MutableLiveData<?> ViewModelNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEditButton(androidx.lifecycle.MutableLiveData<?> ViewModelShowEditButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is outside the 0x1ffbf mask tested in executeBindings, and no step there reads it.
     * Header changes reach the screen through header.executePendingBindings at the end of that
     * method.
     */
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewActionsTitle(androidx.lifecycle.MutableLiveData<?> ViewModelNewActionsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNewActionsBadge(androidx.lifecycle.MutableLiveData<?> ViewModelShowNewActionsBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignatureText(androidx.lifecycle.MutableLiveData<?> ViewModelSignatureText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNicknameText(androidx.lifecycle.MutableLiveData<?> ViewModelNicknameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupPic(androidx.lifecycle.MutableLiveData<?> ViewModelGroupPic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNewActionsFromOthers(androidx.lifecycle.MutableLiveData<?> ViewModelHasNewActionsFromOthers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdmin(androidx.lifecycle.MutableLiveData<?> ViewModelIsAdmin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipText(androidx.lifecycle.MutableLiveData<?> ViewModelTipText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in two phases. First, for each group whose bits are set, it reads the view
     * model's LiveData, re-registering that slot's observer, and derives texts and visibilities.
     * Then it writes those results to the views under the same masks. Example: if only groupName
     * changed, dirtyFlags is 0x4, so only the 0x18004 block and the groupNameView setter run, plus
     * the header flush.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change arriving mid-pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model. A null view model gives null texts and
        // GONE for every visibility computed below.
        GroupInfoViewModel viewModel = mViewModel;
        // Locals keep these defaults when their block is skipped. Since View.VISIBLE is 0, each
        // setter below must keep the same mask as the block that computed its value, or a skipped
        // block would make its view visible.
        boolean viewModelNewActionsCountGetValueJavaLangObjectNull = false;
        java.lang.CharSequence viewModelNewActionsCountGetValue = null;
        java.lang.CharSequence viewModelMembersCountGetValue = null;
        java.lang.CharSequence viewModelGroupNameGetValue = null;
        java.lang.CharSequence viewModelIntroGetValue = null;
        java.lang.CharSequence viewModelNoticeGetValue = null;
        int viewModelShowEditButtonViewVISIBLEViewGONE = 0;
        int viewModelQuitGroupJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.CharSequence viewModelNewActionsTitleGetValue = null;
        int viewModelShowNewActionsBadgeViewVISIBLEViewGONE = 0;
        java.lang.CharSequence viewModelSignatureTextGetValue = null;
        java.lang.CharSequence viewModelNicknameTextGetValue = null;
        java.lang.String viewModelGroupPicGetValue = null;
        int viewModelHasNewActionsFromOthersViewVISIBLEViewGONE = 0;
        Drawable viewModelIsAdminCloseRowBackground = null;
        int viewModelIsAdminViewVISIBLEViewGONE = 0;
        java.lang.CharSequence viewModelTipTextGetValue = null;

        // 0x1ffbf covers bits 0 to 16 except 0x40, the header bit. When none of them is set,
        // everything down to the header flush is skipped.
        if ((dirtyFlags & 0x1ffbfL) != 0) {

            // Each block's mask is its own field bit plus 0x8000 and 0x10000. Here 0x18001 =
            // 0x10000 | 0x8000 | 0x1, so the count is re-read when it changed, when the view model
            // was replaced, or on a full rebind.
            if ((dirtyFlags & 0x18001L) != 0) {
                    LiveData<?> viewModelNewActionsCount = null;
                    if (viewModel != null) {
                        // read ViewModel.newActionsCount
                        viewModelNewActionsCount = viewModel.getNewActionsCount();
                    }
                    // Points slot 0's observer at the current LiveData. With a null view model
                    // this passes null, which removes any earlier registration for the slot.
                    updateLiveDataRegistration(0, viewModelNewActionsCount);

                    // The stored value must be a CharSequence or null, or the cast throws
                    // ClassCastException. The same holds for every text source below, while
                    // groupPic must hold a String.
                    if (viewModelNewActionsCount != null) {
                        // read ViewModel.newActionsCount.getValue()
                        viewModelNewActionsCountGetValue = (java.lang.CharSequence) viewModelNewActionsCount.getValue();
                    }

                    // read ViewModel.newActionsCount.getValue() == null
                    viewModelNewActionsCountGetValueJavaLangObjectNull = (viewModelNewActionsCountGetValue) == (null);
                // The null test picks the follow-up bit. 0x200000 marks a non-null count and is
                // what lets the length check after this section run.
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelNewActionsCountGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Some sources are read as fields (membersCount, intro, notice, groupPic,
            // hasNewActionsFromOthers, isAdmin) and others through getters. Once registered, both
            // kinds are observed the same way.
            if ((dirtyFlags & 0x18002L) != 0) {
                    LiveData<?> viewModelMembersCount = null;
                    if (viewModel != null) {
                        // read ViewModel.membersCount
                        viewModelMembersCount = viewModel.membersCount;
                    }
                    updateLiveDataRegistration(1, viewModelMembersCount);

                    if (viewModelMembersCount != null) {
                        // read ViewModel.membersCount.getValue()
                        viewModelMembersCountGetValue = (java.lang.CharSequence) viewModelMembersCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    LiveData<?> viewModelGroupName = null;
                    if (viewModel != null) {
                        // read ViewModel.groupName
                        viewModelGroupName = viewModel.getGroupName();
                    }
                    updateLiveDataRegistration(2, viewModelGroupName);

                    if (viewModelGroupName != null) {
                        // read ViewModel.groupName.getValue()
                        viewModelGroupNameGetValue = (java.lang.CharSequence) viewModelGroupName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    LiveData<?> viewModelIntro = null;
                    if (viewModel != null) {
                        // read ViewModel.intro
                        viewModelIntro = viewModel.intro;
                    }
                    updateLiveDataRegistration(3, viewModelIntro);

                    if (viewModelIntro != null) {
                        // read ViewModel.intro.getValue()
                        viewModelIntroGetValue = (java.lang.CharSequence) viewModelIntro.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    LiveData<?> viewModelNotice = null;
                    if (viewModel != null) {
                        // read ViewModel.notice
                        viewModelNotice = viewModel.notice;
                    }
                    updateLiveDataRegistration(4, viewModelNotice);

                    if (viewModelNotice != null) {
                        // read ViewModel.notice.getValue()
                        viewModelNoticeGetValue = (java.lang.CharSequence) viewModelNotice.getValue();
                    }
            }
            // safeUnbox turns a null LiveData or a null value into false, so a missing flag hides
            // the edit button rather than throwing.
            if ((dirtyFlags & 0x18020L) != 0) {
                    LiveData<?> viewModelShowEditButton = null;
                    if (viewModel != null) {
                        // read ViewModel.showEditButton
                        viewModelShowEditButton = viewModel.getShowEditButton();
                    }
                    updateLiveDataRegistration(5, viewModelShowEditButton);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showEditButton.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowEditButton = ViewDataBinding.safeUnbox(viewModelShowEditButton != null ? (java.lang.Boolean) viewModelShowEditButton.getValue() : null);
                if((dirtyFlags & 0x18020L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEditButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showEditButton.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowEditButtonViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelShowEditButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // quitGroup is read as a plain field and no slot observes it, so its visibility is
            // re-evaluated only when the view model is replaced or everything is invalidated. A
            // non-null value shows quitDivider, quitLabel and groupSwitch.
            if ((dirtyFlags & 0x18000L) != 0) {

                    // read (ViewModel.quitGroup) != (null)
                    boolean viewModelQuitGroupJavaLangObjectNull = ((viewModel != null) ? (viewModel.quitGroup) : (null)) != (null);
                if((dirtyFlags & 0x18000L) != 0) {
                    if(viewModelQuitGroupJavaLangObjectNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                    // read ViewModel.quitGroup != null ? View.VISIBLE : View.GONE
                    viewModelQuitGroupJavaLangObjectNullViewVISIBLEViewGONE = (viewModelQuitGroupJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    LiveData<?> viewModelNewActionsTitle = null;
                    if (viewModel != null) {
                        // read ViewModel.newActionsTitle
                        viewModelNewActionsTitle = viewModel.getNewActionsTitle();
                    }
                    updateLiveDataRegistration(7, viewModelNewActionsTitle);

                    if (viewModelNewActionsTitle != null) {
                        // read ViewModel.newActionsTitle.getValue()
                        viewModelNewActionsTitleGetValue = (java.lang.CharSequence) viewModelNewActionsTitle.getValue();
                    }
            }
            // One flag drives three views: newActionsIcon, newActionsList and introView all take
            // this visibility, even though introView's text comes from intro.
            if ((dirtyFlags & 0x18100L) != 0) {
                    LiveData<?> viewModelShowNewActionsBadge = null;
                    if (viewModel != null) {
                        // read ViewModel.showNewActionsBadge
                        viewModelShowNewActionsBadge = viewModel.getShowNewActionsBadge();
                    }
                    updateLiveDataRegistration(8, viewModelShowNewActionsBadge);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showNewActionsBadge.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowNewActionsBadge = ViewDataBinding.safeUnbox(viewModelShowNewActionsBadge != null ? (java.lang.Boolean) viewModelShowNewActionsBadge.getValue() : null);
                if((dirtyFlags & 0x18100L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNewActionsBadge) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showNewActionsBadge.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowNewActionsBadgeViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelShowNewActionsBadge) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    LiveData<?> viewModelSignatureText = null;
                    if (viewModel != null) {
                        // read ViewModel.signatureText
                        viewModelSignatureText = viewModel.getSignatureText();
                    }
                    updateLiveDataRegistration(9, viewModelSignatureText);

                    if (viewModelSignatureText != null) {
                        // read ViewModel.signatureText.getValue()
                        viewModelSignatureTextGetValue = (java.lang.CharSequence) viewModelSignatureText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    LiveData<?> viewModelNicknameText = null;
                    if (viewModel != null) {
                        // read ViewModel.nicknameText
                        viewModelNicknameText = viewModel.getNicknameText();
                    }
                    updateLiveDataRegistration(10, viewModelNicknameText);

                    if (viewModelNicknameText != null) {
                        // read ViewModel.nicknameText.getValue()
                        viewModelNicknameTextGetValue = (java.lang.CharSequence) viewModelNicknameText.getValue();
                    }
            }
            // The picture source stays a String and is handed unchanged to
            // BindingAdapters.loadAvatar in the apply phase.
            if ((dirtyFlags & 0x18800L) != 0) {
                    LiveData<?> viewModelGroupPic = null;
                    if (viewModel != null) {
                        // read ViewModel.groupPic
                        viewModelGroupPic = viewModel.groupPic;
                    }
                    updateLiveDataRegistration(11, viewModelGroupPic);

                    if (viewModelGroupPic != null) {
                        // read ViewModel.groupPic.getValue()
                        viewModelGroupPicGetValue = (java.lang.String) viewModelGroupPic.getValue();
                    }
            }
            // 0x19000 is 0x1000 (slot 12) plus the view-model and full-rebind bits. True shows
            // newActionsDot, and false or null hides it.
            if ((dirtyFlags & 0x19000L) != 0) {
                    LiveData<?> viewModelHasNewActionsFromOthers = null;
                    if (viewModel != null) {
                        // read ViewModel.hasNewActionsFromOthers
                        viewModelHasNewActionsFromOthers = viewModel.hasNewActionsFromOthers;
                    }
                    updateLiveDataRegistration(12, viewModelHasNewActionsFromOthers);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hasNewActionsFromOthers.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasNewActionsFromOthers = ViewDataBinding.safeUnbox(viewModelHasNewActionsFromOthers != null ? (java.lang.Boolean) viewModelHasNewActionsFromOthers.getValue() : null);
                if((dirtyFlags & 0x19000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasNewActionsFromOthers) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hasNewActionsFromOthers.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasNewActionsFromOthersViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelHasNewActionsFromOthers) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // One unboxed isAdmin value drives two outputs: the visibility of settingsRow and
            // divider, and which selector closeRow gets. Example: false or null gives GONE for
            // both and the top-rounded selector; true gives VISIBLE and the selector without
            // rounded corners.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    LiveData<?> viewModelIsAdmin = null;
                    if (viewModel != null) {
                        // read ViewModel.isAdmin
                        viewModelIsAdmin = viewModel.isAdmin;
                    }
                    updateLiveDataRegistration(13, viewModelIsAdmin);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAdmin.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdmin = ViewDataBinding.safeUnbox(viewModelIsAdmin != null ? (java.lang.Boolean) viewModelIsAdmin.getValue() : null);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdmin) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                    // read ViewModel.isAdmin ? selector without rounded corners : selector with rounded top corners
                    viewModelIsAdminCloseRowBackground = AppCompatResources.getDrawable(closeRow.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdmin) ? (R.drawable.selector_focused_or_pressed_translucent_black_33000000_default_transparent_00000000) : (R.drawable.selector_pressed_rectangle_translucent_black_33000000_corners_top_12dp_default_transparent_00000000));

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAdmin.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsAdminViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x1c000 is 0x4000 (slot 14) with 0x8000 and 0x10000. The tip text is written into
            // titleView in the apply phase.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    LiveData<?> viewModelTipText = null;
                    if (viewModel != null) {
                        // read ViewModel.tipText
                        viewModelTipText = viewModel.getTipText();
                    }
                    updateLiveDataRegistration(14, viewModelTipText);

                    if (viewModelTipText != null) {
                        // read ViewModel.tipText.getValue()
                        viewModelTipTextGetValue = (java.lang.CharSequence) viewModelTipText.getValue();
                    }
            }
        }

        // Runs only when the count was non-null (bit 0x200000). Example: "" has length 0 and gives
        // true, while "3" gives false.
        boolean viewModelNewActionsCountGetValueLengthInt0 = false;
        if ((dirtyFlags & 0x200000L) != 0) {

                // read ViewModel.newActionsCount.getValue().length() == 0
                viewModelNewActionsCountGetValueLengthInt0 = ((viewModelNewActionsCountGetValue != null) ? (viewModelNewActionsCountGetValue.length()) : (0)) == (0);
        }

        int viewModelNewActionsCountEmptyViewGONEViewVISIBLE = 0;
        // Empty means null or zero length, and empty hides the counter. Examples: null gives GONE,
        // "" gives GONE, "12" gives VISIBLE with text 12.
        if ((dirtyFlags & 0x18001L) != 0) {

                // read ViewModel.newActionsCount.getValue() == null ? true : ViewModel.newActionsCount.getValue().length() == 0
                boolean viewModelNewActionsCountEmpty = (viewModelNewActionsCountGetValueJavaLangObjectNull) ? (true) : (viewModelNewActionsCountGetValueLengthInt0);
            if((dirtyFlags & 0x18001L) != 0) {
                if(viewModelNewActionsCountEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read empty newActionsCount ? View.GONE : View.VISIBLE
                viewModelNewActionsCountEmptyViewGONEViewVISIBLE = (viewModelNewActionsCountEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // Apply phase starts here. Each setter uses the mask of the block that computed its value,
        // so a view is touched only when its source changed, the view model was replaced or a full
        // rebind was requested.
        if ((dirtyFlags & 0x18800L) != 0) {
            BindingAdapters.loadAvatar(this.avatarImage, viewModelGroupPicGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            this.newActionsIcon.setVisibility(viewModelShowNewActionsBadgeViewVISIBLEViewGONE);
            this.newActionsList.setVisibility(viewModelShowNewActionsBadgeViewVISIBLEViewGONE);
            this.introView.setVisibility(viewModelShowNewActionsBadgeViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind; replacing the view model alone (0x8000)
        // leaves the attached listeners in place.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.newActionsIcon.setOnClickListener(newActionsIconListener);
            this.settingsRow.setOnClickListener(settingsRowListener);
            this.closeRow.setOnClickListener(closeRowListener);
            this.editRow.setOnClickListener(editRowListener);
            this.groupRow.setOnClickListener(groupRowListener);
            this.actionRow.setOnClickListener(actionRowListener);
            this.firstActionView.setOnClickListener(firstActionListener);
            this.secondActionView.setOnClickListener(secondActionListener);
            this.noticeView.setOnClickListener(noticeListener);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.settingsRow.setVisibility(viewModelIsAdminViewVISIBLEViewGONE);
            // The background and the two visibilities come from the same isAdmin block, so they
            // always change together.
            ViewBindingAdapter.setBackground(this.closeRow, viewModelIsAdminCloseRowBackground);
            this.divider.setVisibility(viewModelIsAdminViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            this.editButton.setVisibility(viewModelShowEditButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTipTextGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.signatureView, viewModelSignatureTextGetValue);
        }
        // These three views share the quitGroup result and so are shown or hidden as a set.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.quitDivider.setVisibility(viewModelQuitGroupJavaLangObjectNullViewVISIBLEViewGONE);
            this.quitLabel.setVisibility(viewModelQuitGroupJavaLangObjectNullViewVISIBLEViewGONE);
            this.groupSwitch.setVisibility(viewModelQuitGroupJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.membersCountView, viewModelMembersCountGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            this.newActionsDot.setVisibility(viewModelHasNewActionsFromOthersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.newActionsTitleView, viewModelNewActionsTitleGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.groupNameView, viewModelGroupNameGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.noticeView, viewModelNoticeGetValue);
        }
        // Visibility is set before the text; a null count both hides the view and clears its text.
        if ((dirtyFlags & 0x18001L) != 0) {
            this.newActionsCountView.setVisibility(viewModelNewActionsCountEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.newActionsCountView, viewModelNewActionsCountGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.introView, viewModelIntroGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameView, viewModelNicknameTextGetValue);
        }
        // Runs on every pass, even when nothing here was dirty, so the header's own pending
        // changes are applied along with this binding's.
        this.header.executePendingBindings();
    }

    /**
     * Receives the number a listener was built with. Cases 1 to 9 all do the same thing: when a
     * view model is set and the view is non-null, they pass the clicked view's id to
     * viewModel.onClick. The view model therefore tells rows apart by view id, not by this number,
     * and clicks while no view model is set are dropped.
     */
    @Override
    public final void onItemClick(int position, View view) {
    // A listener built with a new number needs a matching case here; numbers without one fall to
    // default and do nothing.
    switch(position) {
        case 4: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            // mViewModel is read when the click happens, so a view model set after the listeners
            // were attached still receives it.
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        case 5: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        case 8: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        case 7: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        case 6: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        case 9: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        case 2: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        case 3: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        case 1: {
            GroupInfoViewModel viewModel = mViewModel;
            final boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull && view != null) {
                view.getId();
                viewModel.onClick(view.getId());
            }
            break;
        }
        default:
            break;
    }
    }
}
