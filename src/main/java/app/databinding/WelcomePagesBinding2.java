/*
 * Binds one welcome page to its layout: four LiveData values on the page fill the logo image and
 * three text views, and a click on pageImage can start the login screen. Dirty bits are 0x1 image
 * resource, 0x2 subtitle, 0x4 description, 0x8 the page object, 0x10 title and 0x20 full
 * invalidation. Every mask in executeBindings includes 0x8 and 0x20, so binding a new page or
 * invalidating refreshes all views, while a single LiveData change rewrites one view. The click
 * handler sends an Intent through the parent view model's LiveData and records a preference.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.welvefen.ddstudy.android.activity.ActivityWelcomePages;

import app.ui.click.PositionClickListener;
import app.util.PrefsHelper;

import java.util.Objects;

public class WelcomePagesBinding2 extends WelcomePagesBinding implements PositionClickListener.ClickHandler {

	/**
	 * Gives the five guidelines, which have no bound expression, slots 6 to 10 in the mapBindings
	 * array.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	/**
	 * Created once with this binding as the ClickHandler and attached to pageImage only on a
	 * full-invalidation pass. It reads this.viewModel when clicked, so it stays current when the
	 * page changes.
	 */
	public final View.OnClickListener mCallback;

	/**
	 * Read and written under the lock on this binding outside the constructor; bit meanings are
	 * listed above.
	 */
	public long mDirtyFlags;

	public final TextView titleView;
	
	public final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.guideline1, 6);
		sViewsWithIds.put(R.id.guideline2, 7);
		sViewsWithIds.put(R.id.guideline3, 8);
		sViewsWithIds.put(R.id.guideline4, 9);
		sViewsWithIds.put(R.id.guideline5, 10);
	}

	public WelcomePagesBinding2(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, WelcomePagesBinding2.sViewsWithIds));
	}

	private WelcomePagesBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The count 5 reserves observable slots 0 to 4, matching the registrations in
		// executeBindings and setVariable.
		super(bindingComponent, root, 5, (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
		this.mDirtyFlags = -1L;
		this.logoImage.setTag(null);
		this.pageImage.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[3];
		this.titleView.setTag(null);
		this.titleText.setTag(null);
		this.descText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.mCallback = new PositionClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onItemClick(final int position, final View v) {
		ActivityWelcomePages.WelcomePage viewModel = this.viewModel;
		if (viewModel != null && v != null) {
			v.getId();
			int itemId = v.getId();
			Objects.requireNonNull(viewModel);
			if(itemId == R.id.imageView_start) {
				ActivityWelcomePages.WelcomeViewModel welcomeViewModel = viewModel.getViewModel();
				// Setting the Intent dispatches it to the active observers of the parent's
				// LiveData. Resetting it to null right after means an observer that attaches later
				// receives null instead of the same Intent again.
				welcomeViewModel.getIntentOfStartingActivity().setValue(new Intent(welcomeViewModel.getMApplication().getApplicationContext(), ActivityLoginFirst.class));
				welcomeViewModel.getIntentOfStartingActivity().setValue(null);
				// Stores isRegularUser as true through PrefsHelper after the launch request has
				// been sent.
				PrefsHelper.putValue(welcomeViewModel.getMApplication(), "isRegularUser", Boolean.TRUE);
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking and zeroing the bits under the lock leaves any change that arrives mid-pass
			// for the next pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ActivityWelcomePages.WelcomePage viewModel = this.viewModel;
		Integer imageRes = null;
		CharSequence subtitle = null;
		CharSequence description = null;
		CharSequence title = null;
		// 0x3F is all six bits, and each inner mask is the field's own bit plus 0x8 and 0x20.
		// Example: a new subtitle sets 0x2, only the 0x2A test passes, and only descText is
		// rewritten.
		if ((0x3FL & dirtyFlags) != 0x0L) {
			if ((dirtyFlags & 0x29L) != 0x0L) {
				final LiveData<?> liveData = (viewModel != null) ? viewModel.getImageRes() : null;
				// Re-registration points slot 0 at the current page's LiveData. A null page
				// registers null and leaves imageRes null.
				this.updateLiveDataRegistration(0, liveData);
				imageRes = (liveData != null) ? (Integer) liveData.getValue() : null;
			}
			if ((dirtyFlags & 0x2AL) != 0x0L) {
				final LiveData<?> liveData2 = (viewModel != null) ? viewModel.getSubtitle() : null;
				this.updateLiveDataRegistration(1, liveData2);
				subtitle = (liveData2 != null) ? (CharSequence) liveData2.getValue() : null;
			}
			if ((dirtyFlags & 0x2CL) != 0x0L) {
				final LiveData<?> liveData3 = (viewModel != null) ? viewModel.getDescription() : null;
				this.updateLiveDataRegistration(2, liveData3);
				description = (liveData3 != null) ? (CharSequence) liveData3.getValue() : null;
			}
			if ((dirtyFlags & 0x38L) != 0x0L) {
				final LiveData<?> liveData4 = (viewModel != null) ? viewModel.getTitle() : null;
				// Slot 4 is used here because slot 3 holds the page object itself.
				this.updateLiveDataRegistration(4, liveData4);
				title = (liveData4 != null) ? (CharSequence) liveData4.getValue() : null;
			}
		}
		if ((dirtyFlags & 0x29L) != 0x0L) {
			// The image goes through the shared setImageRes adapter, with null when the page or
			// its value is missing.
			BindingAdapters.setImageRes(this.logoImage, imageRes);
		}
		if ((dirtyFlags & 0x20L) != 0x0L) {
			this.pageImage.setOnClickListener(this.mCallback);
		}
		if ((dirtyFlags & 0x2CL) != 0x0L) {
			// The description LiveData fills titleView; below, the title fills titleText and the
			// subtitle fills descText.
			TextViewBindingAdapter.setText(this.titleView, description);
		}
		if ((dirtyFlags & 0x38L) != 0x0L) {
			TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((dirtyFlags & 0x2AL) != 0x0L) {
			TextViewBindingAdapter.setText(this.descText, subtitle);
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
			// 0x20 alone hits every mask and also installs the click listener.
			this.mDirtyFlags = 32L;
		}
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			default: {
				return false;
			}
			case 4: {
				return this.onChangeViewModelTitle((MutableLiveData) object, fieldId);
			}
			case 3: {
				return this.onChangeViewModel((ActivityWelcomePages.WelcomePage) object, fieldId);
			}
			case 2: {
				return this.onChangeViewModelDescription((MutableLiveData) object, fieldId);
			}
			case 1: {
				return this.onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
			}
			case 0: {
				return this.onChangeViewModelImageRes((MutableLiveData) object, fieldId);
			}
		}
	}

	/**
	 * Only fieldId 0 marks the bit; any other property id returns false, as in each handler below.
	 */
	private boolean onChangeViewModelTitle(final MutableLiveData title, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * A whole-object change on the page sets 0x8, which re-reads all four LiveData.
	 */
	private boolean onChangeViewModel(final ActivityWelcomePages.WelcomePage viewModel, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDescription(final MutableLiveData description, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSubtitle(final MutableLiveData subtitle, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelImageRes(final MutableLiveData imageRes, final int fieldId) {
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
		boolean setVariable = true;
		if (2 == viewId) {
			final ActivityWelcomePages.WelcomePage viewModel = (ActivityWelcomePages.WelcomePage)object;
			this.updateRegistration(3, viewModel);
			this.viewModel = viewModel;
			synchronized (this) {
				this.mDirtyFlags |= 0x8L;
			}
			this.notifyPropertyChanged(2);
			this.requestRebind();
		}
		else {
			setVariable = false;
		}
		return setVariable;
	}
}
