/*
 * Shows or hides the contact screen's delete dialog from a Boolean, building the dialog's binding
 * on the first true value and caching it on the activity.
 */
package app.ui.callbacks2;

import app.databinding.ConstraintListBinding;
import app.dialog3.RecyclerDialogFactory;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

public final class ContactDialogObserver implements androidx.lifecycle.Observer {
  public final ActivityMyContact activity;

  public ContactDialogObserver(ActivityMyContact activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Boolean show = (Boolean) o;
    // A null value is ignored entirely, and false hides the dialog without building anything.
    if (show != null) {
      // While the cached binding is non-null, the factory is not run again, however many times
      // true arrives.
      if (show && activity.toolbarBinding == null) {
        activity.toolbarBinding = (ConstraintListBinding) new RecyclerDialogFactory(
            ((ActivityMyContact.ContactViewModel) activity.getViewModel()).deleteDialog, activity).getBinding();
      }
      ((ActivityMyContact.ContactViewModel) activity.getViewModel()).deleteDialog.showDialog.setValue(show);
    }
  }
}
