/*
 * Abstract binding that keeps a circular avatar view and a protected contact handler; getUser
 * returns that handler and setUser is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class RecentContactsBinding4 extends ViewDataBinding {

    public final CircleImageView avatar;

    /**
     * Returned by getUser; this class never assigns it, so it stays null unless a subclass does.
     */
    protected FragmentRecentContacts.RecentContactsHandler contact;

    public FragmentRecentContacts.RecentContactsHandler getUser() {
        return contact;
    }

    public abstract void setUser(FragmentRecentContacts.RecentContactsHandler contact);

    /**
     * The contact_avatar argument becomes the avatar field.
     */
    public RecentContactsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                     CircleImageView contact_avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = contact_avatar;
    }


}
