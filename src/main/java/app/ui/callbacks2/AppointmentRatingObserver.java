/*
 * Switches the rating dialog between a no-rating mode and a rating mode whenever the observed
 * Boolean changes. True clears the dialog view model's selected items, locks the rating bar at
 * zero stars, shows the title, hides the content layout and disables the comment input. Any other
 * value, null included, restores the view model's enabled state, the default star count and the
 * comment input. In that case the content layout returns only when the view model's showButtons
 * value is true.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import app.databinding.RatingBinding;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * 评分观察者
 * 监听并更新评分状态
 * <p>
 * Observer for rating updates
 * Action when the rating is changed during [onChanged]
 */
public final class AppointmentRatingObserver implements Observer {
    public final ActivityAppointmentDetails activity;
    public final RatingBinding dialogBinding;

    /**
     * 处理评分状态变化
     *
     * @param t 新状态值
     */
    @Override
    public final void onChanged(Object t) {
        ActivityAppointmentDetails activity = this.activity;
        RatingBinding dialogBinding = this.dialogBinding;
        // A null value is treated like false, so it reaches the rating branch below.
        Boolean noRating = (Boolean) t;

        // 根据评分状态更新UI
        if (Intrinsics.areEqual(noRating, Boolean.TRUE)) {
            // 禁用评分
            ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.clearAllSelectedItems();
            dialogBinding.ratingBar.setClickable(false);
            dialogBinding.ratingBar.setStar(0.0f);
            dialogBinding.titleText.setText("不评价");
            dialogBinding.titleText.setVisibility(View.VISIBLE);
            dialogBinding.contentLayout.setVisibility(View.GONE);
            dialogBinding.commentInput.setEnabled(false);
            // Returning here keeps the rating branch from undoing the disabled state just applied.
            return;
        }
        // 启用评分
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.resetEnabled();
        dialogBinding.ratingBar.setClickable(true);
        dialogBinding.ratingBar.setStar(((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.getDefaultRating());
        dialogBinding.titleText.setText("仅评价");
        // When showButtons is false or null, neither the title's nor the content layout's
        // visibility changes, so both keep whatever an earlier call set.
        if (Intrinsics.areEqual(Boolean.TRUE, ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).dialogViewModel.getShowButtons().getValue())) {
            dialogBinding.contentLayout.setVisibility(View.VISIBLE);
            dialogBinding.titleText.setVisibility(View.GONE);
        }
        dialogBinding.commentInput.setEnabled(true);
    }

    public AppointmentRatingObserver(ActivityAppointmentDetails appointmentDetails, RatingBinding ratingBinding) {
        this.activity = appointmentDetails;
        this.dialogBinding = ratingBinding;
    }
}
