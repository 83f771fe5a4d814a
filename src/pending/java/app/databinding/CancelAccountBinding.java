package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityCancelAccount;

/**
 * Base for the cancel viewModel screen: holds its header, message and status views plus the bound
 * view model.
 */
public abstract class CancelAccountBinding extends ViewDataBinding {
  /**
   * Held here, but set and read by the concrete binding.
   */
  public ActivityCancelAccount.CancelAccountViewModel viewModel;


  public final HeaderBarBinding headerBinding;

  public final TextView messageText;

  public final TextView statusText;

  public CancelAccountBinding(Object bindingComponent, View root,
      int localFieldCount, HeaderBarBinding headerBinding, TextView messageText,
      TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.headerBinding = headerBinding;
    this.messageText = messageText;
    this.statusText = statusText;
  }
}
