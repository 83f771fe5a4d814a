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

  public final TextView cancelButton;

  public final TextView contentText;

  public CancelAccountBinding(Object bindingComponent, View root,
      int localFieldCount, HeaderBarBinding headerBinding, TextView cancelButton,
      TextView contentText) {
    super(bindingComponent, root, localFieldCount);
    this.headerBinding = headerBinding;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
  }
}
