/*
 * Binds a group member row to an ActivityGroupMembers.MemberItemViewModel. The row has an avatar,
 * a nickname, a sign line that shows only when it has text, and four icons whose visibility
 * follows Boolean LiveData. Eight observed slots feed dirty bits 0x1 to 0x80, and 0x100 forces a
 * full rebind. setViewModel and onFieldChange set bits under the object lock and request a rebind;
 * executeBindings then re-reads only the marked sources and writes the matching views. A tap on
 * clickArea reaches onItemClick, which builds a parameter map and has the parent view model send a
 * toMemberInfo message.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;
import com.welvefen.ddstudy.view.CircleImageView;

import java.util.HashMap;

import app.ui.click.PositionClickListener;
import app.util.PrefsHelper;

/**
 * Only one PositionClickListener exists, with source id 1, and it reports taps back to onItemClick
 * here.
 */
public class GroupMemberBinding extends GroupMembersItemBinding implements PositionClickListener.ClickHandler {

    // one bit per observed field, 0x100 requests a full rebind
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final ImageView ownerIcon;
    public final ImageView adminIcon;
    public final ImageView mutedIcon;
    public final ImageView approveIcon;
    public final TextView signText;
    public final View clickArea;
    public final View.OnClickListener memberClickListener;

    public GroupMemberBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns nine views for slots 0 to 8. Slot 1 (avatarView) and slot 5
        // (nameText) go to the base class, and the rest are kept as fields here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private GroupMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8, (CircleImageView) bindings[1], (TextView) bindings[5]);
        // Each located view has its layout tag cleared. The root is then tagged with this binding
        // so the binding can be recovered from the view.
        this.avatarView.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        ownerIcon = (ImageView) bindings[2];
        ownerIcon.setTag(null);
        adminIcon = (ImageView) bindings[3];
        adminIcon.setTag(null);
        this.mutedIcon = (ImageView) bindings[4];
        this.mutedIcon.setTag(null);
        this.approveIcon = (ImageView) bindings[6];
        this.approveIcon.setTag(null);
        this.signText = (TextView) bindings[7];
        this.signText.setTag(null);
        this.clickArea = (View) bindings[8];
        this.clickArea.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        memberClickListener = new PositionClickListener(this, 1);
        // Only 0x100 is set. Because every mask in executeBindings contains it, the first pass
        // reads all seven LiveData and attaches memberClickListener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, since 0x100 already triggers the work of
            // every other bit.
            mDirtyFlags = 0x100L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // The slot numbers are those given to updateRegistration and updateLiveDataRegistration,
        // and slot n sets bit 1 << n. For example, slot 7 (getNickname) sets 0x80 and slot 6 (the
        // view model) sets 0x40.
        switch (index) {
            case 7:
                return onChangeNickname((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModel((ActivityGroupMembers.MemberItemViewModel) object, fieldId);
            case 5:
                return onChangeIsMuted((MutableLiveData) object, fieldId);
            case 4:
                return onChangeRoleAdmin((MutableLiveData) object, fieldId);
            case 3:
                return onChangeApproveNeeded((MutableLiveData) object, fieldId);
            case 2:
                return onChangeRoleOwner((MutableLiveData) object, fieldId);
            case 1:
                return onChangeAvatarUrl((MutableLiveData) object, fieldId);
            case 0:
                return onChangeSign((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ActivityGroupMembers.MemberItemViewModel mViewModel, int fieldId) {
        // Only field id 0, a change of the whole observed object, counts. Because 0x40 is in every
        // read mask, a view model change re-reads every source.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNickname(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsMuted(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoleAdmin(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApproveNeeded(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoleOwner(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatarUrl(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSign(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // The generic setter and the typed setter share one path through setViewModel.
            setViewModel((ActivityGroupMembers.MemberItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActivityGroupMembers.MemberItemViewModel mViewModel) {
        // Slot 6 makes later change notices of the view model arrive as onFieldChange(6, ...).
        // Passing null instead stops observing that slot.
        updateRegistration(6, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        // The bit is set under the lock before the rebind is requested, so the scheduled pass
        // picks it up.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared in one locked step. A notice that arrives mid-pass
            // therefore leaves bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityGroupMembers.MemberItemViewModel mViewModel = GroupMemberBinding.this.mViewModel;
        CharSequence sign = null;
        boolean signIsNull = false;
        String avatarUrl = null;
        int roleOwnerVisibility = 0;
        int approveNeededVisibility = 0;
        int roleAdminVisibility = 0;
        int isMutedVisibility = 0;
        CharSequence nickname = null;

        // 0x1ff covers bits 0 to 8, which are all the bits that onFieldChange, setViewModel and
        // invalidateAll can set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {
                LiveData signData = null;
                // With no view model, every source below stays null. Its slot stops being
                // observed, text and URL values stay null, and safeUnbox turns a missing Boolean
                // into false, which hides the icon.
                if (mViewModel != null) {
                    signData = mViewModel.getSign();
                }
                updateLiveDataRegistration(0, signData);

                if (signData != null) {
                    sign = (CharSequence) signData.getValue();
                }

                // The branch taken is recorded only in the local copy. 0x2000 means a non-null
                // sign was read, and the emptiness test after this block depends on it.
                signIsNull = sign == null;
                if ((dirtyFlags & 0x141L) != 0) {
                    if (signIsNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData avatarUrlData = null;
                if (mViewModel != null) {
                    avatarUrlData = mViewModel.getAvatar();
                }
                updateLiveDataRegistration(1, avatarUrlData);

                if (avatarUrlData != null) {
                    avatarUrl = (String) avatarUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData roleOwnerData = null;
                if (mViewModel != null) {
                    // The value of isAskFirst() sets ownerIcon's visibility: true shows the icon,
                    // while false or null gives GONE.
                    roleOwnerData = mViewModel.isAskFirst();
                }
                updateLiveDataRegistration(2, roleOwnerData);

                boolean roleOwner = ViewDataBinding.safeUnbox(roleOwnerData != null ? (Boolean) roleOwnerData.getValue() : null);

                if ((dirtyFlags & 0x144L) != 0) {
                    if (roleOwner) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                roleOwnerVisibility = roleOwner ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData approveNeededData = null;
                if (mViewModel != null) {
                    // getSawActionsRecord() drives approveIcon in the same way.
                    approveNeededData = mViewModel.getSawActionsRecord();
                }
                updateLiveDataRegistration(3, approveNeededData);

                boolean approveNeeded = ViewDataBinding.safeUnbox(approveNeededData != null ? (Boolean) approveNeededData.getValue() : null);

                if ((dirtyFlags & 0x148L) != 0) {
                    if (approveNeeded) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                approveNeededVisibility = approveNeeded ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                LiveData roleAdminData = null;
                if (mViewModel != null) {
                    // isAdmin() drives adminIcon in the same way.
                    roleAdminData = mViewModel.isAdmin();
                }
                updateLiveDataRegistration(4, roleAdminData);

                boolean roleAdmin = ViewDataBinding.safeUnbox(roleAdminData != null ? (Boolean) roleAdminData.getValue() : null);

                if ((dirtyFlags & 0x150L) != 0) {
                    if (roleAdmin) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                roleAdminVisibility = roleAdmin ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                LiveData isMutedData = null;
                if (mViewModel != null) {
                    // isMuted() drives mutedIcon in the same way.
                    isMutedData = mViewModel.isMuted();
                }
                updateLiveDataRegistration(5, isMutedData);

                boolean isMuted = ViewDataBinding.safeUnbox(isMutedData != null ? (Boolean) isMutedData.getValue() : null);

                if ((dirtyFlags & 0x160L) != 0) {
                    if (isMuted) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                isMutedVisibility = isMuted ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData nicknameData = null;
                if (mViewModel != null) {
                    nicknameData = mViewModel.getNickname();
                }
                updateLiveDataRegistration(7, nicknameData);

                if (nicknameData != null) {
                    nickname = (CharSequence) nicknameData.getValue();
                }
            }
        }
        // the sign is hidden when it is null or empty
        boolean signIsEmpty = (dirtyFlags & 0x2000L) != 0 && (sign != null ? sign.length() : 0) == 0;
        // 0x2000 is set only when the sign block ran and read a non-null value, so signIsEmpty is
        // false whenever that block was skipped. In that case the visibility block here is skipped
        // too. Example: sign "" gives signIsNull false, 0x2000 set and length 0, so hideSign is
        // true and the view is GONE. Sign "Hi" gives VISIBLE.
        int signVisibility = 0;
        if ((dirtyFlags & 0x141L) != 0) {
            boolean hideSign = signIsNull ? true : signIsEmpty;
            if ((dirtyFlags & 0x141L) != 0) {
                if (hideSign) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            signVisibility = hideSign ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // When the source or the view model is missing, a null URL is still passed to
            // loadAvatar.
            BindingAdapters.loadAvatar(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.ownerIcon.setVisibility(roleOwnerVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.adminIcon.setVisibility(roleAdminVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.mutedIcon.setVisibility(isMutedVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.approveIcon.setVisibility(approveNeededVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Text and visibility share mask 0x141, so a sign change updates both in the same
            // pass.
            TextViewBindingAdapter.setText(this.signText, sign);
            this.signText.setVisibility(signVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener is attached only on a full rebind, not when the view model changes.
            this.clickArea.setOnClickListener(memberClickListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nickname);
        }
    }

    /**
     * 跳转至成员信息
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is not consulted, because memberClickListener is the only listener calling in.
        ActivityGroupMembers.MemberItemViewModel mViewModel = GroupMemberBinding.this.mViewModel;
        boolean hasViewModel = mViewModel != null;
        // Nothing happens without a view model or a view.
        if (hasViewModel && view != null) {
            view.getId();
            view.getId();
            // The parent view model supplies the application, the group id and the message
            // channel, so a member item needs its parent set before its row is tapped.
            ActivityGroupMembers.GroupMembersViewModel parent = mViewModel.getParentViewModel();
            HashMap map = new HashMap<>();
            // login_id is read from stored preferences through the parent's application, using the
            // given default when nothing is stored. Together with the member's userId and the
            // groupId, it forms the payload of the toMemberInfo message.
            map.put("login_id", PrefsHelper.getString(parent.getMApplication(), "login_id", ""));
            map.put("userId", mViewModel.getUserId());
            map.put("groupId", parent.getGroupId());
            parent.sendMessageToContext("toMemberInfo", map);
        }
    }
}
