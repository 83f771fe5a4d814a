/*
 * Binds one row of a group-share list: a root layout and a text view, plus the share item that
 * supplies the row's data. The item field is public and starts null, so a caller must assign it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupShare;

public abstract class GroupShareItemBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final TextView textView;
    public ActivityGroupShare.ShareItem handler;

    public GroupShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
