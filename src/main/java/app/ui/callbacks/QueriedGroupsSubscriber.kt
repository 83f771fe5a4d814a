/*
 * Feeds each emitted list of queried groups into the search view model: an empty list clears the
 * shown items and raises the no-results flag, otherwise the flag is cleared and the items are
 * rebuilt and swapped in through the list adapter helper.
 */
package app.ui.callbacks

import app.dao.QueriedGroup
import app.ui.base.BaseListAdapter
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class QueriedGroupsSubscriber (private val viewModel: SearchGroupsFragment.SearchViewModel): Subscriber<List<QueriedGroup>> {
    override fun onSubscribe(s: Subscription) {
        s.request(java.lang.Long.MAX_VALUE)
    }
    override fun onNext(keywords: List<QueriedGroup>) {
        if (keywords.isEmpty()) {
            viewModel.groupItems.clear()
            viewModel.noResults.setValue(true)
        } else {
            viewModel.noResults.setValue(false)
            val list = ArrayList <SearchGroupsFragment.GroupKeywordItem> ()
            keywords.forEach {
                // Inserting each item at index 0 reverses the order, so keywords [a, b, c] are
                // shown as c, b, a.
                list.add(0, SearchGroupsFragment.GroupKeywordItem(viewModel, it))
            }
            BaseListAdapter.resetList(list, viewModel.groupItems)
        }
    }
    override fun onError(t: Throwable) {
        // Ignore
    }
    override fun onComplete() {
        // Ignore
    }
}
