/*
 * Shows the user's contacts in one list that can begin with a header row. Each item's index field
 * serves as its view type, getLayoutResId maps that value to either the header layout or the
 * contact-row layout, and onBindItem binds the item to whichever binding class that layout
 * produced.
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContactRowBindingBase;
import app.databinding.MyContactItemBinding;
import app.ui.base.BaseListAdapter;
import app.ui.contact.ContactViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityMyContact;

public class MyContactAdapter extends BaseListAdapter {
    public final androidx.core.app.ComponentActivity owner;
    
    public MyContactAdapter(androidx.core.app.ComponentActivity owner, androidx.databinding.ObservableArrayList<ActivityMyContact.ContactListItem> data) {
        super(owner, data);
        this.owner = owner;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Uses the model's own index as the view type; the item at this position must be a
        // ContactListItem.
        return ((ActivityMyContact.ContactListItem) data.get(position)).index;
    }
    
    @Override
    public void onBindItem(final ViewDataBinding binding, final Object item, int position) {
        androidx.databinding.BaseObservable contactItem = (ActivityMyContact.ContactListItem)item;
        binding.setLifecycleOwner(owner);
        if(binding instanceof MyContactItemBinding) {
            MyContactItemBinding binding2 = (MyContactItemBinding)binding;
            binding2.setMyContact((ActivityMyContact.ContactHeaderItem) item);
        } else if(binding instanceof ContactRowBindingBase) {
            ContactRowBindingBase binding2 = (ContactRowBindingBase)binding;
            binding2.setViewModel((ContactViewModel)item);
        }
        binding.executePendingBindings();
        if(contactItem != null) {
            // Runs after the pending bindings are applied: notifyChange tells every observer of
            // the item that all its properties changed, so outside listeners refresh as well.
            contactItem.notifyChange();
        }
    }
    
    @Override
    public int getLayoutResId(int position) {
        // Only a value of 0 picks the header layout; every other value picks the contact row.
        if(position == 0) {
            return R.layout.viewholder_my_contact_header;
        }
        return R.layout.viewholder_contact;
    }
}
