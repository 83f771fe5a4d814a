package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapters.InvitationContactAdapter;
import app.databinding.InvitationToAnswerBinding3;
import app.ui.base.BaseFragment;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;

/** Lists the recent contacts that can be invited to answer. */
public class InvitationRecentContactsFragment extends BaseFragment {

    /**
     * Static and shared by every instance; it must be assigned before the fragment builds its
     * view, or setupView dereferences null.
     */
    public static ActivityInvitationToAnswer.RecentContactsViewModel invitationData;

    // The view model is the static field that the invitation screen sets; nothing to attach.
    @Override public void attachViewModel() {
    }

    @Override public androidx.lifecycle.AndroidViewModel getViewModel2() {
        return getViewModel();
    }

    @Override public androidx.lifecycle.AndroidViewModel getViewModel() {
        return invitationData;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_invitation_recent_contacts;
    }

    @Override public void setupView(LayoutInflater inflater, ViewGroup container) {
        ((InvitationToAnswerBinding3) binding).setItem(invitationData);
        // Needed so bound LiveData fields in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        ((InvitationToAnswerBinding3) binding).answerList.setAdapter(new InvitationContactAdapter<>(getActivity(), invitationData.recentItems));
    }
}
