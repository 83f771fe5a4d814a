/*
 * Holds the progress bar of a loading dialog and the dialog's view model, which is public and null
 * until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseActivity;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public BaseActivity.LoadingDialogViewModel viewModel;

    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
