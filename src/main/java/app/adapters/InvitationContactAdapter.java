/*
 * Shows selectable contacts as avatar rows. When showSections is on, it sets each item's
 * checkedIcon flag by comparing its hint with the hint of the item above. The flag is written into
 * the model during binding, so it reflects the position at which the item was last bound.
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;

import app.databinding.ItemAvatarBinding;
import app.forward.SelectableItem;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;

public class InvitationContactAdapter<M extends SelectableItem> extends BaseListAdapter {
    
    public androidx.core.app.ComponentActivity owner;
    /**
     * Off by default; while off, every bound item gets checkedIcon set to false.
     */
    public boolean showSections = false;
    
    public InvitationContactAdapter(androidx.core.app.ComponentActivity owner, androidx.databinding.ObservableArrayList items) {
        super(owner, items);
        this.owner = owner;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        ItemAvatarBinding avatarBinding = (ItemAvatarBinding)binding;
        SelectableItem contactItem = (SelectableItem)item;
        avatarBinding.setViewModel(contactItem);
        avatarBinding.setLifecycleOwner(owner);
        avatarBinding.executePendingBindings();
        // a section header shows only where the hint differs from the previous item's
        if(showSections) {
            // Example: hints A, A, B at positions 0 to 2 give true, false, true; position 0 always
            // gets true because no item precedes it.
            if(position == 0) {
                contactItem.checkedIcon.setValue(true);
            } else {
                SelectableItem prevItem = (SelectableItem)data.get(position-1);
                boolean same = contactItem.hint.getValue().equals(prevItem.hint.getValue());
                contactItem.checkedIcon.setValue(!same);
            }
        } else {
            contactItem.checkedIcon.setValue(false);
        }
    }
    
    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.viewholder_invitation_contact_list;
    }
}
