/*
 * Handles taps on a group member row's swipe-menu buttons. Button 1 puts the member's userId into
 * the remove dialog and shows the actions. Any other button sets URL type 1 and requests data for
 * the login id, group id and member id.
 */
package app.ui.callbacks2

import app.util.AccountInfo
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers

class GroupMembersActionListener(val groupMembersActivity: ActivityGroupMembers) : OnItemMenuClickListener {

    override fun onItemClick(menu: SwipeMenuBridge, position: Int) {
        menu.closeMenu()
        // menu.position is the button's index within the swipe menu, while position is the row
        // index into displayedMembers.
        val status = menu.position
        if (status == 1) {
            groupMembersActivity.viewModel.removeDialog.userId = groupMembersActivity.viewModel.displayedMembers[position].userId
            groupMembersActivity.viewModel.actionsVisible.setValue(true)
        } else {
            val memberId = groupMembersActivity.viewModel.displayedMembers[position].userId
            groupMembersActivity.viewModel.setUrlType(1)
            groupMembersActivity.viewModel.getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), groupMembersActivity.viewModel.groupId, memberId))
        }

    }
}
