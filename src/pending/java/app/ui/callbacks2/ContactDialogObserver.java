package app.ui.callbacks2;

import app.databinding.DialogContactBinding;
import app.widget.dialog.ContactDialog;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

/**
 * Creates the contact dialog binding once, on the first show. Later events reuse the same binding.
 */
public final class ContactDialogObserver implements androidx.lifecycle.Observer {
  public final ActivityMyContact activity;

  public ContactDialogObserver(ActivityMyContact activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Boolean show = (Boolean) o;
    // A null value is ignored completely and is not forwarded to the dialog model.
    if (show != null) {
      // A hide event received before any show creates no binding.
      if (show && activity.contactDialogBinding == null) {
        activity.contactDialogBinding = (DialogContactBinding) new ContactDialog(
            ((ActivityMyContact.MyContactViewModel) activity.getViewModel()).dialogModel, activity).build();
      }
      ((ActivityMyContact.MyContactViewModel) activity.getViewModel()).dialogModel.showDialog.setValue(show);
    }
  }
}
