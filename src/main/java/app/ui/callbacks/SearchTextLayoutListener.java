/*
 * Global layout listener that keeps widening the result screen's search text. While its measured
 * width is below textWidth, it appends a space to the view model's userName and sets the text
 * again. Each setText leads to a new layout, so spaces are added one pass at a time until the
 * width is reached.
 */
package app.ui.callbacks;

import android.view.ViewTreeObserver;

import app.databinding.FragmentAskSearchResultBinding;
import app.text.TextHelper;

import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

/** Appends a space to the search text while its measured width is below the minimum. */
public final class SearchTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AskSearchResultFragment fragment;
    public final int textWidth;

    public SearchTextLayoutListener(AskSearchResultFragment fragment, int textWidth) {
        this.fragment = fragment;
        this.textWidth = textWidth;
    }

    @Override public void onGlobalLayout() {
        AskSearchResultFragment f = fragment;
        if (((FragmentAskSearchResultBinding) f.binding).searchText.getMeasuredWidth() < textWidth) {
            StringBuilder sb = new StringBuilder();
            ActivityAskSearch.AskResultViewModel vm = (ActivityAskSearch.AskResultViewModel) f.getViewModel();
            // Each pass uses a fresh builder, and the result replaces userName, so the padding
            // builds up in the view model.
            vm.userName = TextHelper.appendTwo(sb, vm.userName, " ");
            ((FragmentAskSearchResultBinding) f.binding).searchText.setText(((ActivityAskSearch.AskResultViewModel) f.getViewModel()).userName);
        }
    }
}
