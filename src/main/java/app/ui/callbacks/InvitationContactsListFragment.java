/*
 * Displays the invitation contacts list in a fragment whose view model is a static field. It binds
 * that model to the layout and wires a quick side bar that jumps the list to a letter. The star
 * entry scrolls to the top, and any other letter scrolls to the first contact whose letter value
 * matches.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.BaseFragment;
import app.databinding.InvitationToAnswerBinding;
import app.dialog2.DialogListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;

public class InvitationContactsListFragment extends BaseFragment implements DialogListener {
	public LinearLayoutManager layoutManager;
	/**
	 * onSizeChanged reads this field's contact list directly, so it must be set before the side
	 * bar is used.
	 */
	public static ActivityInvitationToAnswer.ContactListViewModel contacts;

	@Override public int getLayoutId() {
		return R.layout.fragment_invitation_contacts_list;
	}

	// The view model is the static field that the invitation screen sets; nothing to attach.
	@Override public void attachViewModel() {
	}

	/**
	 * Returns the same static view model as getViewModel.
	 */
	@Override public androidx.lifecycle.AndroidViewModel getViewModel2() {
		return getViewModel();
	}

	@Override public androidx.lifecycle.AndroidViewModel getViewModel() {
		return contacts;
	}

	@Override
	public void onSizeChanged(String string, int position, float value) {
		if (string.equals("☆")) {
			((InvitationToAnswerBinding) binding).recyclerView.smoothScrollToPosition(0);
		} else {
			// The scroll defaults to the top, so a letter with no matching contact scrolls to
			// position 0.
			int int_position = 0;
			for (int i = 0; i < contacts.contacts.size(); i++) {
				String fName = contacts.contacts.get(i).letter.getValue();
				// Null letter values are skipped, and the first matching contact wins.
				if (fName != null && fName.equals(string)) {
					int_position = i;
					break;
				}
			}
			((InvitationToAnswerBinding) binding).recyclerView.smoothScrollToPosition(int_position);
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible) {}

	@Override
	public void setupView(LayoutInflater inflater, ViewGroup container) {
		((InvitationToAnswerBinding) binding).setViewModel(contacts);
		((InvitationToAnswerBinding) binding).setLifecycleOwner(this);
		// A vertical, non-reversed layout, kept in a field so it stays reachable after setup.
		this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		((InvitationToAnswerBinding) binding).recyclerView.setLayoutManager(this.layoutManager);
		((InvitationToAnswerBinding) binding).sideBar.setOnQuickSideBarTouchListener(this);
	}
}
