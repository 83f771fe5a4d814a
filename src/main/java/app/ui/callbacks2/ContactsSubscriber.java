/*
 * Feeds contact search results into the share-contacts search view model. onSubscribe asks for
 * unlimited items. When the new result list differs from selectedItems in reverse order, onNext
 * rebuilds the selection from it and sets showEmpty true. A null or empty result clears
 * selectedItems and sets showEmpty false. Errors and completion leave the model untouched.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch;
import app.dao.QueriedContact;
import app.ui.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactsSubscriber implements org.reactivestreams.Subscriber {
    /**
     * The view model whose selectedItems list and showEmpty flag this subscriber writes.
     */
    public final ActivityShareContactsSearch.SearchViewModel model;

    public ContactsSubscriber(ActivityShareContactsSearch.SearchViewModel searchViewModel) {
        this.model = searchViewModel;
    }

    /**
     * Errors are ignored, so selectedItems and showEmpty keep their last values.
     */
    @Override // org.reactivestreams.Subscriber
    public void onError(Throwable th) {
    }

    @Override // org.reactivestreams.Subscriber
    public void onNext(Object obj) {
        List list = (List) obj;
        // A null list and an empty list take the same path, the clearing branch below.
        if (list != null && list.size() > 0) {
            // Stays 1 while the query result matches the current selection in reverse order
            int unchanged;
            // Different sizes mean the lists cannot match, so comparison starts out as already
            // changed.
            if (list.size() == this.model.selectedItems.size()) {
                unchanged = 1;
            } else {
                unchanged = 0;
            }
            ArrayList items = new ArrayList<>();
            // Result i is compared with selectedItems[size-1-i], because add(0, ...) below builds
            // items in reverse. For example, results [a, b] with selection [b, a] stay unchanged,
            // while results [a, b] with selection [a, b] differ at index 0.
            for (int index = 0; index < list.size(); index++) {
                if (unchanged != 0 && index < this.model.selectedItems.size()) {
                    String identifier = ((QueriedContact) list.get(index)).accountAndKeyword;
                    ArrayList selectedItems = this.model.selectedItems;
                    if (identifier.equals(((ActivityShareContactsSearch.SelectedContact) selectedItems.get(selectedItems.size() - 1 - index)).contact.accountAndKeyword)) {
                        unchanged = 1;
                    } else {
                        unchanged = 0;
                    }
                } else {
                    // Once a mismatch is found, the flag stays 0 for the rest of the loop.
                    unchanged = 0;
                }
                // Every result is wrapped and prepended whether or not the lists match, but items
                // is only used when they differ.
                items.add(0, new ActivityShareContactsSearch.SelectedContact(this.model, (QueriedContact) list.get(index)));
            }
            // When the reversed results equal the current selection, nothing is written, so
            // neither selectedItems nor showEmpty notifies again.
            if (unchanged == 0) {
                // The flag is set to true unless it is already true.
                if (!Boolean.TRUE.equals(this.model.showEmpty.getValue())) {
                    this.model.showEmpty.setValue(Boolean.TRUE);
                }
                // The reversed wrapper list is handed to BaseListAdapter.resetList together with
                // the view model's selectedItems.
                BaseListAdapter.resetList(items, this.model.selectedItems);
            }
        } else {
            // An empty result drops the whole selection and turns showEmpty off.
            this.model.selectedItems.clear();
            this.model.showEmpty.setValue(Boolean.FALSE);
        }
    }

    @Override // org.reactivestreams.Subscriber
    public void onSubscribe(org.reactivestreams.Subscription subscription) {
        // Long.MAX_VALUE is the Reactive Streams value for unbounded demand, so every result is
        // delivered without further request calls.
        subscription.request(Long.MAX_VALUE);
    }

    @Override // org.reactivestreams.Subscriber
    public void onComplete() {
    }
}
