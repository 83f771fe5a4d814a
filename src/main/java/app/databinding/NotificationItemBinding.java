/*
 * Binds one notification entry (avatar, title, time, content, count and a nested list) to a
 * notification item. Subclasses implement setViewModel, and getViewModel only reads back the
 * protected handler field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityNotificationList;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public final MaskImageView avatarView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;
    public final TextView countText;
    /**
     * Protected so a subclass's setViewModel can write it; it is null until that setter stores a
     * value.
     */
    protected ActivityNotificationList.NotificationItem handler;

    public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaskImageView avatarView, RecyclerView recyclerView, TextView titleText, TextView timeText, TextView contentText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.countText = countText;
    }

    public ActivityNotificationList.NotificationItem getViewModel() {
        return handler;
    }

    /**
     * Abstract, so each concrete binding decides how the item is stored and when its views are
     * rebound.
     */
    public abstract void setViewModel(ActivityNotificationList.NotificationItem ViewModel);
}
