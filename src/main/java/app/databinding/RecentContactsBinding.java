/*
 * Binds the recent-contacts header layout to a FragmentRecentContacts.HeaderItem. It shows the
 * item's title, section icon, message title and section title in four views, and sends taps on the
 * header area to ActivityRecommendedGroups. The header item and its four LiveData values occupy
 * observed slots 0 to 4, and each sets one bit of mDirtyFlags when it changes. setHeader and
 * invalidateAll also set bits and request a rebind. executeBindings takes and clears the bits
 * under the lock and refreshes only the views whose bits are set.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewInScrollableView;

public class RecentContactsBinding extends RecentContactsBindingBase implements PositionClickListener.ClickHandler {
	/**
	 * The two recycler views have ids but no bound values; this table places them at positions 6
	 * and 7 of the eight-element array that mapBindings fills.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Bits: 1 title, 2 section icon, 4 message title, 8 header item, 16 section title, 32 full
	 * invalidation. The constructor's invalidateAll resets the field to 32.
	 */
	public long mDirtyFlags = -1L;
	public final RelativeLayout groupLayout;
	public final ImageView avatarImage;
	public final TextView countText;
	public final View.OnClickListener clickListener;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recyclerView_group, 6);
		sViewsWithIds.put(R.id.recyclerView_users, 7);
	}

	public RecentContactsBinding(DataBindingComponent bindingComponent,View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
	}

	private RecentContactsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 5 is the number of observed slots and matches cases 0 to 4 in onFieldChange.
		super(bindingComponent, view,
				5,
				(RecyclerViewInScrollableView) bindings[6], (RecyclerView) bindings[7],
				(TextView) bindings[1], (TextView) bindings[3],
				(View) bindings[2]);
		groupLayout = (RelativeLayout) bindings[0];
		this.groupLayout.setTag(null);
		avatarImage = (ImageView) bindings[4];
		this.avatarImage.setTag(null);
		countText = (TextView) bindings[5];
		this.countText.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.headerLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	/**
	 * Observes the header in slot 3 and sets bit 8. Every value mask includes 8, so the next pass
	 * re-reads all four LiveData values from the new header.
	 */
	@Override
	public void setHeader(FragmentRecentContacts.HeaderItem headerItem) {
		updateRegistration(3, headerItem);
		this.headerItem = headerItem;
		synchronized (this) {
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	/**
	 * Any click with a header present opens ActivityRecommendedGroups, whatever the view id. It
	 * does so by posting an intent built on the application context to the parent view model's
	 * LiveData. With a null header or view, nothing happens.
	 */
	@Override
	public final void onItemClick(int position, View view) {
		FragmentRecentContacts.HeaderItem headerItem = this.headerItem;
		if (headerItem != null && view != null) {
			view.getId();
			view.getId();
			FragmentRecentContacts.RecentContactsViewModel viewModel = headerItem.getParentViewModel();
			viewModel.getIntentOfStartingActivity()
					.setValue(new Intent(viewModel.getMApplication().getApplicationContext(), ActivityRecommendedGroups.class));
		}
	}

	/**
	 * Masks 0x29, 0x2a, 0x2c and 0x38 each combine one value bit with 8 and 32. So a title-only
	 * change (flags 1) matches just 0x29 and updates only titleText.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		CharSequence title = null;
		FragmentRecentContacts.HeaderItem headerItem = this.headerItem;
		Integer avatarRes = null;
		CharSequence subtitle = null;
		CharSequence count = null;
		if ((dirtyFlags & 0x3fL) != 0L) {
			if ((dirtyFlags & 0x29L) != 0L) {
				LiveData headerItemTitle;
				if (headerItem != null) {
					headerItemTitle = headerItem.getTitle();
				} else {
					headerItemTitle = null;
				}
				this.updateLiveDataRegistration(0, headerItemTitle);
				if (headerItemTitle != null) {
					title = (CharSequence) headerItemTitle.getValue();
				}
			}
			if ((dirtyFlags & 0x2aL) != 0L) {
				LiveData headerItemAvatar;
				if (headerItem != null) {
					headerItemAvatar = headerItem.getSectionIcon();
				} else {
					headerItemAvatar = null;
				}
				this.updateLiveDataRegistration(1, headerItemAvatar);
				if (headerItemAvatar != null) {
					// The section icon is an Integer, and may be null, that is handed unchanged to
					// setImageRes.
					avatarRes = (Integer) headerItemAvatar.getValue();
				}
			}
			if ((dirtyFlags & 0x2cL) != 0L) {
				LiveData headerItemCount;
				if (headerItem != null) {
					// The message-title LiveData is what fills countText.
					headerItemCount = headerItem.getMsgTitle();
				} else {
					headerItemCount = null;
				}
				this.updateLiveDataRegistration(2, headerItemCount);
				if (headerItemCount != null) {
					count = (CharSequence) headerItemCount.getValue();
				}
			}
			if ((dirtyFlags & 0x38L) != 0L) {
				LiveData headerItemSubtitle;
				if (headerItem != null) {
					headerItemSubtitle = headerItem.getSectionTitle();
				} else {
					headerItemSubtitle = null;
				}
				this.updateLiveDataRegistration(4, headerItemSubtitle);
				if (headerItemSubtitle != null) {
					subtitle = (CharSequence) headerItemSubtitle.getValue();
				}
			}
		}
		if ((dirtyFlags & 0x2aL) != 0L) {
			BindingAdapters.setImageRes(this.avatarImage, avatarRes);
		}
		if ((dirtyFlags & 0x2cL) != 0L) {
			TextViewBindingAdapter.setText(this.countText, count);
		}
		if ((dirtyFlags & 0x29L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((dirtyFlags & 0x38L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}
		// Bit 32 comes only from invalidateAll, so the header's click listener is attached once
		// per full invalidation.
		if ((dirtyFlags & 0x20L) != 0L) {
			this.headerLayout.setOnClickListener(clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 32;
		}
		super.requestRebind();
	}

	/**
	 * Slot numbers match those registered in executeBindings and setHeader; slot 3 is the header
	 * item itself.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int bindingPartId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelTitle((MutableLiveData) object, bindingPartId);
			case 1:
				return onChangeViewModelAvatar((MutableLiveData) object, bindingPartId);
			case 2:
				return onChangeViewModelCount((MutableLiveData) object, bindingPartId);
			case 3:
				return onChangeViewModel((FragmentRecentContacts.HeaderItem) object, bindingPartId);
			case 4:
				return onChangeViewModelSubtitle((MutableLiveData) object, bindingPartId);
			default:
				return false;
		}
	}

	/**
	 * Each handler marks its bit only for notification id 0; any other id returns false without
	 * marking.
	 */
	private boolean onChangeViewModelTitle(MutableLiveData viewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAvatar(MutableLiveData viewModelAvatar, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCount(MutableLiveData viewModelCount, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSubtitle(MutableLiveData viewModelSubtitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 16;
			}
			return true;
		}
		return false;
	}

	/**
	 * A change reported by the header item itself sets bit 8, which refreshes all four values.
	 */
	private boolean onChangeViewModel(FragmentRecentContacts.HeaderItem headerItem, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	/**
	 * Variable id 2 is the only one accepted; any other returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			setHeader((FragmentRecentContacts.HeaderItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
