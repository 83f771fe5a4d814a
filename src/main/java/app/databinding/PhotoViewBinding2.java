/*
 * Binds one photo preview page to an ImageItemViewModel. The model's loading state, progress,
 * error title and width are pushed into the progress bar, the error text and the root layout.
 * setViewModel and the LiveData observers set bits in dirtyFlags under a lock. executeBindings
 * clears the mask and updates only the views whose bits are set. A long press on the photo sets
 * the parent preview's views-visible flag according to whether dragging is idle.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.callbacks2.ImagePreviewActivity2;
import app.ui.click.PositionLongClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.photoview.PhotoView;

import java.util.Objects;

public class PhotoViewBinding2 extends PhotoViewBinding implements PositionLongClickListener.LongClickHandler {

	public final RelativeLayout root;

	public final View.OnLongClickListener longClickListener;

	/**
	 * Bit 1 marks loading, 2 the title, 4 progress, 8 a new view model and 16 a full rebind. The
	 * constructor's invalidateAll replaces the initial -1 with 16.
	 */
	public long dirtyFlags = -1L;

	public PhotoViewBinding2(DataBindingComponent component, View root) {
		// Four slots (root, photo, progress bar, error text), all found by binding tags, so no id
		// map is passed.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
	}

	private PhotoViewBinding2(DataBindingComponent component, View root, Object[] views) {
		// The 4 is the number of observer slots, matching cases 0 to 3 in onFieldChange.
		super(component, root, 4, (PhotoView) views[1], (ProgressBar) views[2], (TextView) views[3]);

		this.root = (RelativeLayout) views[0];
		this.root.setTag(null);

		photoView.setTag(null);
		progressBar.setTag(null);
		errorView.setTag(null);

		root.setTag(R.id.dataBinding, this);

		// Routes long presses to onItemLongClick; the listener is attached to photoView only on a
		// full rebind.
		longClickListener = new PositionLongClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public void setViewModel(ImagePreviewActivity2.ImageItemViewModel viewModel) {
		// Slot 3 makes view model changes arrive in onFieldChange case 3, which sets bit 8.
		updateRegistration(3, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final boolean onItemLongClick(int position, View root) {
		boolean eventHandled = false;

		ImagePreviewActivity2.ImageItemViewModel model = this.viewModel;
		// Without a model or view it returns false, so the long press is not consumed.
		if (model == null ? false : (root == null ? false : true)) {
			// For any view other than photoView, the event is reported as handled with no other
			// effect.
			eventHandled = true;
			(root).getId();

			final int id = root.getId();

			Objects.requireNonNull(model);

			if (id == R.id.photoView) {
				final ImagePreviewActivity2.ImagePreviewViewModel parent = model.getParentViewModel();
				// Example: when the drag state is IDLE, the method returns true and sets
				// viewsVisible to true. During a drag it returns false and sets viewsVisible to
				// false.
				eventHandled = parent.getDragState() == ImagePreviewActivity2.DragState.IDLE;
				parent.getViewsVisible().setValue(eventHandled);
			}
		}

		return eventHandled;
	}

	@Override
	public void executeBindings() {
		long flags;

		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0;
		}

		ImagePreviewActivity2.ImageItemViewModel model = this.viewModel;

		int loadingProgress = 0;
		int textError = 0;
		int loadingVisibility = 0;
		int imageWidth = 0;
		CharSequence textErrorTitle = null;

		// 31 covers bits 1 to 16. Each inner mask joins one bit with 8 and 16; for example, 25 =
		// 16|8|1.
		if ((flags & 31) != 0) {
			if ((flags & 25) != 0) {
				final LiveData loading = model != null ? model.isLoading() : null;
				updateLiveDataRegistration(0, loading);

				// A null loading value counts as not loading, which hides the progress bar.
				final boolean loadingX = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
				if ((flags & 25) != 0) {
					flags |= loadingX ? 64 : 32;
				}

				loadingVisibility = loadingX ? View.VISIBLE : View.GONE;
			}
			if ((flags & 24) != 0) {
				// The width is a plain value with no observer, re-read only on bits 8 or 16 (mask
				// 24).
				imageWidth = model != null ? model.getImageWidth() : 0;
			}
			if ((flags & 26) != 0) {
				final LiveData title = model != null ? model.getTitle() : null;
				updateLiveDataRegistration(1, title);

				textErrorTitle = title != null ? (CharSequence) title.getValue() : null;
				// Any non-null title, even an empty one, shows errorView; a null title hides it.
				final boolean hasError = textErrorTitle == null ? false : true;

				if ((flags & 26) != 0) {
					flags |= hasError ? 256 : 128;
				}

				textError = hasError ? View.VISIBLE : View.GONE;
			}
			if ((flags & 28) != 0) {
				final LiveData progress = model != null ? model.getProgress() : null;
				updateLiveDataRegistration(2, progress);

				final Integer progressValue = progress != null ? (Integer) progress.getValue() : null;
				// A null progress value becomes 0.
				loadingProgress = ViewDataBinding.safeUnbox(progressValue);
			}
		}

		if ((flags & 24) != 0) {
			BindingAdapters.setLayoutWidth(root, imageWidth);
		}
		if ((flags & 16) != 0) {
			photoView.setOnLongClickListener(longClickListener);
		}
		if ((flags & 28) != 0) {
			progressBar.setProgress(loadingProgress);
		}
		if ((flags & 25) != 0) {
			progressBar.setVisibility(loadingVisibility);
		}
		if ((flags & 26) != 0) {
			errorView.setVisibility(textError);
			TextViewBindingAdapter.setText(errorView, textErrorTitle);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 16 is set, but every mask in executeBindings includes 16, so all values are
			// re-read.
			dirtyFlags = 16;
		}

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean dirty = false;

		switch (localFieldId) {
			case 0: {
				MutableLiveData<Boolean> model = (MutableLiveData<Boolean>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 1: {
				MutableLiveData<CharSequence> model = (MutableLiveData<CharSequence>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 2L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 2: {
				MutableLiveData<Integer> model = (MutableLiveData<Integer>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 4L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 3: {
				ImagePreviewActivity2.ImageItemViewModel model = (ImagePreviewActivity2.ImageItemViewModel) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 8L;
						dirty = true;
					}
				}

				return dirty;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean result = false;

		switch (variableId) {
			case 2: {
				setViewModel((ImagePreviewActivity2.ImageItemViewModel) variable);
				result = true;
				break;
			}
		}
		return result;
	}
}
