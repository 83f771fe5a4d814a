/*
 * Base for a group-member row binding that holds an avatar view, a title view and the MemberItem
 * being shown.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySetGroupManager;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class SetGroupManagerBinding extends ViewDataBinding {
    public final CircleImageView avatar;

    /**
     * Public and assigned directly; this class has no setter or rebind logic for it.
     */
    public ActivitySetGroupManager.MemberItem member;

    public final TextView title;

    public SetGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CircleImageView avatar, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
    }
}
