package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;

/**
 * Builds the swipe menu for a member row. The menu holds two items, mute and remove, and is built
 * only for a viewer who can manage members.
 */
public final class GroupMemberMenuCreator implements c.p.a.k_2 {
  public final ActivityGroupMembers activity;

  public GroupMemberMenuCreator(ActivityGroupMembers activity) {
    this.activity = activity;
  }

  @Override
  public void a(c.p.a.i_2 leftMenu, c.p.a.i_2 rightMenu, int position) {
    // Without manage rights the right menu stays empty, so the row has no swipe actions.
    if (((ActivityGroupMembers.GroupMembersViewModel) activity.getViewModel()).canManageMembers) {
      c.p.a.l_2 muteItem = new c.p.a.l_2(activity.getApplicationContext());
      muteItem.b(R.color.white);
      muteItem.e = 16;
      Resources resources = activity.getResources();
      // 60dp wide
      muteItem.f = (int) TypedValue.applyDimension(1, 60.0F, resources.getDisplayMetrics());
      // Both items use the same white text, text size 16 and a 60dp width. For example, 60dp
      // becomes 180px at density 3.
      muteItem.g = -1;
      rightMenu.a = 0;
      // The label and colour of the first item follow that member's muted state. A null state is
      // treated like not muted.
      if (Boolean.TRUE.equals(((ActivityGroupMembers.GroupMembersViewModel) activity.getViewModel())
          .members.get(position).isMuted.d())) {
        muteItem.a(R.color.blue_007aff);
        muteItem.c = "\u89e3\u7981";
      } else {
        muteItem.a(R.color.gray_888d8f);
        muteItem.c = "\u7981\u8a00";
      }
      rightMenu.b.add(muteItem);
      // The remove item is added after the mute item, so it always takes the second slot.
      c.p.a.l_2 removeItem = new c.p.a.l_2(activity.getApplicationContext());
      removeItem.b(R.color.white);
      removeItem.e = 16;
      Resources resources1 = activity.getResources();
      removeItem.f = (int) TypedValue.applyDimension(1, 60.0F, resources1.getDisplayMetrics());
      removeItem.g = -1;
      rightMenu.a = 0;
      removeItem.a(R.color.red_f56264);
      removeItem.c = "\u79fb\u9664";
      rightMenu.b.add(removeItem);
    }
  }
}
