/*
 * Binds the team-message screen to a ViewModelOfTeamMessageActivity. Two CharSequence LiveData
 * values from the view model fill the @-message and new-messages tip texts. Six click listeners
 * forward taps on rows, images and tips to the view model's onClick with the tapped view's id. The
 * layout includes a header binding that this class treats as a child, passing invalidation,
 * pending-binding checks, the lifecycle owner and executeBindings on to it. Dirty tracking uses
 * the same snapshot-and-mask scheme as the other bindings, with bit 0x10 meaning a full
 * invalidation.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class TeamMessageBinding extends BaseTeamMessageBinding implements app.ui.click.PositionClickListener.ClickHandler{

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@Nullable
	public static final android.util.SparseIntArray viewsWithIds;
	static {
		// 13 is the total binding count. The root at index 0 includes the
		// header_common_databinding layout, whose binding lands at index 7.
		includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
		includes.setIncludes(0,new String[] {"header_common_databinding"}, new int[] {7}, new int[] {com.welvefen.ddstudy.R.layout.header_common_databinding});
		// These five views have ids but no binding tags, so they are mapped by id to indices 8–12.
		viewsWithIds = new android.util.SparseIntArray();
		viewsWithIds.put(com.welvefen.ddstudy.R.id.frameLayout_container, 8);
		viewsWithIds.put(com.welvefen.ddstudy.R.id.textView_floatingBar1, 9);
		viewsWithIds.put(com.welvefen.ddstudy.R.id.textView_label1, 10);
		viewsWithIds.put(com.welvefen.ddstudy.R.id.textView_floatingBar2, 11);
		viewsWithIds.put(com.welvefen.ddstudy.R.id.textView_label2, 12);
	}
	// views
	@NonNull
	public final RelativeLayout rootLayout;
	/**
	 * Each listener carries a fixed command from 1 to 6. executeBindings attaches 1 to firstRow, 2
	 * to firstImage, 3 to secondRow, 4 to secondImage, 5 to newMessagesTip and 6 to atMessageTip.
	 */
	@Nullable
	public final android.view.View.OnClickListener clickListener5;
	@Nullable
	public final android.view.View.OnClickListener clickListener3;
	@Nullable
	public final android.view.View.OnClickListener clickListener1;
	@Nullable
	public final android.view.View.OnClickListener clickListener6;
	@Nullable
	public final android.view.View.OnClickListener clickListener4;
	@Nullable
	public final android.view.View.OnClickListener clickListener2;

	public TeamMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Passing includes and viewsWithIds lets mapBindings place the header binding and the five
		// id-only views in the 13-slot array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
	}

	private TeamMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There are 3 observable slots: 0 for the header binding, and 1 and 2 for the two tip
		// LiveData values, matching onFieldChange.
		super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[8]
                , (HeaderBarBinding) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                );
		// Registering the header as a contained binding makes this binding its parent, so the
		// header's rebind requests go through this one.
		setContainedBinding(this.header);
		this.firstImage.setTag(null);
		this.secondImage.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.firstRow.setTag(null);
		this.secondRow.setTag(null);
		this.atMessageTip.setTag(null);
		this.newMessagesTip.setTag(null);
		root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
		// listeners
		clickListener5 = new app.ui.click.PositionClickListener(this, 5);
		clickListener3 = new app.ui.click.PositionClickListener(this, 3);
		clickListener1 = new app.ui.click.PositionClickListener(this, 1);
		clickListener6 = new app.ui.click.PositionClickListener(this, 6);
		clickListener4 = new app.ui.click.PositionClickListener(this, 4);
		clickListener2 = new app.ui.click.PositionClickListener(this, 2);
		// invalidateAll replaces the all-ones initial value with 0x10 and also invalidates the
		// header.
		invalidateAll();
	}

	@Override
    public final void onItemClick(int command, android.view.View view) {
        // All six cases make the same call, and the view model tells the sources apart by view id.
        // A tap is dropped when no view model is set or the view is null.
        switch (command) {
          case 1: {
              com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity viewModel = this.viewModel;
            
            
            boolean viewModelNotNull = false;
            viewModelNotNull  = (viewModel) != (null);
            if (viewModelNotNull && view != null) {
                view.getId();
                int viewId = view.getId();
                      viewModel.onClick( viewId);
            }
            break;
          }
          case 2: {
              com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity viewModel = this.viewModel;
            
            
            boolean viewModelNotNull = false;
            viewModelNotNull  = (viewModel) != (null);
            if (viewModelNotNull && view != null) {
                view.getId();
                int viewId = view.getId();
                      viewModel.onClick( viewId);
            }
            break;
          }
          case 3: {
              com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity viewModel = this.viewModel;
            
            
            boolean viewModelNotNull = false;
            viewModelNotNull  = (viewModel) != (null);
            if (viewModelNotNull && view != null) {
                view.getId();
                int viewId = view.getId();
                      viewModel.onClick( viewId);
            }
            break;
          }
          case 4: {
              com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity viewModel = this.viewModel;
            
            
            boolean viewModelNotNull = false;
            viewModelNotNull  = (viewModel) != (null);
            if (viewModelNotNull && view != null) {
                view.getId();
                int viewId = view.getId();
                      viewModel.onClick( viewId);
            }
            break;
          }
          case 5: {
              com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity viewModel = this.viewModel;
            
            
            boolean viewModelNotNull = false;
            viewModelNotNull  = (viewModel) != (null);
            if (viewModelNotNull && view != null) {
                view.getId();
                int viewId = view.getId();
                      viewModel.onClick( viewId);
            }
            break;
          }
          case 6: {
              com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity viewModel = this.viewModel;
            
            
            boolean viewModelNotNull = false;
            viewModelNotNull  = (viewModel) != (null);
            if (viewModelNotNull && view != null) {
                view.getId();
                int viewId = view.getId();
                      viewModel.onClick( viewId);
            }
            break;
          }
        }
    }

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Reading and zeroing the flags together keeps changes made during this pass for the next
		// one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity viewModel = this.viewModel;
		java.lang.CharSequence viewModelGetAtMessageTipTextGetValue = null;
		java.lang.CharSequence viewModelGetNewMessagesTipTextGetValue = null;
		androidx.lifecycle.LiveData viewModelGetNewMessagesTipText = null;
		androidx.lifecycle.LiveData viewModelGetAtMessageTipText = null;

		// Run dirty field expressions and stash results.
		if ((dirtyFlags & 0x1eL) != 0) {
			// 0x1a is the at-tip bit 0x2 plus the view-model bit 0x8 and the full bit 0x10.
			// Example: only the new-messages text changes, so the snapshot is 0x4. 0x4 & 0x1a is
			// zero, so only the 0x1c block runs and only newMessagesTip is updated.
			if ((dirtyFlags & 0x1aL) != 0) {

				if (viewModel != null) {
					// read viewModel.getAtMessageTipText()
					viewModelGetAtMessageTipText = viewModel.getAtMessageTipText();
				}
				// The getter is called again on each pass and its result registered in slot 1, so
				// the observer follows whatever LiveData the view model returns. With no view
				// model the slot is cleared and the text becomes null.
				updateLiveDataRegistration(1, viewModelGetAtMessageTipText);

				if (viewModelGetAtMessageTipText != null) {
					// read viewModel.getAtMessageTipText().getValue()
					viewModelGetAtMessageTipTextGetValue = (java.lang.CharSequence) viewModelGetAtMessageTipText.getValue();
				}
			}
			if ((dirtyFlags & 0x1cL) != 0) {

				if (viewModel != null) {
					// read viewModel.getNewMessagesTipText()
					viewModelGetNewMessagesTipText = viewModel.getNewMessagesTipText();
				}
				updateLiveDataRegistration(2, viewModelGetNewMessagesTipText);

				if (viewModelGetNewMessagesTipText != null) {
					// read viewModel.getNewMessagesTipText().getValue()
					viewModelGetNewMessagesTipTextGetValue = (java.lang.CharSequence) viewModelGetNewMessagesTipText.getValue();
				}
			}
		}
		// Only invalidateAll sets 0x10, so the six listeners are attached on the first pass and
		// after each full invalidation.
		if ((dirtyFlags & 0x10L) != 0) {
			this.firstImage.setOnClickListener(clickListener2);
			this.secondImage.setOnClickListener(clickListener4);
			this.firstRow.setOnClickListener(clickListener1);
			this.secondRow.setOnClickListener(clickListener3);
			this.atMessageTip.setOnClickListener(clickListener6);
			this.newMessagesTip.setOnClickListener(clickListener5);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			TextViewBindingAdapter.setText(this.atMessageTip, viewModelGetAtMessageTipTextGetValue);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			TextViewBindingAdapter.setText(this.newMessagesTip, viewModelGetNewMessagesTipTextGetValue);
		}
		// Runs after this binding's own views, so the header's pending work is flushed in the same
		// pass.
		executeBindingsOn(header);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Plain assignment replaces pending bits with 0x10. The header keeps its own
				// flags, so it is invalidated separately.
				mDirtyFlags = 0x10L;
		}
		header.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending header work also counts, so a caller waiting for pending bindings to finish also
		// waits for the child.
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// A true result from a handler asks the base binding to rebind; unknown slots return
		// false.
		switch (localFieldId) {
			case 0 :
				return onChangeHeader((HeaderBarBinding) object, fieldId);
			case 1 :
				return onChangeViewModelGetAtMessageTipText((MutableLiveData) object, fieldId);
			case 2 :
				return onChangeViewModelGetNewMessagesTipText((MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
		// Only a whole-object change (fieldId 0) of the header marks bit 0x1.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelGetAtMessageTipText(MutableLiveData ViewModelGetAtMessageTipText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelGetNewMessagesTipText(MutableLiveData ViewModelGetNewMessagesTipText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Forwarding the owner lets the included header observe its LiveData under the same lifecycle
	 * as this screen.
	 */
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		header.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 2 is accepted. The view model is stored directly, and only its tip LiveData
		// values are observed, not the view model itself. Bit 0x8 is in both tip masks, so both
		// texts are reread.
		if (2 == variableId) {
			this.viewModel = (com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity) variable;
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel.getAtMessageTipText()
        flag 2 (0x4L): viewModel.getNewMessagesTipText()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
