/*
 * Dialog view model tied to a parent AndroidViewModel, reusing its Application and exposing it to
 * subclasses as parentViewModel.
 */
package app.dialog;

import androidx.lifecycle.AndroidViewModel;

public abstract class BaseDialogViewModel<VM extends AndroidViewModel> extends DialogViewModel2 {

    public final VM parentViewModel;

    public BaseDialogViewModel(VM parentViewModel) {
        super(parentViewModel.getApplication());
        this.parentViewModel = parentViewModel;
    }
}
