/*
 * Holds the views of one recent-contact row: an image, a round photo, and name, time and message
 * labels. The row's model sits in a public field. The constructor only stores the five views;
 * there is no setter, so assigning viewModel does not request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class RecentContactsBinding3 extends ViewDataBinding {
    public final ImageView avatar;
    public final CircleImageView photo;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView messageText;
    public FragmentRecentContacts.ItemViewModel viewModel;

    public RecentContactsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar, CircleImageView photo, TextView nameText
        , TextView timeText, TextView messageText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.photo = photo;
        this.nameText = nameText;
        this.timeText = timeText;
        this.messageText = messageText;
    }
}
