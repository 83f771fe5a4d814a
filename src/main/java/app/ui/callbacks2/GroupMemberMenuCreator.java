/*
 * Builds the right-side swipe menu for each row of the group member list. Rows get two
 * full-height, 60dp-wide buttons, a mute toggle and a remove button, only when the view model
 * allows managing members.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;

public final class GroupMemberMenuCreator implements com.yanzhenjie.recyclerview.SwipeMenuCreator {
  public final ActivityGroupMembers activity;

  public GroupMemberMenuCreator(ActivityGroupMembers activity) {
    this.activity = activity;
  }

  @Override
  public void onCreateMenu(com.yanzhenjie.recyclerview.SwipeMenu leftMenu, com.yanzhenjie.recyclerview.SwipeMenu rightMenu, int position) {
    // Without manage rights nothing is added, so the row has no swipe menu items.
    if (activity.getViewModel().canManageMembers) {
      com.yanzhenjie.recyclerview.SwipeMenuItem muteItem = new com.yanzhenjie.recyclerview.SwipeMenuItem(activity.getApplicationContext());
      muteItem.setTextColorResource(R.color.white);
      muteItem.setTextSize(16);
      Resources resources = activity.getResources();
      // 60dp wide
      muteItem.setWidth((int) TypedValue.applyDimension(1, 60.0F, resources.getDisplayMetrics()));
      // A height of -1 asks for the full height of the row.
      muteItem.setHeight(-1);
      // Orientation 0 lays the items side by side; the same value is set again before the second
      // item.
      rightMenu.setOrientation(0);
      // The label and color follow the member's mute state at the time the menu is built, and a
      // null state counts as not muted.
      if (Boolean.TRUE.equals(activity.getViewModel()
          .displayedMembers.get(position).isMuted().getValue())) {
        muteItem.setBackgroundColorResource(R.color.blue_007aff);
        muteItem.setText("\u89e3\u7981");
      } else {
        muteItem.setBackgroundColorResource(R.color.gray_888d8f);
        muteItem.setText("\u7981\u8a00");
      }
      // The mute item is added first, so it sits before the remove button.
      rightMenu.addMenuItem(muteItem);
      com.yanzhenjie.recyclerview.SwipeMenuItem removeItem = new com.yanzhenjie.recyclerview.SwipeMenuItem(activity.getApplicationContext());
      removeItem.setTextColorResource(R.color.white);
      removeItem.setTextSize(16);
      Resources resources1 = activity.getResources();
      removeItem.setWidth((int) TypedValue.applyDimension(1, 60.0F, resources1.getDisplayMetrics()));
      removeItem.setHeight(-1);
      rightMenu.setOrientation(0);
      removeItem.setBackgroundColorResource(R.color.red_f56264);
      removeItem.setText("\u79fb\u9664");
      rightMenu.addMenuItem(removeItem);
    }
  }
}
