/*
 * IM SDK observer that handles each message status event by scanning the recent-contacts view
 * model's items. It copies the message's status onto every contact row whose recent message id
 * equals the message's uuid. The status goes both to the contact record and to the row's msgStatus
 * value.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.internal.Intrinsics;

/** Refreshes recent-contact rows when IM message statuses change. */
public final class RecentContactsMessageObserver implements Observer {
    public final FragmentRecentContacts fragment;

    public RecentContactsMessageObserver(FragmentRecentContacts fragment) {
        this.fragment = fragment;
    }

    @Override public void onEvent(Object event) {
        FragmentRecentContacts f = fragment;
        IMMessage message = (IMMessage) event;
        FragmentRecentContacts.RecentContactsViewModel viewModel =
                (FragmentRecentContacts.RecentContactsViewModel) f.getViewModel();
        // Update every row whose last message is the one whose status changed.
        for (androidx.databinding.BaseObservable item : viewModel.items) {
            // Items that are not contact rows are skipped, and if nothing matches, everything
            // stays unchanged.
            if (item instanceof FragmentRecentContacts.ItemViewModel) {
                FragmentRecentContacts.ItemViewModel contactItem = (FragmentRecentContacts.ItemViewModel) item;
                // Intrinsics.areEqual tolerates null, so a contact with no recent message id
                // matches only a null uuid.
                if (Intrinsics.areEqual(contactItem.recentContact.getRecentMessageId(), message.getUuid())) {
                    contactItem.recentContact.setMsgStatus(message.getStatus());
                    contactItem.msgStatus.setValue(message.getStatus());
                }
            }
        }
    }
}
