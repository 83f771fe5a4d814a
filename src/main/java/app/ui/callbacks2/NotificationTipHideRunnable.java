/*
 * Resets the new-notification tip on the notification list when run. It stores 0 as a tag on the
 * empty-text view and stops any animation running on that view. The tag is keyed by the
 * textView_newNotificationTip id, so the view's plain, unkeyed tag is left unchanged.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityNotificationList;

import app.databinding.NotificationListBinding3;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationTipHideRunnable implements Runnable {
    public final ActivityNotificationList activity;

    public NotificationTipHideRunnable(ActivityNotificationList activityNotificationList) {
        this.activity = activityNotificationList;
    }

    @Override
    public final void run() {
        ActivityNotificationList activityNotificationList = this.activity;
        Intrinsics.checkNotNullParameter(activityNotificationList, "this$0");
        ((NotificationListBinding3) activityNotificationList.getBinding()).emptyText.setTag(R.id.textView_newNotificationTip, 0);
        ((NotificationListBinding3) activityNotificationList.getBinding()).emptyText.clearAnimation();
    }
}
