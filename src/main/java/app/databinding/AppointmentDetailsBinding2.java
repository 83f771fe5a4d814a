/*
 * Binds an appointment-details view model to a screen layout. The constructor maps the inflated
 * views. After that, the model's LiveData fields, its button list and the first three ButtonItems
 * in that list are watched through numbered slots, and a change in a slot sets the matching bit in
 * two dirty-flag words. executeBindings snapshots and clears those bits, reads only the values
 * whose bits are set, derives visibilities (several combine identityVerified with a non-null
 * text), writes them to the views, and finally binds the included headerView. Click listeners with
 * source ids 1 to 5 route back through onItemClick to the model or to one ButtonItem.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Holds the view references, the current model in mItem and the dirty bits.
 * PositionClickListener.ClickHandler lets one onItemClick method serve all five click listeners,
 * which are told apart by their source id.
 */
public class AppointmentDetailsBinding2 extends AppointmentDetailsBinding implements PositionClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 38 tagged or id-carrying views. Index 28 holds the included
        // header_common_databinding, which becomes the headerView binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"header_common_databinding"},
            new int[] {28},
            new int[] {R.layout.header_common_databinding});
        // These views have no bound expression, so they are found by resource id. They are stored
        // at indices 29 to 37 of the array that mapBindings fills, after the slots for tagged
        // views and the include at 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 29);
        sViewsWithIds.put(R.id.constraintLayout_personalInfo, 30);
        sViewsWithIds.put(R.id.guideline, 31);
        sViewsWithIds.put(R.id.relativeLayout_content, 32);
        sViewsWithIds.put(R.id.recyclerView_labels, 33);
        sViewsWithIds.put(R.id.guideline1, 34);
        sViewsWithIds.put(R.id.relativeLayout_appointment, 35);
        sViewsWithIds.put(R.id.relativeLayout_records, 36);
        sViewsWithIds.put(R.id.recyclerView, 37);
    }
    // views
    public final RelativeLayout mboundView0;
    /**
     * Views that have bindings but no id of their own. Each number is the view's slot in the
     * mapped array. For example, mboundView26 is slot 26, which the listeners and the second
     * ButtonItem's text, color, enable and background all target.
     */
    public final TextView mboundView16;
    public final TextView mboundView17;
    public final ImageView mboundView21;
    public final TextView mboundView22;
    public final TextView mboundView23;
    public final TextView mboundView26;
    public final TextView mboundView27;
    public final TextView mboundView4;
    public final View mboundView5;
    public final TextView mboundView8;
    public final TextView mboundView9;
    // listeners
    public final View.OnClickListener mCallback5;
    /**
     * The click listeners, together with mCallback5 just above, are created once in the
     * constructor. They are attached to views only during a full rebind (bit 36). Each one carries
     * the source id that onItemClick switches on.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated root and fills a 38-slot array. It puts tagged views at their
     * tag index, the headerView include at 28, and the id-only views at the indices given in
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public AppointmentDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private AppointmentDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 35 is the number of observable slots, ids 0 to 34, that this binding registers. It
        // matches the cases in onFieldChange and the ids passed to updateRegistration and
        // updateLiveDataRegistration. Adding a watched value would need a new id below that count
        // and a matching case.
        super(bindingComponent, root, 35
            , (CircleImageView) bindings[2]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[13]
            , (Guideline) bindings[31]
            , (Guideline) bindings[34]
            , (HeaderBarBinding) bindings[28]
            , (ImageView) bindings[20]
            , (RecyclerViewDisabledToScroll) bindings[37]
            , (RecyclerView) bindings[33]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[36]
            , (SwipeRefreshLayout) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            );
        // Clears the binding tag that mapBindings used to locate each view, now that the view is
        // held in a field.
        this.avatarImage.setTag(null);
        this.headerLayout.setTag(null);
        // Links headerView to this binding so its rebinds run as part of executeBindings, through
        // executeBindingsOn at the end.
        setContainedBinding(this.headerView);
        this.statusIcon.setTag(null);
        // The root view, slot 0. It only has its tag cleared and receives no bound values below.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.buttonsLayout.setTag(null);
        this.profileLayout.setTag(null);
        this.titleAltView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleAltView.setTag(null);
        this.subtitleView.setTag(null);
        this.textDescription.setTag(null);
        this.firstButton.setTag(null);
        this.ownerView.setTag(null);
        this.nicknameView.setTag(null);
        this.tagView.setTag(null);
        this.extraView.setTag(null);
        this.headerText.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        // Source ids map to targets as follows: 1 is profileLayout, 2 is statusIcon, 3 is
        // firstButton, 4 is mboundView26 and 5 is mboundView27. The attachment in executeBindings
        // and the switch in onItemClick must keep this pairing.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Replaces the all-ones starting flags with the single full-rebind bit and schedules the
        // first bind. Because every read mask includes bit 36, the first bind reads every value
        // and registers every observer.
        invalidateAll();
    }

    /**
     * Marks the whole screen for rebinding and also invalidates headerView, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 36 is set. Each read and write mask in executeBindings contains
                // 0x1000000000, so this one bit is enough to force every value to be re-read and
                // every view to be rewritten, including the listener block, which needs bit 36
                // alone.
                mDirtyFlags = 0x1000000000L;
                mDirtyFlags1 = 0L;
        }
        // The included headerView keeps its own flags, so it is invalidated separately. Otherwise its
        // views would keep stale values.
        headerView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any bit is pending in either flag word here or in headerView.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the change handlers use, so a bit set on
            // another thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        // Pending work in the headerView counts as pending for this binding as well.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is recognized, and it carries the view model. Any other id leaves all
     * state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                // The cast throws ClassCastException if a different type is passed for id 2. A
                // null model is accepted, and executeBindings then reads null, false or 0 for
                // every value.
                this.mItem = (ActivityAppointmentDetails.AppointmentDetailsViewModel) variable;
                synchronized(this) {
                    // Bit 35 (mItem) is part of every read mask, so swapping the model re-reads
                    // all values and moves every observer registration to the new model's
                    // LiveData.
                    mDirtyFlags |= 0x800000000L;
                }
                // Lets observers of this binding's own property 2 know that the model was
                // replaced, before the rebind is scheduled.
                notifyPropertyChanged(2);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The headerView's LiveData bindings need the same owner. Without it they would not observe
        // changes.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change events from the observers registered under each slot id. It dispatches by
     * slot to a handler that turns the event into that slot's dirty bit. An unknown slot returns
     * false, which means nothing is rebound.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id equals its bit position. For example, slot 34 (status) sets 0x400000000,
        // which is 1L << 34. Keep this relation when adding slots, because executeBindings masks
        // are built from these positions.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHeader((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeItem0ButtonText((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeItemNote((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeItem1((ActivityAppointmentDetails.ButtonItem) object, fieldId);
            case 4 :
                return onChangeItemButtonItems((ObservableList<?>) object, fieldId);
            case 5 :
                return onChangeItemTitle((MutableLiveData<?>) object, fieldId);
            case 6 :
                return onChangeItemStatusText((MutableLiveData<?>) object, fieldId);
            case 7 :
                return onChangeItem2ButtonIconRes((MutableLiveData<?>) object, fieldId);
            case 8 :
                return onChangeItem1ButtonIconRes((MutableLiveData<?>) object, fieldId);
            case 9 :
                return onChangeItemLocationText((MutableLiveData<?>) object, fieldId);
            case 10 :
                return onChangeItemSubtitle((MutableLiveData<?>) object, fieldId);
            case 11 :
                return onChangeItemAvatarUrl((MutableLiveData<?>) object, fieldId);
            case 12 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
            case 13 :
                return onChangeItemAvatarVisible((MutableLiveData<?>) object, fieldId);
            case 14 :
                return onChangeItem0((ActivityAppointmentDetails.ButtonItem) object, fieldId);
            case 15 :
                return onChangeItemStatusIconVisible((MutableLiveData<?>) object, fieldId);
            case 16 :
                return onChangeItem2ButtonEnable((MutableLiveData<?>) object, fieldId);
            case 17 :
                return onChangeItemNickname((MutableLiveData<?>) object, fieldId);
            case 18 :
                return onChangeItem0ButtonTextColor((MutableLiveData<?>) object, fieldId);
            case 19 :
                return onChangeItemExtraText((MutableLiveData<?>) object, fieldId);
            case 20 :
                return onChangeItem1ButtonTextColor((MutableLiveData<?>) object, fieldId);
            case 21 :
                return onChangeItem2((ActivityAppointmentDetails.ButtonItem) object, fieldId);
            case 22 :
                return onChangeItemIdentityText((MutableLiveData<?>) object, fieldId);
            case 23 :
                return onChangeItem0ButtonIconRes((MutableLiveData<?>) object, fieldId);
            case 24 :
                return onChangeItem1ButtonEnable((MutableLiveData<?>) object, fieldId);
            case 25 :
                return onChangeItem2ButtonTextColor((MutableLiveData<?>) object, fieldId);
            case 26 :
                return onChangeItemTagText((MutableLiveData<?>) object, fieldId);
            case 27 :
                return onChangeItemHeaderOwnerName((MutableLiveData<?>) object, fieldId);
            case 28 :
                return onChangeItem0ButtonEnable((MutableLiveData<?>) object, fieldId);
            case 29 :
                return onChangeItemRealName((MutableLiveData<?>) object, fieldId);
            case 30 :
                return onChangeItemIdentityVerified((MutableLiveData<?>) object, fieldId);
            case 31 :
                return onChangeItemSchedule((MutableLiveData<?>) object, fieldId);
            case 32 :
                return onChangeItem1ButtonText((MutableLiveData<?>) object, fieldId);
            case 33 :
                return onChangeItem2ButtonText((MutableLiveData<?>) object, fieldId);
            case 34 :
                return onChangeItemStatus((MutableLiveData<?>) object, fieldId);
        }
        // Slots with no case fall through here and request no rebind.
        return false;
    }
    /**
     * Only fieldId 0 marks the bit. Any other field id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeItemHeader(MutableLiveData<?> item_header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the text LiveData of the first ButtonItem. It is re-registered in executeBindings
     * whenever the element at index 0 changes.
     */
    private boolean onChangeItem0ButtonText(MutableLiveData<?> item_0_buttonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNote(MutableLiveData<?> item_note, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches the ButtonItem at index 1 itself. Its bit is in every mask for that button's
     * text, color, enable and background, so a change to the item refreshes all four.
     */
    private boolean onChangeItem1(ActivityAppointmentDetails.ButtonItem item_1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches the button list. Its bit 0x10 appears in every button mask, so adding,
     * removing or replacing elements re-fetches indices 0 to 2 and recomputes the three button
     * visibilities from the list size.
     */
    private boolean onChangeItemButtonItems(ObservableList<?> item_buttonItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(MutableLiveData<?> item_title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatusText(MutableLiveData<?> item_statusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2ButtonIconRes(MutableLiveData<?> item_2_buttonIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem1ButtonIconRes(MutableLiveData<?> item_1_buttonIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationText(MutableLiveData<?> item_locationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(MutableLiveData<?> item_subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvatarUrl(MutableLiveData<?> item_avatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the headerView sets bit 12 only. That bit is excluded from the model-read mask, and
     * the headerView itself is handled by executeBindingsOn.
     */
    private boolean onChangeToolbar(HeaderBarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvatarVisible(MutableLiveData<?> item_avatarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is the ButtonItem at index 0, which drives firstButton and, through list size,
     * buttonsLayout.
     */
    private boolean onChangeItem0(ActivityAppointmentDetails.ButtonItem item_0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatusIconVisible(MutableLiveData<?> item_statusIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2ButtonEnable(MutableLiveData<?> item_2_buttonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNickname(MutableLiveData<?> item_nickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem0ButtonTextColor(MutableLiveData<?> item_0_buttonTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemExtraText(MutableLiveData<?> item_extraText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem1ButtonTextColor(MutableLiveData<?> item_1_buttonTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is the ButtonItem at index 2, which drives mboundView27.
     */
    private boolean onChangeItem2(ActivityAppointmentDetails.ButtonItem item_2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIdentityText(MutableLiveData<?> item_identityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem0ButtonIconRes(MutableLiveData<?> item_0_buttonIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem1ButtonEnable(MutableLiveData<?> item_1_buttonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2ButtonTextColor(MutableLiveData<?> item_2_buttonTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTagText(MutableLiveData<?> item_tagText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeaderOwnerName(MutableLiveData<?> item_headerOwnerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem0ButtonEnable(MutableLiveData<?> item_0_buttonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRealName(MutableLiveData<?> item_realName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIdentityVerified(MutableLiveData<?> item_identityVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSchedule(MutableLiveData<?> item_schedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem1ButtonText(MutableLiveData<?> item_1_buttonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2ButtonText(MutableLiveData<?> item_2_buttonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34 is the status LiveData. Its value is used only as the background resource of
     * headerText.
     */
    private boolean onChangeItemStatus(MutableLiveData<?> item_status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Two phases. The first reads the model values whose bits are dirty and registers observers on
     * them. The second re-reads the texts that need identityVerified and then writes every view
     * whose mask matches. The branch bits it adds above bit 36 exist only in the local copy and
     * never reach the fields.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0L;
        }
        // The model is read once into a local, so a setVariable call during the bind cannot mix
        // two models within one pass.
        ActivityAppointmentDetails.AppointmentDetailsViewModel mItem = AppointmentDetailsBinding2.this.mItem;
        // Initialized to null because the status block below assigns it only when the LiveData
        // exists. With a null model or null status, the background is set from null.
        Integer itemStatus = null;
        CharSequence itemHeader;
        CharSequence itemNote;
        Integer item1ButtonIconRes;
        int item1ButtonTextColor;
        boolean item1ButtonEnable;
        CharSequence item1ButtonText;
        CharSequence item0ButtonText;
        int item0ButtonTextColor;
        Integer item0ButtonIconRes;
        boolean item0ButtonEnable;
        int item0Visibility;
        int item1Visibility;
        int item2Visibility;
        Integer item2ButtonIconRes;
        boolean item2ButtonEnable;
        int item2ButtonTextColor;
        CharSequence item2ButtonText;
        LiveData itemTitleData;
        CharSequence itemTitle;
        LiveData itemStatusTextData;
        CharSequence itemStatusText;
        CharSequence itemLocationText;
        LiveData itemSubtitleData;
        CharSequence itemSubtitle;
        String itemAvatarUrl;
        int avatarVisibility;
        int statusIconVisibility;
        CharSequence itemNickname;
        CharSequence itemExtraText;
        int extraTextVisibility;
        CharSequence itemIdentityText;
        CharSequence itemTagText;
        int tagTextVisibility;
        CharSequence itemHeaderOwnerName;
        LiveData itemRealNameData;
        CharSequence itemRealName;
        boolean identityVerified;
        boolean notIdentityVerified;
        CharSequence itemSchedule;

        // Mask 0x1fffffefff is every flag from bit 0 to bit 36 except bit 12 (headerView). If only
        // the included headerView changed, nothing is read from the model. The headerView is then bound
        // by executeBindingsOn at the end of this method.
        if ((dirtyFlags & 0x1fffffefffL) != 0L) {
            // 0x1800000001 is header (bit 0) plus mItem (35) and full rebind (36). The same
            // pattern, one value bit plus 0x1800000000, recurs in every single-value block below.
            if ((dirtyFlags & 0x1800000001L) != 0L) {
                LiveData itemHeaderData;
                if (mItem != null) {
                    itemHeaderData = mItem.header;
                } else {
                    itemHeaderData = null;
                }
                // Registers slot 0 on the current LiveData, or clears it when null, so that only
                // the present model's header triggers onChangeItemHeader.
                updateLiveDataRegistration(0, itemHeaderData);
                if (itemHeaderData != null) {
                    itemHeader = (CharSequence) itemHeaderData.getValue();
                } else {
                    itemHeader = null;
                }
            } else {
                itemHeader = null;
            }
            if ((dirtyFlags & 0x1800000004L) != 0L) {
                LiveData itemNoteData;
                if (mItem != null) {
                    itemNoteData = mItem.note;
                } else {
                    itemNoteData = null;
                }
                updateLiveDataRegistration(2, itemNoteData);
                if (itemNoteData != null) {
                    itemNote = (CharSequence) itemNoteData.getValue();
                } else {
                    itemNote = null;
                }
            } else {
                itemNote = null;
            }
            // 0x1b13b5419a is the union of every button-related bit: the list (4), the three
            // elements (3, 14, 21), their text, color, enable and background bits, plus 35 and 36.
            // If none is dirty, the list is not even read.
            if ((dirtyFlags & 0x1b13b5419aL) != 0L) {
                ObservableList<ActivityAppointmentDetails.ButtonItem> itemButtonItems;
                if (mItem != null) {
                    itemButtonItems = mItem.buttonItems;
                } else {
                    itemButtonItems = null;
                }
                // Watching the list is what lets list edits reach onChangeItemButtonItems. It has
                // to be re-registered each pass because mItem may have been replaced.
                updateRegistration(4, itemButtonItems);
                // Mask 0x1901100118 is the union of every mask that needs the element at index 1:
                // the list, the element itself, its icon, color, enable and text, plus mItem and
                // rebind. The element is fetched only when one of these is dirty.
                if ((dirtyFlags & 0x1901100118L) != 0L) {
                    // read mItem.buttonItems.get(1)
                    ActivityAppointmentDetails.ButtonItem item1;
                    if (itemButtonItems != null) {
                        // item1 may be null, either because the list is null or because no element
                        // is returned for that index. Every read below then falls back to null,
                        // false or 0 instead of dereferencing it.
                        item1 = ViewDataBinding.getFromList(itemButtonItems, 1);
                    } else {
                        item1 = null;
                    }
                    // Moves slot 3 to whichever object now sits at index 1, so edits to an item
                    // that has left that position no longer mark this button dirty.
                    updateRegistration(3, item1);
                    // 0x1800000118 is the element-1 background (bit 8), element 1 (3), the list
                    // (4), plus 35 and 36. The same four-part shape gives the text color, enable
                    // and text masks below.
                    if ((dirtyFlags & 0x1800000118L) != 0L) {
                        LiveData item1ButtonIconResData;
                        if (item1 != null) {
                            item1ButtonIconResData = item1.getBackground();
                        } else {
                            item1ButtonIconResData = null;
                        }
                        updateLiveDataRegistration(8, item1ButtonIconResData);
                        if (item1ButtonIconResData != null) {
                            item1ButtonIconRes = (Integer) item1ButtonIconResData.getValue();
                        } else {
                            item1ButtonIconRes = null;
                        }
                    } else {
                        item1ButtonIconRes = null;
                    }
                    if ((dirtyFlags & 0x1800100018L) != 0L) {
                        LiveData item1ButtonTextColorData;
                        if (item1 != null) {
                            item1ButtonTextColorData = item1.getTextColor();
                        } else {
                            item1ButtonTextColorData = null;
                        }
                        updateLiveDataRegistration(20, item1ButtonTextColorData);
                        // safeUnbox turns a null Integer into 0, so a missing color LiveData or an
                        // unset value yields color 0 rather than throwing.
                        item1ButtonTextColor = ViewDataBinding.safeUnbox(item1ButtonTextColorData != null ? (Integer) item1ButtonTextColorData.getValue() : null);
                    } else {
                        item1ButtonTextColor = 0;
                    }
                    if ((dirtyFlags & 0x1801000018L) != 0L) {
                        LiveData item1ButtonEnableData;
                        if (item1 != null) {
                            item1ButtonEnableData = item1.getEnabled();
                        } else {
                            item1ButtonEnableData = null;
                        }
                        updateLiveDataRegistration(24, item1ButtonEnableData);
                        // A null Boolean unboxes to false, so the second button is disabled until
                        // its enable LiveData holds true.
                        item1ButtonEnable = ViewDataBinding.safeUnbox(item1ButtonEnableData != null ? (Boolean) item1ButtonEnableData.getValue() : null);
                    } else {
                        item1ButtonEnable = false;
                    }
                    if ((dirtyFlags & 0x1900000018L) != 0L) {
                        LiveData item1ButtonTextData;
                        if (item1 != null) {
                            item1ButtonTextData = item1.getText();
                        } else {
                            item1ButtonTextData = null;
                        }
                        updateLiveDataRegistration(32, item1ButtonTextData);
                        if (item1ButtonTextData != null) {
                            item1ButtonText = (CharSequence) item1ButtonTextData.getValue();
                        } else {
                            item1ButtonText = null;
                        }
                    } else {
                        item1ButtonText = null;
                    }
                } else {
                    // These defaults are only placeholders. Each one is written to a view only
                    // under a mask that would have taken the read branch above, so they are never
                    // shown.
                    item1ButtonIconRes = null;
                    item1ButtonText = null;
                    item1ButtonEnable = false;
                    item1ButtonTextColor = 0;
                }
                // 0x1810844012 is the union for index 0: its text (1), the list (4), the element
                // (14), its color (18), background (23) and enable (28), plus 35 and 36.
                if ((dirtyFlags & 0x1810844012L) != 0L) {
                    // read mItem.buttonItems.get(0)
                    ActivityAppointmentDetails.ButtonItem item0;
                    if (itemButtonItems != null) {
                        item0 = ViewDataBinding.getFromList(itemButtonItems, 0);
                    } else {
                        item0 = null;
                    }
                    // Slot 14 follows the current element at index 0, so replacing that element in
                    // the list marks firstButton dirty.
                    updateRegistration(14, item0);
                    if ((dirtyFlags & 0x1800004012L) != 0L) {
                        LiveData item0ButtonTextData;
                        if (item0 != null) {
                            item0ButtonTextData = item0.getText();
                        } else {
                            item0ButtonTextData = null;
                        }
                        updateLiveDataRegistration(1, item0ButtonTextData);
                        if (item0ButtonTextData != null) {
                            item0ButtonText = (CharSequence) item0ButtonTextData.getValue();
                        } else {
                            item0ButtonText = null;
                        }
                    } else {
                        item0ButtonText = null;
                    }
                    if ((dirtyFlags & 0x1800044010L) != 0L) {
                        LiveData item0ButtonTextColorData;
                        if (item0 != null) {
                            item0ButtonTextColorData = item0.getTextColor();
                        } else {
                            item0ButtonTextColorData = null;
                        }
                        updateLiveDataRegistration(18, item0ButtonTextColorData);
                        item0ButtonTextColor = ViewDataBinding.safeUnbox(item0ButtonTextColorData != null ? (Integer) item0ButtonTextColorData.getValue() : null);
                    } else {
                        item0ButtonTextColor = 0;
                    }
                    if ((dirtyFlags & 0x1800804010L) != 0L) {
                        LiveData item0ButtonIconResData;
                        if (item0 != null) {
                            item0ButtonIconResData = item0.getBackground();
                        } else {
                            item0ButtonIconResData = null;
                        }
                        updateLiveDataRegistration(23, item0ButtonIconResData);
                        if (item0ButtonIconResData != null) {
                            item0ButtonIconRes = (Integer) item0ButtonIconResData.getValue();
                        } else {
                            item0ButtonIconRes = null;
                        }
                    } else {
                        item0ButtonIconRes = null;
                    }
                    if ((dirtyFlags & 0x1810004010L) != 0L) {
                        LiveData item0ButtonEnableData;
                        if (item0 != null) {
                            item0ButtonEnableData = item0.getEnabled();
                        } else {
                            item0ButtonEnableData = null;
                        }
                        updateLiveDataRegistration(28, item0ButtonEnableData);
                        item0ButtonEnable = ViewDataBinding.safeUnbox(item0ButtonEnableData != null ? (Boolean) item0ButtonEnableData.getValue() : null);
                    } else {
                        item0ButtonEnable = false;
                    }
                } else {
                    item0ButtonIconRes = null;
                    item0ButtonText = null;
                    item0ButtonTextColor = 0;
                    item0ButtonEnable = false;
                }
                // Button visibilities depend only on the list's size, so they are computed when
                // the list, the model or a full rebind is dirty.
                long buttonItemsFlags = dirtyFlags & 0x1800000010L;
                if (buttonItemsFlags != 0L) {
                    int size;
                    if (itemButtonItems != null) {
                        size = itemButtonItems.size();
                    } else {
                        size = 0;
                    }
                    // For example, with size 2 the first two flags are true and hasThirdButton is
                    // false. firstButton, buttonsLayout and mboundView26 are then shown and
                    // mboundView27 is gone. With a null list the size is 0 and all four are gone.
                    boolean hasSecondButton = size > 1;
                    boolean hasThirdButton = size > 2;
                    boolean hasFirstButton = size > 0;
                    if (buttonItemsFlags != 0L) {
                        // Records which branch was taken, in dirtyFlags1 bit 2 for true and bit 1
                        // for false. The bits set at 863 and 866 work the same way in dirtyFlags.
                        dirtyFlags1 |= hasSecondButton ? 4L : 2L;
                    }
                    if (buttonItemsFlags != 0L) {
                        // Bit 56 is set when a third button exists, and bit 55 otherwise.
                        dirtyFlags |= hasThirdButton ? 72057594037927936L : 36028797018963968L;
                    }
                    if ((dirtyFlags & 0x1800000010L) != 0L) {
                        // Bit 48 is set when the list has at least one element, and bit 47
                        // otherwise.
                        dirtyFlags |= hasFirstButton ? 281474976710656L : 140737488355328L;
                    }
                    // GONE is used rather than INVISIBLE, so missing buttons take no layout space.
                    item1Visibility = hasSecondButton ? View.VISIBLE : View.GONE;
                    item2Visibility = hasThirdButton ? View.VISIBLE : View.GONE;
                    item0Visibility = hasFirstButton ? View.VISIBLE : View.GONE;
                } else {
                    // Placeholders that the setter at 1456 never writes, because it runs under the
                    // same mask as the branch above.
                    item0Visibility = 0;
                    item1Visibility = 0;
                    item2Visibility = 0;
                }
                // 0x1a02210090 is the index-2 union: background (7), the list (4), enable (16),
                // the element (21), color (25) and text (33), plus 35 and 36.
                if ((dirtyFlags & 0x1a02210090L) != 0L) {
                    // read mItem.buttonItems.get(2)
                    ActivityAppointmentDetails.ButtonItem item2;
                    if (itemButtonItems != null) {
                        item2 = ViewDataBinding.getFromList(itemButtonItems, 2);
                    } else {
                        item2 = null;
                    }
                    // Slot 21 follows the current third element, which drives mboundView27 and the
                    // case 5 click.
                    updateRegistration(21, item2);
                    if ((dirtyFlags & 0x1800200090L) != 0L) {
                        LiveData item2ButtonIconResData;
                        if (item2 != null) {
                            item2ButtonIconResData = item2.getBackground();
                        } else {
                            item2ButtonIconResData = null;
                        }
                        updateLiveDataRegistration(7, item2ButtonIconResData);
                        if (item2ButtonIconResData != null) {
                            item2ButtonIconRes = (Integer) item2ButtonIconResData.getValue();
                        } else {
                            item2ButtonIconRes = null;
                        }
                    } else {
                        item2ButtonIconRes = null;
                    }
                    if ((dirtyFlags & 0x1800210010L) != 0L) {
                        LiveData item2ButtonEnableData;
                        if (item2 != null) {
                            item2ButtonEnableData = item2.getEnabled();
                        } else {
                            item2ButtonEnableData = null;
                        }
                        updateLiveDataRegistration(16, item2ButtonEnableData);
                        item2ButtonEnable = ViewDataBinding.safeUnbox(item2ButtonEnableData != null ? (Boolean) item2ButtonEnableData.getValue() : null);
                    } else {
                        item2ButtonEnable = false;
                    }
                    if ((dirtyFlags & 0x1802200010L) != 0L) {
                        LiveData item2ButtonTextColorData;
                        if (item2 != null) {
                            item2ButtonTextColorData = item2.getTextColor();
                        } else {
                            item2ButtonTextColorData = null;
                        }
                        updateLiveDataRegistration(25, item2ButtonTextColorData);
                        item2ButtonTextColor = ViewDataBinding.safeUnbox(item2ButtonTextColorData != null ? (Integer) item2ButtonTextColorData.getValue() : null);
                    } else {
                        item2ButtonTextColor = 0;
                    }
                    if ((dirtyFlags & 0x1a00200010L) != 0L) {
                        LiveData item2ButtonTextData;
                        if (item2 != null) {
                            item2ButtonTextData = item2.getText();
                        } else {
                            item2ButtonTextData = null;
                        }
                        updateLiveDataRegistration(33, item2ButtonTextData);
                        if (item2ButtonTextData != null) {
                            item2ButtonText = (CharSequence) item2ButtonTextData.getValue();
                        } else {
                            item2ButtonText = null;
                        }
                    } else {
                        item2ButtonText = null;
                    }
                } else {
                    item2ButtonText = null;
                    item2ButtonIconRes = null;
                    item2ButtonEnable = false;
                    item2ButtonTextColor = 0;
                }
            } else {
                // No button bit, model bit or rebind bit is dirty. None of these values is
                // written, because every button setter needs one of those bits.
                item2ButtonText = null;
                item1ButtonIconRes = null;
                item1ButtonText = null;
                item0ButtonText = null;
                item0ButtonIconRes = null;
                item2ButtonIconRes = null;
                item2ButtonEnable = false;
                item2ButtonTextColor = 0;
                item2Visibility = 0;
                item1ButtonEnable = false;
                item1ButtonTextColor = 0;
                item0ButtonEnable = false;
                item1Visibility = 0;
                item0ButtonTextColor = 0;
                item0Visibility = 0;
            }
            // The LiveData reference is kept outside this block because the second phase may need
            // it again to recheck whether the title is null.
            if ((dirtyFlags & 0x1800000020L) != 0L) {
                if (mItem != null) {
                    itemTitleData = mItem.title;
                } else {
                    itemTitleData = null;
                }
                updateLiveDataRegistration(5, itemTitleData);
                if (itemTitleData != null) {
                    itemTitle = (CharSequence) itemTitleData.getValue();
                } else {
                    itemTitle = null;
                }
            } else {
                itemTitleData = null;
                itemTitle = null;
            }
            // The model's titleAltView LiveData is read into itemStatusText. The text goes to
            // mboundView17 and mboundView9, and its null state combines with identityVerified to
            // set their visibility.
            if ((dirtyFlags & 0x1800000040L) != 0L) {
                if (mItem != null) {
                    itemStatusTextData = mItem.titleAltView;
                } else {
                    itemStatusTextData = null;
                }
                updateLiveDataRegistration(6, itemStatusTextData);
                if (itemStatusTextData != null) {
                    itemStatusText = (CharSequence) itemStatusTextData.getValue();
                } else {
                    itemStatusText = null;
                }
            } else {
                itemStatusTextData = null;
                itemStatusText = null;
            }
            // Location text feeds only mboundView23. It has no visibility rule.
            if ((dirtyFlags & 0x1800000200L) != 0L) {
                LiveData itemLocationTextData;
                if (mItem != null) {
                    itemLocationTextData = mItem.locationText;
                } else {
                    itemLocationTextData = null;
                }
                updateLiveDataRegistration(9, itemLocationTextData);
                if (itemLocationTextData != null) {
                    itemLocationText = (CharSequence) itemLocationTextData.getValue();
                } else {
                    itemLocationText = null;
                }
            } else {
                itemLocationText = null;
            }
            // Like title, the LiveData reference is kept for a possible re-read in the second
            // phase when a verified subtitle must be checked for null.
            if ((dirtyFlags & 0x1800000400L) != 0L) {
                if (mItem != null) {
                    itemSubtitleData = mItem.subtitle;
                } else {
                    itemSubtitleData = null;
                }
                updateLiveDataRegistration(10, itemSubtitleData);
                if (itemSubtitleData != null) {
                    itemSubtitle = (CharSequence) itemSubtitleData.getValue();
                } else {
                    itemSubtitle = null;
                }
            } else {
                itemSubtitle = null;
                itemSubtitleData = null;
            }
            // The avatar URL may be null. It is handed unchanged to BindingAdapters.loadAvatar.
            if ((dirtyFlags & 0x1800000800L) != 0L) {
                LiveData itemAvatarUrlData;
                if (mItem != null) {
                    itemAvatarUrlData = mItem.avatarUrl;
                } else {
                    itemAvatarUrlData = null;
                }
                updateLiveDataRegistration(11, itemAvatarUrlData);
                if (itemAvatarUrlData != null) {
                    itemAvatarUrl = (String) itemAvatarUrlData.getValue();
                } else {
                    itemAvatarUrl = null;
                }
            } else {
                itemAvatarUrl = null;
            }
            // Avatar visibility comes from its own Boolean LiveData. A missing LiveData or a null
            // value unboxes to false and hides mboundView21.
            long avatarFlags = dirtyFlags & 0x1800002000L;
            if (avatarFlags != 0L) {
                LiveData itemAvatarVisibleData;
                if (mItem != null) {
                    itemAvatarVisibleData = mItem.avatarVisible;
                } else {
                    itemAvatarVisibleData = null;
                }
                updateLiveDataRegistration(13, itemAvatarVisibleData);
                boolean avatarVisible = ViewDataBinding.safeUnbox(itemAvatarVisibleData != null ? (Boolean) itemAvatarVisibleData.getValue() : null);
                if (avatarFlags != 0L) {
                    // Records the branch in bit 42 for visible and bit 41 for gone.
                    dirtyFlags |= avatarVisible ? 4398046511104L : 2199023255552L;
                }
                avatarVisibility = avatarVisible ? View.VISIBLE : View.GONE;
            } else {
                avatarVisibility = 0;
            }
            // The status icon follows the same rule as the avatar. A null model or null value
            // hides statusIcon.
            long statusIconFlags = 0x1800008000L & dirtyFlags;
            if (statusIconFlags != 0L) {
                LiveData itemStatusIconVisibleData;
                if (mItem != null) {
                    itemStatusIconVisibleData = mItem.statusIconVisible;
                } else {
                    itemStatusIconVisibleData = null;
                }
                updateLiveDataRegistration(15, itemStatusIconVisibleData);
                boolean statusIconVisible = ViewDataBinding.safeUnbox(itemStatusIconVisibleData != null ? (Boolean) itemStatusIconVisibleData.getValue() : null);
                if (statusIconFlags != 0L) {
                    // Bit 52 records visible and bit 51 records gone.
                    dirtyFlags |= statusIconVisible ? 4503599627370496L : 2251799813685248L;
                }
                statusIconVisibility = statusIconVisible ? View.VISIBLE : View.GONE;
            } else {
                statusIconVisibility = 0;
            }
            // The nickname comes from the model's getNickname() instead of a field, and it is
            // shown in nicknameView with no visibility rule.
            if ((dirtyFlags & 0x1800020000L) != 0L) {
                LiveData itemNicknameData;
                if (mItem != null) {
                    itemNicknameData = mItem.getNickname();
                } else {
                    itemNicknameData = null;
                }
                updateLiveDataRegistration(17, itemNicknameData);
                if (itemNicknameData != null) {
                    itemNickname = (CharSequence) itemNicknameData.getValue();
                } else {
                    itemNickname = null;
                }
            } else {
                itemNickname = null;
            }
            // Both text and visibility of extraView come from one LiveData. The text is read first
            // because the visibility is derived from whether it is null.
            long extraTextFlags = dirtyFlags & 0x1800080000L;
            if (extraTextFlags != 0L) {
                LiveData itemExtraTextData;
                if (mItem != null) {
                    itemExtraTextData = mItem.extraText;
                } else {
                    itemExtraTextData = null;
                }
                updateLiveDataRegistration(19, itemExtraTextData);
                if (itemExtraTextData != null) {
                    itemExtraText = (CharSequence) itemExtraTextData.getValue();
                } else {
                    itemExtraText = null;
                }
                // Only null hides extraView. An empty string is still non-null, so the view stays
                // visible with no text.
                boolean extraTextNotNull = itemExtraText != null;
                if (extraTextFlags != 0L) {
                    if (extraTextNotNull) {
                        // The non-null case is recorded in bit 0 of dirtyFlags1. The null case
                        // uses bit 63 of dirtyFlags, whose bits are otherwise fully in use.
                        dirtyFlags1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                extraTextVisibility = extraTextNotNull ? View.VISIBLE : View.GONE;
            } else {
                itemExtraText = null;
                extraTextVisibility = 0;
            }
            // Identity text comes from the model's getIdentityText() and is shown in mboundView4.
            if ((dirtyFlags & 0x1800400000L) != 0L) {
                LiveData itemIdentityTextData;
                if (mItem != null) {
                    itemIdentityTextData = mItem.getIdentityText();
                } else {
                    itemIdentityTextData = null;
                }
                updateLiveDataRegistration(22, itemIdentityTextData);
                if (itemIdentityTextData != null) {
                    itemIdentityText = (CharSequence) itemIdentityTextData.getValue();
                } else {
                    itemIdentityText = null;
                }
            } else {
                itemIdentityText = null;
            }
            // tagView follows the same rule as extraView. A null tag text hides it, and any
            // non-null text, even empty, shows it.
            long tagTextFlags = dirtyFlags & 0x1804000000L;
            if (tagTextFlags != 0L) {
                LiveData itemTagTextData;
                if (mItem != null) {
                    itemTagTextData = mItem.tagText;
                } else {
                    itemTagTextData = null;
                }
                updateLiveDataRegistration(26, itemTagTextData);
                if (itemTagTextData != null) {
                    itemTagText = (CharSequence) itemTagTextData.getValue();
                } else {
                    itemTagText = null;
                }
                boolean tagTextNotNull = itemTagText != null;
                if (tagTextFlags != 0L) {
                    // Bit 58 records visible and bit 57 records gone.
                    dirtyFlags |= tagTextNotNull ? 288230376151711744L : 144115188075855872L;
                }
                tagTextVisibility = tagTextNotNull ? View.VISIBLE : View.GONE;
            } else {
                itemTagText = null;
                tagTextVisibility = 0;
            }
            // The owner name goes only to ownerView.
            if ((dirtyFlags & 0x1808000000L) != 0L) {
                LiveData itemHeaderOwnerNameData;
                if (mItem != null) {
                    itemHeaderOwnerNameData = mItem.headerOwnerName;
                } else {
                    itemHeaderOwnerNameData = null;
                }
                updateLiveDataRegistration(27, itemHeaderOwnerNameData);
                if (itemHeaderOwnerNameData != null) {
                    itemHeaderOwnerName = (CharSequence) itemHeaderOwnerNameData.getValue();
                } else {
                    itemHeaderOwnerName = null;
                }
            } else {
                itemHeaderOwnerName = null;
            }
            // The LiveData reference is kept for the second phase, which re-reads realName when
            // the identity is verified.
            if ((dirtyFlags & 0x1820000000L) != 0L) {
                if (mItem != null) {
                    itemRealNameData = mItem.realName;
                } else {
                    itemRealNameData = null;
                }
                updateLiveDataRegistration(29, itemRealNameData);
                if (itemRealNameData != null) {
                    itemRealName = (CharSequence) itemRealNameData.getValue();
                } else {
                    itemRealName = null;
                }
            } else {
                // Both are cleared, so the second phase, if it runs, starts from a null LiveData
                // unless the model supplies one.
                itemRealName = null;
                itemRealNameData = null;
            }
            // Mask 0x1860000460 covers identityVerified (bit 30) and every value whose visibility
            // depends on it: title, titleAltView, subtitle and realName. A change to any of them
            // re-reads the flag so the combined visibilities can be recomputed. Each sub-mask
            // below then records which branch was taken in a high bit that the second phase reads.
            if ((dirtyFlags & 0x1860000460L) != 0L) {
                // identityVerified is read whenever it, title (5), titleAltView (6), subtitle (10)
                // or realName (29) is dirty. Each of those visibilities is the AND of the flag and
                // a non-null text.
                LiveData itemIdentityVerifiedData;
                if (mItem != null) {
                    itemIdentityVerifiedData = mItem.identityVerified;
                } else {
                    itemIdentityVerifiedData = null;
                }
                updateLiveDataRegistration(30, itemIdentityVerifiedData);
                // A null LiveData or value counts as not verified.
                boolean verified = ViewDataBinding.safeUnbox(itemIdentityVerifiedData != null ? (Boolean) itemIdentityVerifiedData.getValue() : null);
                identityVerified = verified;
                // For title-related changes, bit 38 records verified and bit 37 records not
                // verified. Bit 38 is what makes the second phase re-read the title.
                if ((dirtyFlags & 0x1840000020L) != 0L) {
                    dirtyFlags |= identityVerified ? 274877906944L : 137438953472L;
                }
                // For status-text changes, bit 54 records verified. The second phase only checks
                // status text for null in that case, because unverified status text is hidden
                // regardless.
                if ((dirtyFlags & 0x1840000040L) != 0L) {
                    if (identityVerified) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                // For realName changes, bit 62 records verified. When the identity is not
                // verified, realName is not checked for null and mboundView8 is hidden.
                if ((dirtyFlags & 0x1860000000L) != 0L) {
                    if (identityVerified) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                // For subtitle changes, the branch goes into dirtyFlags1: bit 4 for verified and
                // bit 3 for not verified.
                if ((dirtyFlags & 0x1840000400L) != 0L) {
                    if (identityVerified) {
                        dirtyFlags1 |= 0x10L;
                    } else {
                        dirtyFlags1 |= 8L;
                    }
                }
                // notIdentityVerified is computed only for title changes. It drives headerView,
                // which is shown for an unverified identity with a non-null title. Bit 40 records
                // the true case and bit 39 the false case.
                long notVerifiedFlags = dirtyFlags & 0x1840000020L;
                if (notVerifiedFlags != 0L) {
                    notIdentityVerified = !verified;
                    if (notVerifiedFlags != 0L) {
                        dirtyFlags |= notIdentityVerified ? 1099511627776L : 549755813888L;
                    }
                } else {
                    notIdentityVerified = false;
                }
            } else {
                notIdentityVerified = false;
                identityVerified = false;
            }
            // The schedule text goes only to mboundView22.
            if ((dirtyFlags & 0x1880000000L) != 0L) {
                LiveData itemScheduleData;
                if (mItem != null) {
                    itemScheduleData = mItem.schedule;
                } else {
                    itemScheduleData = null;
                }
                updateLiveDataRegistration(31, itemScheduleData);
                if (itemScheduleData != null) {
                    itemSchedule = (CharSequence) itemScheduleData.getValue();
                } else {
                    itemSchedule = null;
                }
            } else {
                itemSchedule = null;
            }
            // Mask 0x1c00000000 is status (bit 34) plus mItem and rebind. itemStatus stays null if
            // the model or its LiveData is null, and that null is passed on for headerView.
            if ((dirtyFlags & 0x1c00000000L) != 0L) {
                LiveData itemStatusData;
                if (mItem != null) {
                    itemStatusData = mItem.status;
                } else {
                    itemStatusData = null;
                }
                updateLiveDataRegistration(34, itemStatusData);
                if (itemStatusData != null) {
                    itemStatus = (Integer) itemStatusData.getValue();
                }
            }
        } else {
            // Only headerView (bit 12) changed, or nothing did. These defaults are never written,
            // because each setter below needs a bit outside bit 12.
            itemLocationText = null;
            itemAvatarUrl = null;
            itemSchedule = null;
            itemRealNameData = null;
            item1ButtonText = null;
            itemTitleData = null;
            itemTitle = null;
            itemStatusTextData = null;
            itemStatusText = null;
            itemSubtitle = null;
            itemSubtitleData = null;
            itemRealName = null;
            item1ButtonIconRes = null;
            item2ButtonText = null;
            item2ButtonIconRes = null;
            itemIdentityText = null;
            itemNote = null;
            item0ButtonText = null;
            item0ButtonIconRes = null;
            itemHeaderOwnerName = null;
            itemNickname = null;
            itemTagText = null;
            itemExtraText = null;
            itemHeader = null;
            itemStatus = null;
            notIdentityVerified = false;
            avatarVisibility = 0;
            statusIconVisibility = 0;
            item0Visibility = 0;
            item2Visibility = 0;
            item1Visibility = 0;
            item1ButtonTextColor = 0;
            extraTextVisibility = 0;
            tagTextVisibility = 0;
            item0ButtonEnable = false;
            item2ButtonEnable = false;
            item2ButtonTextColor = 0;
            item1ButtonEnable = false;
            identityVerified = false;
            item0ButtonTextColor = 0;
        }
        // values needed only by the identity-dependent visibilities below
        boolean titleNotNull;
        // 0x14000000000 is bits 38 and 40. For a title change one of them is always set, since
        // verified sets 38 and not verified sets 40, so the title is re-read whenever its
        // visibility is recomputed.
        if ((dirtyFlags & 0x14000000000L) != 0L) {
            if (mItem != null) {
                itemTitleData = mItem.title;
            }
            updateLiveDataRegistration(5, itemTitleData);
            if (itemTitleData != null) {
                itemTitle = (CharSequence) itemTitleData.getValue();
            }
            titleNotNull = itemTitle != null;
        } else {
            titleNotNull = false;
        }
        boolean statusTextNotNull;
        // Status text is checked for null only when bit 54 says the identity is verified.
        // Otherwise statusTextNotNull stays false and the status views end up gone.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            if (mItem != null) {
                itemStatusTextData = mItem.titleAltView;
            }
            updateLiveDataRegistration(6, itemStatusTextData);
            if (itemStatusTextData != null) {
                itemStatusText = (CharSequence) itemStatusTextData.getValue();
            }
            statusTextNotNull = itemStatusText != null;
        } else {
            statusTextNotNull = false;
        }
        boolean subtitleNotNull;
        // Subtitle is checked for null only when dirtyFlags1 bit 4 says the identity is verified.
        if ((dirtyFlags1 & 0x10L) != 0L) {
            if (mItem != null) {
                itemSubtitleData = mItem.subtitle;
            }
            updateLiveDataRegistration(10, itemSubtitleData);
            if (itemSubtitleData != null) {
                itemSubtitle = (CharSequence) itemSubtitleData.getValue();
            }
            subtitleNotNull = itemSubtitle != null;
        } else {
            subtitleNotNull = false;
        }
        boolean realNameNotNull;
        // realName is checked for null only when bit 62 says the identity is verified.
        if ((dirtyFlags & 0x4000000000000000L) != 0L) {
            if (mItem != null) {
                itemRealNameData = mItem.realName;
            }
            updateLiveDataRegistration(29, itemRealNameData);
            if (itemRealNameData != null) {
                itemRealName = (CharSequence) itemRealNameData.getValue();
            }
            realNameNotNull = itemRealName != null;
        } else {
            realNameNotNull = false;
        }
        long titleFlags = dirtyFlags & 0x1840000020L;
        int titleAltVisibility;
        int headerLayoutVisibility;
        if (titleFlags != 0L) {
            // A non-null title shows exactly one of the two title layouts: titleAltView when
            // verified, headerView when not. A null title hides both. When the identity block
            // did not run, both booleans are false and both views are set to GONE.
            boolean verifiedWithTitle = identityVerified && titleNotNull;
            boolean unverifiedWithTitle = notIdentityVerified && titleNotNull;
            if (titleFlags != 0L) {
                // Bit 44 records headerLayout visible and bit 43 records it gone.
                dirtyFlags |= unverifiedWithTitle ? 17592186044416L : 8796093022208L;
            }
            // For example, with identityVerified true and title "A", titleAltView is shown and
            // headerLayout is gone. With identityVerified false and the same title, the reverse.
            // With a null title, both are gone.
            titleAltVisibility = verifiedWithTitle ? View.VISIBLE : View.GONE;
            headerLayoutVisibility = unverifiedWithTitle ? View.VISIBLE : View.GONE;
        } else {
            titleAltVisibility = 0;
            headerLayoutVisibility = 0;
        }
        // mboundView5 and mboundView9 are shown only for a verified identity with non-null status
        // text. Bit 46 records shown and bit 45 records hidden.
        long statusTextFlags = dirtyFlags & 0x1840000040L;
        int statusTextVisibility;
        if (statusTextFlags != 0L) {
            boolean verifiedWithStatusText = identityVerified && statusTextNotNull;
            if (statusTextFlags != 0L) {
                dirtyFlags |= verifiedWithStatusText ? 70368744177664L : 35184372088832L;
            }
            statusTextVisibility = verifiedWithStatusText ? View.VISIBLE : View.GONE;
        } else {
            statusTextVisibility = 0;
        }
        // mboundView8 is shown only for a verified identity with a non-null realName. Bit 60
        // records shown and bit 59 records hidden.
        long realNameFlags = dirtyFlags & 0x1860000000L;
        int realNameVisibility;
        if (realNameFlags != 0L) {
            boolean verifiedWithRealName = identityVerified && realNameNotNull;
            if (realNameFlags != 0L) {
                dirtyFlags |= verifiedWithRealName ? 1152921504606846976L : 576460752303423488L;
            }
            realNameVisibility = verifiedWithRealName ? View.VISIBLE : View.GONE;
        } else {
            realNameVisibility = 0;
        }
        // subtitleView is shown only for a verified identity with a non-null subtitle. Bit 50
        // records shown and bit 49 records hidden.
        long subtitleFlags = dirtyFlags & 0x1840000400L;
        int subtitleVisibility;
        if (subtitleFlags != 0L) {
            boolean verifiedWithSubtitle = identityVerified && subtitleNotNull;
            if (subtitleFlags != 0L) {
                dirtyFlags |= verifiedWithSubtitle ? 1125899906842624L : 562949953421312L;
            }
            subtitleVisibility = verifiedWithSubtitle ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = 0;
        }
        // From here on each write runs under the same mask as the read that produced its value, so
        // a view is touched only when its inputs changed.
        if ((dirtyFlags & 0x1800000800L) != 0L) {
            BindingAdapters.loadAvatar(this.avatarImage, itemAvatarUrl);
        }
        // These two visibilities come only from the title rule. headerLayout and titleAltView are
        // never both visible.
        if ((dirtyFlags & 0x1840000020L) != 0L) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
            this.titleAltView.setVisibility(titleAltVisibility);
        }
        // The listeners are fixed objects, so they are attached only on a full rebind. A model
        // swap (bit 35) does not reattach them, and the handlers read mItem at click time anyway.
        if ((0x1000000000L & dirtyFlags) != 0L) {
            this.statusIcon.setOnClickListener(mCallback2);
            this.mboundView26.setOnClickListener(mCallback4);
            this.mboundView27.setOnClickListener(mCallback5);
            this.profileLayout.setOnClickListener(mCallback1);
            this.firstButton.setOnClickListener(mCallback3);
        }
        if ((0x1800008000L & dirtyFlags) != 0L) {
            this.statusIcon.setVisibility(statusIconVisibility);
        }
        // The same real name goes into two views. Only mboundView8 has a visibility rule, written
        // further down.
        if ((0x1820000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView16, itemRealName);
            TextViewBindingAdapter.setText(this.mboundView8, itemRealName);
        }
        // The status text is written into mboundView17 and mboundView9. Only mboundView9, together
        // with the plain View mboundView5, has its visibility changed at 1489.
        if ((dirtyFlags & 0x1800000040L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView17, itemStatusText);
            TextViewBindingAdapter.setText(this.mboundView9, itemStatusText);
        }
        if ((0x1800002000L & dirtyFlags) != 0L) {
            this.mboundView21.setVisibility(avatarVisibility);
        }
        if ((0x1880000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView22, itemSchedule);
        }
        if ((dirtyFlags & 0x1800000200L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView23, itemLocationText);
        }
        // buttonsLayout and firstButton share one visibility, so the whole button row is gone when
        // the list is empty.
        if ((dirtyFlags & 0x1800000010L) != 0L) {
            this.mboundView26.setVisibility(item1Visibility);
            this.mboundView27.setVisibility(item2Visibility);
            this.buttonsLayout.setVisibility(item0Visibility);
            this.firstButton.setVisibility(item0Visibility);
        }
        // The second button's color, text, enable state and background are each written under
        // their own mask, so a change to one LiveData rewrites only that property.
        if ((dirtyFlags & 0x1800100018L) != 0L) {
            this.mboundView26.setTextColor(item1ButtonTextColor);
        }
        if ((dirtyFlags & 0x1900000018L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView26, item1ButtonText);
        }
        if ((dirtyFlags & 0x1801000018L) != 0L) {
            this.mboundView26.setEnabled(item1ButtonEnable);
        }
        if ((dirtyFlags & 0x1800000118L) != 0L) {
            // The background resource may be null when item1 or its LiveData is missing.
            // BindingAdapters.setBackgroundRes receives that null as it is.
            BindingAdapters.setBackgroundRes(this.mboundView26, item1ButtonIconRes);
        }
        // The third button's properties are written to mboundView27 the same way as the second
        // button's.
        if ((0x1802200010L & dirtyFlags) != 0L) {
            this.mboundView27.setTextColor(item2ButtonTextColor);
        }
        if ((0x1a00200010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView27, item2ButtonText);
        }
        if ((0x1800210010L & dirtyFlags) != 0L) {
            this.mboundView27.setEnabled(item2ButtonEnable);
        }
        if ((dirtyFlags & 0x1800200090L) != 0L) {
            BindingAdapters.setBackgroundRes(this.mboundView27, item2ButtonIconRes);
        }
        if ((0x1800400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, itemIdentityText);
        }
        if ((dirtyFlags & 0x1840000040L) != 0L) {
            this.mboundView5.setVisibility(statusTextVisibility);
            this.mboundView9.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x1860000000L) != 0L) {
            this.mboundView8.setVisibility(realNameVisibility);
        }
        // The title text is written into both title views whatever their visibility. Only which
        // one shows is decided by identityVerified.
        if ((dirtyFlags & 0x1800000020L) != 0L) {
            TextViewBindingAdapter.setText(this.titleAltView, itemTitle);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // The subtitle text is written into both views. Only subtitleView has its visibility
        // changed, at 1505.
        if ((dirtyFlags & 0x1800000400L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleAltView, itemSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
        }
        if ((dirtyFlags & 0x1840000400L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        // The note text goes into textDescription with no visibility rule.
        if ((0x1800000004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textDescription, itemNote);
        }
        // firstButton takes its color, text, enable state and background from the ButtonItem at
        // index 0, each under its own mask.
        if ((dirtyFlags & 0x1800044010L) != 0L) {
            this.firstButton.setTextColor(item0ButtonTextColor);
        }
        if ((dirtyFlags & 0x1800004012L) != 0L) {
            TextViewBindingAdapter.setText(this.firstButton, item0ButtonText);
        }
        if ((0x1810004010L & dirtyFlags) != 0L) {
            this.firstButton.setEnabled(item0ButtonEnable);
        }
        if ((dirtyFlags & 0x1800804010L) != 0L) {
            BindingAdapters.setBackgroundRes(this.firstButton, item0ButtonIconRes);
        }
        if ((0x1808000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.ownerView, itemHeaderOwnerName);
        }
        if ((0x1800020000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameView, itemNickname);
        }
        // The tag's text and its visibility come from the same read, so they are written together.
        if ((0x1804000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tagView, itemTagText);
            this.tagView.setVisibility(tagTextVisibility);
        }
        if ((0x1800080000L & dirtyFlags) != 0L) {
            this.extraView.setVisibility(extraTextVisibility);
            TextViewBindingAdapter.setText(this.extraView, itemExtraText);
        }
        if ((dirtyFlags & 0x1800000001L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, itemHeader);
        }
        // The status Integer is used as the background resource of headerText, so headerText's
        // background follows mItem.status.
        if ((dirtyFlags & 0x1c00000000L) != 0L) {
            BindingAdapters.setBackgroundRes(this.headerText, itemStatus);
        }
        // Runs headerView's own pending bindings after this binding's writes. This is how a change
        // that set only bit 12 still reaches the header views.
        executeBindingsOn(headerView);
    }

    /**
     * Handles a click from any of the five listeners. The model, list and element are read at
     * click time, and every step stops quietly on null, so a click before a model is set, or on a
     * missing button, does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source 5 is mboundView27, the third button, so it forwards to the ButtonItem at
            // index 2.
            case 5: {
                // localize variables for thread safety
                ActivityAppointmentDetails.AppointmentDetailsViewModel mItem = AppointmentDetailsBinding2.this.mItem;
                boolean itemJavaLangObjectNull = false;
                ObservableList<ActivityAppointmentDetails.ButtonItem> itemButtonItems = null;
                boolean itemButtonItemsJavaLangObjectNull = false;
                ActivityAppointmentDetails.ButtonItem item2 = null;
                boolean item2JavaLangObjectNull = false;

                // Each level is checked before the next dereference: model, then list, then
                // element. The clicked view must also be non-null.
                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull) {
                    itemButtonItems = mItem.buttonItems;

                    itemButtonItemsJavaLangObjectNull = (itemButtonItems) != (null);
                    if (itemButtonItemsJavaLangObjectNull) {
                        item2 = ViewDataBinding.getFromList(itemButtonItems, 2);

                        item2JavaLangObjectNull = (item2) != (null);
                        if (item2JavaLangObjectNull && callbackArg_0 != null) {
                            callbackArg_0.getId();
                            callbackArg_0.getId();
                            // mItem.buttonItems.get(2).onClick()
                            item2.onClick();
                        }
                    }
                }
                break;
            }
            // Source 3 is firstButton, which forwards to the ButtonItem at index 0.
            case 3: {
                // localize variables for thread safety
                ActivityAppointmentDetails.AppointmentDetailsViewModel mItem = AppointmentDetailsBinding2.this.mItem;
                boolean itemJavaLangObjectNull = false;
                ObservableList<ActivityAppointmentDetails.ButtonItem> itemButtonItems = null;
                boolean itemButtonItemsJavaLangObjectNull = false;
                ActivityAppointmentDetails.ButtonItem item0 = null;
                boolean item0JavaLangObjectNull = false;

                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull) {
                    itemButtonItems = mItem.buttonItems;

                    itemButtonItemsJavaLangObjectNull = (itemButtonItems) != (null);
                    if (itemButtonItemsJavaLangObjectNull) {
                        // Index 0 belongs to firstButton. The mItem is fetched again here because
                        // the list may have changed since the last bind.
                        item0 = ViewDataBinding.getFromList(itemButtonItems, 0);

                        item0JavaLangObjectNull = (item0) != (null);
                        if (item0JavaLangObjectNull && callbackArg_0 != null) {
                            callbackArg_0.getId();
                            callbackArg_0.getId();
                            // mItem.buttonItems.get(0).onClick()
                            item0.onClick();
                        }
                    }
                }
                break;
            }
            // Source 4 is mboundView26, the second button, which forwards to the ButtonItem at
            // index 1.
            case 4: {
                // localize variables for thread safety
                ActivityAppointmentDetails.AppointmentDetailsViewModel mItem = AppointmentDetailsBinding2.this.mItem;
                boolean itemJavaLangObjectNull = false;
                ObservableList<ActivityAppointmentDetails.ButtonItem> itemButtonItems = null;
                boolean itemButtonItemsJavaLangObjectNull = false;
                ActivityAppointmentDetails.ButtonItem item1 = null;
                boolean item1JavaLangObjectNull = false;

                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull) {
                    itemButtonItems = mItem.buttonItems;

                    itemButtonItemsJavaLangObjectNull = (itemButtonItems) != (null);
                    if (itemButtonItemsJavaLangObjectNull) {
                        item1 = ViewDataBinding.getFromList(itemButtonItems, 1);

                        item1JavaLangObjectNull = (item1) != (null);
                        if (item1JavaLangObjectNull && callbackArg_0 != null) {
                            callbackArg_0.getId();
                            callbackArg_0.getId();
                            // mItem.buttonItems.get(1).onClick()
                            item1.onClick();
                        }
                    }
                }
                break;
            }
            // Source 1 is profileLayout. Sources 1 and 2 both call the model's onClick with the
            // clicked view's id, so the model tells them apart by that id.
            case 1: {
                // localize variables for thread safety
                ActivityAppointmentDetails.AppointmentDetailsViewModel mItem = AppointmentDetailsBinding2.this.mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    mItem.onClick(callbackArg_0.getId());
                }
                break;
            }
            // Source 2 is statusIcon. It is handled the same way as source 1.
            case 2: {
                // localize variables for thread safety
                ActivityAppointmentDetails.AppointmentDetailsViewModel mItem = AppointmentDetailsBinding2.this.mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    mItem.onClick(callbackArg_0.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, and the constructor's invalidateAll replaces them with bit 36
     * alone. Bits 0 to 36 of mDirtyFlags follow the mapping below. Higher bits, and the low bits
     * of mDirtyFlags1, are branch records set only on the local copies inside executeBindings.
     */
    public long mDirtyFlags1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItem.header
        flag 1 (0x2L): mItem.buttonItems[0].buttonText
        flag 2 (0x4L): mItem.note
        flag 3 (0x8L): mItem.buttonItems[1]
        flag 4 (0x10L): mItem.buttonItems
        flag 5 (0x20L): mItem.title
        flag 6 (0x40L): mItem.titleAltView
        flag 7 (0x80L): mItem.buttonItems[2].buttonIconRes
        flag 8 (0x100L): mItem.buttonItems[1].buttonIconRes
        flag 9 (0x200L): mItem.locationText
        flag 10 (0x400L): mItem.subtitle
        flag 11 (0x800L): mItem.avatarUrl
        flag 12 (0x1000L): headerView
        flag 13 (0x2000L): mItem.avatarVisible
        flag 14 (0x4000L): mItem.buttonItems[0]
        flag 15 (0x8000L): mItem.statusIconVisible
        flag 16 (0x10000L): mItem.buttonItems[2].buttonEnable
        flag 17 (0x20000L): mItem.getNickname()
        flag 18 (0x40000L): mItem.buttonItems[0].buttonTextColor
        flag 19 (0x80000L): mItem.extraText
        flag 20 (0x100000L): mItem.buttonItems[1].buttonTextColor
        flag 21 (0x200000L): mItem.buttonItems[2]
        flag 22 (0x400000L): mItem.getIdentityText()
        flag 23 (0x800000L): mItem.buttonItems[0].buttonIconRes
        flag 24 (0x1000000L): mItem.buttonItems[1].buttonEnable
        flag 25 (0x2000000L): mItem.buttonItems[2].buttonTextColor
        flag 26 (0x4000000L): mItem.tagText
        flag 27 (0x8000000L): mItem.headerOwnerName
        flag 28 (0x10000000L): mItem.buttonItems[0].buttonEnable
        flag 29 (0x20000000L): mItem.realName
        flag 30 (0x40000000L): mItem.identityVerified
        flag 31 (0x80000000L): mItem.schedule
        flag 32 (0x100000000L): mItem.buttonItems[1].buttonText
        flag 33 (0x200000000L): mItem.buttonItems[2].buttonText
        flag 34 (0x400000000L): mItem.status
        flag 35 (0x800000000L): mItem
        flag 36 (0x1000000000L): full rebind
    flag mapping end*/
}
