package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;
import com.welvefen.ddstudy.android.activity.ActivityInterestSettings;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import java.util.Objects;

/**
 * Binding for one group-nickname row. It shows the handler's title, and a tap on the avatar opens
 * interest settings for that handler.
 */
public class GroupNicknameItemBinding extends GroupNicknameBinding4 implements app.ui.click.PositionClickListener.ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The recycler view has no binding expression. It is mapped by id to slot 3 of a 4-slot array.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public final RelativeLayout mRootLayout;

  public final View.OnClickListener mClickListener;

  /**
   * Bit 0x1 is the handler, 0x2 the title LiveData, and 0x4 a full rebind. Starting at -1 keeps
   * bindings pending until the first pass.
   */
  public long mDirtyFlags = -1L;

  public GroupNicknameItemBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private GroupNicknameItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 2, (ImageView) bindings[2], (RecyclerViewDisabledToScroll) bindings[3], (TextView) bindings[1]);
    this.avatar.setTag(null);
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.nickname.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is 0x4, which is inside the 0x7 mask, so this re-applies both the listener and the
      // nickname.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = false;
    if (2 == variableId) {
      ActivityGroupNickname.InterestItem Handler = (ActivityGroupNickname.InterestItem) variable;
      // Slot 0 follows the handler itself. Setting a new handler moves the registration off the old one.
      updateRegistration(0, Handler);
      this.handler = Handler;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(2);
      requestRebind();
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHandler((ActivityGroupNickname.InterestItem) object, fieldId);
      case 1 :
        return onChangeHandlerTitle((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHandler(ActivityGroupNickname.InterestItem Handler, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerTitle(MutableLiveData HandlerTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivityGroupNickname.InterestItem handler = this.handler;
    LiveData handlerTitle = null;
    CharSequence handlerTitleGetValue = null;

    // 0x7 covers the handler, its title and a full rebind, so any of them re-reads the title.
    if (((dirtyFlags & 0x7L) != 0)) {

        if (handler != null) {
            // read handler.getTitle()
            handlerTitle = handler.getTitle();
        }
        // This runs even with a null title, so observation follows the current handler's LiveData.
        updateLiveDataRegistration(1, handlerTitle);


        if (handlerTitle != null) {
            // read handler.getTitle().getValue()
            handlerTitleGetValue = (CharSequence) handlerTitle.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        this.avatar.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.nickname, handlerTitleGetValue);
    }
  }

  @Override
  public final void onItemClick(int id, View view) {
    final ActivityGroupNickname.InterestItem handler = this.handler;
    // Clicks before an handler is bound, or without a view, do nothing.
    if (handler != null && view != null) {
      view.getId();
      view.getId();
      // remember the clicked handler and open the interest settings for it
      ActivityGroupNickname.NicknameViewModel viewModel = handler.getViewModel();
      // A row whose handler has no view model throws here instead of opening the screen.
      Objects.requireNonNull(viewModel);
      // indexOf gives -1 if this handler is no longer in the view model's list.
      viewModel.setSelectedIndex(viewModel.getItems().indexOf(handler));
      // The item's index (InterestItem holds no separate type) and a source of 1 are passed to
      // ActivityInterestSettings through the intent.
      viewModel.getIntentOfStartingActivity()
          .setValue(new Intent(viewModel.getMApplication(), ActivityInterestSettings.class).putExtra("interestType", handler.getIndex())
          .putExtra("source", 1));
    }
  }
}
