package app.ui.contact;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

/** The contact row as the contacts screen names it: the row view model the row bindings take. */
public class ContactItemViewModel extends ContactViewModel {
    public ContactItemViewModel(int type, String key, ActivityMyContact.ContactViewModel vm) {
        super(type, key, vm);
    }
}
