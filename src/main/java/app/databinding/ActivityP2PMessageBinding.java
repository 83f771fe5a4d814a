/*
 * Binds the peer-to-peer message screen: a title view driven by a view model's tip LiveData, plus
 * an included header and an included footer held in the toolbar field. Change callbacks set bits
 * in mDirtyFlags (0x1 header, 0x2 toolbar, 0x4 tip text, 0x8 view model, 0x10 full rebind) and
 * request a rebind. executeBindings takes the bits, re-reads the tip when needed, shows or hides
 * the title, and then executes both included bindings. Clicks on the title go through onItemClick
 * to the view model's onClick.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.BaseMessageActivityViewModel;
import com.welvefen.nim.business.session.activity.ViewModelOfP2PMessageActivity;
import app.ui.click.PositionClickListener;

public class ActivityP2PMessageBinding extends P2PMessageBinding
    implements PositionClickListener.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The header goes into slot 2 and the footer into slot 3, both included under root slot 0.
    sIncludes.setIncludes(0, new String[]{"header_common_databinding", "footer_p2p_message_activity"},
        new int[]{2, 3},
        new int[]{R.layout.header_common_databinding, R.layout.footer_p2p_message_activity});
    sViewsWithIds.put(R.id.frameLayout_container, 4);
  }

  /**
   * Starts with all bits set until invalidateAll() in the constructor replaces it with 0x10.
   */
  public long mDirtyFlags = -1;
  // views
  public final RelativeLayout rootLayout;
  // listeners
  public final android.view.View.OnClickListener mCallback1;

  public ActivityP2PMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityP2PMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed fields: 0 is the header, 1 is the footer stored as toolbar, and 2 is the tip
    // text LiveData.
    super(bindingComponent, root, 3, (FooterBinding) bindings[3], (FrameLayout) bindings[4],
        (HeaderBarBinding) bindings[2], (TextView) bindings[1]);
    // the included layouts report their changes to this binding
    ViewDataBinding toolbarBinding = this.toolbar;
    if (toolbarBinding != null) {
      setContainedBinding(toolbarBinding);
    }
    ViewDataBinding headerBinding = this.header;
    if (headerBinding != null) {
      setContainedBinding(headerBinding);
    }
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);

    header.setLifecycleOwner(lifecycleOwner);
    // Both includes get the owner so that the LiveData they bind is observed.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onChangeToolbar(FooterBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelGetNewMessagesTipText(MutableLiveData ViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int view, android.view.View callbackArg_0) {
    final ViewModelOfP2PMessageActivity listener = this.viewModel;
    final boolean viewModelNotNull = (listener != null);

    if (viewModelNotNull && callbackArg_0 != null) {
      callbackArg_0.getId();
      listener.onClick(callbackArg_0.getId());
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseMessageActivityViewModel viewModel = this.viewModel;
    CharSequence viewModelGetNewMessagesTipText = null;
    LiveData viewModelGetNewMessagesTipText1 = null;
    int textTitleVisibility = 0;

    // 0x1c covers the tip text, the view model and a full rebind; a header or toolbar change alone
    // does not re-read the tip.
    if ((dirtyFlags & (0x1cL)) != 0) {
      // read viewModel.getNewMessagesTipText()
      viewModelGetNewMessagesTipText1 = null;
      if (viewModel != null) {
        viewModelGetNewMessagesTipText1 = viewModel.getNewMessagesTipText();
      }
      // Registers the tip as field 2, or unregisters it when no view model supplies one.
      updateLiveDataRegistration(2, viewModelGetNewMessagesTipText1);

      if (viewModelGetNewMessagesTipText1 != null) {

          viewModelGetNewMessagesTipText = (CharSequence) viewModelGetNewMessagesTipText1.getValue();
      }

      // Example: a null tip gives GONE; any non-null tip, even an empty one, leaves the visibility
      // at 0, which is View.VISIBLE.
      boolean hasTipText = viewModelGetNewMessagesTipText != null;
      // Bits 0x20 and 0x40 only record which branch was taken.
      if ((dirtyFlags & (0x1cL)) != 0) {
        if (hasTipText) {
          dirtyFlags |= (0x40L);
        } else {
          dirtyFlags |= (0x20L);
        }
      }
      if (!hasTipText) {
        textTitleVisibility = View.GONE;
      }
    }

    if ((dirtyFlags & (0x1cL)) != 0) {
      this.textTitle.setVisibility(textTitleVisibility);
      TextViewBindingAdapter.setText(this.textTitle, viewModelGetNewMessagesTipText);
    }
    if ((dirtyFlags & (0x10L)) != 0) {
      // Attached only on a full rebind; onItemClick reads the view model at click time.
      this.textTitle.setOnClickListener(mCallback1);
    }
      // Both includes run on every pass, header first.
      executeBindingsOn(this.header);
      executeBindingsOn(this.toolbar);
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies within 0x1c, so a full rebind also re-reads the tip text.
      mDirtyFlags = 0x10L;
    }
      header.invalidateAll();
      toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 2 is the view model. Example: setting it raises 0x8, and on the next pass 0x8 & 0x1c is
    // non-zero, so the tip LiveData is read from the new model and re-registered.
    if (2 == variableId) {
      this.viewModel = (ViewModelOfP2PMessageActivity) variable;
      synchronized (this) {
        mDirtyFlags |= 0x8L;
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
    // Case numbers are the field slots fixed in the constructor.
    switch (localFieldId) {
      case 0:
        return onChangeHeader((HeaderBarBinding) object, fieldId);
      case 1:
        return onChangeToolbar((FooterBinding) object, fieldId);
      case 2:
        return onChangeViewModelGetNewMessagesTipText((MutableLiveData) object, fieldId);
    }
    return false;
  }
}
