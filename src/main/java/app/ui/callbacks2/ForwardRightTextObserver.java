/*
 * Enables the title bar's right-hand text on the forward contacts screen only when the pushed
 * count is non-null and non-zero, e.g. 0 or null disables it and 3 enables it.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityForwardContactsList;

public final class ForwardRightTextObserver implements androidx.lifecycle.Observer {
  public final ActivityForwardContactsList activity;

  public ForwardRightTextObserver(ActivityForwardContactsList activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Integer count = (Integer) o;
    ((ActivityForwardContactsList.ForwardContactsViewModel) activity.getViewModel()).titleViewModel
        .getRightTextIsEnabled().setValue(count != null && count.intValue() != 0);
  }
}
