/*
 * Debounces region searches on the shared main handler. A change counts only if it is non-blank
 * and, once trimmed, at least the view model's minChars long. Such a change cancels the pending
 * refresh task and schedules a new RegionDataRefreshRunnable 750 ms later. The view model's
 * runnable slot holds the one pending task.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

import app.util.NetworkHelper;

/**
 * 地区搜索观察者
 * 输入内容有效时，延迟750ms执行刷新任务（新输入会取消尚未执行的任务）
 * <p>
 * The observer for user input(Search of Locations)
 * Trigger a data refresh if needed during [onChanged]
 */
public final class RegionsSearchObserver implements Observer {
    public final ActivityRegions activity;

    /**
     * 当搜索框内容变化时调用
     *
     * @param t 新的搜索文本
     */
    @Override
    public final void onChanged(Object t) {
        ActivityRegions target = this.activity;
        CharSequence value = (CharSequence) t;
        
        //过滤无效输入（空白，或去空格后小于最小长度）
        if ((value == null || kotlin.text.StringsKt.isBlank(value)) || kotlin.text.StringsKt.trim(value).length() < target.getViewModel().getMinChars()) return;
        // 重置延迟刷新任务
        ActivityRegions.RegionsViewModel viewModel = target.getViewModel();
        Runnable runnable = viewModel.getRunnable();
        // Removing the old task first means that typing abc and then abcd within 750 ms runs only
        // the task posted for abcd. A too-short change returns earlier and leaves any pending task
        // in place.
        if (runnable != null) NetworkHelper.mainHandler.removeCallbacks(runnable);
        RegionDataRefreshRunnable task = new RegionDataRefreshRunnable(viewModel);
        viewModel.setRunnable(task);
        //安排延时执行
        NetworkHelper.mainHandler.postDelayed(task, 750L);
    }

    public RegionsSearchObserver(ActivityRegions activity) {
        this.activity = activity;
    }
}
