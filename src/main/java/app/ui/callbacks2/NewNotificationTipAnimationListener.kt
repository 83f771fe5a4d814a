/*
 * When the new-notification tip animation ends, the listener clears the marquee view's tag stored
 * under textView_newNotificationTip. It then stops the view's animation and hides it with GONE so
 * it takes no layout space. Start and repeat events are ignored.
 */
package app.ui.callbacks2

import android.view.View
import android.view.animation.Animation
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityNotificationList

class NewNotificationTipAnimationListener(val notificationListActivity: ActivityNotificationList) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        notificationListActivity.marqueeView.setTag(R.id.textView_newNotificationTip, null)
        notificationListActivity.marqueeView.clearAnimation()
        notificationListActivity.marqueeView.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
