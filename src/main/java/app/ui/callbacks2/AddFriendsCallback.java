/*
 * Holds the add-friends activity as the host that its PermissionHost interface asks for, and adds
 * no methods of its own.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAddFriends;

public final class AddFriendsCallback implements ActivityAddFriends.PermissionHost {
   public final ActivityAddFriends activity;

   public AddFriendsCallback(ActivityAddFriends activity) {
      this.activity = activity;
   }
}
