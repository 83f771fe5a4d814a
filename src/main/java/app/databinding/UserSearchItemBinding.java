/*
 * Binds one user-search result row: the item's avatar URL, display name and nickname LiveData fill
 * the icon image and the two text views. A tap on the row acts on the item's relationship code
 * through its parent view model. Dirty bits are 0x1 avatarUrl, 0x2 displayName, 0x4 nickname, 0x8
 * view model and 0x10 full refresh, set by the callbacks routed through onFieldChange, by
 * setViewModel and by invalidateAll. executeBindings takes and clears them under the lock and
 * refreshes only the views whose masks match.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityFriendVerification;
import com.welvefen.ddstudy.android.activity.ActivityUserSearchNew;

import app.ui.click.PositionClickListener;


public class UserSearchItemBinding extends ItemUserSearchBinding implements PositionClickListener.ClickHandler {

  /**
   * Every bit is set until the constructor's invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1L;

  public final View.OnClickListener clickListener;


  public UserSearchItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private UserSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed slots: 0 avatarUrl, 1 displayName, 2 nickname, 3 the item itself.
    super(bindingComponent, root, 4, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
    imageIcon.setTag(null);
    layoutRoot.setTag(null);
    textName.setTag(null);
    textSubtitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The listener id 1 is not consulted; onItemClick branches on the clicked view's id instead.
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(ActivityUserSearchNew.UserSearchItem viewModel) {
    // Slot 3 is the item itself, matching case 3 in onFieldChange.
    updateRegistration(3, viewModel);
    super.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void onItemClick(int viewClickId, View clickedView) {
    final ActivityUserSearchNew.UserSearchItem viewModel = super.viewModel;
    // check if view model exists and a view was clicked
    if ((viewModel != null) != false && clickedView != null) {
      clickedView.getId();
      int clickedId = clickedView.getId();
      // Taps on any other view id are ignored, even when a view model is present.
      if (clickedId == R.id.relative_item_user_friends) {
        // 0: can be added, 1: already a friend, 2: the user themselves, otherwise: request refused
        int friendStatus = viewModel.relationship;
        if (friendStatus == 0) {
          // Status 0 does not start anything here: it sets an Intent carrying the user id under
          // "id" on the parent's LiveData, for its observers to receive; setValue needs the main
          // thread, which click callbacks run on.
          viewModel.parentViewModel.getIntentOfStartingActivity()
              .setValue(new Intent(viewModel.parentViewModel.getApplication(), ActivityFriendVerification.class).putExtra("id", viewModel.userId));
        } else if (friendStatus == 1) {
          // Status 1, status 2 and any other value each just show a fixed short toast through the
          // parent view model.
          viewModel.parentViewModel.showShortToast("\u5df2\u7ecf\u662f\u597d\u53cb\u5566~");
        } else if (friendStatus == 2) {
          viewModel.parentViewModel.showShortToast("\u672c\u4eba");
        } else {
          viewModel.parentViewModel.showShortToast("\u5bf9\u65b9\u62d2\u7edd\u6dfb\u52a0\u597d\u53cb");
        }
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps changes that arrive mid-rebind for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ActivityUserSearchNew.UserSearchItem viewModel = super.viewModel;
    String displayName = null;
    String subtitle = null;
    String icon = null;
    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x19 means avatarUrl, view model or full refresh. For example, a nickname update sets
        // 0x4; 0x4 & 0x19 and 0x4 & 0x1a are both zero, so only the nickname is read and only
        // textSubtitle is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.avatarUrl
            final LiveData<String> viewModelAvatarUrl = viewModel != null ? viewModel.avatarUrl : null;
            // Moving the slot 0 registration to the current avatarUrl, or to none for a null view
            // model, keeps its later changes arriving as bit 0x1.
            updateLiveDataRegistration(0, viewModelAvatarUrl);
            if (viewModelAvatarUrl != null) {
                // read viewModel.avatarUrl.getValue()
                icon = viewModelAvatarUrl.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.displayName
            final LiveData<String> viewModelDisplayName = viewModel != null ? viewModel.displayName : null;
            updateLiveDataRegistration(1, viewModelDisplayName);
            if (viewModelDisplayName != null) {
                // read viewModel.displayName.getValue()
                displayName = viewModelDisplayName.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.nickname
            final LiveData<String> viewModelNickname = viewModel != null ? viewModel.nickname : null;
            updateLiveDataRegistration(2, viewModelNickname);
            if (viewModelNickname != null) {
                // read viewModel.nickname.getValue()
                subtitle = viewModelNickname.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // A missing view model or URL still reaches loadImage, as null.
        BindingAdapters.loadImage(this.imageIcon, icon);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // The listener never changes, so it is attached only on a full refresh.
        this.layoutRoot.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        TextViewBindingAdapter.setText(this.textName, displayName);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        TextViewBindingAdapter.setText(this.textSubtitle, subtitle);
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
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAvatarUrl((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelDisplayName((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelNickname((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModel((ActivityUserSearchNew.UserSearchItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAvatarUrl(MutableLiveData viewModelAvatarUrl,
      int fieldId) {
    // Only fieldId 0 marks the source dirty; other ids return false with nothing scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDisplayName(MutableLiveData viewModelDisplayName,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNickname(MutableLiveData viewModelNickname,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ActivityUserSearchNew.UserSearchItem viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 2 only; other ids return false.
    if (2 == variableId) {
      setViewModel((ActivityUserSearchNew.UserSearchItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
}
