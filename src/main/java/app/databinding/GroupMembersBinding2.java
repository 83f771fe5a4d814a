/*
 * Binds a search field, a search button and an included header to a view model whose search text
 * is a MutableLiveData; the list container and member list are only located. setVariable and
 * onFieldChange set dirty bits. executeBindings re-reads the text, writes it into the field and
 * shows the button only when the text is non-empty. Typing flows back through an
 * InverseBindingListener into the LiveData, and button clicks reach the view model's onClick with
 * the view id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.ui.click.PositionClickListener;

public class GroupMembersBinding2 extends GroupMembersBinding implements PositionClickListener.ClickHandler {
  /**
   * Six slots: the root at 0 includes the header at slot 3, while slots 4 and 5 are found by id
   * through sViewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray sViewsWithIds;

  // Two-way binding: writes the search text back into the view model
  public InverseBindingListener searchInputAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(GroupMembersBinding2.this.searchInput);
      ActivityGroupMembers.GroupMembersViewModel viewModel = GroupMembersBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<CharSequence> searchText = viewModel.getSearchText();
        if (searchText != null) {
          searchText.setValue(text);
        }
      }
    }
  };

  // Dirty bits: 0x1 header, 0x2 searchText, 0x4 viewModel, 0x8 full rebind
  public long dirtyFlags = -1L;
  public final RelativeLayout rootLayout;
  public final View.OnClickListener clickCallback;

  static {
    sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{3},
        new int[]{R.layout.header_common_databinding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout_search, 4);
    sViewsWithIds.put(R.id.recyclerView_members, 5);
  }

  public GroupMembersBinding2(DataBindingComponent bindingComponent, View view) {
    // mapBindings fills the six-slot array that the private constructor unpacks by index.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private GroupMembersBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Local field count 2 covers the header (id 0) and the search LiveData (id 1).
    super(bindingComponent, view, 2, (EditText) bindings[1], (HeaderBarBinding) bindings[3],
        (ImageView) bindings[2], (LinearLayout) bindings[4], (SwipeRecyclerView) bindings[5]);
    // Clears the binding tags that mapBindings used to locate these views.
    searchInput.setTag(null);
    ViewDataBinding titleBar = this.titleBar;
    if (titleBar != null) {
      // Attaches the included header so it follows this binding's rebinds and lifecycle.
      setContainedBinding(titleBar);
    }
    searchButton.setTag(null);
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    clickCallback = new PositionClickListener(this, 1);
    // First full bind: 0x8 is in both masks, so text, visibility, watcher and click listener are
    // all set.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // sourceId is ignored; only the clicked view's id reaches the view model, and nothing happens
    // without a view model or view.
    ActivityGroupMembers.GroupMembersViewModel viewModel = this.viewModel;
    if (viewModel != null && view != null) {
      view.getId();
      viewModel.onClick(view.getId());
    }
  }

  @Override
  public void executeBindings() {
    long flags;
    // Claims and clears the bits under the lock so changes arriving mid-pass trigger a later pass.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    ActivityGroupMembers.GroupMembersViewModel viewModel = this.viewModel;
    int searchButtonVisibility = 0;
    // 0xe is the search-text, view-model and full-rebind bits. A header-only change (0x1) skips
    // both this read and the writes below.
    long textFlags = flags & 0xeL;
    CharSequence searchValue;
    if (textFlags != 0L) {
      LiveData searchText;
      if (viewModel != null) {
        searchText = viewModel.getSearchText();
      } else {
        searchText = null;
      }
      // Registers the LiveData as local field 1 so its changes return through onFieldChange case
      // 1.
      updateLiveDataRegistration(1, searchText);
      if (searchText != null) {
        searchValue = (CharSequence) searchText.getValue();
      } else {
        searchValue = null;
      }
      // Example: a null or empty text gives length 0, so the button becomes GONE (8); "ab" gives 2
      // and it stays VISIBLE (0).
      boolean hasText = (searchValue != null ? searchValue.length() : 0) > 0;
      if (textFlags != 0L) {
        flags |= hasText ? 32L : 16L;
      }
      if (!hasText) {
        searchButtonVisibility = 8;
      }
    } else {
      searchValue = null;
    }
    if ((0xeL & flags) != 0L) {
      TextViewBindingAdapter.setText(searchInput, searchValue);
      searchButton.setVisibility(searchButtonVisibility);
    }
    // Only invalidateAll sets 0x8, so the watcher and click listener are attached once per full
    // bind, not on each text change.
    if ((flags & 8L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchInputAttrChanged);
      searchButton.setOnClickListener(clickCallback);
    }
    // The header is bound on every pass regardless of which bits were set.
    this.titleBar.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the bits; 0x8 alone reaches every block because both masks
      // include it.
      dirtyFlags = 8L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Ids match the registrations: 0 is the header and 1 is the search LiveData; only fieldId 0
    // marks a bit.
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
        MutableLiveData searchText = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 2L;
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
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the header the same lifecycle owner so its LiveData bindings observe too.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled;
    // Only variable id 2 is handled. It sets 0x4, which 0xe includes, so the search text is
    // re-read and re-registered.
    if (2 == variableId) {
      this.viewModel = (ActivityGroupMembers.GroupMembersViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 4L;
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
