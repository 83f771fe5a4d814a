/*
 * Switches which of two fragments is visible as the observed Boolean changes. True shows the
 * activity's search fragment, hides the result fragment and focuses the search input. False hides
 * the search fragment and shows the result fragment again. A null value changes nothing, so the
 * current layout stays as it is.
 */
package app.ui.callbacks2;

import app.databinding.FrameLayoutBinding;
import app.ui.callbacks.AskSearchResultFragment;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class AskSearchFragmentObserver implements Observer {
  public AskSearchFragmentObserver(ActivityAskSearch a,AskSearchResultFragment f) {
    activity = a;
    fragment=f;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
  
    if(show != null) {
      if(show) {
        FragmentManager fm = activity.getSupportFragmentManager(); 
        // Show and hide go into one transaction so both visibility changes are committed together.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(activity.searchFragment);
        transaction.hide(fragment);
        // Focus is requested straight after commit. The fragment manager applies a committed
        // transaction later, not during this call.
        transaction.commit();

        ((FrameLayoutBinding) activity.binding).contentBinding.searchInput.requestFocus();
      }
      else {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(activity.searchFragment);
        transaction.show(fragment);
        transaction.commit();
      }
    }
  }

  public final ActivityAskSearch activity;

  public final AskSearchResultFragment fragment;
}
