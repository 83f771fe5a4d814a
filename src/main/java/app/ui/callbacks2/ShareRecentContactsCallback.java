/*
 * Receives recent contacts and sorts them with the view model's comparator. It appends each
 * eligible contact id to the view model's selectedTargets as a comma-separated list, then requests
 * data with URL type 101. Contacts that match a known user entry, or the stored userId, are
 * skipped, and team sessions are marked with gid!. When the user list is empty, it first loads the
 * message config.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityShareRecentContacts;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.util.AccountInfo;
import app.util.MessageSummaryHelper;
import app.util.UserInfoSync;

import java.util.Collections;
import java.util.List;

public class ShareRecentContactsCallback extends RequestCallbackWrapper {

    public final ActivityShareRecentContacts.ShareRecentContactsViewModel activity;


    public ShareRecentContactsCallback(ActivityShareRecentContacts.ShareRecentContactsViewModel activity) {


        this.activity = activity;
    }


    @Override
    public void onResult(int i, Object o, Throwable throwable) {

        List<RecentContact> contacts = (List) o;

        // An empty user list triggers loadMsgConfig before filtering; the loop below then checks
        // the list as it stands.
        if (AccountInfo.users.size() == 0) {

            UserInfoSync.loadMsgConfig(activity.getMApplication());
        }

        // A null result stops here without any data request.
        if (contacts != null) {

            // Sorting first makes the targets appear in the comparator's order.
            Collections.sort(contacts, activity.recentContactComparator);

            // Known users are skipped; the rest are collected as comma-separated targets
            filterContacts:
            for (RecentContact contact : contacts) {

                // Null contacts and contacts without an id are skipped.
                if (contact != null && contact.getContactId() != null) {

                    for (AccountInfo.UserEntry element : AccountInfo.users) {

                        if (contact.getContactId().equals(element.userId)) {

                            continue filterContacts;
                        }
                    }

                    String accountId = MessageSummaryHelper.stripAccountPrefix(contact.getContactId());
                    // The prefix is stripped before comparing, so the user's own account is left
                    // out.
                    if (accountId.equals(UserInfoSync.getUserValue(activity.getMApplication(), "userId", ""))) {

                        continue;
                    }

                    if (contact.getSessionType() == SessionTypeEnum.Team) {

                        // Team session ids are combined with the gid! marker by concatTwo, which
                        // sets group targets apart from single accounts.
                        accountId = app.text.TextHelper.concatTwo("gid!", accountId);
                    }

                    activity.selectedTargets.append(accountId);
                    activity.selectedTargets.append(",");
                }
            }

            if (activity.selectedTargets.length() > 0) {

                // Removes the trailing comma, so a,b, becomes a,b. An empty builder is left alone.
                activity.selectedTargets.delete(activity.selectedTargets.length() - 1, activity.selectedTargets.length());
            }

            // The URL type is set before getData is called.
            activity.setUrlType(101);
            activity.getData();
        }
    }
}
