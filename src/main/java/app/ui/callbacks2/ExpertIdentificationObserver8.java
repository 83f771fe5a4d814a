/*
 * Forwards each observed value, false and null included, to the submit-success dialog's showDialog
 * after making sure the dialog's binding exists. The binding is stored through
 * setImageTextBinding, and the null check on getImageTextBinding is what limits building to one
 * time.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ImageTextBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

/**
 * Builds the expert identification's submit-success dialog on the first true value and reuses it afterwards.
 */
public final class ExpertIdentificationObserver8 implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertIdentificationObserver8(ActivityExpertIdentification activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (Boolean.TRUE.equals(bool) && activity.getImageTextBinding() == null) {
            activity.setImageTextBinding((ImageTextBinding) new BaseDialog.DefaultBuilder(activity.getViewModel().getSubmitSuccessDialog(), activity).getBinding());
        }
        activity.getViewModel().getSubmitSuccessDialog().showDialog.setValue(bool);
    }
}
