/*
 * Abstract data-binding base that holds a non-null title TextView given by a subclass constructor
 * and a nullable TabItem handler. getHandler reads the protected field, and subclasses must
 * implement setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList.TabItem;

public abstract class AppointmentListBinding4 extends ViewDataBinding {

  @NonNull
  public final TextView title;

  public AppointmentListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public TabItem getHandler() {
      return mHandler;
  }

  public abstract void setHandler(@Nullable
      TabItem mHandler);

  @Nullable
  protected TabItem mHandler;
}
