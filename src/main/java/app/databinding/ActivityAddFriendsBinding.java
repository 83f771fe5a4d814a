/*
 * Connects the add-friends views and the included header to a listener object that supplies an
 * account text LiveData and handles clicks. Changes arrive through onFieldChange or setVariable,
 * which set bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes and
 * clears those bits, re-reads the account text only when one of its inputs changed, and writes the
 * views. The header binding is invalidated, executed and checked for pending work along with this
 * one.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAddFriends;
import app.ui.click.PositionClickListener;

/**
 * Binds the add-friends layout, including the common header. Dirty bits: 0x1 header, 0x2
 * accountText, 0x4 mListener, 0x8 full rebind.
 */
public class ActivityAddFriendsBinding extends AddFriendsBinding
    implements PositionClickListener.ClickHandler {

  /**
   * Describes the layout included under root slot 0; the 7 is the total number of slots that
   * mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views with no expressions are located by id and stored in slots 5 and 6 of the bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The header include goes into slot 4, which the constructor casts to HeaderBarBinding.
    sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{4},
        new int[]{R.layout.header_common_databinding});
    sViewsWithIds.put(R.id.iv_add_friends_scan, 5);
    sViewsWithIds.put(R.id.tv_add_friends_scan_it, 6);
  }

  public long mDirtyFlags = -1;
  // views
  public final LinearLayout layoutRoot2;
  // listeners
  public final android.view.View.OnClickListener mCallback2;
  /**
   * Each callback carries the number passed to its PositionClickListener, and onItemClick switches
   * on that number.
   */
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback3;

  public ActivityAddFriendsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAddFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of locally observed fields: slot 0 is the header and slot 1 the account
    // text.
    super(bindingComponent, root, 2, (HeaderBarBinding) bindings[4], (ImageView) bindings[5],
        (RelativeLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[6],
        (TextView) bindings[1]);
    // the included header reports its changes to this binding
    ViewDataBinding headerBinding = this.header;
    if (headerBinding != null) {
      // Marks the header as contained in this binding, so its rebind requests go through this one.
      setContainedBinding(headerBinding);
    }
    this.layoutRoot2 = (LinearLayout) bindings[0];
    this.layoutRoot2.setTag(null);
    this.layoutRoot.setTag(null);
    this.textFirst.setTag(null);
    this.textSecond.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    // Numbers pair with views in executeBindings: 3 for layoutRoot, 2 for textFirst, 1 for
    // textSecond.
    mCallback1 = new PositionClickListener(this, 1);
    mCallback3 = new PositionClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);

    // The header needs the same owner, or the LiveData it binds would not be observed.
    header.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onChangeHeader(HeaderBarBinding header, int fieldId) {
    // Field id 0 means the whole header changed; other ids are ignored and return false, so no
    // rebind is requested.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAccountText(MutableLiveData ViewModelAccountText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int view, android.view.View callbackArg_0) {
    // All three cases behave the same way: with a listener set and a non-null view, the view's id
    // goes to the listener's onClick; otherwise the click is dropped. The listener is read at
    // click time.
    switch (view) {
      case 1: {
        final ActivityAddFriends.AddFriendsViewModel mListener = ActivityAddFriendsBinding.this.mListener;
        final boolean viewModelNotNull = (mListener != null);

        if (viewModelNotNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mListener.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 2: {
        final ActivityAddFriends.AddFriendsViewModel mListener = ActivityAddFriendsBinding.this.mListener;
        final boolean viewModelNotNull = (mListener != null);

        if (viewModelNotNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mListener.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 3: {
        final ActivityAddFriends.AddFriendsViewModel mListener = ActivityAddFriendsBinding.this.mListener;
        final boolean viewModelNotNull = (mListener != null);

        if (viewModelNotNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mListener.onClick(callbackArg_0.getId());
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Clearing under the lock means changes that arrive while views are being written set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivityAddFriends.AddFriendsViewModel viewModel = mListener;
    LiveData viewModelAccountText = null;
    String viewModelAccountTextGet = null;

    // 0xe covers accountText, mListener and rebind; the header bit 0x1 alone does not re-read the
    // text.
    if ((dirtyFlags & (0xeL)) != 0) {
        // read viewModel.accountText
        viewModelAccountText = null;
        if (viewModel != null) {
          viewModelAccountText = viewModel.accountText;
        }
        // Registers the LiveData as local field 1 so its changes reach onFieldChange; with no
        // listener, null is registered and the earlier observer is dropped.
        updateLiveDataRegistration(1, viewModelAccountText);

        if (viewModelAccountText != null) {

            viewModelAccountTextGet = (String) viewModelAccountText.getValue();
        }
    }
    // Only a full rebind attaches the click listeners; a new listener alone needs no
    // re-attachment, since onItemClick reads it at click time.
    if ((dirtyFlags & (0x8L)) != 0) {
      this.layoutRoot.setOnClickListener(mCallback3);
      this.textFirst.setOnClickListener(mCallback2);
      this.textSecond.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & (0xeL)) != 0) {
      TextViewBindingAdapter.setText(this.textFirst, viewModelAccountTextGet);
    }
      // The header is executed on every pass, after this binding's own views, whatever bits were
      // set here.
      executeBindingsOn(this.header);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing is enough, since 0x8 falls inside the 0xe mask and so also
      // re-reads the account text.
      mDirtyFlags = 0x8L;
    }
      header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 2 is the listener. Example: setVariable(2, vm) sets 0x4; on the next pass 0x4 & 0xe is
    // non-zero, so accountText is read from vm, re-registered and written to textFirst. Any other
    // id returns false with no rebind.
    if (2 == variableId) {
      this.mListener = (ActivityAddFriends.AddFriendsViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeHeader((HeaderBarBinding) object, fieldId);
      case 1:
        return onChangeViewModelAccountText((MutableLiveData) object, fieldId);
    }
    return false;
  }
}
