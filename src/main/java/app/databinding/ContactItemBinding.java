/*
 * Binds one list row to a RecentContactsHandler: the handler's avatar LiveData drives an image
 * load, its blue-circle LiveData shows or hides a badge, and a click on the row container goes to
 * the handler. setUser and the onFieldChange callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings later takes those bits under the lock and updates only the views whose
 * inputs changed. Local field ids 0, 1 and 2 link each registration to its onFieldChange branch.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.welvefen.ddstudy.view.CircleImageView;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import java.lang.ref.WeakReference;

public class ContactItemBinding extends RecentContactsBinding4
        implements PositionClickListener.ClickHandler {
    // 0x1: contact.title, 0x2: contact.visible, 0x4: contact, 0x8: full rebind
    public long dirtyFlags = -1L;

    public final RelativeLayout container;

    public final View badge;

    public final View.OnClickListener clickListener;

    public ContactItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's 3 bound views into an array ordered container, avatar,
        // badge, which the private constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 3, (CircleImageView) views[1]);
        this.avatar.setTag(null);
        this.container = (RelativeLayout) views[0];
        this.container.setTag(null);
        this.badge = (View) views[2];
        this.badge.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the binding can be found
        // from the view.
        view.setTag(R.id.dataBinding, this);

        // The listener always reports position 1 to onItemClick, which ignores the position and
        // uses only the clicked view.
        clickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the listener and reads
        // both LiveData values.
        invalidateAll();
    }

    @Override
    public void setUser(FragmentRecentContacts.RecentContactsHandler contact) {
        // Registers contact as local field 2, the id onFieldChange routes to onChangeContact.
        updateRegistration(2, contact);
        this.contact = contact;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Does nothing while no handler is set; otherwise the clicked view reaches the handler wrapped
     * in a WeakViewHolder.
     */
    @Override
    public final void onItemClick(int $position, View $view) {
        final FragmentRecentContacts.RecentContactsHandler contact = this.contact;
        // contact != null
        boolean contactJavaLangObjectNull = (contact) != (null);
        if (contactJavaLangObjectNull) {
            WeakReference<View> $viewWeakReference = new WeakReference<View>($view);
            contact.onClick(new WeakViewHolder($view));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step keeps a change flagged during
            // binding for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final FragmentRecentContacts.RecentContactsHandler contact = this.contact;
        java.lang.String contactTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> contactTitle = null;
        boolean contactVisibleGet = false;
        int badgeVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> contactVisible = null;
        java.lang.Boolean contactVisibleGetJavaLangObjectNull = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers title, contact and full rebind; any of them means the avatar LiveData is
            // read again and re-registered as local field 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (contact != null) {
                        // read contact.title
                        contactTitle = contact.getAvatar();
                    }
                updateLiveDataRegistration(0, contactTitle);


                if (contactTitle != null) {
                    // read contact.title.getValue()
                    contactTitleGet = contactTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (contact != null) {
                        // read contact.visible
                        contactVisible = contact.getBlueCircle();
                    }
                updateLiveDataRegistration(1, contactVisible);


                if (contactVisible != null) {
                    // read contact.visible.getValue()
                    contactVisibleGetJavaLangObjectNull = contactVisible.getValue();
                }


                // A missing handler, a missing LiveData or a null value all unbox to false, so the
                // badge is set to GONE.
                contactVisibleGet = safeUnbox(contactVisibleGetJavaLangObjectNull);
                if((dirtyFlags & 0xeL) != 0) {
                    if(contactVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

                // read contact.visible.getValue() ? View.VISIBLE : View.GONE
                badgeVisibility = ((contactVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a change to the title LiveData alone sets 0x1; 0x1 & 0xd is nonzero so the
        // avatar reloads, while 0x1 & 0xe and 0x1 & 0x8 are zero, so the badge and listener are
        // left as they are.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.loadAvatar(this.avatar, contactTitleGet);
        }
        // The listener object never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.badge.setVisibility(badgeVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing discards other pending bits, which is harmless because
            // 0x8 alone passes the 0xd, 0xe and 0x8 checks in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                return onChangeContactTitle((MutableLiveData) object, fieldId);
            }
            case 1 :
            {
                return onChangeContactVisible((MutableLiveData) object, fieldId);
            }
            case 2 :
            {
                return onChangeContact((FragmentRecentContacts.RecentContactsHandler) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeContactTitle(MutableLiveData ContactTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; returning true asks the binding to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactVisible(MutableLiveData ContactVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContact(FragmentRecentContacts.RecentContactsHandler Contact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setUser((FragmentRecentContacts.RecentContactsHandler) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
