/*
 * Binds one share-dialog grid item: the ShareItem's label and icon LiveData fill the title text
 * and icon image, and a tap on the item root selects that item in its parent dialog view model.
 * Changes reach the views through bits in mDirtyFlags: 0x1 label, 0x2 icon, 0x4 view model, 0x8
 * full refresh. setViewModel, the callbacks routed by onFieldChange and invalidateAll set them,
 * and executeBindings takes and clears them under the lock, then refreshes only the views whose
 * masks match.
 */
package app.databinding;

import support.binding.BindingAdapters;
import java.util.Objects;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.dialog.ShareDialogViewModel;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;


public class ItemCountBinding extends ItemConstraintBinding implements PositionClickListener.ClickHandler {

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;

  public final TextView titleText;

  public final View.OnClickListener clickListener;


  public ItemCountBinding(DataBindingComponent bindingComponent, View root) {
    // The private constructor's casts fix the slot order of the three mapped views: 0 layout root,
    // 1 icon, 2 title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
    layoutRoot.setTag(null);
    imageIcon.setTag(null);
    titleText = (TextView) bindings[2];
    titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The id 1 given here comes back as viewClickId, but onItemClick does not look at it.
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(ShareDialogViewModel.ShareItem viewModel) {
    // Slot 2 watches the item itself, so its change callbacks reach onFieldChange as localFieldId
    // 2.
    updateRegistration(2, viewModel);
    super.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void onItemClick(int viewClickId, View clickedView) {
    final ShareDialogViewModel.ShareItem viewModel = super.viewModel;
    // check if view model exists and a view was clicked
    if ((viewModel != null) != false && clickedView != null) {
      clickedView.getId();
      clickedView.getId();
      // find the clicked item in the dialog's list and select it
      final ShareDialogViewModel<?> parent = viewModel.getViewModel();
      int size = parent.getItems().size();
      for (int index = 0; index < size; index++) {
        if (Objects.equals(viewModel, parent.getItems().get(index))) {
          parent.onItemClicked(index, viewModel);
          return;
        }
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving mid-rebind sets fresh bits for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ShareDialogViewModel.ShareItem viewModel = super.viewModel;
    Integer icon = null;
    CharSequence label = null;




    if ((dirtyFlags & 0xfL) != 0) {




        // 0xd means label, view model or full refresh. For example, if only the label LiveData
        // changes, the flags are 0x1: 0x1 & 0xd is nonzero so the text is refreshed, while 0x1 &
        // 0xe is zero so the icon is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.getLabel()
            final LiveData<? extends CharSequence> viewModelLabel = viewModel != null ? viewModel.getLabel() : null;
            // Moves the slot 0 observer to the current item's label LiveData, or to none when the
            // view model is null.
            updateLiveDataRegistration(0, viewModelLabel);


            if (viewModelLabel != null) {
                // read viewModel.getLabel().getValue()
                label = viewModelLabel.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.getIcon()
            final LiveData<Integer> viewModelIcon = viewModel != null ? viewModel.getIcon() : null;
            updateLiveDataRegistration(1, viewModelIcon);
            if (viewModelIcon != null) {
                // read viewModel.getIcon().getValue()
                icon = viewModelIcon.getValue();
            }
        }
    }
    // The click listener never changes, so it is attached only on a full refresh.
    if ((dirtyFlags & 0x8L) != 0) {

        this.layoutRoot.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        BindingAdapters.setImageRes(this.imageIcon, icon);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, label);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases follow the slot ids used in the registration calls; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLabel((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelIcon((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModel((ShareDialogViewModel.ShareItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLabel(MutableLiveData viewModelLabel, int fieldId) {
    // Only fieldId 0 marks the label dirty; any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIcon(MutableLiveData viewModelIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ShareDialogViewModel.ShareItem viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is handled; anything else returns false and leaves the binding as it was.
    if (2 == variableId) {
      setViewModel((ShareDialogViewModel.ShareItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
}
