/*
 * Starts a fresh invitation search when the keyboard's search action fires. It hides the keyboard,
 * resets paging and selection on the shared search data, and asks the invitation view model for
 * the first page with the typed keyword.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;

import java.util.Objects;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final InvitationSearchFragment presenter;

    public SearchEditorActionListener(InvitationSearchFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        InvitationSearchFragment presenter = this.presenter;
        Objects.requireNonNull(presenter);
        // 3 is the search IME action. Any other action returns false so default handling goes on.
        if (i != 3) {
            return false;
        }
        ((app.ui.base.MessageActivity) presenter.requireActivity()).hideKeyboard();
        ActivityInvitationToAnswer.SearchViewModel searchData = InvitationSearchFragment.searchData;
        String text = searchData.keywordText.getValue();
        // Paging restarts at page 1 with more pages assumed, and earlier selections are cleared.
        searchData.pageNum = 1;
        searchData.hasMore = true;
        searchData.viewModel.selectedIds = "";
        searchData.viewModel.selectedCount.setValue(0);
        ActivityInvitationToAnswer.InvitationViewModel invitationModel = searchData.viewModel;
        int i2 = searchData.pageNum;
        invitationModel.setUrlType(103);
        invitationModel.searchPage = i2;
        invitationModel.keyword = text;
        invitationModel.getData();
        // Returning true marks the action as handled.
        return true;
    }
}
