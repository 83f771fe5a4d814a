/*
 * Binds one option row to an OptionViewModel. The model's icon resource, label, checked and
 * enabled LiveData set the root width, the text, the text color, the icon visibility and the
 * divider visibility. Bits 1, 2, 4 and 8 mark those four values as changed, 16 marks a new model,
 * and 32 marks a full rebind; setItem and onFieldChange set them under a lock. A tap on the row
 * calls the model's onClick with the clicked view's id.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import app.ui.contact.OptionViewModel;

import com.welvefen.ddstudy.R;

public class TextItemBinding extends ItemTextBinding2 implements PositionClickListener.ClickHandler {

	public final RelativeLayout root;

	public final View divider;

	public final View.OnClickListener clickListener;

	public final View iconView;

	public long dirtyFlags = -1L;

	public TextItemBinding(DataBindingComponent component, View root) {
		// Four slots (root, text, icon, divider), all found by binding tags.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
	}

	private TextItemBinding(DataBindingComponent component, View root, Object[] views) {
		// The 5 is the number of observer slots, matching cases 0 to 4 in onFieldChange. Slot 1
		// becomes the inherited textView.
		super(component, root, 5, (TextView) views[1]);

		this.root = (RelativeLayout) views[0];
		this.root.setTag(null);

		iconView = (View) views[2];
		iconView.setTag(null);

		divider = (View) views[3];
		divider.setTag(null);

		textView.setTag(null);

		root.setTag(R.id.dataBinding, this);

		// Routes taps to onItemClick; executeBindings attaches it to root only on bit 32.
		clickListener = new PositionClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public void setItem(OptionViewModel item) {
		// Slot 4 makes model changes arrive in onFieldChange case 4, which sets bit 16.
		updateRegistration(4, item);
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 16L;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final void onItemClick(int position, View root) {
		OptionViewModel model = this.item;
		if (model == null ? false : (root == null ? false : true)) {
			(root).getId();

			// clickListener is attached only to root, so the id passed here is the root's id.
			model.onClick((root).getId());
		}
	}

	@Override
	public void executeBindings() {
		long flags;

		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0;
		}

		OptionViewModel model = this.item;

		Integer levelCat = null;
		int goneIcon = 0;
		CharSequence textName = null;
		int textColor = 0;
		int goneDivider = 0;

		// 63 covers bits 1 to 32. Each inner mask joins one bit with 16 and 32; for example, 49 =
		// 32|16|1.
		if ((flags & 63) != 0) {
			if ((flags & 49) != 0) {
				final LiveData iconRes = model != null ? model.getIconRes() : null;
				updateLiveDataRegistration(0, iconRes);

				levelCat = iconRes != null ? (Integer) iconRes.getValue() : null;
			}
			if ((flags & 50) != 0) {
				final LiveData label = model != null ? model.getLabel() : null;
				updateLiveDataRegistration(1, label);

				textName = label != null ? (CharSequence) label.getValue() : null;
			}
			if ((flags & 52) != 0) {
				final LiveData checked = model != null ? model.getChecked() : null;
				updateLiveDataRegistration(2, checked);

				// A null checked value counts as unchecked.
				final boolean selected = ViewDataBinding.safeUnbox(checked != null ? (Boolean) checked.getValue() : null);
				if ((flags & 52) != 0) {
					flags |= selected ? 128 : 64;
					flags |= selected ? 2048 : 1024;
				}

				// An unchecked row uses INVISIBLE rather than GONE, so the icon keeps its space.
				goneIcon = selected ? View.VISIBLE : View.INVISIBLE;

				final TextView view = selected ? textView : textView;
				final int resId = selected ? R.color.blue_1582e8 : R.color.dark_gray_43474a;
				// The color resource is resolved through textView: blue when checked, dark gray
				// otherwise.
				textColor = ViewDataBinding.getColorFromResource(view, resId);

			}
			if ((flags & 56) != 0) {
				final LiveData enabled = model != null ? model.getEnabled() : null;
				updateLiveDataRegistration(3, enabled);

				final boolean observableEnabled = ViewDataBinding.safeUnbox(enabled != null ? (Boolean) enabled.getValue() : null);

				if ((flags & 56) != 0) {
					flags |= observableEnabled ? 512 : 256;
				}

				// A disabled row removes the divider entirely.
				goneDivider = observableEnabled ? View.VISIBLE : View.GONE;
			}
		}

		if ((flags & 49) != 0) {
			BindingAdapters.setLayoutWidth(root, levelCat);
		}
		if ((flags & 32) != 0) {
			root.setOnClickListener(clickListener);
		}
		if ((flags & 52) != 0) {
			iconView.setVisibility(goneIcon);

			// The icon visibility and the text color change together because both depend on bit 4.
			textView.setTextColor(textColor);
		}
		if ((flags & 56) != 0) {
			divider.setVisibility(goneDivider);
		}
		if ((flags & 50) != 0) {
			TextViewBindingAdapter.setText(textView, textName);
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
			// Only 32 is set, but every mask in executeBindings includes 32, so all values are
			// re-read.
			dirtyFlags = 32;
		}

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean dirty = false;

		switch (localFieldId) {
			case 0: {
				MutableLiveData<Integer> model = (MutableLiveData<Integer>) object;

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
				MutableLiveData<Boolean> model = (MutableLiveData<Boolean>) object;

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
				MutableLiveData<Boolean> model = (MutableLiveData<Boolean>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 8L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 4: {
				OptionViewModel model = (OptionViewModel) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 16L;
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
				setItem((OptionViewModel) variable);
				result = true;
				break;
			}
		}
		return result;
	}
}
