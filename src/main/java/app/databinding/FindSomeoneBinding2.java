/*
 * Binds one teacher-article view model to a row layout. Five LiveData values fill the avatar
 * image, three text views and the footer label's text, a sixth LiveData shows or hides that label,
 * and a click on divider5 opens the article. Each observed source owns one bit in mDirtyFlags.
 * setVariable, onFieldChange and invalidateAll set bits and request a rebind; executeBindings
 * takes and clears the bits, re-reads only the sources whose bits are set, and writes only the
 * affected views. Bit 0x20 (the view model itself) and bit 0x80 (full invalidation) appear in
 * every mask, so either one refreshes all views.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.MaskImageView;

import app.ui.click.PositionClickListener;

public class FindSomeoneBinding2 extends FindSomeoneBinding implements PositionClickListener.ClickHandler {

	/**
	 * Gives the layout ids of views with no bound expression their slots 7 to 10 in the array that
	 * mapBindings fills, so those views can be handed to the superclass constructor.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	public final View divider5;
	
	/**
	 * Built once in the constructor with this binding as its ClickHandler and id 1.
	 * executeBindings attaches it to divider5 only on a full-invalidation pass.
	 */
	public final View.OnClickListener mCallback;
	
	public final TextView label;

	/**
	 * Pending-change bits are 0x1 footer text, 0x2 image URL, 0x4 author, 0x8 article name, 0x10
	 * article text, 0x20 view model, 0x40 show-footer and 0x80 full invalidation. Outside the
	 * constructor they are read and written under the lock on this binding.
	 */
	public long mDirtyFlags;
	
	public final ConstraintLayout container;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.space1, 7);
		sViewsWithIds.put(R.id.space2, 8);
		sViewsWithIds.put(R.id.barrier1, 9);
		sViewsWithIds.put(R.id.view_line, 10);
	}

	public FindSomeoneBinding2(final DataBindingComponent bindingComponent, final View root) {
		// The count 11 covers slots 0 to 10, of which slots 7 to 10 come from sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, FindSomeoneBinding2.sViewsWithIds));
	}

	private FindSomeoneBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The count 7 reserves observable slots 0 to 6, the local field ids that
		// updateRegistration, updateLiveDataRegistration and onFieldChange use below.
		super(bindingComponent, root, 7, (Barrier) bindings[9], (MaskImageView) bindings[1], (Space) bindings[7], (Space) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[10]);
		this.mDirtyFlags = -1L;
		// Clears each bound view's tag once mapBindings has used it to find the view.
		this.avatarView.setTag(null);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.divider5 = (View) bindings[5];
		this.divider5.setTag(null);
		this.label = (TextView) bindings[6];
		this.label.setTag(null);
		this.nameText.setTag(null);
		this.subtitleText.setTag(null);
		this.infoText.setTag(null);
		// Stores this binding on the root under R.id.dataBinding so it can be looked up from the
		// view.
		root.setTag(R.id.dataBinding, this);
		this.mCallback = new PositionClickListener(this, 1);
		// Replaces the -1 set above with only the 0x80 bit and schedules the first pass, which
		// fills every view and attaches the click listener.
		this.invalidateAll();
	}

	@Override
	public final void onItemClick(final int position, final View v) {
		FragmentFindSomeone.TeacherArticleViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.openArticle();
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Taking and zeroing the bits in one locked step means a change that arrives while views
		// are being written sets fresh bits for the next pass instead of being wiped.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		FragmentFindSomeone.TeacherArticleViewModel viewModel = this.viewModel;
		CharSequence info = null;
		CharSequence labelText = null;
		String avatarUrl = null;
		CharSequence subtitle = null;
		CharSequence name = null;
		int labelVisibility = 0;
		// 0xFF is the union of all eight bits; with none set, nothing is re-read.
		if ((0xFFL & dirtyFlags) != 0x0L) {
			// Each mask is the source's own bit plus 0x20 and 0x80. Example: a change to the
			// article name alone sets 0x8, so only the 0xA8 test passes and only nameText is
			// rewritten. Binding a new view model sets 0x20 and passes all six tests.
			if ((dirtyFlags & 0xA1L) != 0x0L) {
				final LiveData<?> liveData = (viewModel != null) ? viewModel.getFooterText() : null;
				// Re-registering on every pass moves the slot-0 observer to the current view
				// model's LiveData. A null view model passes null, so slot 0 then observes
				// nothing.
				this.updateLiveDataRegistration(0, liveData);
				if (liveData != null) {
					labelText = (CharSequence)liveData.getValue();
				}
			}
			if ((dirtyFlags & 0xA2L) != 0x0L) {
				final LiveData<?> liveData2 = (viewModel != null) ? viewModel.getArticleImage() : null;
				this.updateLiveDataRegistration(1, liveData2);
				avatarUrl = (liveData2 != null) ? (String) liveData2.getValue() : null;
			}
			if ((dirtyFlags & 0xA4L) != 0x0L) {
				final LiveData<?> liveData3 = (viewModel != null) ? viewModel.getArticleAuthor() : null;
				this.updateLiveDataRegistration(2, liveData3);
				subtitle = (liveData3 != null) ? (CharSequence) liveData3.getValue() : null;
			}
			if ((dirtyFlags & 0xA8L) != 0x0L) {
				final LiveData<?> liveData4 = (viewModel != null) ? viewModel.getArticleName() : null;
				this.updateLiveDataRegistration(3, liveData4);
				name = (liveData4 != null) ? (CharSequence) liveData4.getValue() : null;
			}
			if ((dirtyFlags & 0xB0L) != 0x0L) {
				final LiveData<?> liveData5 = (viewModel != null) ? viewModel.getArticleText() : null;
				this.updateLiveDataRegistration(4, liveData5);
				info = (liveData5 != null) ? (CharSequence) liveData5.getValue() : null;
			}
			// 0xE0 is 0x40, 0x20 and 0x80 together: the label's visibility depends on the
			// show-footer LiveData, the view model and full invalidation.
			final long labelVisibleState = dirtyFlags & 0xE0L;
			if (labelVisibleState != 0x0L) {
				final LiveData<?> liveData6 = (viewModel != null) ? viewModel.getShowFooter() : null;
				this.updateLiveDataRegistration(6, liveData6);
				// safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
				// value hides the label.
				final boolean visible = ViewDataBinding.safeUnbox((liveData6 != null) ? (Boolean) liveData6.getValue() : null);
				if (labelVisibleState != 0x0L) {
					if (visible) {
						dirtyFlags |= 0x200L;
					}
					else {
						dirtyFlags |= 0x100L;
					}
				}
				// 0 is View.VISIBLE and 8 is View.GONE, so a hidden footer takes no space in the
				// layout.
				labelVisibility = (visible ? 0 : 8);
			}
		}
		if ((dirtyFlags & 0xA2L) != 0x0L) {
			// The image goes through the shared loadImage adapter, with a null URL when the view
			// model or its value is missing.
			BindingAdapters.loadImage(this.avatarView, avatarUrl);
		}
		// Only 0x80 installs the listener. The callback reads this.viewModel at click time, so it
		// needs no re-attaching when the view model changes.
		if ((dirtyFlags & 0x80L) != 0x0L) {
			this.divider5.setOnClickListener(this.mCallback);
		}
		if ((dirtyFlags & 0xA1L) != 0x0L) {
			TextViewBindingAdapter.setText(this.label, labelText);
		}
		// Text and visibility have separate masks, so a show-footer change rewrites visibility
		// without touching the label text.
		if ((0xE0L & dirtyFlags) != 0x0L) {
			this.label.setVisibility(labelVisibility);
		}
		if ((dirtyFlags & 0xA8L) != 0x0L) {
			TextViewBindingAdapter.setText(this.nameText, name);
		}
		if ((0xA4L & dirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}
		if ((dirtyFlags & 0xB0L) != 0x0L) {
			TextViewBindingAdapter.setText(this.infoText, info);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0x0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 128L;
		}
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			default: {
				return false;
			}
			case 6: {
				return this.onChangeViewModelLabelVisible((MutableLiveData) object, fieldId);
			}
			case 5: {
				return this.onChangeViewModel((FragmentFindSomeone.TeacherArticleViewModel)object, fieldId);
			}
			case 4: {
				return this.onChangeViewModelInfo((MutableLiveData) object, fieldId);
			}
			case 3: {
				return this.onChangeViewModelNameText((MutableLiveData) object, fieldId);
			}
			case 2: {
				return this.onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
			}
			case 1: {
				return this.onChangeViewModelAvatarUrl((MutableLiveData) object, fieldId);
			}
			case 0: {
				return this.onChangeViewModelLabelText((MutableLiveData) object, fieldId);
			}
		}
	}

	/**
	 * Only fieldId 0 marks the bit; any other property id returns false and leaves the flags
	 * unchanged, as in each handler below.
	 */
	private boolean onChangeViewModelLabelVisible(final MutableLiveData labelVisible, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	/**
	 * A whole-object change on the view model sets 0x20, which re-reads every LiveData on the next
	 * pass.
	 */
	private boolean onChangeViewModel(final FragmentFindSomeone.TeacherArticleViewModel viewModel, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelInfo(final MutableLiveData info, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelNameText(final MutableLiveData nameText, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSubtitle(final MutableLiveData subtitle, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAvatarUrl(final MutableLiveData avatarUrl, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLabelText(final MutableLiveData labelText, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int viewId, final Object object) {
		boolean variable = true;
		if (2 == viewId) {
			final FragmentFindSomeone.TeacherArticleViewModel viewModel = (FragmentFindSomeone.TeacherArticleViewModel)object;
			// Slot 5 observes the view model itself, so its change notices reach
			// onChangeViewModel.
			this.updateRegistration(5, viewModel);
			this.viewModel = viewModel;
			synchronized (this) {
				this.mDirtyFlags |= 0x20L;
			}
			// Announces property 2 to this binding's own listeners before scheduling the rebind.
			this.notifyPropertyChanged(2);
			this.requestRebind();
		}
		else {
			variable = false;
		}
		return variable;
	}
}
