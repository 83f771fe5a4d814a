/*
 * Looks up the picker's five views, stores them and queues a first bind, after which
 * executeBindings attaches the two click listeners to the cancel and confirm labels. Clicks return
 * through onItemClick, which forwards the clicked view to the bound WheelDialog when one is set. A
 * single long of dirty bits, guarded by synchronizing on the binding, carries pending work between
 * setVariable, invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import app.ui.dialog.WheelDialog;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.wheelview.view.WheelView;
import java.lang.ref.WeakReference;

/**
 * Binding for a two-wheel picker dialog (dialog_dual_wheel_view); its item is the WheelDialog itself.
 * The two labels send clicks to the bound WheelDialog through PositionClickListener ids 1 and 2.
 */
public class DoubleWheelBinding extends ViewDataBinding implements PositionClickListener.ClickHandler {
  public WheelDialog item;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final WheelView firstWheel;

  @NonNull
  public final WheelView secondWheel;

  /**
   * Maps the two wheel view ids to binding slots 3 and 4; slots 0 to 2 have no id entry, so
   * mapBindings finds them through the layout's binding tags.
   */
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    viewIdsMap.put(R.id.wheelView_options1, 3);
    viewIdsMap.put(R.id.wheelView_options2, 4);
  }

  public final RelativeLayout rootLayout;
  public final android.view.View.OnClickListener clickListenerTwo;
  public final android.view.View.OnClickListener clickListenerOne;

  /**
   * Bit 0x1 marks a new item and bit 0x2 a full rebind; the constructor's invalidateAll overwrites
   * this initial value.
   */
  public long mDirtyFlags = -1L;

  public DoubleWheelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdsMap));
  }

  private DoubleWheelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cancelText = (TextView) bindings[1];
    this.confirmText = (TextView) bindings[2];
    this.firstWheel = (WheelView) bindings[3];
    this.secondWheel = (WheelView) bindings[4];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelText.setTag(null);
    this.confirmText.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // The listeners are created once here and only attached during the first executeBindings() pass,
    // when bit 0x2 is still set.
    this.clickListenerTwo = new PositionClickListener(this, 2);
    this.clickListenerOne = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 from an earlier setVariable is dropped; no work
      // is lost, because executeBindings acts on 0x2 only.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
    if (mDirtyFlags != 0) {
      return true;
    }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 2 is the only variable this layout accepts; any other id returns false and leaves the
    // binding untouched.
    if (2 == variableId) {
      // A changed item does not require re-attaching the listeners, since they read
      // item at click time.
      this.item = (WheelDialog) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and no field change ever
    // arrives here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
    dirtyFlags = mDirtyFlags;
    // Copies and clears the bits under the lock, so a change that arrives during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
    this.cancelText.setOnClickListener(clickListenerOne);
    this.confirmText.setOnClickListener(clickListenerTwo);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // item
    WheelDialog item = this.item;
    // item != null
    boolean itemJavaLangObjectNull = false;

    // With no item bound, clicks on either label are ignored.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
    switch(sourceId) {
      // Case 2 comes from the confirm label and case 1 from the cancel label. Both pass only the
      // wrapped view, so WheelDialog has to tell the two apart from the view itself.
      case 2: {
        new WeakReference<>(callbackArg_0);
        item.onClick(new WeakViewHolder(callbackArg_0));
        break;
      }
      case 1: {
        new WeakReference<>(callbackArg_0);
        item.onClick(new WeakViewHolder(callbackArg_0));
        break;
      }
    }
    }
  }

}
