/*
 * Keeps the gender dialog in step with an observed Boolean. On the first true value it builds the
 * dialog binding through RecyclerDialogFactory and stores it on the activity. Every value is then
 * forwarded to the gender dialog model's showDialog.
 */
package app.ui.callbacks2;

import app.databinding.ConstraintListBinding;
import app.dialog3.RecyclerDialogFactory;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ExpertIdentificationObserver5 implements Observer {
  public final ActivityExpertIdentification activity;

  public ExpertIdentificationObserver5(ActivityExpertIdentification activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    ActivityExpertIdentification activity = this.activity;
    Boolean show = (Boolean) value;
    // The dialog is only built the first time it has to be shown
    if (Intrinsics.areEqual(show, Boolean.TRUE) && activity.getListBinding() == null) {
      activity.setListBinding((ConstraintListBinding) new RecyclerDialogFactory(activity.getViewModel().getGenderDialog(), activity).getBinding());
    }
    // False and null are forwarded too, so hiding goes through the same dialog model, and the
    // stored binding is reused on later shows.
    activity.getViewModel().getGenderDialog().showDialog.setValue(show);
  }
}
