/*
 * Shows the complaint-category dialog whenever a complaint is requested, then clears the request.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityComplaints;

import app.databinding.ComplaintsBindingBase;
import app.dialog2.BaseDialog;
import app.gallery.SingleTextAdapter2;

/**
 * Opens the complaint-category sheet when the screen asks for it. The sheet's binding is built on
 * the first request, its list showing the categories the server gave; the request is then reset.
 */
public final class ComplaintsObserver implements Observer<Boolean> {
    public final ActivityComplaints activity;
    /**
     * Built on the first request and kept for as long as this observer lives; later requests only
     * reopen the dialog.
     */
    private ComplaintsBindingBase dialogBinding;

    public ComplaintsObserver(ActivityComplaints activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean requested) {
        // False and null do nothing.
        if (!Boolean.TRUE.equals(requested)) return;
        ActivityComplaints.ComplaintsViewModel viewModel = (ActivityComplaints.ComplaintsViewModel) activity.getViewModel();
        if (dialogBinding == null) {
            dialogBinding = new BaseDialog.DefaultBuilder<>(viewModel.getDialog(), activity).getBinding();
            // The adapter is given the category list once, when the binding is made.
            dialogBinding.recyclerView.setAdapter(new SingleTextAdapter2<>(activity, viewModel.getDialog().getItems()));
        }
        viewModel.getDialog().showDialog.setValue(true);
        // The request is set back to false only after the dialog has been told to show.
        viewModel.getComplainRequested().setValue(false);
    }
}
