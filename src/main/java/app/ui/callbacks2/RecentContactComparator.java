/*
 * Orders recent contacts for sorting; it is a stateless singleton shared through INSTANCE.
 */
package app.ui.callbacks2;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Comparator;

public final class RecentContactComparator implements Comparator {
   public static final RecentContactComparator INSTANCE = new RecentContactComparator();


   // Higher tag first; on equal tags, the more recent contact first
   @Override
   public final int compare(Object first, Object second) {
      RecentContact contact = (RecentContact) first;
      RecentContact other = (RecentContact) second;
      // Differences are only compared with zero. For example, tags 2 and 1 give a difference of 1,
      // so the first contact is placed ahead with -1.
      long tagDiff = contact.getTag() - other.getTag();
      boolean before = false;
      if (tagDiff != 0L) {
         if (tagDiff > 0L) {
            before = true;
         }
      } else {
         long timeDiff = contact.getTime() - other.getTime();
         // Equal tag and time return 0, so the pair counts as equal. Any other pair returns
         // exactly -1 or 1.
         if (timeDiff == 0L) {
            return 0;
         }

         before = timeDiff > 0L;
      }

      byte result;
      if (before) {
         result = -1;
      } else {
         result = 1;
      }

      return result;
   }
}
