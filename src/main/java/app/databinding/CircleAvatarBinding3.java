/*
 * Abstract binding for a contact row: a CircleImageView avatar, the RelativeLayout root, and name
 * and subtitle TextViews, plus a ContactViewModel.GroupItemViewModel kept in the public mUser
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.CircleImageView;

import app.viewmodel.group.ContactViewModel;

public abstract class CircleAvatarBinding3 extends ViewDataBinding {
    public final CircleImageView avatar;
    public final RelativeLayout root;
    public final TextView nameText;
    public final TextView subtitleText;

    /**
     * No getter or setter exists for it here, so it is reachable only as a field, and it stays
     * null until something assigns it.
     */
    public ContactViewModel.GroupItemViewModel mUser;
    public CircleAvatarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar, RelativeLayout root, TextView nameText, TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.root = root;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

}
