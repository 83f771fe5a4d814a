/*
 * Binds one time-group row to a handler object and keeps its views in step with the handler's
 * LiveData values. The constructor takes ten mapped views, clears their tags and runs
 * invalidateAll for a first full pass. setHandler and the onFieldChange callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the LiveData values whose bits are set, and derives visibility,
 * selection and text for the affected views. Clicks on the container, left icon and label go
 * through onItemClick, which passes the clicked view's id to the handler.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ClickHandler;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class AppointmentTimeBinding3 extends AppointmentTimeBinding2 implements ClickHandler {

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40. Every
	 * read and write of this field happens inside synchronized (this).
	 */
	public long dirtyFlags = -1L;

	public final RelativeLayout contentLayout;
	public final TextView hintText;
	public final TextView titleText;
	public final View separatorBottom;
	public final View separatorTop;

	public AppointmentTimeBinding3(
			final DataBindingComponent bindingComponent,
			final View root) {
		// mapBindings walks the root view and fills a ten-slot array, which the private
		// constructor then casts by index to the view types it expects.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent,
				root,
				10,
				null,
				null));
	}

	private AppointmentTimeBinding3(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings) {

		// The 6 given to the base class is the number of observed field slots, matching
		// localFieldIds 0 to 5 handled in onFieldChange.
		super(
				bindingComponent,
				root,
				6,
				(ImageView) bindings[4],
				(ImageView) bindings[2],
				(RecyclerViewDisabledToScroll) bindings[7],
				(RelativeLayout) bindings[1],
				(TextView) bindings[5]);

		this.leftIcon.setTag(null);
		this.rightIcon.setTag(null);
		contentLayout = (RelativeLayout) bindings[0];
		this.contentLayout.setTag(null);
		titleText = (TextView) bindings[3];
		this.titleText.setTag(null);
		separatorTop = (View) bindings[6];
		this.separatorTop.setTag(null);
		separatorBottom = (View) bindings[8];
		this.separatorBottom.setTag(null);
		hintText = (TextView) bindings[9];
		this.hintText.setTag(null);
		this.recyclerView.setTag(null);
		this.container.setTag(null);
		this.label.setTag(null);
		// Storing this binding under R.id.dataBinding lets the binding be looked up again from its
		// root view.
		root.setTag(R.id.dataBinding, this);

		// Each listener carries the id that onItemClick switches on; executeBindings attaches id 1
		// to the container, 2 to the left icon and 3 to the label.
		clickListener2 = new PositionClickListener(this, 2);
		clickListener3 = new PositionClickListener(this, 3);
		clickListener1 = new PositionClickListener(this, 1);
		// Sets only bit 6, and every apply block in executeBindings includes 0x40 in its mask, so
		// the first pass writes every view and attaches the listeners.
		invalidateAll();
	}

	public final View.OnClickListener clickListener2;
	public final View.OnClickListener clickListener3;
	public final View.OnClickListener clickListener1;

	@Override
	public void setHandler(final ActivityAppointmentTime1.TimeGroupItem handler) {
		// Slot 5 watches the handler object itself, so a change notification from it reaches
		// onChangeHandler and sets bit 5 again.
		updateRegistration(5, handler);
		this.handler = handler;
		synchronized (this) {
			// Bit 5 is in every LiveData read mask (0x61, 0x66, 0x68, 0x70), so a new handler
			// makes the next pass re-read and re-register all of its LiveData.
			dirtyFlags |= 0x20L;
		}
		// Notifies listeners with id 2, the same variable id that setVariable accepts.
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final void onItemClick(final int _internalCallbackId, final View pos) {
		switch (_internalCallbackId) {
			case 1:
				final ActivityAppointmentTime1.TimeGroupItem handler = this.handler;
				// The whole condition comes down to handler != null && pos != null.
				if (handler != null ? ((handler != null ? 1 : 0) != 0) && ((pos != null) != false) : false) {
					if (pos != null) {
						final int handlerClickId = pos.getId();
					}

					handler.onClick(pos.getId());
				}
				break;
			case 2:
				final ActivityAppointmentTime1.TimeGroupItem handler1 = this.handler;
				if (handler1 != null ? ((handler1 != null ? 1 : 0) != 0) && ((pos != null) != false) : false) {
					if (pos != null) {
						final int handlerClickId = pos.getId();
					}

					handler1.onClick(pos.getId());
				}
				break;
			case 3:
				final ActivityAppointmentTime1.TimeGroupItem handler2 = this.handler;
				if (handler2 != null ? ((handler2 != null ? 1 : 0) != 0) && ((pos != null) != false) : false) {
					if (pos != null) {
						final int handlerClickId = pos.getId();
					}

					handler2.onClick(pos.getId());
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking the bits and zeroing them under the lock means a change that arrives during
			// this pass sets fresh bits and leads to another pass, so it is not lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// bits 0-4: handler LiveData fields, bit 5: handler, bit 6: initial binding;
		// higher bits record which branch of a condition was taken
		final ActivityAppointmentTime1.TimeGroupItem handler = this.handler;
		Boolean LiveDataDetailShownGet;
		int detailVisibility;
		CharSequence LiveDataMessageTextGet;
		boolean hasMessageText;
		CharSequence LiveDataTitleTextGet;
		Boolean LiveDataExpandedGet;
		boolean expandedTrue;
		boolean selectable;
		// 0x7F is bits 0 to 6. If none of them is set, no LiveData is read and every derived value
		// takes its default.
		if ((dirtyFlags & 0x7FL) != 0) {
			// 0x61 is bits 0, 5 and 6. For example, a detailShown change leaves flags at 0x1; 0x1
			// & 0x61 is nonzero, so this value is re-read, while 0x1 & 0x68 is 0, so the title is
			// left alone.
			final long detailShownFlags = dirtyFlags & 0x61L;
			if (detailShownFlags != 0) {

				final LiveData detailShown = (null != handler) ? handler.getDetailShown() : null;
				// Moves slot 0's observation to the current LiveData, or drops it when the handler
				// is null, so later value changes call onChangeHandlerDetailShown.
				this.updateLiveDataRegistration(0, detailShown);
				if (detailShown != null) {
					LiveDataDetailShownGet = (Boolean) detailShown.getValue();
				} else {
					LiveDataDetailShownGet = null;
				}
				// safeUnbox turns null into false, so a missing handler or an unset value gives
				// GONE.
				final boolean detailShownTrue = ViewDataBinding.safeUnbox(LiveDataDetailShownGet);
				if (detailShownFlags != 0) {
					if (detailShownTrue) {
						dirtyFlags |= 0x1000L;
					} else {
						dirtyFlags |= 0x800L;
					}
				}
				if (detailShownTrue) {
					detailVisibility = View.VISIBLE;
				} else {
					detailVisibility = View.GONE;
				}
			} else {
				LiveDataDetailShownGet = null;
				detailVisibility = 0;
			}
			// 0x66 is bits 1, 2, 5 and 6. It includes the isLastItem bit because the hint
			// visibility depends on both values.
			final long messageTextFlags = dirtyFlags & 0x66L;
			if (messageTextFlags != 0) {

				final LiveData messageText = (null != handler) ? handler.getMessageText() : null;
				this.updateLiveDataRegistration(1, messageText);
				if (messageText != null) {
					LiveDataMessageTextGet = (CharSequence) messageText.getValue();
				} else {
					LiveDataMessageTextGet = null;
				}
				// Only null counts as absent; an empty CharSequence still counts as message text.
				hasMessageText = LiveDataMessageTextGet != null;
				if (messageTextFlags != 0) {
					// Setting 0x10000 here is what lets the isLastItem block below run. When the
					// message is null, isLastItem is neither read nor registered on this pass.
					dirtyFlags |= hasMessageText ? 0x10000L : 0x8000L;
				}
			} else {
				LiveDataMessageTextGet = null;
				hasMessageText = false;
			}
			// 0x68 is bits 3, 5 and 6, so the title text is re-read only for its own change, a new
			// handler, or a full pass.
			if ((dirtyFlags & 0x68L) != 0) {

				final LiveData displayText = (null != handler) ? handler.getDisplayText()
						: null;
				this.updateLiveDataRegistration(3, displayText);
				if (displayText != null) {
					LiveDataTitleTextGet = (CharSequence) displayText.getValue();
				} else {
					LiveDataTitleTextGet = null;
				}
			} else {
				LiveDataTitleTextGet = null;
			}
			// 0x70 is bits 4, 5 and 6. The branch bits set below are what the hasDetail read
			// depends on.
			final long expandedFlags = dirtyFlags & 0x70L;
			if (expandedFlags != 0) {

				final LiveData expanded = (null != handler) ? handler.getExpanded() : null;
				this.updateLiveDataRegistration(4, expanded);
				if (expanded != null) {
					LiveDataExpandedGet = (Boolean) expanded.getValue();
				} else {
					LiveDataExpandedGet = null;
				}
				expandedTrue = ViewDataBinding.safeUnbox(LiveDataExpandedGet);
				if (expandedFlags != 0) {
					if (expandedTrue) {
						dirtyFlags |= 0x4000L;
					} else {
						dirtyFlags |= 0x2000L;
					}
				}
			} else {
				LiveDataExpandedGet = null;
				expandedTrue = false;
			}
			// getSelectable is a plain getter rather than LiveData, so it is re-read only on bit 5
			// (a new or notifying handler) or bit 6.
			selectable = (dirtyFlags & 0x60L) != 0 && handler != null ? handler.getSelectable() : false;
		} else {
			LiveDataDetailShownGet = null;
			detailVisibility = 0;
			LiveDataMessageTextGet = null;
			LiveDataExpandedGet = null;
			expandedTrue = false;
			LiveDataTitleTextGet = null;
			selectable = false;
			hasMessageText = false;
		}

		// isLastItem is only read when the message text is present
		boolean lastItem;
		if ((dirtyFlags & 0x10000L) != 0) {

			final LiveData isLastItem = (null != handler) ? handler.isLastItem() : null;
			// Slot 2 is registered only on passes where the message text is present, which is how
			// the change callback for this LiveData gets connected.
			this.updateLiveDataRegistration(2, isLastItem);
			lastItem = ViewDataBinding.safeUnbox(isLastItem != null
					? (Boolean) isLastItem.getValue() : null);
		} else {
			lastItem = false;
		}
		// hasDetail is only read when expanded is true
		boolean hasDetail;
		// Bit 0x4000 is set above only when expanded is true, so hasDetail stays false otherwise.
		// Like getSelectable, it is a plain getter.
		if ((dirtyFlags & 0x4000L) != 0 && handler != null) {
			hasDetail = handler.getHasDetail();
		} else {
			hasDetail = false;
		}

		// Example: expanded true and hasDetail true give VISIBLE to the left icon and label;
		// expanded false forces hasDetail to false and gives GONE.
		final long expandedDirty = dirtyFlags & 0x70L;
		int detailIconVisibility;
		if (expandedDirty != 0) {
			if (!expandedTrue) {
				hasDetail = false;
			}
			if (expandedDirty != 0) {
				if (hasDetail) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
			if (!hasDetail) {
				detailIconVisibility = View.GONE;
			} else {
				detailIconVisibility = View.VISIBLE;
			}
		} else {
			detailIconVisibility = 0;
		}
		final long messageTextDirty = dirtyFlags & 0x66L;
		int hintTextVisibility;
		// The hint is shown only when both the message exists and the item is last. With message
		// "x" and lastItem false, or with no message, it is GONE.
		if (messageTextDirty != 0) {
			if (!hasMessageText) {
				lastItem = false;
			}
			if (messageTextDirty != 0) {
				if (lastItem) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
			if (lastItem) {
				hintTextVisibility = View.VISIBLE;
			} else {
				hintTextVisibility = View.GONE;
			}
		} else {
			hintTextVisibility = 0;
		}
		if ((dirtyFlags & 0x61L) != 0) {
			BindingAdapters.setSelected(this.leftIcon, LiveDataDetailShownGet);
			this.separatorTop.setVisibility(detailVisibility);
			this.separatorBottom.setVisibility(detailVisibility);
			this.recyclerView.setVisibility(detailVisibility);
			BindingAdapters.setSelected(this.label, LiveDataDetailShownGet);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			this.leftIcon.setVisibility(detailIconVisibility);
			BindingAdapters.setSelected(this.rightIcon, LiveDataExpandedGet);
			BindingAdapters.setSelected(this.titleText, LiveDataExpandedGet);
			this.label.setVisibility(detailIconVisibility);
		}
		// Bit 6 is set only by invalidateAll, so the listeners, which never change, are attached
		// on full passes only.
		if ((dirtyFlags & 0x40L) != 0) {
			this.leftIcon.setOnClickListener(this.clickListener2);
			this.container.setOnClickListener(this.clickListener1);
			this.label.setOnClickListener(this.clickListener3);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, LiveDataTitleTextGet);
		}
		// The text uses 0x62 and the visibility below uses 0x66, so an isLastItem change updates
		// only the visibility.
		if ((dirtyFlags & 0x62L) != 0) {
			TextViewBindingAdapter.setText(this.hintText, LiveDataMessageTextGet);
		}
		if ((dirtyFlags & 0x66L) != 0) {
			this.hintText.setVisibility(hintTextVisibility);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			this.container.setEnabled(selectable);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including branch bits left from a pass that was not finished, reports
			// pending work.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns instead of OR-ing: the single bit 0x40 already makes every read and apply
			// block run, so other pending bits add nothing.
			dirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(
			final int localFieldId,
			final Object object,
			final int fieldId) {
		// localFieldId is the registration slot. Returning true tells the base class that the
		// value changed and a rebind should be scheduled.
		switch (localFieldId) {
			case 0:
				return onChangeHandlerDetailShown((MutableLiveData) object, fieldId);
			case 1:
				return onChangeHandlerMessageText((MutableLiveData) object, fieldId);
			case 2:
				return onChangeHandlerIsLastItem((MutableLiveData) object, fieldId);
			case 3:
				return onChangeHandlerDisplayText((MutableLiveData) object, fieldId);
			case 4:
				return onChangeHandlerExpanded((MutableLiveData) object, fieldId);
			case 5:
				return onChangeHandler((ActivityAppointmentTime1.TimeGroupItem) object, fieldId);
		}
		return false;
	}

	private boolean onChangeHandlerDetailShown(
			final MutableLiveData HandlerDetailShown, final int fieldId) {
		// Only fieldId 0 marks the bit; any other property id is ignored and returns false.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHandlerMessageText(
			final MutableLiveData HandlerMessageText, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHandlerIsLastItem(
			final MutableLiveData HandlerIsLastItem, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHandlerDisplayText(
			final MutableLiveData HandlerDisplayText, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHandlerExpanded(
			final MutableLiveData HandlerExpanded, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHandler(
			final ActivityAppointmentTime1.TimeGroupItem Handler, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Only variable id 2 is accepted; any other id returns false without changing anything.
		if (2 == variableId) {
			setHandler((ActivityAppointmentTime1.TimeGroupItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
