package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import java.util.Comparator;

/**
 * Sorts items by position, lowest first.
 */
public final class UserInfoComparator implements Comparator {
    public static final UserInfoComparator instance = new UserInfoComparator();
    public UserInfoComparator() {}
    @Override
    public final int compare(Object i, Object j) {
        ActivityUserInfoDetails.BaseItem baseItem = (ActivityUserInfoDetails.BaseItem) i;
        ActivityUserInfoDetails.BaseItem baseItem2 = (ActivityUserInfoDetails.BaseItem) j;
        if (baseItem.position > baseItem2.position) {return 1;}
        // Equal positions compare as equal, so the order is the same both ways round.
        return baseItem.position == baseItem2.position ? 0 : -1;
    }
}
