/*
 * On a true value, makes sure the edit-text dialog binding exists, building it through
 * DefaultBuilder and storing it on the activity the first time. It then posts a focus task for the
 * input field. Every value, false and null included, is passed on to the dialog's showDialog.
 */
package app.ui.callbacks2;

import app.databinding.TextInputBinding;
import app.dialog2.BaseDialog.DefaultBuilder;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;
import androidx.lifecycle.Observer;

public final class ExpertIdentificationDialogObserver implements Observer {
  public ExpertIdentificationDialogObserver(ActivityExpertIdentification a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if(Boolean.TRUE.equals(show)) {
      if(activity.getTextInputBinding() == null) {
        activity.setTextInputBinding((TextInputBinding)
        new DefaultBuilder<>(activity.getViewModel().getEditTextDialog(), activity).getBinding());
      }
      TextInputBinding inputDialog = activity.getTextInputBinding();
      // The focus task goes onto the input field's message queue, so it runs after the current
      // pass, whether the binding was just built or reused.
      if(inputDialog!=null)
        inputDialog.inputField.post(new ExpertIdentificationFocusTask(inputDialog)); 
    }
    activity.getViewModel().getEditTextDialog().showDialog.setValue(show);

  }

  public final ActivityExpertIdentification activity;
}
