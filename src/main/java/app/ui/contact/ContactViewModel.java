/*
 * List item model for the contact screen. Each field is its own MutableLiveData, so bindings can
 * observe loading, title, subtitle, label, hint, visibility and enabled separately. The key, the
 * mode (passed in as type) and the owning screen's view model are fixed at construction. Loading
 * starts false and visible starts true, while the text fields and enabled start with no value.
 */
package app.ui.contact;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

import androidx.lifecycle.MutableLiveData;

public class ContactViewModel extends ActivityMyContact.ContactListItem {
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<String> title, subtitle;
    public final MutableLiveData<CharSequence> label, hint;
    public final MutableLiveData<Boolean> visible, enabled;
    public final ActivityMyContact.ContactViewModel listener;
    public final String key;
    public final int mode;

    public ContactViewModel(int type, String key, ActivityMyContact.ContactViewModel vm) {
        // The fixed item type 1 is passed to ContactListItem whatever the type argument is; that
        // argument only goes into mode.
        super(1);
        loading = new MutableLiveData<>();
        title = new MutableLiveData<>();
        subtitle = new MutableLiveData<>();
        label = new MutableLiveData<>();
        hint = new MutableLiveData<>();
        visible = new MutableLiveData<>();
        enabled = new MutableLiveData<>();
        this.key = key;
        loading.setValue(false);
        visible.setValue(true);
        listener = vm;
        this.mode = type;
    }
}
