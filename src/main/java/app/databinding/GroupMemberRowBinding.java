/*
 * Binds one member row of a group-manager picker to a MemberItem: the avatar, the nickname as the
 * title, a selection indicator driven by isAdmin, and a status view that is hidden on the last
 * row. Observers on the item and on its four LiveData values set bits in mDirtyFlags.
 * requestRebind later leads to executeBindings, which takes and clears those bits and updates only
 * the views whose inputs changed. A row click goes through a PositionClickListener to onItemClick,
 * which toggles the item's isAdmin and, when the parent list is single-choice, clears that flag on
 * the other members.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySetGroupManager;
import com.welvefen.ddstudy.view.CircleImageView;

import java.util.Objects;

public class GroupMemberRowBinding extends SetGroupManagerBinding implements PositionClickListener.ClickHandler {
    public final RelativeLayout mboundView0;
    public final View indicatorView;
    public final View statusView;
    public final View.OnClickListener clickListener;

    public GroupMemberRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the row's five tagged views (indices 0 to 4) and returns them in an
        // array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private GroupMemberRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here is the number of observer slots: 0 avatar, 1 isAdmin, 2 isLast, 3 the item
        // itself, 4 nickname.
        super(bindingComponent, root, 5
                , (CircleImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.indicatorView = (View) bindings[1];
        this.indicatorView.setTag(null);
        this.statusView = (View) bindings[4];
        this.statusView.setTag(null);
        this.title.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be found again from the
        // row view alone.
        root.setTag(R.id.dataBinding, this);
        // The position 1 is passed back to onItemClick, which does not read it.
        clickListener = new PositionClickListener(this, 1);
        // Called last, so the rebind it requests sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 replaces all pending bits and lies inside every mask executeBindings tests
            // (0x29, 0x2a, 0x2c, 0x38). The next pass therefore re-reads every value and also
            // attaches the click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only variable id 2 is handled. Any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            ActivitySetGroupManager.MemberItem Member = (ActivitySetGroupManager.MemberItem) variable;
            // Re-registers slot 3 on the new item, so change notifications from it route to
            // onChangeMember.
            updateRegistration(3, Member);
            this.member = Member;
            synchronized (this) {
                // Bit 0x8 is in the avatar, isAdmin, isLast and nickname masks, so a new item
                // refreshes all four views.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    // this is the actual onClick callback.
    @Override
    public final void onItemClick(int position, View clickedView) {
        // The click does nothing while no item is bound or the view is null. The position argument
        // is never read.
        ActivitySetGroupManager.MemberItem presenterViewModel = this.member;
        boolean presenterViewModelJavaLangObjectNull = false;
        presenterViewModelJavaLangObjectNull = (presenterViewModel) != (null);
        boolean clickedViewJavaLangObjectNull = false;
        clickedViewJavaLangObjectNull = (clickedView) != (null);
        if (presenterViewModelJavaLangObjectNull && clickedViewJavaLangObjectNull) {
            clickedView.getId();
            clickedView.getId();
            ActivitySetGroupManager.SetGroupManagerViewModel memberList = presenterViewModel.getParentViewModel();
            // Throws NullPointerException when the item has no parent view model, before isAdmin
            // is touched.
            Objects.requireNonNull(memberList);
            MutableLiveData<Boolean> isAdmin = presenterViewModel.isAdmin();
            // Toggles with null counted as false: TRUE becomes false, while false or null becomes
            // true.
            isAdmin.setValue(!Objects.equals(isAdmin.getValue(), Boolean.TRUE));
            // single choice: clear the flag on every other member
            if (!memberList.isMultiple()) {
                for (ActivitySetGroupManager.MemberItem other : memberList.getMembers()) {
                    // Skips the clicked item and any member not already TRUE, so only set flags
                    // are written. Example: A is TRUE and B is clicked from false; B becomes true
                    // and A is set to false.
                    if (Objects.equals(other, presenterViewModel) || !Objects.equals(other.isAdmin().getValue(), Boolean.TRUE)) {
                        continue;
                    }
                    other.isAdmin().setValue(Boolean.FALSE);
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback by slot number. An unknown slot returns false, so no rebind
        // is requested for it.
        switch (localFieldId) {
            case 0:
                return onChangeMemberAvatar((MutableLiveData) object, fieldId);
            case 1:
                return onChangeMemberIsAdmin((MutableLiveData) object, fieldId);
            case 2:
                return onChangeMemberIsLast((MutableLiveData) object, fieldId);
            case 3:
                return onChangeMember((ActivitySetGroupManager.MemberItem) object, fieldId);
            case 4:
                return onChangeMemberNickname((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMemberAvatar(MutableLiveData MemberAvatar, int fieldId) {
        // Only fieldId 0 marks the avatar dirty; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMemberIsAdmin(MutableLiveData MemberIsAdmin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMemberIsLast(MutableLiveData MemberIsLast, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMember(ActivitySetGroupManager.MemberItem Member, int fieldId) {
        // For the item slot, fieldId 0 sets 0x8, the same bit setVariable uses, so a change on the
        // item re-reads all four LiveData values.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMemberNickname(MutableLiveData MemberNickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String memberAvatarValue = null;
        LiveData memberAvatar = null;
        LiveData memberIsAdmin = null;
        Boolean memberIsAdminValue = null;
        int memberIsLastViewGONEViewVISIBLE = 0;
        ActivitySetGroupManager.MemberItem member = this.member;
        CharSequence memberNicknameValue = null;
        boolean memberIsLastValue = false;
        LiveData memberIsLast = null;
        LiveData memberNickname = null;

        // 0x3f covers bits 0x1 through 0x20; if none is set, no value is read or registered.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 is the avatar, item and first-binding bits together, and any one of them
            // re-reads the avatar.
            if ((dirtyFlags & 0x29L) != 0) {

                if (member != null) {
                    // read Member.getAvatar()
                    memberAvatar = member.getAvatar();
                }
                // Slot 0 is re-registered on every pass that reads the avatar, with null as well,
                // so it follows whichever item is bound now.
                updateLiveDataRegistration(0, memberAvatar);


                if (memberAvatar != null) {
                    // read Member.getAvatar().getValue()
                    memberAvatarValue = (String) memberAvatar.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (member != null) {
                    // read Member.isAdmin()
                    memberIsAdmin = member.isAdmin();
                }
                updateLiveDataRegistration(1, memberIsAdmin);


                if (memberIsAdmin != null) {
                    // read Member.isAdmin().getValue()
                    memberIsAdminValue = (Boolean) memberIsAdmin.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (member != null) {
                    // read Member.isLast()
                    memberIsLast = member.isLast();
                }
                updateLiveDataRegistration(2, memberIsLast);


                // safeUnbox turns a missing item, LiveData or value into false. isLast TRUE gives
                // GONE, and false or null keeps the status view VISIBLE.
                memberIsLastValue = ViewDataBinding.safeUnbox(memberIsLast != null ? (Boolean) memberIsLast.getValue() : null);
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (memberIsLastValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                memberIsLastViewGONEViewVISIBLE = ((memberIsLastValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (member != null) {
                    // read Member.getNickname()
                    memberNickname = member.getNickname();
                }
                updateLiveDataRegistration(4, memberNickname);


                if (memberNickname != null) {
                    // read Member.getNickname().getValue()
                    memberNicknameValue = (CharSequence) memberNickname.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.loadAvatar(this.avatar, memberAvatarValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on the first pass (bit 0x20); the same listener object serves every
            // item bound later.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // A null isAdmin value is passed to setSelected unchanged.
            BindingAdapters.setSelected(this.indicatorView, memberIsAdminValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.statusView.setVisibility(memberIsLastViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // With no item bound, the title text is set to null.
            TextViewBindingAdapter.setText(this.title, memberNicknameValue);
        }
    }

    // dirty flags: 0x1 avatar, 0x2 isAdmin, 0x4 isLast, 0x8 member, 0x10 nickname, 0x20 first binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
