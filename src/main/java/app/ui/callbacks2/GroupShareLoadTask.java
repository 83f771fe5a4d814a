/*
 * Applies one loaded page of shared entries to the share list on the main thread.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupShare;

import java.util.List;

/**
 * Main-thread end of a share page: turns each shared entry into a ShareItem, appends them, moves
 * the page on, and, when the page holds fewer than its maximum, marks the end of the list.
 */
public final class GroupShareLoadTask implements Runnable {
    public final ActivityGroupShare.ModelOfActivity.GroupShareData data;
    public final ActivityGroupShare.ShareViewModel viewModel;
    /**
     * Supplied by the caller. This page's items are collected here, and the whole list, including
     * anything it already held, is then added to the view model in one call.
     */
    @SuppressWarnings("rawtypes")
    public final List tmpItems;

    @SuppressWarnings("rawtypes")
    public GroupShareLoadTask(ActivityGroupShare.ModelOfActivity.GroupShareData data,
                              ActivityGroupShare.ShareViewModel viewModel, List tmpItems) {
        this.data = data;
        this.viewModel = viewModel;
        this.tmpItems = tmpItems;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        // The loading footer is removed before the new items are appended, so they follow the
        // earlier items directly.
        viewModel.removeLoadingFooter();
        List<ActivityGroupShare.ModelOfActivity.SharedItemData> list = data.getList();
        for (ActivityGroupShare.ModelOfActivity.SharedItemData d : list) {
            // The last flag is true only when isAuth is 1.
            ActivityGroupShare.ShareItem item = new ActivityGroupShare.ShareItem(
                    viewModel, d.getShareId(), d.getType(), d.getJumpId(), d.isAuth() == 1);
            item.getContentText().setValue(d.getContent());
            item.getSubtitle().setValue(d.getTitle());
            item.getPublisher().setValue(d.getAvatar());
            item.getImageUrl().setValue(d.getImage());
            // visible is true only for entries whose isRead is 0.
            item.getVisible().setValue(d.isRead() == 0);
            tmpItems.add(item);
        }
        // The page index advances once per page, whatever the page's size.
        viewModel.setPageIndex(viewModel.getPageIndex() + 1);
        viewModel.getItems().addAll(tmpItems);
        // A page shorter than the maximum is the last one. Example: with max 20, a page of 12
        // entries calls updateEmptyState, while a page of exactly 20 sets the empty state to
        // false.
        if (list.size() < data.getMax()) viewModel.updateEmptyState();
        else viewModel.getEmptyState().setValue(false);
    }
}
