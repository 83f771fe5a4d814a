/*
 * Resets contact-share search results whenever the keyword changes. It clears the contact list,
 * hides the empty view, and shows loading only when the keyword is null or empty.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch;

public final class ShareSearchTextObserver implements androidx.lifecycle.Observer {
  public final ActivityShareContactsSearch activity;

  public ShareSearchTextObserver(ActivityShareContactsSearch activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    CharSequence keyword = (CharSequence) o;
    ((ActivityShareContactsSearch.SearchViewModel) activity.getViewModel()).showLoading
        .setValue(keyword == null || keyword.length() <= 0);
    ((ActivityShareContactsSearch.SearchViewModel) activity.getViewModel()).contacts.clear();
    ((ActivityShareContactsSearch.SearchViewModel) activity.getViewModel()).showEmpty.setValue(Boolean.FALSE);
  }
}
