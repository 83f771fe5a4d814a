package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ImageTextBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

/**
 * Builds the expert identification dialog on the first true value and reuses it afterwards.
 */
public final class ExpertIdentificationObserver8 implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertIdentificationObserver8(ActivityExpertIdentification activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        ActivityExpertIdentification activity = this.activity;
        Boolean bool = (Boolean) obj;
        int defaultValue = ActivityExpertIdentification.DEFAULT_VALUE;
        // Null and false still reach showDialog below, so hiding needs no built dialog.
        if (Boolean.TRUE.equals(bool) && activity.dialogBinding == null) {
            activity.dialogBinding = (ImageTextBinding) new BaseDialog.DefaultBuilder(((ActivityExpertIdentification.ExpertIdentificationViewModel) activity.getViewModel()).dialog, activity).build();
        }
        ((ActivityExpertIdentification.ExpertIdentificationViewModel) activity.getViewModel()).dialog.showDialog.setValue(bool);
    }
}
