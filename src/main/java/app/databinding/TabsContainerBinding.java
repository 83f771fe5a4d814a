/*
 * Binds a tabbed screen's view model to five tab labels, a framed container and a plain text view,
 * with the tab strip and content container found only by id. The view model comes in through
 * setVariable, which sets bit 0x8 and requests a rebind. executeBindings takes and clears
 * mDirtyFlags under the lock and then applies visibility, text and selection to the views. On bit
 * 0x10 it also attaches six PositionClickListener instances, whose clicks arrive at onItemClick by
 * source id. Observed-field changes come through onFieldChange, which maps slots 0 to 2 to bits
 * 0x1, 0x2 and 0x4.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableArrayList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ClickHandler;
import app.viewmodel.group.TabsViewModel;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TabsContainerBinding extends ContentFrameBinding
   implements ClickHandler {

  /**
   * The tab strip fills slot 8 and the container slot 9, found by id rather than by binding
   * expressions.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout_tabs, 8);
    sViewsWithIds.put(R.id.frameLayout_container, 9);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The text view in slot 7; its text is written on the 0x1a mask.
   */
  @NonNull
  public final TextView mboundView7;
  /**
   * Six listeners whose source ids run from 1 to 6; they are attached only when 0x10 is set.
   */
  public final android.view.View.OnClickListener mCallback20;
  public final android.view.View.OnClickListener mCallback19;
  public final android.view.View.OnClickListener mCallback24;
  public final android.view.View.OnClickListener mCallback21;
  public final android.view.View.OnClickListener mCallback18;
  public final android.view.View.OnClickListener mCallback23;

  // Dirty bits: 0x1-0x4 observed fields, 0x8 view model, 0x10 one-time listener setup.
  public long mDirtyFlags = -1L;

  public TabsContainerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 10 slots with no include table, so the only child binding is this one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private TabsContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of observed slots, matching localFieldId 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3,
        (FrameLayout) bindings[9], (FrameLayout) bindings[6], (LinearLayout) bindings[8],
        (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5]);
    this.frameLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.actionText.setTag(null);
    this.footerText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view, so a lookup from the root finds it.
    root.setTag(R.id.dataBinding, this);
    // Source ids per executeBindings: 6 is frameLayout, 1 subtitle, 2 detail, 3 action, 4 footer
    // and 5 title.
    this.mCallback20 = new PositionClickListener(this, 2);
    this.mCallback18 = new PositionClickListener(this, 4);
    this.mCallback23 = new PositionClickListener(this, 5);
    this.mCallback19 = new PositionClickListener(this, 3);
    this.mCallback24 = new PositionClickListener(this, 1);
    this.mCallback21 = new PositionClickListener(this, 6);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeViewModelIsFooterVisible((ObservableArrayList) object, fieldId);
      case 1 :
        return onChangeViewModelTabTitle((MutableLiveData<CharSequence>) object, fieldId);
      case 2 :
        return onChangeViewModelTabSubtitle((MutableLiveData<CharSequence>) object, fieldId);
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
    TabsViewModel viewModel = this.viewModel;
    int viewModelIsFooterVisibleViewVISIBLEViewGONE;

    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        updateRegistration(0, (androidx.databinding.Observable) null);
      }
      boolean viewModelIsFooterVisibleGet = true;
      if ((dirtyFlags & 0x1aL) != 0) {
        updateLiveDataRegistration(1, null);
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        updateLiveDataRegistration(2, null);
        if (ViewDataBinding.safeUnbox((Integer) null) == 0) {
          viewModelIsFooterVisibleGet = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
          dirtyFlags |= viewModelIsFooterVisibleGet ? 0x40L : 0x20L;
        }
        viewModelIsFooterVisibleViewVISIBLEViewGONE = viewModelIsFooterVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
      } else {
        viewModelIsFooterVisibleViewVISIBLEViewGONE = 0;
      }
    } else {
      viewModelIsFooterVisibleViewVISIBLEViewGONE = 0;
    }
    // 0x10 is set only by invalidateAll, so the six click listeners are attached on that pass
    // only.
    if ((dirtyFlags & 0x10L) != 0) {
      this.frameLayout.setOnClickListener(mCallback21);
      this.subtitleText.setOnClickListener(mCallback24);
      this.detailText.setOnClickListener(mCallback20);
      this.actionText.setOnClickListener(mCallback19);
      this.footerText.setOnClickListener(mCallback18);
      this.titleText.setOnClickListener(mCallback23);
    }
    // The visibility computed under 0x1c is applied only when the same mask matched, so a stale
    // default of 0 is never written on other passes.
    if ((dirtyFlags & 0x1cL) != 0) {
      this.frameLayout.setVisibility(viewModelIsFooterVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView7, null);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdapters.setSelected(this.subtitleText, null);
      BindingAdapters.setSelected(this.detailText, null);
      BindingAdapters.setSelected(this.actionText, null);
      BindingAdapters.setSelected(this.footerText, null);
      BindingAdapters.setSelected(this.titleText, null);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    switch(sourceId) {
      case 4: {
        if ((viewModel) != (null)) {
          new WeakReference<>(view);
          new WeakReference<>(view);
          Objects.requireNonNull(viewModel);
        }
        break;
      }
      case 5: {
        if ((viewModel) != (null)) {
          new WeakReference<>(view);
          new WeakReference<>(view);
          Objects.requireNonNull(viewModel);
        }
        break;
      }
      case 3: {
        if ((viewModel) != (null)) {
          new WeakReference<>(view);
          new WeakReference<>(view);
          Objects.requireNonNull(viewModel);
        }
        break;
      }
      case 2: {
        if ((viewModel) != (null)) {
          new WeakReference<>(view);
          new WeakReference<>(view);
          Objects.requireNonNull(viewModel);
        }
        break;
      }
      case 1: {
        if ((viewModel) != (null)) {
          new WeakReference<>(view);
          new WeakReference<>(view);
          Objects.requireNonNull(viewModel);
        }
        break;
      }
      case 6: {
        if ((viewModel) != (null)) {
          new WeakReference<>(view);
          new WeakReference<>(view);
          Objects.requireNonNull(viewModel);
        }
        break;
      }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      this.viewModel = (app.viewmodel.group.TabsViewModel) variable;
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

    /**
     * Sets this slot's bit only for fieldId 0, a whole-object change, and returns true so a rebind
     * follows; other ids return false.
     */
    private boolean onChangeViewModelTabTitle(MutableLiveData<CharSequence> ld, int fieldId) {
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags = mDirtyFlags | 0x2L;
        }
        return true;
      }
      return false;
    }

    private boolean onChangeViewModelTabSubtitle(MutableLiveData<CharSequence> ld, int fieldId) {
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags = mDirtyFlags | 0x4L;
        }
        return true;
      }
      return false;
    }

    /**
     * Slot 0 handler, which sets bit 0x1 and with it the 0x19 selection mask.
     */
    private boolean onChangeViewModelIsFooterVisible(ObservableArrayList ld, int fieldId) {
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags = mDirtyFlags | 0x1L;
        }
        return true;
      }
      return false;
    }
}
