package app.ui.callbacks2

import app.util.AccountInfo
import c.p.a.g_2
import c.p.a.j_2
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers

class GroupMembersActionListener(val groupMembersActivity: ActivityGroupMembers) : g_2 {

    /**
     * When the menu's status is 1, the chosen member is stored for the remove dialog and the
     * actions are shown. Any other status requests data for that member with URL type 1.
     */
    override fun a(menu: j_2, position: Int) {
        menu.a()
        val status = menu.b
        if (status == 1) {
            groupMembersActivity.viewModel.removeDialog.userId = groupMembersActivity.viewModel.displayedMembers[position].userId
            groupMembersActivity.viewModel.actionsVisible.setValue(true)
        } else {
            val memberId = groupMembersActivity.viewModel.displayedMembers[position].userId
            groupMembersActivity.viewModel.setUrlType(1)
            groupMembersActivity.viewModel.getData(1, AccountInfo.getLoginId(), groupMembersActivity.viewModel.groupId, memberId)
        }

    }
}
