/*
 * Applies a loaded group member response to the group members view model. When run, it sets
 * whether members can be managed, shows or hides the title bar's add-member icon and sets the
 * title. When the response has members, it also rebuilds one item view model per member into
 * allMembers and the displayed list. The loading dialog is dismissed at the end whether or not
 * members were present.
 */
package app.ui.callbacks2;

import android.text.Html;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.base.BaseListAdapter;

import androidx.lifecycle.MutableLiveData;

public final class GroupMembersUpdateRunnable implements Runnable {
    public final ActivityGroupMembers.GroupMembersViewModel group;
    public final ActivityGroupMembers.ModelOfActivity.GroupChatMemberData memberData;

    public GroupMembersUpdateRunnable(ActivityGroupMembers.GroupMembersViewModel groupMembersViewModel, ActivityGroupMembers.ModelOfActivity.GroupChatMemberData groupChatMemberData) {
        this.group = groupMembersViewModel;
        this.memberData = groupChatMemberData;
    }

    @Override
    public final void run() {
        ActivityGroupMembers.GroupMembersViewModel group = this.group;
        ActivityGroupMembers.ModelOfActivity.GroupChatMemberData memberData = this.memberData;
        // Response flags are ints, and only the value 1 counts as true, so 0, 2 or any other value
        // reads as false.
        group.canManageMembers = memberData.isAdmin() == 1;
        if (memberData.isAdd() == 1) {
            group.titleBar.setRightSrc(R.drawable.selector_icon_add_group_member);
        } else {
            // Passing null clears the right icon when adding members is not allowed.
            group.titleBar.setRightSrc(null);
        }
        group.titleBar.getTitle().setValue(memberData.getTitle());
        Collection list = memberData.getList();
        // A null or empty list leaves the previous members in place rather than clearing them.
        if (list != null && !list.isEmpty()) {
            ArrayList items = new ArrayList<>();
            for (ActivityGroupMembers.ModelOfActivity.MemberData data : memberData.getList()) {
                ActivityGroupMembers.MemberItemViewModel item = new ActivityGroupMembers.MemberItemViewModel(group, data.getUserId());
                item.getAvatar().setValue(data.getAvatar());
                item.getNickname().setValue(data.getNickname());
                item.getSign().setValue(Html.fromHtml(data.getSign()));
                item.getSawActionsRecord().setValue(data.getBlueCircle() == 1);
                item.isAdmin().setValue(data.isAdmin() == 1);
                item.isAskFirst().setValue(data.getAskfirst() == 1);
                MutableLiveData<Boolean> shutUp = item.isMuted();
                Integer shutupIcon = data.getShutupIcon();
                // The mute icon flag may be null, and null counts as not muted.
                shutUp.setValue(shutupIcon != null && shutupIcon.intValue() == 1);
                items.add(item);
            }
            // allMembers is refilled with clear and addAll, so the same list object is kept;
            // displayedMembers is reset from the same new items.
            group.allMembers.clear();
            group.allMembers.addAll(items);
            BaseListAdapter.resetList(items, group.displayedMembers);
        }
        group.dismissLoadingDialog();
    }
}
