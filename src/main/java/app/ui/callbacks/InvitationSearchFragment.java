/*
 * Shows invitation search results in a fragment backed by a static search view model. It binds
 * that model to the layout and wires the search box's editor action. Scrolling to the bottom of
 * the results requests the next page through the search data's inner view model, and the first
 * result gets extra top spacing.
 */
package app.ui.callbacks;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.databinding.InvitationSearchBinding;
import app.adapters.InvitationContactAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;

public class InvitationSearchFragment extends BaseFragment {
	/**
	 * Read by setupView and the scroll listener, so it must be assigned before this fragment's
	 * views are set up.
	 */
	public static ActivityInvitationToAnswer.SearchViewModel searchData;

	@Override public int getLayoutId() {
		return R.layout.fragment_invitation_contacts_search;
	}

	// The view model is the static field that the invitation screen sets; nothing to attach.
	@Override public void attachViewModel() {
	}

	@Override public androidx.lifecycle.AndroidViewModel getViewModel2() {
		return getViewModel();
	}

	@Override public androidx.lifecycle.AndroidViewModel getViewModel() {
		return searchData;
	}

	@Override
	public void setupView(LayoutInflater inflater, ViewGroup container) {
		((InvitationSearchBinding) binding).setViewModel(searchData);
		((InvitationSearchBinding) binding).setLifecycleOwner(this);
		((InvitationSearchBinding) binding).messageInput.setOnEditorActionListener(new SearchEditorActionListener(this));

		((InvitationSearchBinding) binding).userList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Only real scrolls count: a dy of 0 is skipped, and canScrollVertically(1)
				// returning false means the list cannot move further down.
				if (dy != 0 && !recyclerView.canScrollVertically(1)) {
					var keyword = searchData.keywordText.getValue();
					// Once hasMore is false, no further request is made.
					if (searchData.hasMore) {
						// pageNum is incremented before use, so after page 1 the request asks for
						// page 2. The view model gets url type 103, the page and the current
						// keyword before getData runs.
						int pageState = ++searchData.pageNum;
						var viewModel = searchData.viewModel;
						viewModel.setUrlType(103);
						viewModel.searchPage = pageState;
						viewModel.keyword = keyword;
						viewModel.getData();
					}
				}
			}
		});
		((InvitationSearchBinding) binding).userList.setAdapter(new InvitationContactAdapter<>(getActivity(), searchData.searchResults));
		((InvitationSearchBinding) binding).userList.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// Only position 0 gets a top inset of 16dp, converted to pixels for the screen
				// density; at density 2 that is 32 pixels.
				if (parent.getChildAdapterPosition(view) == 0) {
					outRect.set(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
						getResources().getDisplayMetrics()), 0, 0);
				} else {
					// Every other item has its offsets cleared to zero.
					outRect.set(0, 0, 0, 0);
				}
			}
		});
	}
}
