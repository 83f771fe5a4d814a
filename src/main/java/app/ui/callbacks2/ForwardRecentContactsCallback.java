/*
 * Handles the IM SDK's recent-contacts result for the forward screen. The contacts are sorted,
 * filtered and joined into a comma-separated id list in searchText, and then a data request of
 * type 101 starts.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityForwardRecentContacts;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.util.AccountInfo;
import app.util.MessageSummaryHelper;
import app.util.UserInfoSync;

import java.util.Collections;
import java.util.List;

/**
 * Joins the recent contacts into the forward screen's id list (searchText), then starts the
 * request of type 101 that loads them.
 */
public class ForwardRecentContactsCallback extends RequestCallbackWrapper {

    public final ActivityForwardRecentContacts.ForwardRecentContactsViewModel viewModel;

    public ForwardRecentContactsCallback(ActivityForwardRecentContacts.ForwardRecentContactsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(int code, Object result, Throwable exception) {
        // The result arrives as an untyped list and is cast without a check.
        List<RecentContact> contacts = (List) result;
        // When no app accounts are known yet, the message config is requested first. The filter
        // below uses whatever AccountInfo.users holds at that moment.
        if (AccountInfo.users.size() == 0) {
            UserInfoSync.loadMsgConfig(viewModel.getMApplication());
        }
        // Without a list no request is sent.
        if (contacts == null) {
            return;
        }
        // Sorting first makes the ids follow contactComparator's order.
        Collections.sort(contacts, viewModel.contactComparator);
        // The app's own accounts (AccountInfo.users) and the user's own id are left out.
        filterContacts:
        for (RecentContact contact : contacts) {
            // Entries without a contact id are skipped rather than failing.
            if (contact == null || contact.getContactId() == null) {
                continue;
            }
            for (AccountInfo.UserEntry element : AccountInfo.users) {
                if (contact.getContactId().equals(element.userId)) {
                    // The label makes continue skip the whole contact, not just the inner account
                    // loop.
                    continue filterContacts;
                }
            }
            String accountId = MessageSummaryHelper.stripAccountPrefix(contact.getContactId());
            if (accountId.equals(UserInfoSync.getUserValue(viewModel.getMApplication(), "userId", ""))) {
                continue;
            }
            // Team sessions are sent as "gid!" plus the team id.
            if (contact.getSessionType() == SessionTypeEnum.Team) {
                // Example: team t9 becomes gid!t9, while a person's session keeps only the
                // stripped id.
                accountId = app.text.TextHelper.concatTwo("gid!", accountId);
            }
            // searchText is appended to, so it keeps anything it held before this call. Example:
            // contacts u1 and team t9 give u1,gid!t9 with a trailing comma.
            viewModel.searchText.append(accountId).append(",");
        }
        // "a,b," becomes "a,b".
        if (viewModel.searchText.length() > 0) {
            viewModel.searchText.delete(viewModel.searchText.length() - 1, viewModel.searchText.length());
        }
        // An empty contact list still reaches this point and starts the request, with nothing
        // appended.
        viewModel.setUrlType(101);
        viewModel.getData();
    }
}
