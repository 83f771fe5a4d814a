/*
 * Abstract data-binding base for a blacklist row with an avatar and two text views. It carries two
 * bound objects: the row item in handler, which a subclass's setHandler handles and getHandler
 * reads, and the owning activity, set through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBlacklist;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class BlacklistBinding extends ViewDataBinding {

    public final CircleImageView avatar;

    public final TextView nameText;

    public final TextView infoText;

    protected ActivityBlacklist.BlacklistItem handler;

    public ActivityBlacklist activity;

    public ActivityBlacklist.BlacklistItem getHandler() {
        return handler;
    }

    public abstract void setHandler(ActivityBlacklist.BlacklistItem handler);

    /**
     * A plain assignment; it notifies nothing and schedules no rebinding.
     */
    public void setActivity(ActivityBlacklist activity) {
        this.activity = activity;
    }

    public BlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, TextView nameText, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.infoText = infoText;
    }
}
