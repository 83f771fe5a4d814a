/*
 * Binds a title, a content text and an image to an ActivityConsultationOverview.DialogViewModel2,
 * and tracks the title and content LiveData through mDirtyFlags bits. executeBindings re-reads a
 * text only when its own bit, the view-model bit or the full-invalidation bit is set. A click on
 * the image wraps the view in a WeakViewHolder and hands it to the view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import java.lang.ref.WeakReference;

public class ConsultationOverviewBinding2 extends ConsultationOverviewBinding implements PositionClickListener.ClickHandler {
	public final RelativeLayout rootLayout;
	public final ImageView imageView;
	public final View.OnClickListener clickListener;
	/**
	 * Dirty bits: 1 content, 2 title, 4 view model, 8 full invalidation; starting at -1 marks
	 * everything dirty until invalidateAll sets 8.
	 */
	public long mDirtyFlags = -1L;

	public ConsultationOverviewBinding2(DataBindingComponent component, View root) {
		// No id map is given, so all four slots are located by binding tags.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
	}

	// The views are mapped once and the array is shared by all fields.
	private ConsultationOverviewBinding2(DataBindingComponent component, View root, Object[] bindings) {
		// 2 is the number of observable slots, matching cases 0 and 1 of onFieldChange.
		super(component, root, 2, (TextView) bindings[2], (TextView) bindings[1]);
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		imageView = (ImageView) bindings[3];
		imageView.setTag(null);
		contentView.setTag(null);
		titleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		ActivityConsultationOverview.DialogViewModel2 viewModel = this.viewModel;
		boolean hasViewModel = !(viewModel == null);
		// Only the view model is checked; the view is wrapped and passed on even when it is null.
		if (hasViewModel) {
			new WeakReference<>(view);
			viewModel.onClick(new WeakViewHolder(view));
		}
	}

	@Override
	protected void executeBindings() {
		long flags;
		// This local shadows the contentView field; below, the field is reached as
		// this.contentView.
		CharSequence contentView;
		LiveData<CharSequence> contentData = null;
		synchronized (this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ActivityConsultationOverview.DialogViewModel2 viewModel = this.viewModel;
		CharSequence titleView = null;
		// 15 covers bits 1 to 8; 13 is 8|4|1 for the content and 14 is 8|4|2 for the title.
		if ((15L & flags) != 0) {
			if ((flags & 13L) != 0) {
				if (viewModel != null) {
					contentData = viewModel.getDialogContent();
				}
				updateLiveDataRegistration(0, contentData);
				if (contentData != null) {
					contentView = contentData.getValue();
				} else {
					contentView = null;
				}
			} else {
				contentView = null;
			}
			if ((flags & 14L) != 0) {
				LiveData<CharSequence> titleData = null;
				if (viewModel != null) {
					titleData = viewModel.getDialogTitle();
				}
				updateLiveDataRegistration(1, titleData);
				if (titleData != null) {
					titleView = titleData.getValue();
				}
			}
		} else {
			contentView = null;
		}
		// Only the full-invalidation bit attaches the image's listener, which reads viewModel at
		// click time.
		if ((8L & flags) != 0) {
			this.imageView.setOnClickListener(this.clickListener);
		}
		if ((flags & 13L) != 0) {
			TextViewBindingAdapter.setText(this.contentView, contentView);
		}
		if ((flags & 14L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, titleView);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Returns inside the lock, so the bits are read under synchronization.
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelDialogContent((MutableLiveData<CharSequence>) object, fieldId);
			}
			case 1: {
				return onChangeViewModelDialogTitle((MutableLiveData<CharSequence>) object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	public boolean onChangeViewModelDialogContent(MutableLiveData<CharSequence> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	public boolean onChangeViewModelDialogTitle(MutableLiveData<CharSequence> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean result = true;
		if (2 != variableId) {
			result = false;
		} else {
			this.viewModel = (ActivityConsultationOverview.DialogViewModel2) variable;
			// Bit 4 is in both read masks, so a new view model re-reads both the title and the
			// content.
			synchronized (this) {
				this.mDirtyFlags |= 4;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		return result;
	}
}
