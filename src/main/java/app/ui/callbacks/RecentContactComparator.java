/*
 * Orders recent-contact rows by tag first and by time second, for sorting the recent contacts
 * list.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import java.util.Comparator;

// Higher tag first, then newer time first
public final class RecentContactComparator implements Comparator {
    /**
     * One shared instance serves all callers, since the comparator holds no state.
     */
    public static final RecentContactComparator INSTANCE = new RecentContactComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        FragmentRecentContacts.ItemViewModel recentContactsItemViewModel = (FragmentRecentContacts.ItemViewModel) obj;
        FragmentRecentContacts.ItemViewModel recentContactsItemViewModel2 = (FragmentRecentContacts.ItemViewModel) obj2;
        // For example, tags 2 and 1 give a difference of 1, so -1 is returned and the tag-2 row
        // comes first.
        long tag = recentContactsItemViewModel.recentContact.getTag() - recentContactsItemViewModel2.recentContact.getTag();
        if (tag != 0) {
            return tag > 0 ? -1 : 1;
        }
        long time = recentContactsItemViewModel.recentContact.getTime() - recentContactsItemViewModel2.recentContact.getTime();
        // For equal tags, times 500 and 300 give 200 and a result of -1, so the newer row comes
        // first.
        if (time == 0) {
            return 0;
        }
        return time > 0 ? -1 : 1;
    }
}
