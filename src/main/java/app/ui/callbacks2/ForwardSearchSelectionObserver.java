/*
 * On the forward search screen, the title bar's right-hand text is enabled only for a non-null,
 * non-zero selection count, e.g. 2 enables it and 0 or null disables it.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityForwardContactsSearch;

public final class ForwardSearchSelectionObserver implements androidx.lifecycle.Observer {
  public final ActivityForwardContactsSearch activity;

  public ForwardSearchSelectionObserver(ActivityForwardContactsSearch activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Integer count = (Integer) o;
    ((ActivityForwardContactsSearch.SearchViewModel) activity.getViewModel()).titleViewModel
        .getRightTextIsEnabled().setValue(count != null && count.intValue() != 0);
  }
}
