/*
 * Slides the new-notification tip (the emptyText view) into place from one view-width to its right
 * and tags it as shown. It then posts NotificationTipHideRunnable with the same delay as the
 * animation's duration, so the hide is scheduled for when the slide finishes.
 */
package app.ui.callbacks2;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityNotificationList;

import app.databinding.NotificationListBinding3;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class NewNotificationTipRunnable implements Runnable {
    public final ActivityNotificationList activity;

    public NewNotificationTipRunnable(ActivityNotificationList activityNotificationList) {
        this.activity = activityNotificationList;
    }

    @Override
    public final void run() {
        ActivityNotificationList notificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
        ((NotificationListBinding3) notificationActivity.getBinding()).emptyText.setTag(R.id.textView_newNotificationTip, 1);
        // The animation starts offset by the view's full measured width and ends at its laid-out
        // position. A width of 0, as before measurement, gives no visible slide.
        TranslateAnimation translateAnimation = new TranslateAnimation(((NotificationListBinding3) notificationActivity.getBinding()).emptyText.getMeasuredWidth(), 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(notificationActivity.duration);
        // The decelerate interpolator makes the tip slow down as it reaches its final position.
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        ((NotificationListBinding3) notificationActivity.getBinding()).emptyText.clearAnimation();
        ((NotificationListBinding3) notificationActivity.getBinding()).emptyText.setVisibility(View.VISIBLE);
        ((NotificationListBinding3) notificationActivity.getBinding()).emptyText.startAnimation(translateAnimation);
        ((NotificationListBinding3) notificationActivity.getBinding()).emptyText.postDelayed(new NotificationTipHideRunnable(notificationActivity), notificationActivity.duration);
    }
}
