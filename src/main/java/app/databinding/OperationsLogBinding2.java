package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityOperationsLog;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Binding base for the log header row. The handler field is public and has no abstract setter.
 */
public abstract class OperationsLogBinding2 extends ViewDataBinding {
    public ActivityOperationsLog.LogHeadItem handler;
  public final CircleImageView avatar;
  public final TextView titleText;
  public final TextView timeText;
  public final TextView detailText;
  public final TextView userText;
  public final TextView countText;

  public OperationsLogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView image, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text5) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text parameters are numbered one below their fields: text1 goes to titleText and text5
    // to countText, because index 1 is the image.
    this.avatar = image;
    this.titleText = text1;
    this.timeText = text2;
    this.detailText = text3;
    this.userText = text4;
    this.countText = text5;
  }
}
