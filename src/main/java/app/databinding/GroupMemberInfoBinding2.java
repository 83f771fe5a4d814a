/*
 * Binds a member-info layout to a MemberInfoViewModel through nineteen observable slots: eighteen
 * fields of the mItem plus the included header binding. A change on any slot ORs that slot's own
 * bit into mDirtyFlags and returns true, which the base class takes as a request to rebind.
 * executeBindings() takes and clears those flags under the lock, re-reads and re-registers only
 * the fields whose bit, the new-mItem bit or the full-rebind bit is set, derives visibilities and
 * label strings, writes the matching views and then runs the header binding. setVariable()
 * supplies the mItem, and invalidateAll(), called from the constructor, forces a full pass. Clicks
 * on headerLayout and nameText come back through onItemClick(), which forwards the clicked view's
 * id to the mItem.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Extends the base binding, which holds the mItem and most view fields, and implements the click
 * handler interface so both PositionClickListener instances can call back into onItemClick() with
 * their source id.
 */
public class GroupMemberInfoBinding2 extends GroupMemberInfoBinding implements PositionClickListener.ClickHandler {

    /**
     * Tells mapBindings() which include sits in which layout view and which slot of the bindings
     * array receives its binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the bindings array that mapBindings() fills, with one slot per bound
        // view or include, from 0 to 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Layout index 0 contains the header_common_databinding include, and its binding goes to
        // slot 23 of the bindings array. That slot is later cast to HeaderBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"header_common_databinding"},
            new int[] {23},
            new int[] {com.welvefen.ddstudy.R.layout.header_common_databinding});
        // Views that have an id but no binding expression are still collected: the photos
        // ConstraintLayout goes to slot 24, which the private constructor passes to the base
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.constraintLayout_photos, 24);
    }
    /**
     * Slot 0, the root view of the layout, which receives only a tag reset and no bound values.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Slot 14; its text comes from the dynamic text field under bit 14.
     */
    @NonNull
    public final TextView photoCountText;
    /**
     * Slot 15; only its visibility is bound, from the dynamic count under bit 17.
     */
    @NonNull
    public final ImageView avatarImage2;
    /**
     * Slot 20; it shares its visibility with dateText and gets no text of its own.
     */
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText2;
    /**
     * Created once in the constructor with source id 1 and attached to headerLayout on a full
     * rebind, so onItemClick() receives 1 when it fires.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Created with source id 2 and attached to nameText, so onItemClick() receives 2 when it
     * fires.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Bit layout: bits 0 to 18 mark the observed fields with the same numbers as their
     * localFieldId, with bit 3 for the header binding. Bit 19 (0x80000) marks a new mItem and bit
     * 20 (0x100000) means rebind everything. Bits 21 and up are scratch branch flags set only
     * inside executeBindings(). Starting at -1 marks every bit dirty until invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings() walks the view tree under root and fills a 25-slot array by tag and id. The
     * private constructor then picks each view out of that array by index.
     */
    public GroupMemberInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private GroupMemberInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable slots, matching localFieldId 0 to 18 in onFieldChange().
        // Each index passed here must match the slot where mapBindings() put that view: slot 23
        // holds the included header binding and slot 24 the photos layout. A wrong index would
        // make the cast fail or bind the wrong view.
        super(bindingComponent, root, 19
            , (CircleImageView) bindings[1]
            , (ConstraintLayout) bindings[24]
            , (HeaderBarBinding) bindings[23]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (RecyclerViewDisabledToScroll) bindings[17]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            );
        // Clearing a tag removes the marker that mapBindings() used to find the view, so the tag
        // is free again once the view is held in a field.
        this.avatarImage.setTag(null);
        // Registers the included header binding as a child of this one before the first pass,
        // which later runs it through executeBindingsOn().
        setContainedBinding(this.toolbar);
        this.genderIcon.setTag(null);
        this.levelIcon.setTag(null);
        this.roleIcon.setTag(null);
        this.badgeIcon.setTag(null);
        // The root view always sits in slot 0.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoCountText = (TextView) bindings[14];
        this.photoCountText.setTag(null);
        this.avatarImage2 = (ImageView) bindings[15];
        this.avatarImage2.setTag(null);
        this.dateLabel = (TextView) bindings[20];
        this.dateLabel.setTag(null);
        this.dateText = (TextView) bindings[21];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.nameText2 = (TextView) bindings[7];
        this.nameText2.setTag(null);
        this.memberList.setTag(null);
        this.headerLayout.setTag(null);
        this.nameText.setTag(null);
        this.schoolText.setTag(null);
        this.gradeText.setTag(null);
        this.cityText.setTag(null);
        this.signText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.askText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source ids 1 and 2 are the two values that onItemClick() switches on.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs after every view field is assigned, so the first pass it schedules can reach all of
        // them. Bit 20 makes that pass bind every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 20 alone instead of ORing it in. Since bit 20 is part of every
     * mask tested in executeBindings(), the next pass re-reads every field and rewrites every
     * view. The header binding is invalidated separately because its state is not kept in
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set or when the header binding has work
     * of its own. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner on to the header binding, so its observation follows the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2 is accepted; any other id returns false and leaves every field unchanged.
     * A null variable is stored as is, and the next pass then registers null in every mItem slot.
     * A value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the mItem
        if (2 == variableId) {
            // Swapping the mItem does not clear earlier registrations here. executeBindings()
            // re-registers each slot against the new mItem's fields, or against null when the mItem
            // is null.
            this.mItem = (ActivityGroupMemberInfo.MemberInfoViewModel) variable;
            synchronized(this) {
                // Bit 19 is part of every per-field mask, so a new mItem re-reads all of its
                // fields.
                mDirtyFlags |= 0x80000L;
            }
            // Tells observers of this binding that variable 2 changed. requestRebind then
            // schedules the pass that consumes bit 19.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Maps each observable slot to its change handler. The slot number equals the dirty bit, so
     * slot k sets 1 << k: for example a change on slot 12 sets 0x1000. An unknown slot id returns
     * false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemJoinTimeText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeItemIntroText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeItemNoteText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 4 :
                return onChangeItemLabels((ObservableList<String>) object, fieldId);
            case 5 :
                return onChangeItemLivenessText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeItemInterestTitle((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeItemMuteState((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeItemSignText((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeItemFriendTextLive((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeItemNicknameText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeItemRemarkText((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeItemDescriptionText((MutableLiveData<CharSequence>) object, fieldId);
            case 13 :
                return onChangeItemGradeText((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeItemDynamicText((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeItemInterestItems((ObservableList<ActivityGroupMemberInfo.InterestGroupViewModel>) object, fieldId);
            case 16 :
                return onChangeItemSharingText((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeItemDynamicCount((MutableLiveData<Integer>) object, fieldId);
            case 18 :
                return onChangeItemNicknameData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: only fieldId 0 counts as a change. It ORs its single
     * bit under the lock and returns true, and it never reads the object it receives.
     */
    private boolean onChangeItemJoinTimeText(MutableLiveData<String> ItemJoinTimeText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeItemIntroText(MutableLiveData<String> ItemIntroText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeItemNoteText(MutableLiveData<String> ItemNoteText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 3 is set here but left out of the 0x1ffff7 mask in executeBindings(), so it causes no
     * view writes in this binding's own pass.
     */
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 4 (0x10) covers the labels list, which drives all four label icons.
     */
    private boolean onChangeItemLabels(ObservableList<String> ItemLabels, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeItemLivenessText(MutableLiveData<String> ItemLivenessText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeItemInterestTitle(MutableLiveData<String> ItemInterestTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 7 (0x80) covers the mute state, which drives nameText visibility.
     */
    private boolean onChangeItemMuteState(MutableLiveData<Boolean> ItemMuteState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeItemSignText(MutableLiveData<String> ItemSignText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeItemFriendTextLive(MutableLiveData<String> ItemFriendTextLive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Bit 10 (0x400) covers the nickname text, which drives both the text and the visibility of
     * cityText.
     */
    private boolean onChangeItemNicknameText(MutableLiveData<String> ItemNicknameText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeItemRemarkText(MutableLiveData<String> ItemRemarkText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    /**
     * Bit 12 (0x1000) covers the description text, which drives dateText's text and the visibility
     * of both dateLabel and dateText.
     */
    private boolean onChangeItemDescriptionText(MutableLiveData<CharSequence> ItemDescriptionText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    private boolean onChangeItemGradeText(MutableLiveData<String> ItemGradeText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    private boolean onChangeItemDynamicText(MutableLiveData<String> ItemDynamicText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    /**
     * Bit 15 (0x8000) covers the interest list, which drives memberList and fansText visibility.
     */
    private boolean onChangeItemInterestItems(ObservableList<ActivityGroupMemberInfo.InterestGroupViewModel> ItemInterestItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    private boolean onChangeItemSharingText(MutableLiveData<String> ItemSharingText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }
    /**
     * Bit 17 (0x20000) covers the dynamic count, which drives avatarImage2 visibility through the
     * -1 and null tests.
     */
    private boolean onChangeItemDynamicCount(MutableLiveData<Integer> ItemDynamicCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }
    /**
     * Bit 18 (0x40000) covers the nickname data, which feeds the avatar image load.
     */
    private boolean onChangeItemNicknameData(MutableLiveData<String> ItemNicknameData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }

    /**
     * Runs in two phases: it first reads the dirty fields and derives values, then writes only the
     * views whose masks match. Every mask is one field bit plus bits 19 and 20 (0x180000). So a
     * new mItem or a full rebind refreshes everything, while a single LiveData change refreshes
     * only its own views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets a fresh bit and causes another pass, so it is not lost. The branch bits ORed in
        // below live only in this local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so the whole pass uses one consistent object even if setVariable()
        // runs at the same time.
        ActivityGroupMemberInfo.MemberInfoViewModel mItem = GroupMemberInfoBinding2.this.mItem;
        // Locals start as null, 0 or false. When a block is skipped they keep these defaults, but
        // each view write that reads a local is guarded by the same mask as the block that
        // computes it.
        int itemLabelsSize = 0;
        CharSequence itemJoinTimeTextGetValue = null;
        CharSequence itemIntroTextGetValue = null;
        CharSequence itemNoteTextGetValue = null;
        ObservableList<String> itemLabels = null;
        boolean labelsAtLeastTwo = false;
        boolean labelsAtLeastThree = false;
        boolean labelsAtLeastFour = false;
        boolean labelsNotEmpty = false;
        int levelIconVisibility = 0;
        int roleIconVisibility = 0;
        int badgeIconVisibility = 0;
        CharSequence itemLivenessTextGetValue = null;
        CharSequence itemInterestTitleGetValue = null;
        boolean itemMuteStateValue = false;
        int nameTextVisibility = 0;
        CharSequence itemSignTextGetValue = null;
        CharSequence itemFriendTextLiveGetValue = null;
        CharSequence itemNicknameTextGetValue = null;
        boolean nicknameTextIsNull = false;
        CharSequence itemRemarkTextGetValue = null;
        CharSequence itemDescriptionTextGetValue = null;
        boolean itemDescriptionTextIsNull = false;
        CharSequence itemGradeTextGetValue = null;
        CharSequence itemDynamicTextGetValue = null;
        boolean interestItemsNotEmpty = false;
        int interestVisibility = 0;
        CharSequence itemSharingTextGetValue = null;
        Integer itemDynamicCountGetValue = null;
        boolean dynamicCountIsMinusOne = false;
        String itemNicknameDataGetValue = null;
        String itemLabels0 = null;
        String itemLabels1 = null;
        String itemLabels2 = null;
        String itemLabels3 = null;
        boolean dynamicCountIsNull = false;
        boolean itemDescriptionTextEmpty = false;
        boolean itemNicknameTextEmpty = false;
        boolean nicknameTextIsNullOrEmpty = false;
        boolean dynamicCountIsMinusOneOrNull = false;
        boolean descriptionTextIsNullOrEmpty = false;
        int cityTextVisibility = 0;
        int avatarImage2Visibility = 0;
        int descriptionVisibility = 0;
        String genderIconLabel = null;
        String levelIconLabel = null;
        String roleIconLabel = null;
        String badgeIconLabel = null;

        // 0x1ffff7 covers field bits 0 to 20 except bit 3 (header). Header changes are handled by
        // executeBindingsOn(toolbar) at the end.
        if ((dirtyFlags & 0x1ffff7L) != 0) {


            // Example: a JoinTimeText change leaves only 0x1 in dirtyFlags, so of all these blocks
            // only this one runs, and later only nameText2 gets new text.
            if ((dirtyFlags & 0x180001L) != 0) {
                    LiveData<? extends CharSequence> itemJoinTimeText = null;

                    if (mItem != null) {
                        // read mItem.getJoinTimeText()
                        itemJoinTimeText = mItem.getJoinTimeText();
                    }
                    // Registering under slot 0 replaces whatever was observed there before. With a
                    // null mItem this passes null, which unregisters the previous mItem's LiveData.
                    updateLiveDataRegistration(0, itemJoinTimeText);


                    if (itemJoinTimeText != null) {
                        // read mItem.getJoinTimeText().getValue()
                        itemJoinTimeTextGetValue = itemJoinTimeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    LiveData<? extends CharSequence> itemIntroText = null;

                    if (mItem != null) {
                        // read mItem.getIntroText()
                        itemIntroText = mItem.getIntroText();
                    }
                    // Registration is refreshed every time this block runs, so a new mItem's
                    // LiveData replaces the old one in slot 1.
                    updateLiveDataRegistration(1, itemIntroText);


                    if (itemIntroText != null) {
                        // read mItem.getIntroText().getValue()
                        itemIntroTextGetValue = itemIntroText.getValue();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    LiveData<? extends CharSequence> itemNoteText = null;

                    if (mItem != null) {
                        // read mItem.getNoteText()
                        itemNoteText = mItem.getNoteText();
                    }
                    updateLiveDataRegistration(2, itemNoteText);


                    if (itemNoteText != null) {
                        // read mItem.getNoteText().getValue()
                        itemNoteTextGetValue = itemNoteText.getValue();
                    }
            }
            // The list is kept in the outer itemLabels local because the element reads after all
            // the blocks need it. updateRegistration observes it as an ObservableList rather than
            // as LiveData.
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (mItem != null) {
                        // read mItem.getLabels()
                        itemLabels = mItem.getLabels();
                    }
                    updateRegistration(4, itemLabels);


                    // A null mItem or a null list gives a size of 0, so all four label icons become
                    // GONE.
                    if (itemLabels != null) {
                        // read mItem.getLabels().size()
                        itemLabelsSize = itemLabels.size();
                    }


                    // read mItem.getLabels().size() >= 3
                    labelsAtLeastThree = (itemLabelsSize) >= (3);
                    // read mItem.getLabels().size() >= 4
                    labelsAtLeastFour = (itemLabelsSize) >= (4);
                    // read mItem.getLabels().size() >= 2
                    labelsAtLeastTwo = (itemLabelsSize) >= (2);
                    // read mItem.getLabels().size() > 0
                    labelsNotEmpty = (itemLabelsSize) > (0);
                // Each size test picks one of two branch bits in the local dirtyFlags. The later
                // element reads test bits 38, 48, 42 and 50, and each of these is set only on the
                // true branch of its test. Example: a list of size 2 sets bits 50 and 42, so
                // labels[0] and labels[1] are read and labels[2] and labels[3] are not.
                if((dirtyFlags & 0x180010L) != 0) {
                    if(labelsAtLeastThree) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x180010L) != 0) {
                    if(labelsAtLeastFour) {
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if((dirtyFlags & 0x180010L) != 0) {
                    if(labelsAtLeastTwo) {
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x180010L) != 0) {
                    if(labelsNotEmpty) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }


                    // read mItem.getLabels().size() >= 3 ? View.VISIBLE : View.GONE
                    roleIconVisibility = ((labelsAtLeastThree) ? (View.VISIBLE) : (View.GONE));
                    // read mItem.getLabels().size() >= 4 ? View.VISIBLE : View.GONE
                    badgeIconVisibility = ((labelsAtLeastFour) ? (View.VISIBLE) : (View.GONE));
                    // read mItem.getLabels().size() >= 2 ? View.VISIBLE : View.GONE
                    levelIconVisibility = ((labelsAtLeastTwo) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                    LiveData<? extends CharSequence> itemLivenessText = null;

                    if (mItem != null) {
                        // read mItem.getLivenessText()
                        itemLivenessText = mItem.getLivenessText();
                    }
                    updateLiveDataRegistration(5, itemLivenessText);


                    if (itemLivenessText != null) {
                        // read mItem.getLivenessText().getValue()
                        itemLivenessTextGetValue = itemLivenessText.getValue();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                    LiveData<? extends CharSequence> itemInterestTitle = null;

                    if (mItem != null) {
                        // read mItem.getInterestTitle()
                        itemInterestTitle = mItem.getInterestTitle();
                    }
                    updateLiveDataRegistration(6, itemInterestTitle);


                    if (itemInterestTitle != null) {
                        // read mItem.getInterestTitle().getValue()
                        itemInterestTitleGetValue = itemInterestTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                    LiveData<Boolean> itemMuteState = null;

                    if (mItem != null) {
                        // read mItem.getMuteState()
                        itemMuteState = mItem.getMuteState();
                    }
                    // getValue() may return null. safeUnbox turns null into false, so an unset
                    // mute state or a null mItem hides nameText.
                    updateLiveDataRegistration(7, itemMuteState);


                    // read ViewDataBinding.safeUnbox(mItem.getMuteState().getValue())
                    itemMuteStateValue = ViewDataBinding.safeUnbox((itemMuteState != null) ? (itemMuteState.getValue()) : (null));
                if((dirtyFlags & 0x180080L) != 0) {
                    if(itemMuteStateValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read mItem.getMuteState().getValue() ? View.VISIBLE : View.GONE
                    nameTextVisibility = ((itemMuteStateValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                    LiveData<? extends CharSequence> itemSignText = null;

                    if (mItem != null) {
                        // read mItem.getSignText()
                        itemSignText = mItem.getSignText();
                    }
                    updateLiveDataRegistration(8, itemSignText);


                    if (itemSignText != null) {
                        // read mItem.getSignText().getValue()
                        itemSignTextGetValue = itemSignText.getValue();
                    }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                    LiveData<? extends CharSequence> itemFriendTextLive = null;

                    if (mItem != null) {
                        // read mItem.getFriendTextLive()
                        itemFriendTextLive = mItem.getFriendTextLive();
                    }
                    updateLiveDataRegistration(9, itemFriendTextLive);


                    if (itemFriendTextLive != null) {
                        // read mItem.getFriendTextLive().getValue()
                        itemFriendTextLiveGetValue = itemFriendTextLive.getValue();
                    }
            }
            // Whether the value is null is recorded before any length test, so the later emptiness
            // check runs only on a non-null value.
            if ((dirtyFlags & 0x180400L) != 0) {
                    LiveData<? extends CharSequence> itemNicknameText = null;

                    if (mItem != null) {
                        // read mItem.getNicknameText()
                        itemNicknameText = mItem.getNicknameText();
                    }
                    updateLiveDataRegistration(10, itemNicknameText);


                    if (itemNicknameText != null) {
                        // read mItem.getNicknameText().getValue()
                        itemNicknameTextGetValue = itemNicknameText.getValue();
                    }


                    // read mItem.getNicknameText().getValue() == null
                    nicknameTextIsNull = (itemNicknameTextGetValue) == (null);
                // Non-null text sets bit 21, which gates the length test further down. Null text
                // sets bit 22 and skips that test.
                if((dirtyFlags & 0x180400L) != 0) {
                    if(nicknameTextIsNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    LiveData<? extends CharSequence> itemRemarkText = null;

                    if (mItem != null) {
                        // read mItem.getRemarkText()
                        itemRemarkText = mItem.getRemarkText();
                    }
                    updateLiveDataRegistration(11, itemRemarkText);


                    if (itemRemarkText != null) {
                        // read mItem.getRemarkText().getValue()
                        itemRemarkTextGetValue = itemRemarkText.getValue();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    LiveData<? extends CharSequence> itemDescriptionText = null;

                    if (mItem != null) {
                        // read mItem.getDescriptionText()
                        itemDescriptionText = mItem.getDescriptionText();
                    }
                    updateLiveDataRegistration(12, itemDescriptionText);


                    if (itemDescriptionText != null) {
                        // read mItem.getDescriptionText().getValue()
                        itemDescriptionTextGetValue = itemDescriptionText.getValue();
                    }


                    // read mItem.getDescriptionText().getValue() == null
                    itemDescriptionTextIsNull = (itemDescriptionTextGetValue) == (null);
                // A non-null description sets bit 31, which gates the length test further down.
                // For null, the emptiness flag stays false, but the null flag alone already hides
                // the views.
                if((dirtyFlags & 0x181000L) != 0) {
                    if(itemDescriptionTextIsNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                    LiveData<? extends CharSequence> itemGradeText = null;

                    if (mItem != null) {
                        // read mItem.getGradeText()
                        itemGradeText = mItem.getGradeText();
                    }
                    updateLiveDataRegistration(13, itemGradeText);


                    if (itemGradeText != null) {
                        // read mItem.getGradeText().getValue()
                        itemGradeTextGetValue = itemGradeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                    LiveData<? extends CharSequence> itemDynamicText = null;

                    if (mItem != null) {
                        // read mItem.getDynamicText()
                        itemDynamicText = mItem.getDynamicText();
                    }
                    updateLiveDataRegistration(14, itemDynamicText);


                    if (itemDynamicText != null) {
                        // read mItem.getDynamicText().getValue()
                        itemDynamicTextGetValue = itemDynamicText.getValue();
                    }
            }
            // A null list counts as size 0, so a null mItem or a null list hides memberList and
            // fansText.
            if ((dirtyFlags & 0x188000L) != 0) {
                    ObservableList<ActivityGroupMemberInfo.InterestGroupViewModel> itemInterestItems = null;

                    if (mItem != null) {
                        // read mItem.getInterestItems()
                        itemInterestItems = mItem.getInterestItems();
                    }
                    updateRegistration(15, itemInterestItems);


                    // read mItem.getInterestItems().size() > 0
                    interestItemsNotEmpty = ((itemInterestItems != null) ? (itemInterestItems.size()) : (0)) > (0);
                if((dirtyFlags & 0x188000L) != 0) {
                    if(interestItemsNotEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read mItem.getInterestItems().size() > 0 ? View.VISIBLE : View.GONE
                    interestVisibility = ((interestItemsNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                    LiveData<? extends CharSequence> itemSharingText = null;

                    if (mItem != null) {
                        // read mItem.getSharingText()
                        itemSharingText = mItem.getSharingText();
                    }
                    updateLiveDataRegistration(16, itemSharingText);


                    if (itemSharingText != null) {
                        // read mItem.getSharingText().getValue()
                        itemSharingTextGetValue = itemSharingText.getValue();
                    }
            }
            // safeUnbox turns a null count into 0, which is not -1, so null has to be caught
            // separately. When the value is not -1, bit 23 is set and the null test further down
            // runs.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    LiveData<Integer> itemDynamicCount = null;

                    if (mItem != null) {
                        // read mItem.getDynamicCount()
                        itemDynamicCount = mItem.getDynamicCount();
                    }
                    updateLiveDataRegistration(17, itemDynamicCount);


                    if (itemDynamicCount != null) {
                        // read mItem.getDynamicCount().getValue()
                        itemDynamicCountGetValue = itemDynamicCount.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mItem.getDynamicCount().getValue()) == -1
                    dynamicCountIsMinusOne = (ViewDataBinding.safeUnbox(itemDynamicCountGetValue)) == (-1);
                if((dirtyFlags & 0x1a0000L) != 0) {
                    if(dynamicCountIsMinusOne) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                    LiveData<String> itemNicknameData = null;

                    if (mItem != null) {
                        // read mItem.getNicknameData()
                        itemNicknameData = mItem.getNicknameData();
                    }
                    updateLiveDataRegistration(18, itemNicknameData);


                    if (itemNicknameData != null) {
                        // read mItem.getNicknameData().getValue()
                        itemNicknameDataGetValue = itemNicknameData.getValue();
                    }
            }
        }
        // Element reads come after all the size tests. Each one runs only when its true-branch bit
        // is set, so an index is read only when the list is known to be long enough. With a null
        // list the element stays null.
        if ((dirtyFlags & 0x1000000000000L) != 0) {

                if (itemLabels != null) {
                    // read mItem.getLabels()[3]
                    itemLabels3 = ViewDataBinding.getFromList(itemLabels, 3);
                }
        }
        if ((dirtyFlags & 0x4000000000000L) != 0) {

                if (itemLabels != null) {
                    // read mItem.getLabels()[0]
                    itemLabels0 = ViewDataBinding.getFromList(itemLabels, 0);
                }
        }
        // Reached only when the count is not -1 (bit 23). For -1 the combined flag below is
        // already true without this test.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read mItem.getDynamicCount().getValue() == null
                dynamicCountIsNull = (itemDynamicCountGetValue) == (null);
        }
        if ((dirtyFlags & 0x40000000000L) != 0) {

                if (itemLabels != null) {
                    // read mItem.getLabels()[1]
                    itemLabels1 = ViewDataBinding.getFromList(itemLabels, 1);
                }
        }
        // The length is taken only when the description is non-null, which is when bit 31 is set.
        if ((dirtyFlags & 0x80000000L) != 0) {

                // read mItem.getDescriptionText().getValue().length() == 0
                itemDescriptionTextEmpty = ((itemDescriptionTextGetValue != null) ? (itemDescriptionTextGetValue.length()) : (0)) == (0);
        }
        // The length is taken only when the nickname text is non-null, which is when bit 21 is
        // set.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read mItem.getNicknameText().getValue().length() == 0
                itemNicknameTextEmpty = ((itemNicknameTextGetValue != null) ? (itemNicknameTextGetValue.length()) : (0)) == (0);
        }
        if ((dirtyFlags & 0x4000000000L) != 0) {

                if (itemLabels != null) {
                    // read mItem.getLabels()[2]
                    itemLabels2 = ViewDataBinding.getFromList(itemLabels, 2);
                }
        }

        // Example: null text gives true directly; an empty string reaches the length test and
        // gives true; "abc" gives false. True hides cityText and false shows it.
        if ((dirtyFlags & 0x180400L) != 0) {

                // read mItem.getNicknameText().getValue() == null ? true : mItem.getNicknameText().getValue().length() == 0
                nicknameTextIsNullOrEmpty = ((nicknameTextIsNull) ? (true) : (itemNicknameTextEmpty));
            if((dirtyFlags & 0x180400L) != 0) {
                if(nicknameTextIsNullOrEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // hidden when the nickname text is null or empty
                cityTextVisibility = ((nicknameTextIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a count of -1 gives true directly; null unboxes to 0, falls through to the null
        // test and gives true; 0 or 5 give false. True hides avatarImage2.
        if ((dirtyFlags & 0x1a0000L) != 0) {

                // read mItem.getDynamicCount().getValue() == -1 ? true : mItem.getDynamicCount().getValue() == null
                dynamicCountIsMinusOneOrNull = ((dynamicCountIsMinusOne) ? (true) : (dynamicCountIsNull));
            if((dirtyFlags & 0x1a0000L) != 0) {
                if(dynamicCountIsMinusOneOrNull) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                avatarImage2Visibility = ((dynamicCountIsMinusOneOrNull) ? (View.GONE) : (View.VISIBLE));
        }
        // A null or zero-length description gives true, which hides both dateLabel and dateText.
        // Any other value shows them.
        if ((dirtyFlags & 0x181000L) != 0) {

                // read mItem.getDescriptionText().getValue() == null ? true : mItem.getDescriptionText().getValue().length() == 0
                descriptionTextIsNullOrEmpty = ((itemDescriptionTextIsNull) ? (true) : (itemDescriptionTextEmpty));
            if((dirtyFlags & 0x181000L) != 0) {
                if(descriptionTextIsNullOrEmpty) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }


                descriptionVisibility = ((descriptionTextIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: with labels [a, b], genderIcon gets a and levelIcon gets b, while roleIcon and
        // badgeIcon get null and are set GONE below.
        if ((dirtyFlags & 0x180010L) != 0) {

                // each label icon shows the label at its position, if the list is long enough
                roleIconLabel = ((labelsAtLeastThree) ? (itemLabels2) : (null));
                genderIconLabel = ((labelsNotEmpty) ? (itemLabels0) : (null));
                levelIconLabel = ((labelsAtLeastTwo) ? (itemLabels1) : (null));
                badgeIconLabel = ((labelsAtLeastFour) ? (itemLabels3) : (null));
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // avatarImage is bound from nicknameData under bit 18 together with the mItem and
            // full-rebind bits.
            BindingAdapters.loadAvatar(this.avatarImage, itemNicknameDataGetValue);
        }
        // genderIcon gets only an image load here. Each of the other three icons gets its
        // size-based visibility first and then its image load.
        if ((dirtyFlags & 0x180010L) != 0) {

            BindingAdapters.loadImage(this.genderIcon, genderIconLabel);
            this.levelIcon.setVisibility(levelIconVisibility);
            BindingAdapters.loadImage(this.levelIcon, levelIconLabel);
            this.roleIcon.setVisibility(roleIconVisibility);
            BindingAdapters.loadImage(this.roleIcon, roleIconLabel);
            this.badgeIcon.setVisibility(badgeIconVisibility);
            BindingAdapters.loadImage(this.badgeIcon, badgeIconLabel);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            // Text setters run only when their field bit, the mItem bit or the full-rebind bit is
            // set, so unchanged TextViews are not touched.
            TextViewBindingAdapter.setText(this.photoCountText, itemDynamicTextGetValue);
        }
        // Visibility is the only bound property of avatarImage2, and it depends only on bit 17
        // among the field bits.
        if ((dirtyFlags & 0x1a0000L) != 0) {

            this.avatarImage2.setVisibility(avatarImage2Visibility);
        }
        // dateLabel and dateText share one visibility value, so both hide together when the
        // description is null or empty.
        if ((dirtyFlags & 0x181000L) != 0) {

            this.dateLabel.setVisibility(descriptionVisibility);
            this.dateText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.dateText, itemDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, itemSignTextGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemGradeTextGetValue);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            TextViewBindingAdapter.setText(this.nameText2, itemJoinTimeTextGetValue);
        }
        // memberList and fansText share the interest visibility. fansText also gets its text under
        // bit 6, so its text and its visibility are refreshed independently.
        if ((dirtyFlags & 0x188000L) != 0) {

            this.memberList.setVisibility(interestVisibility);
            this.fansText.setVisibility(interestVisibility);
        }
        // Click listeners are set only on a full rebind (bit 20). They are created once in the
        // constructor and do not depend on the mItem.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.headerLayout.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
        }
        // nameText is written under three masks: its text under bit 9, its visibility under bit 7
        // and its click listener on a full rebind.
        if ((dirtyFlags & 0x180200L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemFriendTextLiveGetValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            this.nameText.setVisibility(nameTextVisibility);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            TextViewBindingAdapter.setText(this.schoolText, itemSharingTextGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            TextViewBindingAdapter.setText(this.gradeText, itemNoteTextGetValue);
        }
        // cityText's visibility comes from the same nickname text it displays, so an empty value
        // is both hidden and set.
        if ((dirtyFlags & 0x180400L) != 0) {

            this.cityText.setVisibility(cityTextVisibility);
            TextViewBindingAdapter.setText(this.cityText, itemNicknameTextGetValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            TextViewBindingAdapter.setText(this.signText, itemLivenessTextGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            TextViewBindingAdapter.setText(this.followText, itemIntroTextGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            TextViewBindingAdapter.setText(this.fansText, itemInterestTitleGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            TextViewBindingAdapter.setText(this.askText, itemRemarkTextGetValue);
        }
        // The header binding's own pending work runs last, after this binding's views are written.
        executeBindingsOn(toolbar);
    }

    /**
     * Source id 1 comes from headerLayout and source id 2 from nameText, and both cases do the
     * same thing: with a non-null mItem and a non-null view, they pass the view's id to
     * mItem.onClick(). A null mItem or a null view makes the click do nothing, and an unknown
     * source id matches no case.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // mItem != null
        boolean itemJavaLangObjectNull = false;
        // mItem
        ActivityGroupMemberInfo.MemberInfoViewModel mItem = GroupMemberInfoBinding2.this.mItem;



        switch(sourceId) {
            case 2: {

                // mItem is read once above, so a concurrent setVariable() cannot swap the mItem
                // between the null check and the call.
                itemJavaLangObjectNull = (mItem) != (null);
                // Both guards must hold before the call. The value passed on is the Android id of
                // the view that was clicked.
                if (itemJavaLangObjectNull) {
                    if (callbackArg_0 != null) {
                        callbackArg_0.getId();
                        mItem.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
            // Same steps as case 2, reached from headerLayout through mCallback1.
            case 1: {

                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull) {
                    if (callbackArg_0 != null) {
                        callbackArg_0.getId();
                        mItem.onClick(callbackArg_0.getId());
                    }
                }
                break;
            }
        }
    }
}
