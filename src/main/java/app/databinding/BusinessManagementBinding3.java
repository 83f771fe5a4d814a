/*
 * Exposes the title and subtitle text views of a page header and a public PageHeaderViewModel
 * slot; the leftIcon view passed to the constructor is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

public abstract class BusinessManagementBinding3 extends ViewDataBinding {
  /**
   * A plain public field with no setter, so assigning it triggers no rebind.
   */
  public ActivityBusinessManagement.PageHeaderViewModel viewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public BusinessManagementBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
