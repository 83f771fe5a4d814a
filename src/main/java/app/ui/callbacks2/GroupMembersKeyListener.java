/*
 * Consumes the enter key on the group members view and hides the keyboard when the key is
 * released. Every other key passes through unhandled.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import app.ui.base.MessageActivity;

import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMembersKeyListener implements View.OnKeyListener {
   public final ActivityGroupMembers activity;


   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      MessageActivity base = this.activity;
      Intrinsics.checkNotNullParameter(base, "this$0");
      boolean handled;
      // 66 is the enter key; the keyboard is hidden when it is released
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
         // Both the down and the up event of enter are consumed, so the view's default enter
         // handling does not run.
         handled = true;
         if (event.getAction() == KeyEvent.ACTION_UP) {
            base.hideKeyboard();
         }
      } else {
         // Other keys return false and are left to the view's normal handling.
         handled = false;
      }

      return handled;
   }

   public GroupMembersKeyListener(ActivityGroupMembers activity) {
      this.activity = activity;
   }
}
