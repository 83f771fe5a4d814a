/*
 * Abstract binding base holding an icon ImageView and a message TextView, both fixed at
 * construction. It also has a public nullable ViewModelOfDialogSendingSMS mViewModel that starts
 * as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.nim.business.session.activity.ViewModelOfDialogSendingSMS;

public abstract class SendingSmsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  public SendingSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageView = messageView;
  }

  @Nullable
  public ViewModelOfDialogSendingSMS mViewModel;
}
