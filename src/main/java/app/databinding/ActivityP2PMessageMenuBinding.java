/*
 * Abstract binding for a message-menu screen that stores a header bar binding, a clearable row
 * layout, two SwitchView toggles and four text views. The constructor receives three more layouts
 * and a Space that it does not keep, so only the listed fields give access to views, and
 * mMenuHandler stays null until it is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu;
import com.welvefen.ddstudy.view.SwitchView;

public abstract class ActivityP2PMessageMenuBinding extends ViewDataBinding {
   public ActivityP2PMessageMenu.P2PMessageMenuViewModel mMenuHandler;
   public final HeaderBarBinding toolbarBinding;
   public final RelativeLayout relativeLayoutClear;
   public final SwitchView notifySwitch;
   public final SwitchView soundSwitch;
   public final TextView titleText;
   public final TextView summaryText;
   public final TextView timeText;
   public final TextView countText;

   /**
    * firstLayout, secondLayout, lastLayout and space are dropped after the super call, and no
    * field holds them.
    */
   public ActivityP2PMessageMenuBinding(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding toolbarBinding, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout relativeLayoutClear, RelativeLayout lastLayout, Space space, SwitchView notifySwitch, SwitchView soundSwitch, TextView titleText, TextView summaryText, TextView timeText, TextView countText) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      this.relativeLayoutClear = relativeLayoutClear;
      this.notifySwitch = notifySwitch;
      this.soundSwitch = soundSwitch;
      this.titleText = titleText;
      this.summaryText = summaryText;
      this.timeText = timeText;
      this.countText = countText;
   }
}
