/*
 * Observes a Boolean show signal for the appointment details quick-input dialog and copies it into
 * that dialog view model's showDialog value. On the first true value, while the activity's
 * contentBinding is still null, it builds the dialog through AltBaseDialog.AltDialogBuilder. It
 * then binds the quick-input view model and the activity as lifecycle owner, attaches a
 * SingleTextAdapter over the view model's items list and adds a colored divider decoration.
 * Finally it stores the binding on the activity, so later true values reuse it. The showDialog
 * update runs for every value, including false and null.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppointmentDetailsBinding7;
import app.dialog2.AltBaseDialog;
import app.ui.decoration.ColorDividerDecoration;
import app.adapters.SingleTextAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

public final class AppointmentDetailsDialogObserver implements Observer {
    public final ActivityAppointmentDetails activity;

    public AppointmentDetailsDialogObserver(ActivityAppointmentDetails activityAppointmentDetails) {
        this.activity = activityAppointmentDetails;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityAppointmentDetails activityAppointmentDetails = this.activity;
        Boolean bool = (Boolean) obj;
        // The null check on contentBinding stops the dialog, adapter and divider from being built
        // a second time. A false or null value skips setup entirely.
        if (Boolean.TRUE.equals(bool) && activityAppointmentDetails.contentBinding == null) {
            ActivityAppointmentDetails.AbortAppointmentDialogViewModel2 quickInputDialogViewModel = ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).quickInputDialogViewModel;
            ViewDataBinding binding = new AltBaseDialog.AltDialogBuilder(quickInputDialogViewModel, activityAppointmentDetails).getBinding();
            AppointmentDetailsBinding7 dialogBinding = (AppointmentDetailsBinding7) binding;
            dialogBinding.setViewModel(((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).quickInputDialogViewModel);
            dialogBinding.setLifecycleOwner(activityAppointmentDetails);
            RecyclerView recyclerView = dialogBinding.recyclerView;
            androidx.databinding.ObservableArrayList items = ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).quickInputDialogViewModel.items;
            recyclerView.setAdapter(new SingleTextAdapter<>(activityAppointmentDetails, items));
            RecyclerView dividedRecyclerView = dialogBinding.recyclerView;
            int color = activityAppointmentDetails.getResources().getColor(R.color.translucent_white_36ffffff);
            Resources resources = activityAppointmentDetails.getResources();
            // 0.5dp divider height
            int dividerHeight = (int) TypedValue.applyDimension(1, 0.5F, resources.getDisplayMetrics());
            // applyDimension returns float pixels and the int cast truncates them, so on a
            // density-3.0 screen the 1.5px result becomes a 1px divider.
            dividedRecyclerView.addItemDecoration(new ColorDividerDecoration(color, dividerHeight));
            // The binding is stored only after the adapter and divider are attached, so the null
            // test above sees a fully set-up dialog on later calls.
            activityAppointmentDetails.contentBinding = dialogBinding;
        }
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).quickInputDialogViewModel.showDialog.setValue(bool);
    }
}
