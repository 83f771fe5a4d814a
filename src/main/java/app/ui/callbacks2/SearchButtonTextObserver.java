/*
 * Switches the search screen's right-hand button label based on the search text: cancel while the
 * text is empty, search otherwise.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearch;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SearchButtonTextObserver implements Observer {
    public final ActivitySearch activity;

    public SearchButtonTextObserver(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivitySearch self = activity;
        CharSequence text = (CharSequence) t;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Null text and zero-length text both count as empty.
        boolean isEmpty = text == null || text.length() == 0;
        if (isEmpty) {
            ActivitySearch.SearchViewModel vm = self.getViewModel();
            vm.getPresenter().rightText.setValue(self.getResources().getString(R.string.cancel));
            // Only the empty case sets searchIdle; non-empty text leaves that flag as it was here.
            self.getViewModel().searchIdle.setValue(true);
        } else {
            ActivitySearch.SearchViewModel vm = self.getViewModel();
            vm.getPresenter().rightText.setValue(self.getResources().getString(R.string.search));
        }
    }
}
