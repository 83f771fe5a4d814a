/*
 * Filters group members by a search keyword. A null or empty keyword restores the full list;
 * otherwise members whose nickname or remark contains the keyword, ignoring case, are put into the
 * displayed list.
 */
package app.ui.callbacks2;

import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;

import java.util.ArrayList;

public final class GroupMembersFilterObserver implements androidx.lifecycle.Observer {
  public final ActivityGroupMembers activity;

  public GroupMembersFilterObserver(ActivityGroupMembers activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    CharSequence keyword = (CharSequence) o;
    ActivityGroupMembers.GroupMembersViewModel viewModel =
        activity.getViewModel();
    if (keyword == null || keyword.length() == 0) {
      BaseListAdapter.resetList(viewModel.allMembers, viewModel.displayedMembers);
    } else {
      // Case-insensitive match on either the nickname or the remark
      ArrayList<ActivityGroupMembers.MemberItemViewModel> list = new ArrayList<>();
      // The order of allMembers is kept, and each member is added at most once because a nickname
      // match skips the remark test.
      for (ActivityGroupMembers.MemberItemViewModel member : viewModel.allMembers) {
        CharSequence nickname = member.getNickname().getValue();
        if (nickname != null && kotlin.text.StringsKt.contains(nickname, keyword, true)) {
          list.add(member);
          continue;
        }
        CharSequence remark = member.getRemark().getValue();
        // A null remark never matches, e.g. keyword "li" with nickname "Bob" and a null remark
        // leaves that member out.
        if (remark == null || !kotlin.text.StringsKt.contains(remark, keyword, true)) {
          continue;
        }
        list.add(member);
      }
      BaseListAdapter.resetList(list, viewModel.displayedMembers);
    }
  }
}
