/*
 * Passes a swipe-to-refresh gesture on the user info details screen to the view model's
 * reloadData. This listener does not stop the refresh spinner itself.
 */
package app.ui.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public final class UserInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public UserInfoRefreshListener(ActivityUserInfoDetails a){
    activity=a;
  }
  
  @Override
  public final void onRefresh() {
    activity.getViewModel().reloadData();
  }

  public final ActivityUserInfoDetails activity;
}
