/*
 * Binds a selectable user row from a SelectableItem. LiveData for selected state, enabled, hint,
 * icon resource, subtitle, name and checked icon drive the avatar, two images, title, footer
 * visibility, the name text and whether the row is clickable, and a tap forwards the clicked view
 * id to the item. Each source has a dirty bit: 0x1 selectedState, 0x2 enabled, 0x4 hint, 0x8
 * iconRes, 0x10 subtitle, 0x20 name, 0x40 view model, 0x80 checkedIcon, plus 0x100 for a full
 * refresh. executeBindings takes and clears these bits under the lock, then recomputes and applies
 * only the values whose masks match.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.forward.SelectableItem;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;


public class UserProfileBinding extends ItemAvatarBinding implements PositionClickListener.ClickHandler {

  /**
   * All bits are set at first; invalidateAll in the constructor replaces this with 0x100.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  public final RelativeLayout clickableLayout;

  public final View.OnClickListener clickListener;


  public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
    // Eight observed slots and eight mapped views; the constructor's casts fix the slot order,
    // such as 0 header, 1 footer, 2 title and 3 clickable layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 8, (ImageView) bindings[7], (CircleImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[6]);
    imageOne.setTag(null);
    imageAvatar.setTag(null);
    imageTwo.setTag(null);
    headerLayout = (LinearLayout) bindings[0];
    headerLayout.setTag(null);
    footerLayout = (LinearLayout) bindings[1];
    footerLayout.setTag(null);
    titleText = (TextView) bindings[2];
    titleText.setTag(null);
    clickableLayout = (RelativeLayout) bindings[3];
    clickableLayout.setTag(null);
    textName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(SelectableItem viewModel) {
    // Slot 6 holds the view model; slots 0 to 5 and 7 hold its LiveData, as listed in
    // onFieldChange.
    updateRegistration(6, viewModel);
    super.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void onItemClick(int viewClickId, View clickedView) {
    // Passes the raw view id on to the item; a null view model or a null view does nothing.
    final SelectableItem viewModel = super.viewModel;
    // check if view model exists and a view was clicked
    if ((viewModel != null) != false && clickedView != null) {
      clickedView.getId();
      viewModel.onClick(clickedView.getId());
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
    final SelectableItem viewModel = super.viewModel;
    int ageVisibility = 0;
    String selectedLabel = null;
    String unselectedLabel = null;
    int addressVisibility = 0;
    String address = null;
    boolean selected = false;
    String subtitle = null;
    Integer iconRes = null;
    String name = null;

    // 0x1ff spans bits 0x1 through 0x100, every bit a source can set.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // 0x151 means selectedState, subtitle, view model or full refresh; subtitle is in this
        // mask because how it is shown depends on the selected value.
        if ((dirtyFlags & 0x151L) != 0) {
            // read viewModel.selectedState
            final LiveData<Boolean> selectedState = viewModel != null ? viewModel.selectedState : null;
            // Registering slot 0 on the current selectedState keeps its later changes arriving as
            // bit 0x1; safeUnbox below turns a null Boolean into false, so with no view model or
            // no value the row counts as unselected.
            updateLiveDataRegistration(0, selectedState);
            // read safeUnbox(viewModel.selectedState.getValue())
            selected = ViewDataBinding.safeUnbox(selectedState != null ? selectedState.getValue() : null);
            if ((dirtyFlags & 0x151L) != 0) {
                if(selected) {
                        // These extra bits live only in the local copy, and either branch sets one
                        // that passes the 0x9000 test below, so the subtitle is read both ways.
                        // For example, a subtitle change sets 0x10, 0x10 & 0x151 enters this
                        // block, selected false adds 0x8000, and 0x8000 & 0x9000 reads the
                        // subtitle.
                        dirtyFlags |= 0x1000L | 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x8000L;
                }
            }

        }

        // 0x142 means enabled, view model or full refresh; the result controls only imageOne's
        // visibility.
        if ((dirtyFlags & 0x142L) != 0) {
            // read viewModel.enabled
            final LiveData<Boolean> enabled = viewModel != null ? viewModel.enabled : null;
            updateLiveDataRegistration(1, enabled);
            // read safeUnbox(viewModel.enabled.getValue())
            final boolean enabledJavaLangBooleanViewModelEnabledD = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            if ((dirtyFlags & 0x142L) != 0) {
                if(enabledJavaLangBooleanViewModelEnabledD) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read safeUnbox(viewModel.enabled.getValue()) ? View.VISIBLE : View.INVISIBLE
            addressVisibility = enabledJavaLangBooleanViewModelEnabledD ? View.VISIBLE : View.INVISIBLE;
        }
        // 0x144 means hint, view model or full refresh; the value becomes titleText's text.
        if ((dirtyFlags & 0x144L) != 0) {

            // read viewModel.hint
            final LiveData<String> hint = viewModel != null ? viewModel.hint : null;
            updateLiveDataRegistration(2, hint);


            if (hint != null) {
                // read viewModel.hint.getValue()
                address = hint.getValue();
            }
        }
        // 0x148: the icon resource is applied as imageTwo's background and stays null when there
        // is no view model or no value.
        if ((dirtyFlags & 0x148L) != 0) {

            // read viewModel.iconRes
            final LiveData<Integer> viewModelIconRes = viewModel != null ? viewModel.iconRes : null;
            updateLiveDataRegistration(3, viewModelIconRes);


            if (viewModelIconRes != null) {
                // read viewModel.iconRes.getValue()
                iconRes = viewModelIconRes.getValue();
            }
        }
        // 0x160: the name string is handed to loadAvatar for imageAvatar.
        if ((dirtyFlags & 0x160L) != 0) {

            // read viewModel.name
            final LiveData<String> viewModelName = viewModel != null ? viewModel.name : null;
            updateLiveDataRegistration(5, viewModelName);


            if (viewModelName != null) {
                // read viewModel.name.getValue()
                name = viewModelName.getValue();
            }
        }
        // 0x1c0 means checkedIcon, view model or full refresh; a false or missing value hides the
        // footer with GONE, which also removes its space, unlike imageOne's INVISIBLE.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // read viewModel.checkedIcon
            final LiveData<Boolean> footerVisibility10OrViewVisibleView = viewModel != null ? viewModel.checkedIcon : null;
            updateLiveDataRegistration(7, footerVisibility10OrViewVisibleView);
            // read safeUnbox(viewModel.checkedIcon.getValue())
            final boolean footerVisibility10OrViewVisibleViewJavaLangBooleanViewModelCheckedIconD = ViewDataBinding.safeUnbox(footerVisibility10OrViewVisibleView != null ? footerVisibility10OrViewVisibleView.getValue() : null);
            if ((dirtyFlags & 0x1c0L) != 0) {
                if(footerVisibility10OrViewVisibleViewJavaLangBooleanViewModelCheckedIconD) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read safeUnbox(viewModel.checkedIcon.getValue()) ? View.VISIBLE : View.GONE
            ageVisibility = footerVisibility10OrViewVisibleViewJavaLangBooleanViewModelCheckedIconD ? View.VISIBLE : View.GONE;
        }
    }
    // Entered through the bits set above rather than the raw 0x10, so the subtitle is fetched only
    // when the selected state was recomputed.
    if ((dirtyFlags & 0x9000L) != 0) {

        // read viewModel.subtitle
        final LiveData<String> viewModelSubtitle = viewModel != null ? viewModel.subtitle : null;
        updateLiveDataRegistration(4, viewModelSubtitle);


        if (viewModelSubtitle != null) {
            // read viewModel.subtitle.getValue()
            subtitle = viewModelSubtitle.getValue();
        }
    }
    // Exactly one of the two receives the subtitle. Selected shows it as text; unselected clears
    // the text and shows it as the hint. For example, selected false with subtitle "x" gives text
    // null and hint "x".
    if ((dirtyFlags & 0x151L) != 0) {

            // read viewModel.selectedState.getValue() ? viewModel.subtitle.getValue() : null
            selectedLabel = selected ? subtitle : null;
            // read !viewModel.selectedState.getValue() ? viewModel.subtitle.getValue() : null
            unselectedLabel = !selected ? subtitle : null;
    }
    if ((dirtyFlags & 0x142L) != 0) {

        this.imageOne.setVisibility(addressVisibility);
    }
    if ((dirtyFlags & 0x160L) != 0) {

        BindingAdapters.loadAvatar(this.imageAvatar, name);
    }
    if ((dirtyFlags & 0x148L) != 0) {

        BindingAdapters.setBackgroundRes(this.imageTwo, iconRes);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        this.footerLayout.setVisibility(ageVisibility);
    }
    if ((dirtyFlags & 0x144L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, address);
    }
    // 0x141 leaves out the subtitle bit, since neither call here uses it.
    if ((dirtyFlags & 0x141L) != 0) {

        this.clickableLayout.setOnClickListener(clickListener);
        // Must follow setOnClickListener, which makes the view clickable; in the other order an
        // unselected row would stay clickable.
        this.clickableLayout.setClickable(selected);
    }
    if ((dirtyFlags & 0x151L) != 0) {

        TextViewBindingAdapter.setText(this.textName, selectedLabel);
        this.textName.setHint(unselectedLabel);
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
      // 0x100 alone is enough because every mask above includes it.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases are keyed by slot id, not in numeric order; each sets the bit of its own source.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedState((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelIconRes((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelEnabled((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelName((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeViewModel((SelectableItem) object, fieldId);
      case 2 :
        return onChangeViewModelHint((MutableLiveData) object, fieldId);
      case 7 :
        return onChangeViewModelCheckedIcon((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedState(MutableLiveData viewModelSelectedState,
      int fieldId) {
    // Only fieldId 0 marks the source dirty; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(MutableLiveData viewModelEnabled,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHint(MutableLiveData viewModelHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIconRes(MutableLiveData viewModelIconRes,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(MutableLiveData viewModelSubtitle,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(MutableLiveData viewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(SelectableItem viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCheckedIcon(MutableLiveData viewModelCheckedIcon,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one handled.
    if (2 == variableId) {
      setViewModel((SelectableItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
}
