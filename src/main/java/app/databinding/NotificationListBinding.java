/*
 * Abstract data-binding base for a notification row with a root layout, title and subtitle.
 * mViewModel is a plain writable field holding the list's handler.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityNotificationList;

public abstract class NotificationListBinding extends ViewDataBinding {
    public final RelativeLayout layoutRoot;
    public final TextView textSubtitle;
    public final TextView textTitle;
    public ActivityNotificationList.NotificationListHandler mViewModel;

    /**
     * The first TextView becomes the title and the second the subtitle.
     */
    public NotificationListBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.layoutRoot = relativeLayout;
        this.textTitle = textView;
        this.textSubtitle = textView2;
    }
}
