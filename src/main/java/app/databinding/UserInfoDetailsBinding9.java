/*
 * Binds the LiveData values of a profile header item to the views of a user info layout, and sends
 * clicks on thirteen of those views back to that item. Every method shares one long bit mask,
 * dirtyFlags. Change callbacks and setProfile set bits in it under the object's lock.
 * executeBindings takes the mask and clears it, re-reads only the LiveData whose bit, or the
 * profile or full-refresh bit, is set, and then writes values into the views under the same
 * guards. setProfile registers the item as observed field 33, and each pass re-registers the 33
 * LiveData it reads as fields 0 to 32. Clicks arrive through PositionClickListener objects that
 * call onItemClick with a fixed source id.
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

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.CircleImageView;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import java.lang.ref.WeakReference;

/**
 * Extends UserProfileBinding2, which supplies the view fields used here without declaration
 * (iconOne, labelA, dividerOne and the rest) and mProfile. Implements ClickHandler so that the
 * PositionClickListener objects built in the constructor can call back into onItemClick.
 */
public class UserInfoDetailsBinding9 extends UserProfileBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Tells mapBindings which array slot receives each of these views, found by their id: barrier4
     * goes to 34, space_brandStory to 35, and barrier1 to barrier3 go to 36 to 38. The constructor
     * casts slots 34 and 36 to 38 to Barrier and slot 35 to Space, so a change here must keep
     * matching those casts.
     */
    public static final SparseIntArray ID_INDEX_MAP;
    static {
        ID_INDEX_MAP = new SparseIntArray();
        ID_INDEX_MAP.put(com.welvefen.ddstudy.R.id.barrier4, 34);
        ID_INDEX_MAP.put(com.welvefen.ddstudy.R.id.space_brandStory, 35);
        ID_INDEX_MAP.put(com.welvefen.ddstudy.R.id.barrier1, 36);
        ID_INDEX_MAP.put(com.welvefen.ddstudy.R.id.barrier2, 37);
        ID_INDEX_MAP.put(com.welvefen.ddstudy.R.id.barrier3, 38);
    }

    /**
     * Each listener below is a PositionClickListener built in the constructor with a fixed source
     * id from 1 to 13, and each id is used once. onItemClick receives only that id.
     * executeBindings decides which view each listener goes on, and the field names do not decide
     * it: for example onBirthdayClickListener (id 7) is attached to iconOne.
     */
    public final View.OnClickListener onNameClickListener;
    public final View.OnClickListener onAvatarClickListener;
    public final View.OnClickListener onEmailClickListener;
    public final View.OnClickListener onPhoneClickListener;
    public final View.OnClickListener onBirthdayClickListener;
    public final View.OnClickListener onGenderClickListener;
    public final View.OnClickListener onAddressClickListener;
    public final View.OnClickListener onSchoolClickListener;
    public final View.OnClickListener onIntroClickListener;
    public final View.OnClickListener onTagClickListener;
    public final View.OnClickListener onPasswordClickListener;
    public final View.OnClickListener onSaveClickListener;
    public final View.OnClickListener onLogoutClickListener;
    /**
     * Pending-change mask. Bits 0 to 32 each stand for one LiveData (bit i for localFieldId i),
     * bit 33 (0x200000000) for the profile itself, and bit 34 (0x400000000) for a full refresh.
     * The starting value -1 has every bit set. The field is read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array, the root of the layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Slot 1. Receives the image resource held in the profile's extraText.
     */
    public final ImageView avatarView2;
    /**
     * Slot 3. Visible only while showActiveScore holds true.
     */
    public final FrameLayout progressContainer;
    /**
     * Slot 33. Its visibility follows showChat, together with iconFive.
     */
    public final TextView titleText;
    /**
     * Slot 4. Visible only while activeAddIcon holds true.
     */
    public final ImageView arrowView;
    /**
     * Slot 5. Shows the activeScore text.
     */
    public final TextView valueText;
    /**
     * Slot 8. Shows the nicknameLabel text.
     */
    public final TextView hintText;

    /**
     * mapBindings walks the view tree under root and returns a 39-slot array: slots 0 to 33 hold
     * tagged views and 34 to 38 hold the id-mapped views from ID_INDEX_MAP. The null argument
     * means the layout has no included layouts. The private constructor unpacks the array.
     */
    public UserInfoDetailsBinding9(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, ID_INDEX_MAP));
    }

    /**
     * Splits the array into typed views. Each cast must agree with the layout, or construction
     * fails with ClassCastException.
     */
    private UserInfoDetailsBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 34 passed first is the number of observable local fields. It matches the
        // localFieldIds 0 to 33 used by updateLiveDataRegistration, updateRegistration and
        // onFieldChange, so adding another observed value needs this count raised as well.
        super(bindingComponent, root, 34
                , (Barrier) bindings[36]
                , (Barrier) bindings[37]
                , (Barrier) bindings[38]
                , (Barrier) bindings[34]
                , (ImageView) bindings[13]
                , (ImageView) bindings[11]
                , (ImageView) bindings[6]
                , (ImageView) bindings[30]
                , (ImageView) bindings[32]
                , (ImageView) bindings[9]
                , (CircleImageView) bindings[2]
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
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // marker is not left on it after binding.
        iconOne.setTag(null);
        iconTwo.setTag(null);
        iconThree.setTag(null);
        iconFour.setTag(null);
        iconFive.setTag(null);
        iconSix.setTag(null);
        avatarView.setTag(null);
        // The views kept in this class rather than the superclass are cast and stored here, from
        // slots 0, 1, 3, 33, 4, 5 and 8.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView2 = (ImageView) bindings[1];
        this.avatarView2.setTag(null);
        this.progressContainer = (FrameLayout) bindings[3];
        this.progressContainer.setTag(null);
        this.titleText = (TextView) bindings[33];
        this.titleText.setTag(null);
        this.arrowView = (ImageView) bindings[4];
        this.arrowView.setTag(null);
        this.valueText = (TextView) bindings[5];
        this.valueText.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.hintText.setTag(null);
        spacerView.setTag(null);
        labelA.setTag(null);
        labelB.setTag(null);
        labelC.setTag(null);
        labelD.setTag(null);
        labelE.setTag(null);
        labelF.setTag(null);
        labelG.setTag(null);
        labelH.setTag(null);
        labelI.setTag(null);
        labelJ.setTag(null);
        labelK.setTag(null);
        labelL.setTag(null);
        labelM.setTag(null);
        labelN.setTag(null);
        labelO.setTag(null);
        dividerOne.setTag(null);
        dividerTwo.setTag(null);
        dividerThree.setTag(null);
        dividerFour.setTag(null);
        // Stores this binding on the root view under the dataBinding id. The data binding library
        // uses that tag to find an existing binding for a view instead of creating a second one.
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        // listeners
        onNameClickListener = new PositionClickListener(this, 9);
        // Source ids are unique per listener, and onItemClick sees only the number. Two listeners
        // that shared an id would be indistinguishable there.
        onAvatarClickListener = new PositionClickListener(this, 13);
        onEmailClickListener = new PositionClickListener(this, 2);
        onPhoneClickListener = new PositionClickListener(this, 10);
        onBirthdayClickListener = new PositionClickListener(this, 7);
        onGenderClickListener = new PositionClickListener(this, 8);
        onAddressClickListener = new PositionClickListener(this, 12);
        onSchoolClickListener = new PositionClickListener(this, 5);
        onIntroClickListener = new PositionClickListener(this, 1);
        onTagClickListener = new PositionClickListener(this, 6);
        onPasswordClickListener = new PositionClickListener(this, 3);
        onSaveClickListener = new PositionClickListener(this, 11);
        onLogoutClickListener = new PositionClickListener(this, 4);
        // Sets the full-refresh bit and schedules the first pass. Listeners get attached during
        // that pass, because their block in executeBindings checks bit 34 alone.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it, so earlier bits are dropped. Nothing is lost,
     * because bit 34 is part of every guard in executeBindings: each LiveData is re-read and each
     * view is written again. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400000000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, whether it came from a change callback, setProfile or
     * invalidateAll. executeBindings resets the mask to 0 at its start, so this turns false once a
     * pass has begun.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2 and casts the value to HeadItem, so another type under that id
     * throws ClassCastException. For example, setVariable(2, item) stores the item and returns
     * true, while setVariable(7, x) changes nothing and returns false so the caller can tell the
     * variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setProfile((ActivityUserInfoDetails.HeadItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registers the new item as local field 33, which replaces any observer on the previous item,
     * and then stores it. Setting bit 33 makes every LiveData block in executeBindings re-read
     * from the new item. A null item is accepted: the next pass reads no LiveData, and each view
     * gets its empty or hidden state.
     */
    @Override
    public void setProfile(ActivityUserInfoDetails.HeadItem Profile) {
        updateRegistration(33, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 33 is part of every read guard, so the whole header is refreshed from the new
            // item.
            dirtyFlags |= 0x200000000L;
        }
        // Id 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    // fieldId 0 stands for a change of the whole observed object
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot a value was registered under. Slots 0 to 32 are the LiveData
        // registered in executeBindings, and 33 is the profile. Each handler marks its bit and
        // returns true only for fieldId 0, and a true result lets the library schedule a rebind.
        // Example: a new grade name arrives as localFieldId 5, so onChangeProfileGradeName ORs in
        // 0x20 and the next pass updates labelC alone.
        switch (localFieldId) {
            case 0 :
                {
                    return onChangeProfileHolidayIconRes((MutableLiveData) object, fieldId);
                }
            case 1 :
                {
                    return onChangeProfileShowSignEdit((MutableLiveData) object, fieldId);
                }
            case 2 :
                {
                    return onChangeProfileMedalText((MutableLiveData) object, fieldId);
                }
            case 3 :
                {
                    return onChangeProfileFooter2Value((MutableLiveData) object, fieldId);
                }
            case 4 :
                {
                    return onChangeProfileHolidayVisible((MutableLiveData) object, fieldId);
                }
            case 5 :
                {
                    return onChangeProfileGradeName((MutableLiveData) object, fieldId);
                }
            case 6 :
                {
                    return onChangeProfileStateCode((MutableLiveData) object, fieldId);
                }
            case 7 :
                {
                    return onChangeProfileFooter2Clickable((MutableLiveData) object, fieldId);
                }
            case 8 :
                {
                    return onChangeProfileFooter3Unit((MutableLiveData) object, fieldId);
                }
            case 9 :
                {
                    return onChangeProfileAvatarUrl((MutableLiveData) object, fieldId);
                }
            case 10 :
                {
                    return onChangeProfileActiveScore((MutableLiveData) object, fieldId);
                }
            case 11 :
                {
                    return onChangeProfileFooter1Clickable((MutableLiveData) object, fieldId);
                }
            case 12 :
                {
                    return onChangeProfileSignTip((MutableLiveData) object, fieldId);
                }
            case 13 :
                {
                    return onChangeProfileBrandVisible((MutableLiveData) object, fieldId);
                }
            case 14 :
                {
                    return onChangeProfileFooter3Value((MutableLiveData) object, fieldId);
                }
            case 15 :
                {
                    return onChangeProfileSignText((MutableLiveData) object, fieldId);
                }
            case 16 :
                {
                    return onChangeProfileShowChat((MutableLiveData) object, fieldId);
                }
            case 17 :
                {
                    return onChangeProfileIdentityText((MutableLiveData) object, fieldId);
                }
            case 18 :
                {
                    return onChangeProfileNickname((MutableLiveData) object, fieldId);
                }
            case 19 :
                {
                    return onChangeProfileFooter1Text((MutableLiveData) object, fieldId);
                }
            case 20 :
                {
                    return onChangeProfileFooter3Clickable((MutableLiveData) object, fieldId);
                }
            case 21 :
                {
                    return onChangeProfileIsFriend((MutableLiveData) object, fieldId);
                }
            case 22 :
                {
                    return onChangeProfileFooter2Text((MutableLiveData) object, fieldId);
                }
            case 23 :
                {
                    return onChangeProfileFooter1Unit((MutableLiveData) object, fieldId);
                }
            case 24 :
                {
                    return onChangeProfileShowIdentityTip((MutableLiveData) object, fieldId);
                }
            case 25 :
                {
                    return onChangeProfileExtraText((MutableLiveData) object, fieldId);
                }
            case 26 :
                {
                    return onChangeProfileFooter1Value((MutableLiveData) object, fieldId);
                }
            case 27 :
                {
                    return onChangeProfileIsSelf((MutableLiveData) object, fieldId);
                }
            case 28 :
                {
                    return onChangeProfileShowActiveScore((MutableLiveData) object, fieldId);
                }
            case 29 :
                {
                    return onChangeProfileActiveAddIcon((MutableLiveData) object, fieldId);
                }
            case 30 :
                {
                    return onChangeProfileNicknameLabel((MutableLiveData) object, fieldId);
                }
            case 31 :
                {
                    return onChangeProfileFooter3Text((MutableLiveData) object, fieldId);
                }
            case 32 :
                {
                    return onChangeProfileFooter2Unit((MutableLiveData) object, fieldId);
                }
            case 33 :
                {
                    return onChangeProfile((ActivityUserInfoDetails.HeadItem) object, fieldId);
                }
        }
        // Slot ids outside 0 to 33 are ignored and cause no rebind.
        return false;
    }
    /**
     * Each handler below follows one rule: localFieldId i sets bit 1L << i. This one sets bit 0
     * (holidayIconRes), and the read block for it in executeBindings is guarded by 0x600000001,
     * which is that bit plus bits 33 and 34. Any fieldId other than 0 returns false without
     * marking anything.
     */
    private boolean onChangeProfileHolidayIconRes(MutableLiveData ProfileHolidayIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1: showSignEdit, which controls the visibility of iconOne.
     */
    private boolean onChangeProfileShowSignEdit(MutableLiveData ProfileShowSignEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2: medalText, the text of labelE.
     */
    private boolean onChangeProfileMedalText(MutableLiveData ProfileMedalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3: footer2Value, the text of labelN.
     */
    private boolean onChangeProfileFooter2Value(MutableLiveData ProfileFooter2Value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4: holidayVisible, which controls the visibility of iconThree.
     */
    private boolean onChangeProfileHolidayVisible(MutableLiveData ProfileHolidayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5: gradeName, the text of labelC.
     */
    private boolean onChangeProfileGradeName(MutableLiveData ProfileGradeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6: stateCode, which drives the visibility of iconSix, labelB and labelC.
     */
    private boolean onChangeProfileStateCode(MutableLiveData ProfileStateCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7: footer2Clickable, the clickable state of dividerThree.
     */
    private boolean onChangeProfileFooter2Clickable(MutableLiveData ProfileFooter2Clickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8: footer3Unit, the text of labelL.
     */
    private boolean onChangeProfileFooter3Unit(MutableLiveData ProfileFooter3Unit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9: avatarUrl, which is loaded into avatarView.
     */
    private boolean onChangeProfileAvatarUrl(MutableLiveData ProfileAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10: activeScore, the text of valueText.
     */
    private boolean onChangeProfileActiveScore(MutableLiveData ProfileActiveScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11: footer1Clickable, the clickable state of dividerTwo.
     */
    private boolean onChangeProfileFooter1Clickable(MutableLiveData ProfileFooter1Clickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12: signTip, the hint of labelB.
     */
    private boolean onChangeProfileSignTip(MutableLiveData ProfileSignTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13: brandVisible, which controls the visibility of dividerOne.
     */
    private boolean onChangeProfileBrandVisible(MutableLiveData ProfileBrandVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14: footer3Value, the text of labelO.
     */
    private boolean onChangeProfileFooter3Value(MutableLiveData ProfileFooter3Value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15: signText, the text of labelB. It is kept apart from the hint bit so that each
     * updates alone.
     */
    private boolean onChangeProfileSignText(MutableLiveData ProfileSignText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16: showChat, which controls the visibility of iconFive and titleText.
     */
    private boolean onChangeProfileShowChat(MutableLiveData ProfileShowChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17: identityText, the text of labelD.
     */
    private boolean onChangeProfileIdentityText(MutableLiveData ProfileIdentityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18: nickname, the text of labelF.
     */
    private boolean onChangeProfileNickname(MutableLiveData ProfileNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19: footer1Text. It sets labelG's text and decides whether the whole footer-1 row and
     * spacerView are shown.
     */
    private boolean onChangeProfileFooter1Text(MutableLiveData ProfileFooter1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20: footer3Clickable, the clickable state of dividerFour.
     */
    private boolean onChangeProfileFooter3Clickable(MutableLiveData ProfileFooter3Clickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21: isFriend, the selected state of iconFive.
     */
    private boolean onChangeProfileIsFriend(MutableLiveData ProfileIsFriend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22: footer2Text. It sets labelH's text and decides whether the footer-2 row is shown.
     */
    private boolean onChangeProfileFooter2Text(MutableLiveData ProfileFooter2Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23: footer1Unit, the text of labelJ.
     */
    private boolean onChangeProfileFooter1Unit(MutableLiveData ProfileFooter1Unit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24: showIdentityTip, which controls the visibility of iconTwo.
     */
    private boolean onChangeProfileShowIdentityTip(MutableLiveData ProfileShowIdentityTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25: extraText, used as the image resource of avatarView2.
     */
    private boolean onChangeProfileExtraText(MutableLiveData ProfileExtraText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26: footer1Value, the text of labelM.
     */
    private boolean onChangeProfileFooter1Value(MutableLiveData ProfileFooter1Value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27: isSelf, which hides iconFour and labelA when true.
     */
    private boolean onChangeProfileIsSelf(MutableLiveData ProfileIsSelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28: showActiveScore, which controls the visibility of progressContainer.
     */
    private boolean onChangeProfileShowActiveScore(MutableLiveData ProfileShowActiveScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29: activeAddIcon, which controls the visibility of arrowView.
     */
    private boolean onChangeProfileActiveAddIcon(MutableLiveData ProfileActiveAddIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30: nicknameLabel, the text of hintText.
     */
    private boolean onChangeProfileNicknameLabel(MutableLiveData ProfileNicknameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31: footer3Text. It sets labelI's text and decides whether the footer-3 row is shown.
     */
    private boolean onChangeProfileFooter3Text(MutableLiveData ProfileFooter3Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The L suffix matters from this bit on. Without it, 0x80000000 is a negative
                    // int that sign-extends when widened to long, so OR-ing it in would set bits
                    // 31 to 63.
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32: footer2Unit, the text of labelK. 0x100000000 does not fit in an int, so it must be
     * written as a long literal.
     */
    private boolean onChangeProfileFooter2Unit(MutableLiveData ProfileFooter2Unit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33: the profile object itself. Because bit 33 is in every read guard, a whole-object
     * change re-reads every LiveData.
     */
    private boolean onChangeProfile(ActivityUserInfoDetails.HeadItem Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The read phase goes through each set bit, reads that LiveData from the
     * current profile, re-registers it and derives a display value. The write phase sets only the
     * views whose guard overlaps the snapshot. Each view write uses the same mask as the read that
     * fills its local, which keeps the default locals (null, false, 0) from ever reaching a view
     * unless their read block ran.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that lands while views are being
        // written then marks a fresh bit and leads to another pass, instead of being wiped out at
        // the end of this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals for every derived value, starting at null, false or 0. Each reaches a view only
        // in a pass where its read block ran.
        java.lang.Integer profileHolidayIconResGetValue = null;
        int profileShowSignEditViewVISIBLEViewGONE = 0;
        java.lang.CharSequence profileMedalTextGetValue = null;
        java.lang.CharSequence profileFooter2ValueGetValue = null;
        int profileHolidayVisibleViewVISIBLEViewGONE = 0;
        java.lang.CharSequence profileGradeNameGetValue = null;
        int profileStateCodeInt1ViewVISIBLEViewGONE = 0;
        int profileStateCodeInt0ViewVISIBLEViewGONE = 0;
        boolean profileFooter2ClickableGetValue = false;
        java.lang.CharSequence profileFooter3UnitGetValue = null;
        java.lang.String profileAvatarUrlGetValue = null;
        java.lang.CharSequence profileActiveScoreGetValue = null;
        boolean profileFooter1ClickableGetValue = false;
        java.lang.CharSequence profileSignTipGetValue = null;
        int profileBrandVisibleViewVISIBLEViewGONE = 0;
        java.lang.CharSequence profileFooter3ValueGetValue = null;
        java.lang.CharSequence profileSignTextGetValue = null;
        int profileShowChatViewVISIBLEViewGONE = 0;
        java.lang.CharSequence profileIdentityTextGetValue = null;
        java.lang.CharSequence profileNicknameGetValue = null;
        java.lang.CharSequence profileFooter1TextGetValue = null;
        int profileFooter1TextJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int profileFooter1TextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean profileFooter3ClickableGetValue = false;
        java.lang.Boolean profileIsFriendGetValue = null;
        java.lang.CharSequence profileFooter2TextGetValue = null;
        int profileFooter2TextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.CharSequence profileFooter1UnitGetValue = null;
        int profileShowIdentityTipViewVISIBLEViewGONE = 0;
        java.lang.Integer profileExtraTextGetValue = null;
        java.lang.CharSequence profileFooter1ValueGetValue = null;
        int profileIsSelfViewGONEViewVISIBLE = 0;
        int profileShowActiveScoreViewVISIBLEViewGONE = 0;
        int profileActiveAddIconViewVISIBLEViewGONE = 0;
        java.lang.CharSequence profileNicknameLabelGetValue = null;
        java.lang.CharSequence profileFooter3TextGetValue = null;
        int profileFooter3TextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.CharSequence profileFooter2UnitGetValue = null;

        // Reads mProfile once, so every block in this pass works on the same item.
        ActivityUserInfoDetails.HeadItem profile = mProfile;

        // 0x7ffffffff covers bits 0 to 34. When none is set, all reads are skipped and every write
        // guard below also fails.
        if ((dirtyFlags & 0x7ffffffffL) != 0) {

            // 0x600000001 is bit 0 plus bit 33 (profile replaced or changed) and bit 34 (full
            // refresh). The value is therefore re-read when it changed, and also when the item it
            // comes from may have changed.
            if ((dirtyFlags & 0x600000001L) != 0) {
                LiveData profileHolidayIconRes = null;
                if (profile != null) {
                    // read profile.getHolidayIconRes()
                    profileHolidayIconRes = profile.getHolidayIconRes();
                }
                // Moves slot 0's observer onto whatever LiveData the current profile returns.
                // Passing null, when there is no profile or the getter returns null, drops the
                // observer. A new LiveData replaces the old one, so changes on a previous item no
                // longer mark bit 0.
                updateLiveDataRegistration(0, profileHolidayIconRes);

                // With no LiveData the Integer stays null, and it is still passed to setImageRes
                // below.
                if (profileHolidayIconRes != null) {
                    profileHolidayIconResGetValue = (java.lang.Integer) profileHolidayIconRes.getValue();
                }
            }
            if ((dirtyFlags & 0x600000002L) != 0) {
                LiveData profileShowSignEdit = null;
                if (profile != null) {
                    // read profile.getShowSignEdit()
                    profileShowSignEdit = profile.getShowSignEdit();
                }
                updateLiveDataRegistration(1, profileShowSignEdit);

                // safeUnbox turns a missing LiveData or a null value into false, so an unset flag
                // hides iconOne.
                boolean profileShowSignEditGetValueBoolean = ViewDataBinding.safeUnbox(profileShowSignEdit != null ? (java.lang.Boolean) profileShowSignEdit.getValue() : null);
                if((dirtyFlags & 0x600000002L) != 0) {
                    if(profileShowSignEditGetValueBoolean) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }

                // true gives VISIBLE and anything else gives GONE. A GONE view takes no layout
                // space, unlike INVISIBLE.
                profileShowSignEditViewVISIBLEViewGONE = ((profileShowSignEditGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600000004L) != 0) {
                LiveData profileMedalText = null;
                if (profile != null) {
                    // read profile.getMedalText()
                    profileMedalText = profile.getMedalText();
                }
                updateLiveDataRegistration(2, profileMedalText);

                if (profileMedalText != null) {
                    profileMedalTextGetValue = (java.lang.CharSequence) profileMedalText.getValue();
                }
            }
            if ((dirtyFlags & 0x600000008L) != 0) {
                LiveData profileFooter2Value = null;
                if (profile != null) {
                    // read profile.getFooter2Value()
                    profileFooter2Value = profile.getFooter2Value();
                }
                updateLiveDataRegistration(3, profileFooter2Value);

                if (profileFooter2Value != null) {
                    profileFooter2ValueGetValue = (java.lang.CharSequence) profileFooter2Value.getValue();
                }
            }
            // The same flag-to-visibility pattern as showSignEdit, here for iconThree.
            if ((dirtyFlags & 0x600000010L) != 0) {
                LiveData profileHolidayVisible = null;
                if (profile != null) {
                    // read profile.getHolidayVisible()
                    profileHolidayVisible = profile.getHolidayVisible();
                }
                updateLiveDataRegistration(4, profileHolidayVisible);

                boolean profileHolidayVisibleGetValueBoolean = ViewDataBinding.safeUnbox(profileHolidayVisible != null ? (java.lang.Boolean) profileHolidayVisible.getValue() : null);
                if((dirtyFlags & 0x600000010L) != 0) {
                    if(profileHolidayVisibleGetValueBoolean) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                profileHolidayVisibleViewVISIBLEViewGONE = ((profileHolidayVisibleGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600000020L) != 0) {
                LiveData profileGradeName = null;
                if (profile != null) {
                    // read profile.getGradeName()
                    profileGradeName = profile.getGradeName();
                }
                updateLiveDataRegistration(5, profileGradeName);

                if (profileGradeName != null) {
                    profileGradeNameGetValue = (java.lang.CharSequence) profileGradeName.getValue();
                }
            }
            // stateCode is read as a field of the item rather than through a getter.
            if ((dirtyFlags & 0x600000040L) != 0) {
                LiveData profileStateCode = null;
                if (profile != null) {
                    // read profile.stateCode
                    profileStateCode = profile.stateCode;
                }
                updateLiveDataRegistration(6, profileStateCode);

                // safeUnbox maps a missing value to 0, so no profile or a null code counts as
                // state 0. Examples: 0 or null shows iconSix and labelC and hides labelB; 1 shows
                // labelB and hides the other two; 2 or any other number hides all three.
                int profileStateCodeGetValue = ViewDataBinding.safeUnbox(profileStateCode != null ? (java.lang.Integer) profileStateCode.getValue() : null);
                boolean profileStateCodeInt1 = profileStateCodeGetValue == 1;
                boolean profileStateCodeInt0 = profileStateCodeGetValue == 0;
                if((dirtyFlags & 0x600000040L) != 0) {
                    if(profileStateCodeInt1) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                if((dirtyFlags & 0x600000040L) != 0) {
                    if(profileStateCodeInt0) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                // Only one of the two results can be VISIBLE, since the code cannot equal both 1
                // and 0.
                profileStateCodeInt1ViewVISIBLEViewGONE = ((profileStateCodeInt1) ? (View.VISIBLE) : (View.GONE));
                profileStateCodeInt0ViewVISIBLEViewGONE = ((profileStateCodeInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600000080L) != 0) {
                LiveData profileFooter2Clickable = null;
                if (profile != null) {
                    // read profile.getFooter2Clickable()
                    profileFooter2Clickable = profile.getFooter2Clickable();
                }
                updateLiveDataRegistration(7, profileFooter2Clickable);

                // A missing or null flag unboxes to false, which leaves dividerThree not clickable
                // in the write phase.
                profileFooter2ClickableGetValue = ViewDataBinding.safeUnbox(profileFooter2Clickable != null ? (java.lang.Boolean) profileFooter2Clickable.getValue() : null);
            }
            if ((dirtyFlags & 0x600000100L) != 0) {
                LiveData profileFooter3Unit = null;
                if (profile != null) {
                    // read profile.getFooter3Unit()
                    profileFooter3Unit = profile.getFooter3Unit();
                }
                updateLiveDataRegistration(8, profileFooter3Unit);

                if (profileFooter3Unit != null) {
                    profileFooter3UnitGetValue = (java.lang.CharSequence) profileFooter3Unit.getValue();
                }
            }
            if ((dirtyFlags & 0x600000200L) != 0) {
                LiveData profileAvatarUrl = null;
                if (profile != null) {
                    // read profile.getAvatarUrl()
                    profileAvatarUrl = profile.getAvatarUrl();
                }
                updateLiveDataRegistration(9, profileAvatarUrl);

                if (profileAvatarUrl != null) {
                    // Cast to String for loadAvatar. A LiveData holding another type fails here
                    // with ClassCastException.
                    profileAvatarUrlGetValue = (java.lang.String) profileAvatarUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x600000400L) != 0) {
                LiveData profileActiveScore = null;
                if (profile != null) {
                    // read profile.getActiveScore()
                    profileActiveScore = profile.getActiveScore();
                }
                updateLiveDataRegistration(10, profileActiveScore);

                if (profileActiveScore != null) {
                    profileActiveScoreGetValue = (java.lang.CharSequence) profileActiveScore.getValue();
                }
            }
            if ((dirtyFlags & 0x600000800L) != 0) {
                LiveData profileFooter1Clickable = null;
                if (profile != null) {
                    // read profile.getFooter1Clickable()
                    profileFooter1Clickable = profile.getFooter1Clickable();
                }
                updateLiveDataRegistration(11, profileFooter1Clickable);

                profileFooter1ClickableGetValue = ViewDataBinding.safeUnbox(profileFooter1Clickable != null ? (java.lang.Boolean) profileFooter1Clickable.getValue() : null);
            }
            if ((dirtyFlags & 0x600001000L) != 0) {
                LiveData profileSignTip = null;
                if (profile != null) {
                    // read profile.getSignTip()
                    profileSignTip = profile.getSignTip();
                }
                updateLiveDataRegistration(12, profileSignTip);

                if (profileSignTip != null) {
                    profileSignTipGetValue = (java.lang.CharSequence) profileSignTip.getValue();
                }
            }
            if ((dirtyFlags & 0x600002000L) != 0) {
                LiveData profileBrandVisible = null;
                if (profile != null) {
                    // read profile.getBrandVisible()
                    profileBrandVisible = profile.getBrandVisible();
                }
                updateLiveDataRegistration(13, profileBrandVisible);

                // Drives dividerOne's visibility. It is the only place dividerOne's visibility is
                // set.
                boolean profileBrandVisibleGetValueBoolean = ViewDataBinding.safeUnbox(profileBrandVisible != null ? (java.lang.Boolean) profileBrandVisible.getValue() : null);
                if((dirtyFlags & 0x600002000L) != 0) {
                    if(profileBrandVisibleGetValueBoolean) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }

                profileBrandVisibleViewVISIBLEViewGONE = ((profileBrandVisibleGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600004000L) != 0) {
                LiveData profileFooter3Value = null;
                if (profile != null) {
                    // read profile.getFooter3Value()
                    profileFooter3Value = profile.getFooter3Value();
                }
                updateLiveDataRegistration(14, profileFooter3Value);

                if (profileFooter3Value != null) {
                    profileFooter3ValueGetValue = (java.lang.CharSequence) profileFooter3Value.getValue();
                }
            }
            if ((dirtyFlags & 0x600008000L) != 0) {
                LiveData profileSignText = null;
                if (profile != null) {
                    // read profile.getSignText()
                    profileSignText = profile.getSignText();
                }
                updateLiveDataRegistration(15, profileSignText);

                if (profileSignText != null) {
                    profileSignTextGetValue = (java.lang.CharSequence) profileSignText.getValue();
                }
            }
            if ((dirtyFlags & 0x600010000L) != 0) {
                LiveData profileShowChat = null;
                if (profile != null) {
                    // read profile.getShowChat()
                    profileShowChat = profile.getShowChat();
                }
                updateLiveDataRegistration(16, profileShowChat);

                // One value serves two views, iconFive and titleText.
                boolean profileShowChatGetValueBoolean = ViewDataBinding.safeUnbox(profileShowChat != null ? (java.lang.Boolean) profileShowChat.getValue() : null);
                if((dirtyFlags & 0x600010000L) != 0) {
                    if(profileShowChatGetValueBoolean) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }

                profileShowChatViewVISIBLEViewGONE = ((profileShowChatGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600020000L) != 0) {
                LiveData profileIdentityText = null;
                if (profile != null) {
                    // read profile.getIdentityText()
                    profileIdentityText = profile.getIdentityText();
                }
                updateLiveDataRegistration(17, profileIdentityText);

                if (profileIdentityText != null) {
                    profileIdentityTextGetValue = (java.lang.CharSequence) profileIdentityText.getValue();
                }
            }
            if ((dirtyFlags & 0x600040000L) != 0) {
                LiveData profileNickname = null;
                if (profile != null) {
                    // read profile.getNickname()
                    profileNickname = profile.getNickname();
                }
                updateLiveDataRegistration(18, profileNickname);

                if (profileNickname != null) {
                    profileNicknameGetValue = (java.lang.CharSequence) profileNickname.getValue();
                }
            }
            if ((dirtyFlags & 0x600080000L) != 0) {
                LiveData profileFooter1Text = null;
                if (profile != null) {
                    // read profile.getFooter1Text()
                    profileFooter1Text = profile.getFooter1Text();
                }
                updateLiveDataRegistration(19, profileFooter1Text);

                if (profileFooter1Text != null) {
                    profileFooter1TextGetValue = (java.lang.CharSequence) profileFooter1Text.getValue();
                }

                // Only null counts as absent. An empty string is non-null and keeps the footer-1
                // row visible.
                boolean profileFooter1TextJavaLangObjectNull = (profileFooter1TextGetValue) != (null);
                if((dirtyFlags & 0x600080000L) != 0) {
                    if(profileFooter1TextJavaLangObjectNull) {
                            dirtyFlags |= 0x100000000000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                            dirtyFlags |= 0x200000000000000L;
                    }
                }

                // spacerView takes the opposite state: present text hides it and null text shows
                // it. Either the footer-1 row or the spacer is visible, never both.
                profileFooter1TextJavaLangObjectNullViewGONEViewVISIBLE = ((profileFooter1TextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                profileFooter1TextJavaLangObjectNullViewVISIBLEViewGONE = ((profileFooter1TextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600100000L) != 0) {
                LiveData profileFooter3Clickable = null;
                if (profile != null) {
                    // read profile.getFooter3Clickable()
                    profileFooter3Clickable = profile.getFooter3Clickable();
                }
                updateLiveDataRegistration(20, profileFooter3Clickable);

                profileFooter3ClickableGetValue = ViewDataBinding.safeUnbox(profileFooter3Clickable != null ? (java.lang.Boolean) profileFooter3Clickable.getValue() : null);
            }
            if ((dirtyFlags & 0x600200000L) != 0) {
                LiveData profileIsFriend = null;
                if (profile != null) {
                    // read profile.isFriend()
                    profileIsFriend = profile.isFriend();
                }
                updateLiveDataRegistration(21, profileIsFriend);

                if (profileIsFriend != null) {
                    // isFriend stays a boxed Boolean, so a null value reaches setSelected as null
                    // rather than false.
                    profileIsFriendGetValue = (java.lang.Boolean) profileIsFriend.getValue();
                }
            }
            if ((dirtyFlags & 0x600400000L) != 0) {
                LiveData profileFooter2Text = null;
                if (profile != null) {
                    // read profile.getFooter2Text()
                    profileFooter2Text = profile.getFooter2Text();
                }
                updateLiveDataRegistration(22, profileFooter2Text);

                if (profileFooter2Text != null) {
                    profileFooter2TextGetValue = (java.lang.CharSequence) profileFooter2Text.getValue();
                }

                // The same null test as footer 1, for the footer-2 row. This footer has no spacer
                // counterpart.
                boolean profileFooter2TextJavaLangObjectNull = (profileFooter2TextGetValue) != (null);
                if((dirtyFlags & 0x600400000L) != 0) {
                    if(profileFooter2TextJavaLangObjectNull) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                profileFooter2TextJavaLangObjectNullViewVISIBLEViewGONE = ((profileFooter2TextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600800000L) != 0) {
                LiveData profileFooter1Unit = null;
                if (profile != null) {
                    // read profile.getFooter1Unit()
                    profileFooter1Unit = profile.getFooter1Unit();
                }
                updateLiveDataRegistration(23, profileFooter1Unit);

                if (profileFooter1Unit != null) {
                    profileFooter1UnitGetValue = (java.lang.CharSequence) profileFooter1Unit.getValue();
                }
            }
            if ((dirtyFlags & 0x601000000L) != 0) {
                LiveData profileShowIdentityTip = null;
                if (profile != null) {
                    // read profile.getShowIdentityTip()
                    profileShowIdentityTip = profile.getShowIdentityTip();
                }
                updateLiveDataRegistration(24, profileShowIdentityTip);

                boolean profileShowIdentityTipGetValueBoolean = ViewDataBinding.safeUnbox(profileShowIdentityTip != null ? (java.lang.Boolean) profileShowIdentityTip.getValue() : null);
                if((dirtyFlags & 0x601000000L) != 0) {
                    if(profileShowIdentityTipGetValueBoolean) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                profileShowIdentityTipViewVISIBLEViewGONE = ((profileShowIdentityTipGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // extraText is read as a field, and its value is cast to Integer and used later as
            // avatarView2's image resource.
            if ((dirtyFlags & 0x602000000L) != 0) {
                LiveData profileExtraText = null;
                if (profile != null) {
                    // read profile.extraText
                    profileExtraText = profile.extraText;
                }
                updateLiveDataRegistration(25, profileExtraText);

                if (profileExtraText != null) {
                    profileExtraTextGetValue = (java.lang.Integer) profileExtraText.getValue();
                }
            }
            if ((dirtyFlags & 0x604000000L) != 0) {
                LiveData profileFooter1Value = null;
                if (profile != null) {
                    // read profile.getFooter1Value()
                    profileFooter1Value = profile.getFooter1Value();
                }
                updateLiveDataRegistration(26, profileFooter1Value);

                if (profileFooter1Value != null) {
                    profileFooter1ValueGetValue = (java.lang.CharSequence) profileFooter1Value.getValue();
                }
            }
            if ((dirtyFlags & 0x608000000L) != 0) {
                LiveData profileIsSelf = null;
                if (profile != null) {
                    // read profile.isSelf()
                    profileIsSelf = profile.isSelf();
                }
                updateLiveDataRegistration(27, profileIsSelf);

                // A missing value unboxes to false, so the views this flag hides stay shown when
                // there is no profile.
                boolean profileIsSelfGetValueBoolean = ViewDataBinding.safeUnbox(profileIsSelf != null ? (java.lang.Boolean) profileIsSelf.getValue() : null);
                if((dirtyFlags & 0x608000000L) != 0) {
                    if(profileIsSelfGetValueBoolean) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }

                // Inverted relative to the other flags: isSelf true hides iconFour and labelA, and
                // false or missing shows them.
                profileIsSelfViewGONEViewVISIBLE = ((profileIsSelfGetValueBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x610000000L) != 0) {
                LiveData profileShowActiveScore = null;
                if (profile != null) {
                    // read profile.getShowActiveScore()
                    profileShowActiveScore = profile.getShowActiveScore();
                }
                updateLiveDataRegistration(28, profileShowActiveScore);

                boolean profileShowActiveScoreGetValueBoolean = ViewDataBinding.safeUnbox(profileShowActiveScore != null ? (java.lang.Boolean) profileShowActiveScore.getValue() : null);
                if((dirtyFlags & 0x610000000L) != 0) {
                    if(profileShowActiveScoreGetValueBoolean) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }

                profileShowActiveScoreViewVISIBLEViewGONE = ((profileShowActiveScoreGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x620000000L) != 0) {
                LiveData profileActiveAddIcon = null;
                if (profile != null) {
                    // read profile.getActiveAddIcon()
                    profileActiveAddIcon = profile.getActiveAddIcon();
                }
                updateLiveDataRegistration(29, profileActiveAddIcon);

                boolean profileActiveAddIconGetValueBoolean = ViewDataBinding.safeUnbox(profileActiveAddIcon != null ? (java.lang.Boolean) profileActiveAddIcon.getValue() : null);
                if((dirtyFlags & 0x620000000L) != 0) {
                    if(profileActiveAddIconGetValueBoolean) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }

                profileActiveAddIconViewVISIBLEViewGONE = ((profileActiveAddIconGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x640000000L) != 0) {
                LiveData profileNicknameLabel = null;
                if (profile != null) {
                    // read profile.getNicknameLabel()
                    profileNicknameLabel = profile.getNicknameLabel();
                }
                updateLiveDataRegistration(30, profileNicknameLabel);

                if (profileNicknameLabel != null) {
                    profileNicknameLabelGetValue = (java.lang.CharSequence) profileNicknameLabel.getValue();
                }
            }
            // 0x680000000 is bit 31 plus bits 33 and 34.
            if ((dirtyFlags & 0x680000000L) != 0) {
                LiveData profileFooter3Text = null;
                if (profile != null) {
                    // read profile.getFooter3Text()
                    profileFooter3Text = profile.getFooter3Text();
                }
                updateLiveDataRegistration(31, profileFooter3Text);

                if (profileFooter3Text != null) {
                    profileFooter3TextGetValue = (java.lang.CharSequence) profileFooter3Text.getValue();
                }

                // The same null test again, for the footer-3 row.
                boolean profileFooter3TextJavaLangObjectNull = (profileFooter3TextGetValue) != (null);
                if((dirtyFlags & 0x680000000L) != 0) {
                    if(profileFooter3TextJavaLangObjectNull) {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }

                profileFooter3TextJavaLangObjectNullViewVISIBLEViewGONE = ((profileFooter3TextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x700000000 is bit 32 plus bits 33 and 34.
            if ((dirtyFlags & 0x700000000L) != 0) {
                LiveData profileFooter2Unit = null;
                if (profile != null) {
                    // read profile.getFooter2Unit()
                    profileFooter2Unit = profile.getFooter2Unit();
                }
                updateLiveDataRegistration(32, profileFooter2Unit);

                if (profileFooter2Unit != null) {
                    profileFooter2UnitGetValue = (java.lang.CharSequence) profileFooter2Unit.getValue();
                }
            }
        }
        // Write phase. Each guard repeats the mask of the read block that filled the value used.
        if ((dirtyFlags & 0x600000002L) != 0) {
            this.iconOne.setVisibility(profileShowSignEditViewVISIBLEViewGONE);
        }
        // Checks bit 34 alone, so listeners are attached on invalidateAll passes such as the
        // constructor's and not on setProfile. The listener objects are final and do not depend on
        // the profile. Ids by view: iconOne 7, iconTwo 5, iconThree 2, iconFour 12, iconFive 13,
        // iconSix 3, avatarView 1, labelB 6, labelC 4, dividerOne 8.
        if ((0x400000000L & dirtyFlags) != 0) {
            this.iconOne.setOnClickListener(onBirthdayClickListener);
            this.iconTwo.setOnClickListener(onSchoolClickListener);
            this.iconThree.setOnClickListener(onEmailClickListener);
            this.iconFour.setOnClickListener(onAddressClickListener);
            this.iconFive.setOnClickListener(onAvatarClickListener);
            this.iconSix.setOnClickListener(onPasswordClickListener);
            this.avatarView.setOnClickListener(onIntroClickListener);
            this.labelB.setOnClickListener(onTagClickListener);
            this.labelC.setOnClickListener(onLogoutClickListener);
            this.dividerOne.setOnClickListener(onGenderClickListener);
        }
        if ((dirtyFlags & 0x601000000L) != 0) {
            this.iconTwo.setVisibility(profileShowIdentityTipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600000010L) != 0) {
            this.iconThree.setVisibility(profileHolidayVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600000001L) != 0) {
            // iconThree takes its visibility and its image from separate bits, so each can change
            // without redoing the other.
            BindingAdapters.setImageRes(this.iconThree, profileHolidayIconResGetValue);
        }
        if ((dirtyFlags & 0x608000000L) != 0) {
            this.iconFour.setVisibility(profileIsSelfViewGONEViewVISIBLE);
            this.labelA.setVisibility(profileIsSelfViewGONEViewVISIBLE);
        }
        if ((0x600200000L & dirtyFlags) != 0) {
            // iconFive's selected state comes from isFriend and its visibility from showChat, in
            // the next block.
            BindingAdapters.setSelected(this.iconFive, profileIsFriendGetValue);
        }
        if ((0x600010000L & dirtyFlags) != 0) {
            this.iconFive.setVisibility(profileShowChatViewVISIBLEViewGONE);
            this.titleText.setVisibility(profileShowChatViewVISIBLEViewGONE);
        }
        // iconSix and labelC share the state-0 result, and labelB takes the state-1 result.
        if ((dirtyFlags & 0x600000040L) != 0) {
            this.iconSix.setVisibility(profileStateCodeInt0ViewVISIBLEViewGONE);
            this.labelB.setVisibility(profileStateCodeInt1ViewVISIBLEViewGONE);
            this.labelC.setVisibility(profileStateCodeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600000200L) != 0) {
            // avatarView gets the URL string, while avatarView2 below gets an Integer resource
            // from extraText.
            BindingAdapters.loadAvatar(this.avatarView, profileAvatarUrlGetValue);
        }
        if ((dirtyFlags & 0x602000000L) != 0) {
            BindingAdapters.setImageRes(this.avatarView2, profileExtraTextGetValue);
        }
        if ((dirtyFlags & 0x610000000L) != 0) {
            this.progressContainer.setVisibility(profileShowActiveScoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620000000L) != 0) {
            this.arrowView.setVisibility(profileActiveAddIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600000400L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, profileActiveScoreGetValue);
        }
        if ((dirtyFlags & 0x640000000L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, profileNicknameLabelGetValue);
        }
        // Footer-1 row: labelG shows the text, and labelJ, labelM and dividerTwo follow whether it
        // is present. spacerView does the opposite.
        if ((dirtyFlags & 0x600080000L) != 0) {
            this.spacerView.setVisibility(profileFooter1TextJavaLangObjectNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.labelG, profileFooter1TextGetValue);
            this.labelG.setVisibility(profileFooter1TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.labelJ.setVisibility(profileFooter1TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.labelM.setVisibility(profileFooter1TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.dividerTwo.setVisibility(profileFooter1TextJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // labelB takes its hint from signTip and its text from signText. Both are guarded
        // separately, on bits 12 and 15.
        if ((dirtyFlags & 0x600001000L) != 0) {
            this.labelB.setHint(profileSignTipGetValue);
        }
        if ((dirtyFlags & 0x600008000L) != 0) {
            TextViewBindingAdapter.setText(this.labelB, profileSignTextGetValue);
        }
        if ((dirtyFlags & 0x600000020L) != 0) {
            TextViewBindingAdapter.setText(this.labelC, profileGradeNameGetValue);
        }
        if ((dirtyFlags & 0x600020000L) != 0) {
            TextViewBindingAdapter.setText(this.labelD, profileIdentityTextGetValue);
        }
        if ((dirtyFlags & 0x600000004L) != 0) {
            TextViewBindingAdapter.setText(this.labelE, profileMedalTextGetValue);
        }
        if ((dirtyFlags & 0x600040000L) != 0) {
            TextViewBindingAdapter.setText(this.labelF, profileNicknameGetValue);
        }
        // Footer-2 row: labelH shows the text, and labelK, labelN and dividerThree are shown only
        // when it is non-null.
        if ((dirtyFlags & 0x600400000L) != 0) {
            TextViewBindingAdapter.setText(this.labelH, profileFooter2TextGetValue);
            this.labelH.setVisibility(profileFooter2TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.labelK.setVisibility(profileFooter2TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.labelN.setVisibility(profileFooter2TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.dividerThree.setVisibility(profileFooter2TextJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Footer-3 row: labelI shows the text, and labelL, labelO and dividerFour are shown only
        // when it is non-null.
        if ((dirtyFlags & 0x680000000L) != 0) {
            TextViewBindingAdapter.setText(this.labelI, profileFooter3TextGetValue);
            this.labelI.setVisibility(profileFooter3TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.labelL.setVisibility(profileFooter3TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.labelO.setVisibility(profileFooter3TextJavaLangObjectNullViewVISIBLEViewGONE);
            this.dividerFour.setVisibility(profileFooter3TextJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Units go in labels J, K and L, and the values for the same three footers go in M, N and
        // O.
        if ((dirtyFlags & 0x600800000L) != 0) {
            TextViewBindingAdapter.setText(this.labelJ, profileFooter1UnitGetValue);
        }
        if ((dirtyFlags & 0x700000000L) != 0) {
            TextViewBindingAdapter.setText(this.labelK, profileFooter2UnitGetValue);
        }
        if ((0x600000100L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelL, profileFooter3UnitGetValue);
        }
        if ((dirtyFlags & 0x604000000L) != 0) {
            TextViewBindingAdapter.setText(this.labelM, profileFooter1ValueGetValue);
        }
        if ((dirtyFlags & 0x600000008L) != 0) {
            TextViewBindingAdapter.setText(this.labelN, profileFooter2ValueGetValue);
        }
        if ((0x600004000L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelO, profileFooter3ValueGetValue);
        }
        if ((0x600002000L & dirtyFlags) != 0) {
            this.dividerOne.setVisibility(profileBrandVisibleViewVISIBLEViewGONE);
        }
        // The listener is set before setClickable because attaching a click listener makes an
        // Android view clickable. The setClickable call that follows then applies the footer flag,
        // so a false or missing flag leaves dividerTwo not clickable. Swapping the two calls would
        // make every footer divider clickable.
        if ((dirtyFlags & 0x600000800L) != 0) {
            this.dividerTwo.setOnClickListener(onNameClickListener);
            this.dividerTwo.setClickable(profileFooter1ClickableGetValue);
        }
        // Same order for dividerThree, using footer2Clickable and source id 10.
        if ((0x600000080L & dirtyFlags) != 0) {
            this.dividerThree.setOnClickListener(onPhoneClickListener);
            this.dividerThree.setClickable(profileFooter2ClickableGetValue);
        }
        // Same order for dividerFour, using footer3Clickable and source id 11.
        if ((dirtyFlags & 0x600100000L) != 0) {
            this.dividerFour.setOnClickListener(onSaveClickListener);
            this.dividerFour.setClickable(profileFooter3ClickableGetValue);
        }
    }

    /**
     * Called by the PositionClickListener fields with the id each one was built with. Every id
     * from 1 to 13 does the same thing: when a profile is set, it passes the clicked view, wrapped
     * in a WeakViewHolder, to profile.onClick. The id is not passed on, so the item can tell
     * sources apart only by the view. With no profile, or an id outside 1 to 13, the click does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId , View view) {
        // localize variables for thread safety
        // profile
        ActivityUserInfoDetails.HeadItem profile = mProfile;
        // profile != null
        boolean profileJavaLangObjectNull = false;



        // Source ids by view: 13 iconFive, 5 iconTwo, 2 iconThree, 7 iconOne, 9 dividerTwo, 10
        // dividerThree, 1 avatarView, 8 dividerOne, 6 labelB, 11 dividerFour, 4 labelC, 3 iconSix,
        // 12 iconFour.
        switch(sourceId) {
            // Id 13 comes from onAvatarClickListener on iconFive.
            case 13: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 5 comes from onSchoolClickListener on iconTwo.
            case 5: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 2 comes from onEmailClickListener on iconThree.
            case 2: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 7 comes from onBirthdayClickListener on iconOne.
            case 7: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 9 comes from onNameClickListener on dividerTwo. That view is clickable only while
            // footer1Clickable holds true.
            case 9: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 10 comes from onPhoneClickListener on dividerThree, gated by footer2Clickable.
            case 10: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 1 comes from onIntroClickListener on avatarView.
            case 1: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 8 comes from onGenderClickListener on dividerOne.
            case 8: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 6 comes from onTagClickListener on labelB.
            case 6: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 11 comes from onSaveClickListener on dividerFour, gated by footer3Clickable.
            case 11: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 4 comes from onLogoutClickListener on labelC.
            case 4: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 3 comes from onPasswordClickListener on iconSix.
            case 3: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
            // Id 12 comes from onAddressClickListener on iconFour. That view is hidden while
            // isSelf holds true.
            case 12: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    new WeakReference<>(view);
                    profile.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }
}
