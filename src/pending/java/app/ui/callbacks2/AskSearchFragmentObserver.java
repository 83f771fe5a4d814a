package app.ui.callbacks2;

import app.databinding.FrameLayoutBinding;
import app.ui.callbacks.AskSearchResultFragment;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;
import h.m.b.BackStackRecord;
import h.m.b.FragmentManager;
import androidx.lifecycle.Observer;

/**
 * Swaps between the search fragment and the result fragment for each non-null flag.
 */
public final class AskSearchFragmentObserver implements Observer {
  public AskSearchFragmentObserver(ActivityAskSearch a,AskSearchResultFragment f) {
    activity = a;
    fragment=f;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
  
    // A null flag leaves the fragments as they are.
    if(show != null) {
      if(show) {
        FragmentManager fm = activity.getSupportFragmentManager(); 
        BackStackRecord transaction = new BackStackRecord(fm);
        // True shows the search fragment, hides the result one, then focuses the search input.
        transaction.u(activity.searchFragment);
        transaction.p(fragment);
        transaction.e();

        ((FrameLayoutBinding) activity.binding).contentBinding.searchInput.requestFocus();
      }
      else {
        FragmentManager fm = activity.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fm);
        // False reverses this, hiding the search fragment and showing the results.
        transaction.p(activity.searchFragment);
        transaction.u(fragment);
        transaction.e();
      }
    }
  }

  public final ActivityAskSearch activity;

  public final AskSearchResultFragment fragment;
}
