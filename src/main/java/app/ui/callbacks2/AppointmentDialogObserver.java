/*
 * Shows or hides the appointment rating dialog in response to a Boolean signal. On the first true
 * value it builds the dialog and binds the rating and header views to the shared dialog view
 * model. It also registers observers for the checked state and the remark text, sets up the tag
 * list and rating listener, and caches the binding in the activity's footerBinding. After that
 * block, every value, including false and null, is passed to the dialog view model's showDialog,
 * so visibility follows the signal.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import app.databinding.RatingBinding;
import app.dialog2.BaseDialog;
import app.adapters.SingleTextAdapter;
import app.permission.ui.DimensionHolder;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDialogObserver implements Observer {
    public final ActivityAppointmentDetails activity;

    public AppointmentDialogObserver(ActivityAppointmentDetails activityAppointmentDetails) {
        this.activity = activityAppointmentDetails;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityAppointmentDetails activityAppointmentDetails = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activityAppointmentDetails, "this$0");
        // The dialog is built only while footerBinding is still null, so it is built once. A
        // second build would register duplicate isChecked and getRemark3 observers that both react
        // to each change. A null value fails the TRUE comparison and only reaches showDialog.
        if (Intrinsics.areEqual((Object) bool, (Object) Boolean.TRUE) && activityAppointmentDetails.footerBinding == null) {
            // The builder gets the same dialogViewModel that the rating binding and its observers
            // use below, so the dialog and its content read one shared state.
            ViewDataBinding binding = new BaseDialog.DefaultBuilder<>(((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).dialogViewModel, activityAppointmentDetails).getBinding();
            Intrinsics.checkNotNullExpressionValue(binding, "Builder(viewModel.dialogViewModel,this)\n                .build2()");
            RatingBinding ratingBinding = (RatingBinding) binding;
            ratingBinding.setViewModel(((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).dialogViewModel);
            // Without a lifecycle owner, LiveData expressions in the binding would not update. The
            // header binding is a separate binding, so it needs its own owner on the next lines.
            ratingBinding.setLifecycleOwner(activityAppointmentDetails);
            ratingBinding.headerBinding.setViewModel(((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).dialogViewModel.getDialogHeaderViewModel());
            ratingBinding.headerBinding.setLifecycleOwner(activityAppointmentDetails);
            ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).dialogViewModel.isChecked().observe(activityAppointmentDetails, new AppointmentRatingObserver(activityAppointmentDetails, ratingBinding));
            ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).dialogViewModel.getRemark3().observe(activityAppointmentDetails, new RemainingCharsObserver(ratingBinding));
            // Storing the binding here is what makes the null check above skip the build on later
            // true values.
            activityAppointmentDetails.footerBinding = ratingBinding;
            ratingBinding.tagList.setAdapter(new SingleTextAdapter(activityAppointmentDetails, ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).dialogViewModel.getItems1()));
            int initValue = DimensionHolder.initValue;
            Resources resources = activityAppointmentDetails.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Intrinsics.checkNotNullParameter(resources, "resources");
            // Unit 1 is density-independent pixels, so the tags get 5dp of spacing converted to
            // pixels. At density 3.0 that is 15px, and the int cast truncates any fraction.
            ratingBinding.tagList.addItemDecoration(new UniformSpacingDecoration((int) TypedValue.applyDimension(1, 5.0f, resources.getDisplayMetrics())));
            ratingBinding.ratingBar.setOnRatingChangeListener(new AppointmentRatingListener(activityAppointmentDetails));
        }
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).dialogViewModel.showDialog.setValue(bool);
    }
}
