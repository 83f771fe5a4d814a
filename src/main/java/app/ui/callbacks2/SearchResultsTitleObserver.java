/*
 * Switches the search results presenter's right-side text between the search and cancel string
 * resources as the observed text changes.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsTitleObserver
    implements  Observer {
    public final ActivitySearchResults activity;

    public SearchResultsTitleObserver(ActivitySearchResults activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivitySearchResults this_ = activity;
        CharSequence it = (CharSequence) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Any non-empty text shows the search label, while null or empty text shows cancel. The
        // string is looked up from resources on every change.
        if(it != null && it.length() != 0){
            this_.getViewModel().presenter.rightText.setValue(this_.getResources().getString(R.string.search));
        }else {
            this_.getViewModel().presenter.rightText.setValue(this_.getResources().getString(R.string.cancel));
        }
    }
}
