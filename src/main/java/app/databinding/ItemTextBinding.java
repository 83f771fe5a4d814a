/*
 * Binds a contact-list action row: the ListItemAction's title LiveData fills the label, and two
 * click listeners route taps on the icon and on the whole row back to the action. The dirty bits
 * are 0x1 for a title change, 0x2 for a new or changed view model and 0x4 for a full refresh from
 * invalidateAll. executeBindings takes and clears them under the lock, re-reads the title for any
 * of them, and attaches the listeners only on a full refresh.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.contact.ListItemAction;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;


public class ItemTextBinding extends ItemImageTextBinding implements PositionClickListener.ClickHandler {

  public long mDirtyFlags = -1L;

  public final RelativeLayout container;

  public final View.OnClickListener secondClickListener;

  public final View.OnClickListener firstClickListener;


  public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots (title LiveData and view model) against three mapped views: slot 0 is the
    // row container, 1 the label and 2 the icon.
    super(bindingComponent, root, 2, (ImageView) bindings[2], (TextView) bindings[1]);
    imageIcon.setTag(null);
    container = (RelativeLayout) bindings[0];
    container.setTag(null);
    textLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Ids 2 and 1 come back as viewClickId and pick the branch in onItemClick.
    this.secondClickListener = new PositionClickListener(this, 2);
    this.firstClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(ListItemAction viewModel) {
    // Slot 1 is the view model, matching case 1 in onFieldChange.
    updateRegistration(1, viewModel);
    super.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void onItemClick(int viewClickId, View clickedView) {
    // Id 2 (the icon) calls onClick2 and id 1 (the row container) calls onLongClick; other ids, or
    // a null view model, do nothing.
    switch (viewClickId) {
      case 2: {
        final ListItemAction viewModel = super.viewModel;
        // check if view model exists
        if ((viewModel != null) != false ) {
          viewModel.onClick2();
        }
        break;
      }
      case 1: {
        final ListItemAction viewModel = super.viewModel;
        // check if view model exists
        if ((viewModel != null) != false ) {
          viewModel.onLongClick();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together keeps any change that arrives mid-rebind for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ListItemAction viewModel = super.viewModel;
    CharSequence title = null;
    // Any bit affects the label, since it depends on the view model, its title LiveData or a full
    // refresh.
    if ((dirtyFlags & 0x7L) != 0) {


        // read viewModel.getTitle()
        final LiveData<? extends CharSequence> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
        // Registering slot 0 on the current title LiveData, or on none when the view model is
        // null, keeps later title updates arriving as bit 0x1.
        updateLiveDataRegistration(0, viewModelTitle);


        if (viewModelTitle != null) {
            // read viewModel.getTitle().getValue()
            title = viewModelTitle.getValue();
        }
    }
    // The listeners are fixed objects, so they are set once per full refresh.
    if ((dirtyFlags & 0x4L) != 0) {

        this.imageIcon.setOnClickListener(secondClickListener);
        this.container.setOnClickListener(firstClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.textLabel, title);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 only; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModel((ListItemAction) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(MutableLiveData viewModelTitle, int fieldId) {
    // Any fieldId other than 0 is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ListItemAction viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one accepted.
    if (2 == variableId) {
      setViewModel((ListItemAction) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
}
