/*
 * Binds the invitation contacts layout, a recycler list with a quick side bar, without any
 * expressions: nothing is observed, executeBindings only clears the dirty bits, and a rebind
 * changes no view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;
import com.welvefen.ddstudy.view.QuickSideBarView;

public class ActivityInvitationContactsBinding extends InvitationToAnswerBinding {

  public static final SparseIntArray sViewIdMap = new SparseIntArray();

  static {
    // The recycler and the side bar are found by id and placed in slots 1 and 2; slot 0 is the
    // root.
    sViewIdMap.put(R.id.recycler_invitation_contacts_list, 1);
    sViewIdMap.put(R.id.quick_side_invitation_contacts_list, 2);
  }

  public long mDirtyFlags = -1;
  // views
  public final RelativeLayout rootLayout;

  public ActivityInvitationContactsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIdMap));
  }

  private ActivityInvitationContactsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero locally observed fields, so onFieldChange always answers false.
    super(bindingComponent, root, 0, (QuickSideBarView) bindings[2],
        (RecyclerView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the bits is all that a pass does, after which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 2 must be a ContactListViewModel, or the cast throws; the call reports success but sets
    // no bit and requests no rebind.
    if (2 == variableId) {
      ActivityInvitationToAnswer.ContactListViewModel viewModel =
          (ActivityInvitationToAnswer.ContactListViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ActivityInvitationToAnswer.ContactListViewModel viewModel) {

  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
