/*
 * Turns the recent-contact list from the messaging SDK's callback into a comma-separated ID string
 * in the view model's selectedIds, then sets URL type 101 and asks the view model to load data.
 * The customer-service ID comes first unless it is empty or equals the current user ID. Each
 * contact then joins with its account prefix stripped, unless it matches one of the first three
 * AccountInfo users, the default login ID or the current user.
 */
package app.ui.callbacks2;

import java.util.Collections;
import java.util.List;

import app.util.AccountInfo;
import app.util.MessageSummaryHelper;
import app.util.UserInfoSync;
import com.welvefen.ddstudy.android.activity.ActivityChoiceRemindRecentContacts;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class ChoiceRemindCallback extends RequestCallbackWrapper {
    public final ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel activity;

    public ChoiceRemindCallback(ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int i, Object result, Throwable throwable) {
        List<RecentContact> recentContacts = (List<RecentContact>) result;
        // A null result counts as an empty list, so only the customer-service ID can be added.
        if (recentContacts == null) {
            recentContacts = Collections.emptyList();
        }
        String service_id = UserInfoSync.getMsgValue(activity.getMApplication(), "customerService.id", "");
        if (service_id != null && !service_id.isEmpty() && !service_id.equals(UserInfoSync.getUserValue(activity.getMApplication(), "userId", ""))) {
            activity.selectedIds.append(service_id);
            activity.selectedIds.append(",");
        }
        // An empty user list triggers loading the message config before the loop runs.
        if (AccountInfo.users.size() == 0) {
            UserInfoSync.loadMsgConfig(activity.getMApplication());
        }
        for (RecentContact r : recentContacts) {
            if (r != null && r.getContactId() != null) {
                // With fewer than three users every contact is skipped, because the check below
                // reads entries 0 to 2.
                if (AccountInfo.users.size() < 3)
                    continue;
                String accId = MessageSummaryHelper.stripAccountPrefix(r.getContactId());
                if (r.getContactId().equals(AccountInfo.users.get(0).userId) || r.getContactId().equals(AccountInfo.users.get(1).userId)
                        || r.getContactId().equals(AccountInfo.users.get(2).userId) || AccountInfo.Defaults.defaultLoginId.equals(accId) || accId.equals(UserInfoSync.getUserValue(activity.getMApplication(), "userId", ""))) {
                    continue;
                }
                activity.selectedIds.append(accId);
                activity.selectedIds.append(",");
            }
        }
        // Drops the trailing comma: "a,b," becomes "a,b"; an empty builder is left as is.
        if (activity.selectedIds.length() > 0) {
            activity.selectedIds.delete(activity.selectedIds.length() - 1, activity.selectedIds.length());
        }
        activity.setUrlType(101);
        activity.getData();
    }
}
