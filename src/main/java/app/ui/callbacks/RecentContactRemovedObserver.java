/*
 * SDK observer that updates the recent-contacts list when a contact is removed. An event with a
 * contact id drops the first list item for that contact from the view model's items, while a null
 * event rebuilds the whole list through refreshData.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactRemovedObserver implements Observer {
    public final FragmentRecentContacts fragment;

    public RecentContactRemovedObserver(FragmentRecentContacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object newValue) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RecentContact contact = (RecentContact) newValue;
        if (contact != null) {
            String contactId = contact.getContactId();
            // A null or empty contact id is ignored and the list is left as it is.
            if (contactId == null || contactId.length() == 0) {
                return;
            }
            FragmentRecentContacts.RecentContactsViewModel viewModel = (FragmentRecentContacts.RecentContactsViewModel) fragment.getViewModel2();
            String idToRemove = contactId;
            Intrinsics.checkNotNullExpressionValue(idToRemove, "contactId");
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(idToRemove, "contactId");
            int i = 0;
            int size = viewModel.items.size();
            int positionToRemove = -1;
            // Linear scan for the first ItemViewModel whose contact id equals the removed one,
            // skipping other item types; for items [header, A, B] and id B it stops with
            // positionToRemove 2.
            if(size > 0) while(true){
                int i2 = i + 1;
                androidx.databinding.BaseObservable item = viewModel.items.get(i);
                if(item instanceof FragmentRecentContacts.ItemViewModel && Intrinsics.areEqual(idToRemove, ((FragmentRecentContacts.ItemViewModel) item).recentContact.getContactId())){
                    positionToRemove = i;
                    break;
                }
                if(i2 >= size) break;
                i = i2;
            }
            // A value of -1 means no match and nothing is removed; only the first match is removed
            // even if the same id appears twice.
            if(positionToRemove >= 0) viewModel.items.remove(positionToRemove);
        } else {
            // A null event carries no id to match, so the list is reloaded instead.
            fragment.refreshData();
        }
    }
}
