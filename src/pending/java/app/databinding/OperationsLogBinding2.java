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
  public final CircleImageView mboundView1;
  public final TextView mboundView2;
  public final TextView mboundView3;
  public final TextView mboundView4;
  public final TextView mboundView5;
  public final TextView mboundView6;

  public OperationsLogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView image, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text5) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text parameters are numbered one below their fields: text1 goes to mboundView2 and text5
    // to mboundView6, because index 1 is the image.
    this.mboundView1 = image;
    this.mboundView2 = text1;
    this.mboundView3 = text2;
    this.mboundView4 = text3;
    this.mboundView5 = text4;
    this.mboundView6 = text5;
  }
}
