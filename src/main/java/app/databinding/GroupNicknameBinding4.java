package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Binding base for an interest row. It has no setter, so the handler field is assigned directly.
 */
public abstract class GroupNicknameBinding4 extends ViewDataBinding {
    public ActivityGroupNickname.InterestItem handler;
  public final ImageView avatar;
  public final RecyclerViewDisabledToScroll mboundView2;
  /** The tag list, as the nickname screen names it. */
  public final RecyclerViewDisabledToScroll recyclerView;
  public final TextView nickname;

  public GroupNicknameBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pic, RecyclerViewDisabledToScroll tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order is pic, tag, title, which matches field indexes 1, 2 and 3 even though the
    // assignments are written out of order.
    this.mboundView2 = tag;
    this.recyclerView = tag;
    this.nickname = title;
    this.avatar = pic;
  }
}
