/*
 * Binds a three-field password form and an included header to a view model whose fields are
 * MutableLiveData. setVariable and onFieldChange set dirty bits and request a rebind;
 * executeBindings then claims the bits, re-reads only the affected LiveData, re-registers them and
 * writes the edit texts and the hint view's visibility. User edits flow back through three
 * InverseBindingListeners into the matching LiveData, and hint-view clicks reach the view model's
 * onClick with the view id. The lifecycle owner is forwarded to the header.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChangePassword;
import com.welvefen.ddstudy.view.CleanableEditText;

import app.ui.click.PositionClickListener;

public class ChangePasswordBinding2 extends ChangePasswordBinding implements PositionClickListener.ClickHandler {
  /**
   * Seven binding slots: the root at index 0 includes the header layout at slot 5, and slot 6 is
   * located by id through sViewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  public static final SparseIntArray sViewsWithIds;

  // Two-way binding: writes the edited text back into the view model
  public InverseBindingListener confirmInputAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding2.this.confirmPasswordEdit);
      ActivityChangePassword.ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<CharSequence> confirmText = viewModel.getConfirmPassword();
        if (confirmText != null) {
          confirmText.setValue(text);
        }
      }
    }
  };

  /**
   * Same pattern for the new-password field, writing into getNewPassword().
   */
  public InverseBindingListener passwordInputAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding2.this.newPasswordInput);
      ActivityChangePassword.ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<CharSequence> passwordText = viewModel.getNewPassword();
        if (passwordText != null) {
          passwordText.setValue(text);
        }
      }
    }
  };

  /**
   * Same pattern for the old-password field, writing into getOldPassword().
   */
  public InverseBindingListener usernameInputAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding2.this.oldPasswordInput);
      ActivityChangePassword.ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<CharSequence> usernameText = viewModel.getOldPassword();
        if (usernameText != null) {
          usernameText.setValue(text);
        }
      }
    }
  };

  // Dirty bits: 0x1 header, 0x2 tokenHint, 0x4 passwordText, 0x8 usernameText,
  // 0x10 confirmText, 0x20 viewModel, 0x40 full rebind
  public long dirtyFlags = -1L;
  public final RelativeLayout rootLayout;
  public final View.OnClickListener clickCallback;

  static {
    // textView1 is found by its id and placed in slot 6, beside the header include at slot 5.
    sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{5},
        new int[]{R.layout.header_common_databinding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView1, 6);
  }

  public ChangePasswordBinding2(DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the view tree once and fills a seven-slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private ChangePasswordBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Local field count 5 covers the header (id 0) and the four LiveData (ids 1 to 4) registered
    // in executeBindings. The casts must match the slot indices set up in the static block.
    super(bindingComponent, view, 5, (CleanableEditText) bindings[1], (CleanableEditText) bindings[2],
        (CleanableEditText) bindings[3], (HeaderBarBinding) bindings[5], (TextView) bindings[6],
        (TextView) bindings[4]);
    // Clears the binding tags that mapBindings used to locate these views.
    confirmPasswordEdit.setTag(null);
    newPasswordInput.setTag(null);
    oldPasswordInput.setTag(null);
    ViewDataBinding titleBarLayout = this.titleBarLayout;
    // Attaches the included header so it follows this binding's rebinds and lifecycle.
    if (titleBarLayout != null) {
      setContainedBinding(titleBarLayout);
    }
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    tokenHintView.setTag(null);
    // Lets the root view be mapped back to this binding.
    view.setTag(R.id.dataBinding, this);
    clickCallback = new PositionClickListener(this, 1);
    // Schedules the first full bind. Every mask in executeBindings includes 0x40, so all fields
    // are read and the watchers and click listener are attached.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // sourceId is not consulted, so the view model tells sources apart only by view id. Nothing
    // happens when no view model is set or the view is null.
    ActivityChangePassword.ChangePasswordViewModel viewModel = this.viewModel;
    if (viewModel != null && view != null) {
      view.getId();
      viewModel.onClick(view.getId());
    }
  }

  @Override
  public void executeBindings() {
    long flags;
    // Claims and clears the pending bits under the lock, so a change arriving during this pass
    // sets fresh bits and leads to another pass instead of being lost.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    ActivityChangePassword.ChangePasswordViewModel viewModel = this.viewModel;
    int tokenHintVisibility = 0;
    CharSequence passwordValue;
    CharSequence usernameValue;
    CharSequence confirmValue;
    // 0x7e is every bit except the header's. A header-only change (0x1) skips all reads here, and
    // the writes below are skipped too because none of their masks include 0x1.
    if ((0x7eL & flags) != 0L) {
      // Example: a new view model sets 0x20, so hintFlags is 0x20 and the token is re-read. A
      // change to only the new-password LiveData sets 0x4, so hintFlags is 0 and the hint is left
      // alone.
      long hintFlags = flags & 0x62L;
      if (hintFlags != 0L) {
        LiveData tokenHint;
        if (viewModel != null) {
          tokenHint = viewModel.getToken();
        } else {
          tokenHint = null;
        }
        // Registers the current LiveData as local field 1, replacing any earlier one, so its later
        // changes come back through onFieldChange case 1.
        updateLiveDataRegistration(1, tokenHint);
        // The hint shows only when the view model, its LiveData and the value are all non-null;
        // otherwise visibility becomes 8 (View.GONE).
        boolean hasTokenHint = (tokenHint != null ? (String) tokenHint.getValue() : null) != null;
        if (hintFlags != 0L) {
          flags |= hasTokenHint ? 256L : 128L;
        }
        if (!hasTokenHint) {
          tokenHintVisibility = 8;
        }
      }
      // 0x64 is the new-password, view-model and full-rebind bits; the two blocks below follow the
      // same pattern with 0x68 and 0x70.
      if ((flags & 0x64L) != 0L) {
        LiveData passwordText;
        if (viewModel != null) {
          passwordText = viewModel.getNewPassword();
        } else {
          passwordText = null;
        }
        updateLiveDataRegistration(2, passwordText);
        if (passwordText != null) {
          passwordValue = (CharSequence) passwordText.getValue();
        } else {
          passwordValue = null;
        }
      } else {
        passwordValue = null;
      }
      if ((flags & 0x68L) != 0L) {
        LiveData usernameText;
        if (viewModel != null) {
          usernameText = viewModel.getOldPassword();
        } else {
          usernameText = null;
        }
        updateLiveDataRegistration(3, usernameText);
        if (usernameText != null) {
          usernameValue = (CharSequence) usernameText.getValue();
        } else {
          usernameValue = null;
        }
      } else {
        usernameValue = null;
      }
      if ((flags & 0x70L) != 0L) {
        LiveData confirmText;
        if (viewModel != null) {
          confirmText = viewModel.getConfirmPassword();
        } else {
          confirmText = null;
        }
        updateLiveDataRegistration(4, confirmText);
        if (confirmText != null) {
          confirmValue = (CharSequence) confirmText.getValue();
        } else {
          confirmValue = null;
        }
      } else {
        confirmValue = null;
      }
    } else {
      confirmValue = null;
      passwordValue = null;
      usernameValue = null;
      tokenHintVisibility = 0;
    }
    if ((0x70L & flags) != 0L) {
      TextViewBindingAdapter.setText(confirmPasswordEdit, confirmValue);
    }
    // Only invalidateAll sets 0x40, so the watchers and click listener are installed on the first
    // bind or after a full invalidate, not on every value change.
    if ((0x40L & flags) != 0L) {
      TextViewBindingAdapter.setTextWatcher(confirmPasswordEdit, null, null, null, confirmInputAttrChanged);
      TextViewBindingAdapter.setTextWatcher(newPasswordInput, null, null, null, passwordInputAttrChanged);
      TextViewBindingAdapter.setTextWatcher(oldPasswordInput, null, null, null, usernameInputAttrChanged);
      tokenHintView.setOnClickListener(clickCallback);
    }
    if ((0x64L & flags) != 0L) {
      TextViewBindingAdapter.setText(newPasswordInput, passwordValue);
    }
    if ((0x68L & flags) != 0L) {
      TextViewBindingAdapter.setText(oldPasswordInput, usernameValue);
    }
    if ((flags & 0x62L) != 0L) {
      tokenHintView.setVisibility(tokenHintVisibility);
    }
    // The included header is bound on every pass, whatever bits were set.
    titleBarLayout.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has unclaimed bits or the included header has its own.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (titleBarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the bits; 0x40 alone suffices because every mask in
      // executeBindings includes it.
      dirtyFlags = 64L;
    }
    titleBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local field ids match the registration ids: 0 is the header and 1 to 4 are the LiveData.
    // Only fieldId 0 marks a bit, and the return value says whether a rebind is needed.
    switch (localFieldId) {
      case 0: {
        HeaderBarBinding header = (HeaderBarBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        MutableLiveData tokenHint = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2: {
        MutableLiveData passwordText = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      case 3: {
        MutableLiveData usernameText = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 8L;
            changed = true;
          }
        }
        return changed;
      }
      case 4: {
        MutableLiveData confirmText = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x10L;
            changed = true;
          }
        }
        return changed;
      }
      default:
        return false;
    }
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData registrations observe through the lifecycle owner, so the header is given the same
    // one.
    super.setLifecycleOwner(lifecycleOwner);
    titleBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled;
    // Only variable id 2 is handled. Storing it sets 0x20, which every value mask includes, so all
    // four LiveData are re-read and re-registered on the next pass.
    if (2 == variableId) {
      viewModel = (ActivityChangePassword.ChangePasswordViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(2);
      requestRebind();
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }
}
