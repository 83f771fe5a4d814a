/*
 * Receives keyword-history lists from a reactive stream and syncs them into the ask-search view
 * model's watcher list, which keeps the reverse of the incoming order. onSubscribe requests
 * without bound, and onNext replaces the watcher list only when its content differs from the
 * incoming list.
 */
package app.ui.callbacks2;

import app.dao.QueriedKeyword;
import app.ui.base.BaseListAdapter;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

public class AskSearchSubscriber implements Subscriber<List<QueriedKeyword>> {
    public final ActivityAskSearch.AskSearchViewModel activity;

    public AskSearchSubscriber(ActivityAskSearch.AskSearchViewModel activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(List<QueriedKeyword> subscribers) {
        // A null or empty list clears the shown history.
        if (subscribers != null && subscribers.size() > 0) {
            boolean flag = false;
            // flag starts true only when the sizes are equal and, once false, stays false for the
            // rest of the loop.
            if (subscribers.size() == activity.searchData.watchers.size()) {
                flag = true;
            }
            ArrayList<ActivityAskSearch.SearchTextWatcher> watchers = new ArrayList<>();
            for (int index = 0; index < subscribers.size(); index++) {
                if (flag && index < activity.searchData.watchers.size()) {
                    // Compares each entry with the watcher at the mirrored position: for the list
                    // [a,b] and watchers [b,a], both checks match, so no reset happens.
                    flag = subscribers.get(index).keyword.equals(activity.searchData.watchers.get(activity.searchData.watchers.size() - 1 - index).textSource.keyword);
                } else {
                    flag = false;
                }
                // Inserting at position 0 reverses the incoming order.
                watchers.add(0, new ActivityAskSearch.SearchTextWatcher(activity, subscribers.get(index)));
            }
            if (!flag) {
                BaseListAdapter.resetList(watchers, activity.searchData.watchers);
            }
        } else {
            activity.searchData.watchers.clear();
        }
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
