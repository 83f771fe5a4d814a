/*
 * Handles the keyboard search action in the forward-contacts search field. It resets the view
 * model's paging, selection and results, then loads the first page for the typed keyword.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityForwardContactsSearch;

import java.util.Objects;

public final class ForwardSearchEditorAction implements TextView.OnEditorActionListener {
   public final ActivityForwardContactsSearch activity;


   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      ActivityForwardContactsSearch activity = this.activity;
      Objects.requireNonNull(activity);
      boolean handled = false;
      // 3 is the keyboard's search action
      if (actionId == 3) {
         activity.hideKeyboard();
         ActivityForwardContactsSearch.SearchViewModel viewModel = (ActivityForwardContactsSearch.SearchViewModel) activity.getViewModel();
         String keyword = viewModel.keywordState.getValue();
         // Paging is reset before the load, so the query starts at page 1 and assumes more pages.
         viewModel.pageIndex = 1;
         viewModel.hasMore = true;
         // Earlier selections, the selected count and the results are cleared, so the new search's
         // results do not mix with the old list.
         viewModel.selectedIds.clear();
         viewModel.selectedCount.setValue(0);
         viewModel.results.clear();
         // URL type 103 and the keyword are both set before getData is called.
         viewModel.setUrlType(103);
         viewModel.searchKeyword = keyword;
         viewModel.getData();
         // Returning true consumes the search action; any other action returns false and keeps its
         // default handling.
         handled = true;
      }

      return handled;
   }

   public ForwardSearchEditorAction(ActivityForwardContactsSearch activity) {
      this.activity = activity;
   }
}
