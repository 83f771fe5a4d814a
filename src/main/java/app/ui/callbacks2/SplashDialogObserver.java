/*
 * Forwards an observed Boolean to the splash view model's dialog showDialog, building the dialog's
 * content binding on the first TRUE.
 */
package app.ui.callbacks2;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import app.viewmodel.group.SplashViewModel;
import com.welvefen.ddstudy.android.activity.ActivitySplashNew;

public final class SplashDialogObserver implements Observer {
    public final ActivitySplashNew activity;

    @Override
    public final void onChanged(Object obj) {
        ActivitySplashNew this$0 = this.activity;
        Boolean it = (Boolean) obj;
        Objects.requireNonNull(this$0);
        // A null value skips the build and is still forwarded as null below.
        if (it != null) {
            if (it.booleanValue()) {
                // contentBinding is created once through BaseDialog.DefaultBuilder and reused for
                // every later TRUE.
                if (this$0.contentBinding == null) {
                    this$0.contentBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder(((SplashViewModel) this$0.getViewModel()).getDialog(), this$0).getBinding();
                }
            }
        }
        ((SplashViewModel) this$0.getViewModel()).getDialog().showDialog.setValue(it);
    }

    public SplashDialogObserver(ActivitySplashNew this$0) {
        this.activity = this$0;
    }
}
