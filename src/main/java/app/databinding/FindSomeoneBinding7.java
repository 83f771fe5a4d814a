/*
 * Binds a fragment screen to a consultation view model and to one included layout that acts as a
 * nested binding. Static tables tell mapBindings where the included layout and the id-addressed
 * views go in a twelve-slot array. executeBindings reads the model's empty, loading and error
 * LiveData values and turns each into a visibility for its views. It then always runs the nested
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into
 * the nested binding too, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ClickHandler;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

public class FindSomeoneBinding7 extends FindSomeoneBinding6 implements ClickHandler {

	/**
	 * Declares one include under the root at slot 0: the fragment_network_error layout, which is
	 * placed in slot 5 and cast to LinearTextBinding.
	 */
	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray viewsWithIds;

	static {
		includedLayouts = new IncludedLayouts(12);
		includedLayouts.setIncludes(
				0,
				new String[] { "fragment_network_error" },
				new int[] { 5 },
				new int[] { R.layout.fragment_network_error });
		// These views are found by resource id rather than by tag and are placed in slots 6 to 11.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.swipeRefreshLayout, 6);
		viewsWithIds.put(R.id.recyclerView_appointments, 7);
		viewsWithIds.put(R.id.space_top, 8);
		viewsWithIds.put(R.id.view_top, 9);
		viewsWithIds.put(R.id.imageView_bar, 10);
		viewsWithIds.put(R.id.textView_top, 11);
	}

	public final ConstraintLayout containerLayout;
	public final TextView emptyText2;
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
	 */
	public long dirtyFlags = -1L;

	public FindSomeoneBinding7(
			final DataBindingComponent bindingComponent,
			final View root) {
		this(bindingComponent, root, mapBindings(
				bindingComponent, root, 12, includedLayouts, viewsWithIds));
	}

	private FindSomeoneBinding7(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings) {

		// The 4 field slots are 0 to 2 for the model's LiveData and 3 for the included binding.
		super(
				bindingComponent,
				root,
				4,
				(LinearTextBinding) bindings[5],
				(ImageView) bindings[10],
				(ImageView) bindings[2],
				(ImageView) bindings[4],
				(ImageView) bindings[1],
				(RecyclerView) bindings[7],
				(Space) bindings[8],
				(SwipeRefreshLayout) bindings[6],
				(TextView) bindings[11],
				(View) bindings[9]);

		// Links the included binding to this one, so its rebind requests run through this binding.
		setContainedBinding(this.toolbar);
		this.centerIcon.setTag(null);
		this.rightIcon.setTag(null);
		this.menuIcon.setTag(null);
		containerLayout = (ConstraintLayout) bindings[0];
		this.containerLayout.setTag(null);
		emptyText2 = (TextView) bindings[3];
		this.emptyText2.setTag(null);
		root.setTag(R.id.dataBinding, this);

		// Id 1 goes to the menu icon and id 2 to the right icon in executeBindings; both end in
		// the same onClick call.
		clickListener1 = new PositionClickListener(this, 1);
		clickListener2 = new PositionClickListener(this, 2);
		invalidateAll();
	}

	public final View.OnClickListener clickListener1;
	public final View.OnClickListener clickListener2;

	@Override
	public void setHandler(final FragmentFindSomeone.ConsultationViewModel handler) {
		// Only the model's LiveData fields are observed; the model object itself has no
		// observation slot here.
		this.handler = handler;
		synchronized (this) {
			// Bit 4 is in the 0x31, 0x32 and 0x34 masks, so a new model re-reads all three
			// LiveData values.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final void onItemClick(final int _internalCallbackId, final View pos) {
		switch (_internalCallbackId) {
			case 1:
				FragmentFindSomeone.ConsultationViewModel consultation = this.handler;
				if (consultation != null ? ((consultation != null ? 1 : 0) != 0) && ((pos != null) != false) : false) {
					if (pos != null) {
						final int consultationClickId = pos.getId();
					}

					consultation.onClick(pos.getId());
				}
				break;
			case 2:
				FragmentFindSomeone.ConsultationViewModel consultation1 = this.handler;
				if (consultation1 != null ? ((consultation1 != null ? 1 : 0) != 0) && ((pos != null) != false) : false) {
					if (pos != null) {
						final int consultationClickId = pos.getId();
					}

					consultation1.onClick(pos.getId());
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// bits 0-2: handler LiveData fields, bit 3: included layout, bit 4: handler, bit 5: initial binding
		final long dirtyFlags_0 = dirtyFlags & 0x37L;
		final FragmentFindSomeone.ConsultationViewModel consultation = this.handler;
		int emptyVisibility = 0;
		int loadingVisibility = 0;
		int errorVisibility = 0;
		if (dirtyFlags_0 != 0) {
			// 0x31 is bits 0, 4 and 5. For example, an empty change alone (0x1) re-reads only this
			// value.
			if ((dirtyFlags_0 & 0x31L) != 0) {
				int consultationEmptyTextVisibleGetIsTrueRightIcon
						= 0;

				final LiveData firstLiveData = (null != consultation) ? consultation.empty
						: null;
				this.updateLiveDataRegistration(0, firstLiveData);

				// safeUnbox treats null, from a missing model or an unset value, as false, which
				// gives GONE.
				if (ViewDataBinding.safeUnbox((firstLiveData != null)
						? (Boolean) firstLiveData.getValue() : null)) {
					consultationEmptyTextVisibleGetIsTrueRightIcon = 1;
				}
				if ((dirtyFlags_0 & 0x31L) != 0) {
					if (consultationEmptyTextVisibleGetIsTrueRightIcon != 0) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				if (consultationEmptyTextVisibleGetIsTrueRightIcon != 0) {
					emptyVisibility = View.VISIBLE;
				} else {
					emptyVisibility = View.GONE;
				}
			}
			// 0x32 covers the loading LiveData (bit 1), together with a new model and the initial
			// pass.
			if ((dirtyFlags_0 & 0x32L) != 0) {
				int consultationEmptyTextVisibleGetIsTrueMenuIcon
						= 0;

				final LiveData secondLiveData = (null != consultation) ? consultation.loading
						: null;
				this.updateLiveDataRegistration(1, secondLiveData);

				if (ViewDataBinding.safeUnbox((secondLiveData != null)
						? (Boolean) secondLiveData.getValue() : null)) {
					consultationEmptyTextVisibleGetIsTrueMenuIcon = 1;
				}
				if ((dirtyFlags_0 & 0x32L) != 0) {
					if (consultationEmptyTextVisibleGetIsTrueMenuIcon != 0) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}
				if (consultationEmptyTextVisibleGetIsTrueMenuIcon != 0) {
					loadingVisibility = View.VISIBLE;
				} else {
					loadingVisibility = View.GONE;
				}
			}
			// 0x34 covers the error LiveData (bit 2), together with a new model and the initial
			// pass.
			if ((dirtyFlags_0 & 0x34L) != 0) {
				int consultationEmptyTextVisibleGetIsTrueToolbarBackButton
						= 0;

				final LiveData thirdLiveData = (null != consultation) ? consultation.error
						: null;
				this.updateLiveDataRegistration(2, thirdLiveData);

				if (ViewDataBinding.safeUnbox((thirdLiveData != null)
						? (Boolean) thirdLiveData.getValue() : null)) {
					consultationEmptyTextVisibleGetIsTrueToolbarBackButton = 1;
				}
				if ((dirtyFlags_0 & 0x34L) != 0) {
					if (consultationEmptyTextVisibleGetIsTrueToolbarBackButton != 0) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}
				if (consultationEmptyTextVisibleGetIsTrueToolbarBackButton != 0) {
					errorVisibility = View.VISIBLE;
				} else {
					errorVisibility = View.GONE;
				}
			}
		}
		// The included layout's root follows the error flag: error true makes it VISIBLE, false
		// makes it GONE.
		if ((dirtyFlags & 0x34L) != 0) {
			this.toolbar.getRoot().setVisibility(errorVisibility);
		}
		// A single empty flag drives three views; empty true shows the center icon, the right icon
		// and the empty text together.
		if ((dirtyFlags & 0x31L) != 0) {
			this.centerIcon.setVisibility(emptyVisibility);
			this.rightIcon.setVisibility(emptyVisibility);
			this.emptyText2.setVisibility(emptyVisibility);
		}
		// Bit 5 is set only by invalidateAll, so the listeners are attached once per full pass.
		if ((dirtyFlags & 0x20L) != 0) {
			this.rightIcon.setOnClickListener(this.clickListener2);
			this.menuIcon.setOnClickListener(this.clickListener1);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			this.menuIcon.setVisibility(loadingVisibility);
		}
		// Runs on every pass, whatever the flags, so the nested binding's own pending changes are
		// written together with this binding's.
		this.toolbar.executePendingBindings();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}

		// Pending work in the included binding also counts, so callers that wait on this binding
		// also wait for it.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 5 alone is in every apply mask, and the included binding is invalidated too, so
			// the whole screen is rewritten.
			dirtyFlags = 0x20L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(
			final int localFieldId,
			final Object object,
			final int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeHandlerEmpty((MutableLiveData)object, fieldId);
			case 1:
				return onChangeHandlerLoading((MutableLiveData)object, fieldId);
			case 2:
				return onChangeHandlerError((MutableLiveData)object, fieldId);
			// A toolbar change sets only bit 3. No apply block uses that bit; returning true still
			// schedules a pass, which runs the toolbar's bindings.
			case 3:
				return onChangeToolbar((LinearTextBinding)object, fieldId);
		}

		return false;
	}

	private boolean onChangeHandlerEmpty(MutableLiveData HandlerEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHandlerLoading(MutableLiveData HandlerLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHandlerError(MutableLiveData HandlerError, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeToolbar(LinearTextBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Passing the owner on lets the included binding observe its own LiveData under the same
		// lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Only variable id 2 is accepted; other ids return false.
		if (2 == variableId) {
			setHandler((FragmentFindSomeone.ConsultationViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
