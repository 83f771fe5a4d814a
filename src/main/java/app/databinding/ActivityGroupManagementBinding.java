/*
 * Binds the group management screen's views to a GroupManagementViewModel: eight LiveData values
 * on the view model drive text, images and visibility, and six click listeners forward taps back
 * to the view model. Pending work is tracked as bits in mDirtyFlags. setVariable, the per-LiveData
 * change handlers and invalidateAll set bits, and executeBindings takes and clears them under the
 * instance lock, then updates only the views whose bits were set. The included header binding is
 * invalidated, checked and executed together with this one, and it is given the same lifecycle
 * owner.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupManagement;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;
import com.welvefen.ddstudy.view.SwitchView;

import app.ui.click.PositionClickListener;

/**
 * Passes the views it maps to the base-class constructor and reads them back through inherited
 * fields such as avatarView and secondRow. It also acts as the click handler for the
 * PositionClickListener instances it creates.
 */
public class ActivityGroupManagementBinding extends GroupManagementBinding implements PositionClickListener.ClickHandler {

    /**
     * Sized for 22 binding slots, from 0 to 21, which is the same count passed to mapBindings in
     * the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Maps view ids to binding slots 15 through 21 so mapBindings can place these views in the
     * array; all seven are handed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x400
     * before any binding pass runs. Bits 0x1 to 0x100 mark the header and the eight LiveData
     * fields, 0x200 marks a new view model and 0x400 marks a full refresh.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView groupNameView;
    public final View dividerView2;
    public final ImageView groupPicView;
    public final MaskImageView maskPicView;
    public final TextView changeGroupPicView;
    public final TextView introductionView;
    /**
     * These six listeners are built once in the constructor and attached to views only during a
     * full refresh (bit 0x400).
     */
    public final View.OnClickListener changeBgListener;
    public final View.OnClickListener inviteListener;
    public final View.OnClickListener groupNameListener;
    public final View.OnClickListener introListener;
    public final View.OnClickListener picListener;
    public final View.OnClickListener bgListener;

    static {
        // Slot 0, the root, includes the header layout, and the header's binding is placed in slot
        // 14, which the constructor passes on as the HeaderBarBinding.
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{14}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_changeBg, 15);
        sViewsWithIds.put(R.id.textView_changeGroupPic, 16);
        sViewsWithIds.put(R.id.textView_groupName, 17);
        sViewsWithIds.put(R.id.textView_simpleIntroduction, 18);
        sViewsWithIds.put(R.id.view_invitation, 19);
        sViewsWithIds.put(R.id.switchView_invitation, 20);
        sViewsWithIds.put(R.id.barrier, 21);
    }

    public ActivityGroupManagementBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the 22-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityGroupManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields: the header binding (id 0) plus eight
        // LiveData values (ids 1 to 8), which match the cases in onFieldChange. Each argument
        // after it picks a view from the mapBindings array by slot index.
        super(bindingComponent, root, 9
                , (Barrier) bindings[21]
                , (CircleImageView) bindings[4]
                , (HeaderBarBinding) bindings[14]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (SwitchView) bindings[20]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[18]
                , (View) bindings[19]
        );
        this.avatarView.setTag(null);
        // the included header binding keeps a reference to this binding
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        // Slots 0, 2, 6, 8, 10, 11 and 13 are not passed to the base class, so this class keeps
        // them in its own fields.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupNameView = (TextView) bindings[10];
        this.groupNameView.setTag(null);
        this.dividerView2 = (View) bindings[11];
        this.dividerView2.setTag(null);
        this.groupPicView = (ImageView) bindings[13];
        this.groupPicView.setTag(null);
        this.maskPicView = (MaskImageView) bindings[2];
        this.maskPicView.setTag(null);
        this.changeGroupPicView = (TextView) bindings[6];
        this.changeGroupPicView.setTag(null);
        this.introductionView = (TextView) bindings[8];
        this.introductionView.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.fifthRow.setTag(null);
        this.fifthRow.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.changeBgListener = new PositionClickListener(this, 3);
        this.inviteListener = new PositionClickListener(this, 5);
        this.groupNameListener = new PositionClickListener(this, 4);
        this.introListener = new PositionClickListener(this, 6);
        this.picListener = new PositionClickListener(this, 2);
        this.bgListener = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x400 and schedules the first pass, which
        // attaches the listeners and reads every LiveData value.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean viewModelJavaLangObjectNull = false;
        final ActivityGroupManagement.GroupManagementViewModel mViewModel = ActivityGroupManagementBinding.this.mViewModel;
        switch (callbackId) {
            case 1:
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {
                    view.getId();
                    mViewModel.onClick(view.getId());
                }
                break;
            case 2:
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {
                    view.getId();
                    mViewModel.onClick(view.getId());
                }
                break;
            case 3:
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {
                    view.getId();
                    mViewModel.onClick(view.getId());
                }
                break;
            case 4:
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {
                    view.getId();
                    mViewModel.onClick(view.getId());
                }
                break;
            case 5:
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {
                    view.getId();
                    mViewModel.onClick(view.getId());
                }
                break;
            case 6:
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {
                    view.getId();
                    mViewModel.onClick(view.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so any bit set by another thread during
        // this pass stays set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With a null view model every LiveData lookup below yields null: the bound texts are set
        // to null, the image loaders receive null and the button-type views become GONE.
        final ActivityGroupManagement.GroupManagementViewModel mViewModel = ActivityGroupManagementBinding.this.mViewModel;
        int viewModelBtnTypeLiveDataJavaLangObjectNullViewVISIBLEViewGONE = 0;
        CharSequence viewModelTextLiveDataGetValue = null;
        CharSequence viewModelNicknameLiveDataGetValue;
        String viewModelAvatarLiveDataGetValue;
        String viewModelImageLiveDataGetValue;
        CharSequence viewModelJoinTextLiveDataGetValue;
        CharSequence viewModelBtnTextLiveDataGetValue;
        CharSequence viewModelIntroLiveDataGetValue;

        // 0x7fe is every LiveData bit plus 0x200 and 0x400; only the header bit 0x1 lies outside
        // it. If none of these bits is set, all values stay null, and no value-driven update below
        // runs, because each one tests a mask inside 0x7fe.
        if ((dirtyFlags & 0x7feL) != 0L) {
            // Each block recomputes when its own bit, the view-model bit 0x200 or the refresh bit
            // 0x400 is set. For example, 0x602 = 0x400 | 0x200 | 0x2, so a change to the intro
            // LiveData alone (0x2) rebuilds only this value and titleText.
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData viewModelIntroLiveData = mViewModel != null ? mViewModel.getIntroLiveData() : null;
                // Moves the observer for local field 1 to whichever LiveData the view model now
                // returns, so its later changes arrive through onFieldChange case 1. A null
                // LiveData ends the observation.
                updateLiveDataRegistration(1, viewModelIntroLiveData);
                if (viewModelIntroLiveData != null) {
                    viewModelIntroLiveDataGetValue = (CharSequence) viewModelIntroLiveData.getValue();
                } else {
                    viewModelIntroLiveDataGetValue = null;
                }
            } else {
                viewModelIntroLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData viewModelBtnTextLiveData = mViewModel != null ? mViewModel.getBtnTextLiveData() : null;
                updateLiveDataRegistration(2, viewModelBtnTextLiveData);
                if (viewModelBtnTextLiveData != null) {
                    viewModelBtnTextLiveDataGetValue = (CharSequence) viewModelBtnTextLiveData.getValue();
                } else {
                    viewModelBtnTextLiveDataGetValue = null;
                }
            } else {
                viewModelBtnTextLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData viewModelNicknameLiveData = mViewModel != null ? mViewModel.getNicknameLiveData() : null;
                updateLiveDataRegistration(3, viewModelNicknameLiveData);
                if (viewModelNicknameLiveData != null) {
                    viewModelNicknameLiveDataGetValue = (CharSequence) viewModelNicknameLiveData.getValue();
                } else {
                    viewModelNicknameLiveDataGetValue = null;
                }
            } else {
                viewModelNicknameLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                LiveData viewModelBtnTypeLiveData = mViewModel != null ? mViewModel.getBtnTypeLiveData() : null;
                updateLiveDataRegistration(4, viewModelBtnTypeLiveData);
                Integer viewModelBtnTypeLiveDataGetValue = viewModelBtnTypeLiveData != null
                        ? (Integer) viewModelBtnTypeLiveData.getValue() : null;

                // Any non-null integer counts as present; the actual value is never compared.
                boolean viewModelBtnTypeLiveDataJavaLangObjectNull = (viewModelBtnTypeLiveDataGetValue) != (null);
                if ((dirtyFlags & 0x610L) != 0L) {
                    if (viewModelBtnTypeLiveDataJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Present gives VISIBLE. A null value or a null view model gives GONE, so the
                // views also stop taking layout space.
                viewModelBtnTypeLiveDataJavaLangObjectNullViewVISIBLEViewGONE = viewModelBtnTypeLiveDataJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData viewModelAvatarLiveData = mViewModel != null ? mViewModel.getAvatarLiveData() : null;
                updateLiveDataRegistration(5, viewModelAvatarLiveData);
                if (viewModelAvatarLiveData != null) {
                    viewModelAvatarLiveDataGetValue = (String) viewModelAvatarLiveData.getValue();
                } else {
                    viewModelAvatarLiveDataGetValue = null;
                }
            } else {
                viewModelAvatarLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData viewModelImageLiveData = mViewModel != null ? mViewModel.getImageLiveData() : null;
                updateLiveDataRegistration(6, viewModelImageLiveData);
                if (viewModelImageLiveData != null) {
                    viewModelImageLiveDataGetValue = (String) viewModelImageLiveData.getValue();
                } else {
                    viewModelImageLiveDataGetValue = null;
                }
            } else {
                viewModelImageLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData viewModelJoinTextLiveData = mViewModel != null ? mViewModel.getJoinTextLiveData() : null;
                updateLiveDataRegistration(7, viewModelJoinTextLiveData);
                if (viewModelJoinTextLiveData != null) {
                    viewModelJoinTextLiveDataGetValue = (CharSequence) viewModelJoinTextLiveData.getValue();
                } else {
                    viewModelJoinTextLiveDataGetValue = null;
                }
            } else {
                viewModelJoinTextLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                // Unlike the other values, this one has no else branch: when the block is skipped
                // it keeps the null it was initialised with.
                LiveData viewModelTextLiveData = mViewModel != null ? mViewModel.getTextLiveData() : null;
                updateLiveDataRegistration(8, viewModelTextLiveData);
                if (viewModelTextLiveData != null) {
                    viewModelTextLiveDataGetValue = (CharSequence) viewModelTextLiveData.getValue();
                }
            }
        } else {
            viewModelIntroLiveDataGetValue = null;
            viewModelBtnTextLiveDataGetValue = null;
            viewModelNicknameLiveDataGetValue = null;
            viewModelAvatarLiveDataGetValue = null;
            viewModelImageLiveDataGetValue = null;
            viewModelJoinTextLiveDataGetValue = null;
        }
        // Each update runs only when its mask matched, so views with unchanged values are left
        // alone. By the code, avatar goes to avatarView, join text to groupNameView, nickname to
        // changeGroupPicView, text to introductionView, intro to titleText and button text to
        // subtitleText.
        if ((dirtyFlags & 0x620L) != 0L) {
            BindingAdapters.loadAvatar(this.avatarView, viewModelAvatarLiveDataGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.groupNameView, viewModelJoinTextLiveDataGetValue);
        }
        // One button-type value sets the visibility of three views together.
        if ((dirtyFlags & 0x610L) != 0L) {
            this.dividerView2.setVisibility(viewModelBtnTypeLiveDataJavaLangObjectNullViewVISIBLEViewGONE);
            this.groupPicView.setVisibility(viewModelBtnTypeLiveDataJavaLangObjectNullViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(viewModelBtnTypeLiveDataJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            BindingAdapters.loadImage(this.maskPicView, viewModelImageLiveDataGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.changeGroupPicView, viewModelNicknameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.introductionView, viewModelTextLiveDataGetValue);
        }
        // The listeners never change, so they are attached only on a full refresh. Listener
        // callback ids by view: secondRow 1, thirdRow 3, fourthRow 2, fifthRow 4, titleText 5,
        // subtitleText 6.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.secondRow.setOnClickListener(this.bgListener);
            this.thirdRow.setOnClickListener(this.changeBgListener);
            this.fourthRow.setOnClickListener(this.picListener);
            this.fifthRow.setOnClickListener(this.groupNameListener);
            this.titleText.setOnClickListener(this.inviteListener);
            this.subtitleText.setOnClickListener(this.introListener);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelIntroLiveDataGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelBtnTextLiveDataGetValue);
        }
        // Runs after this binding's own updates, so pending header changes are applied in the same
        // pass, whether or not any local bit was set.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any pending bits are replaced by 0x400, which lies inside
            // every mask tested in executeBindings, so nothing is lost.
            mDirtyFlags = 0x400L;
        }
        // The header is invalidated as well, so one full refresh covers the whole screen.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            mViewModel = (ActivityGroupManagement.GroupManagementViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelIntroLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelBtnTextLiveData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelNicknameLiveData((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelBtnTypeLiveData((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelAvatarLiveData((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelImageLiveData((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelJoinTextLiveData((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelTextLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the header bit 0x1. No mask in executeBindings tests 0x1, but the bit
     * keeps hasPendingBindings true until the next pass, and that pass always calls
     * executeBindingsOn for the header.
     */
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 falls only inside the 0x602 and 0x7fe masks, so only titleText's text is refreshed.
     */
    private boolean onChangeViewModelIntroLiveData(MutableLiveData viewModelIntroLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes only subtitleText's text, through the 0x604 mask.
     */
    private boolean onChangeViewModelBtnTextLiveData(MutableLiveData viewModelBtnTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes only changeGroupPicView's text, through the 0x608 mask.
     */
    private boolean onChangeViewModelNicknameLiveData(MutableLiveData viewModelNicknameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 recomputes the visibility of dividerView2, groupPicView and subtitleText, through
     * the 0x610 mask.
     */
    private boolean onChangeViewModelBtnTypeLiveData(MutableLiveData viewModelBtnTypeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reloads the avatar image, through the 0x620 mask.
     */
    private boolean onChangeViewModelAvatarLiveData(MutableLiveData viewModelAvatarLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reloads maskPicView's image, through the 0x640 mask.
     */
    private boolean onChangeViewModelImageLiveData(MutableLiveData viewModelImageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 refreshes groupNameView's text, through the 0x680 mask.
     */
    private boolean onChangeViewModelJoinTextLiveData(MutableLiveData viewModelJoinTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 refreshes introductionView's text, through the 0x700 mask.
     */
    private boolean onChangeViewModelTextLiveData(MutableLiveData viewModelTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
