/*
 * Binds a notice-editing screen's view model to an edit field, an icon, a title label and a count
 * label, plus an included header bar. Changes to the view model's three LiveData values or to the
 * header binding reach onFieldChange, which sets bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock and then updates only the views whose bits are set. Text typed
 * into the field flows back through textWatcher into the content LiveData. The three clickable
 * views share PositionClickListener instances that call onItemClick, which hands the clicked
 * view's id to the view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityEditGroupNotice.NoticeViewModel;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ClickHandler;

public class EditGroupNoticeBinding2 extends EditGroupNoticeBinding
   implements ClickHandler {

  /**
   * Declares one include under the root (index 0): header_common_databinding, whose binding lands
   * in slot 5 of the bindings array; the constructor casts that slot to HeaderBarBinding.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // 6 is the total number of bound slots, the same size the constructor passes to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] { "header_common_databinding" },
        new int[] { 5 }, new int[] { R.layout.header_common_databinding });
  }

  @NonNull
  public final RelativeLayout mboundView0;
  /**
   * Each listener carries a source id (1, 2 or 3) that onItemClick switches on; executeBindings
   * attaches them only on the 0x20 bit.
   */
  @NonNull
  public final android.view.View.OnClickListener mCallback4;
  @NonNull
  public final android.view.View.OnClickListener mCallback5;
  @NonNull
  public final android.view.View.OnClickListener mCallback6;

  // Dirty bits: 0x1 toolbar, 0x2 attachment label, 0x4 attachment flag,
  // 0x8 content text, 0x10 view model, 0x20 one-time listener setup.
  public long mDirtyFlags = -1L;

  public EditGroupNoticeBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 6-slot array from the root using sIncludes; no views-with-ids table is
    // passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private EditGroupNoticeBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of observed slots, matching localFieldId 0 to 3 in onFieldChange; slot 5
    // is the header binding and slots 1 to 4 are the bound views.
    super(bindingComponent, root, 4,
        (EditText) bindings[1], (HeaderBarBinding) bindings[5], (ImageView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4]);
    // Clears the tag of each mapped view once the binding holds a reference to it.
    this.noticeEdit.setTag(null);
    // Registers the header as a child binding, so executeBindingsOn, invalidateAll and
    // hasPendingBindings here reach it.
    setContainedBinding(this.toolbarLayout);
    this.iconImage.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.countText.setTag(null);
    // Stores this binding on the root view, so a lookup from the root finds it.
    root.setTag(R.id.dataBinding, this);
    // Source ids per executeBindings: 1 is the icon, 2 the title and 3 the count label;
    // construction order does not matter.
    this.mCallback4 = new PositionClickListener(this, 1);
    this.mCallback6 = new PositionClickListener(this, 3);
    this.mCallback5 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  /**
   * fieldId 0 means the whole header changed; any other fieldId returns false, and then no rebind
   * is requested.
   */
  private boolean onChangeToolbarLayout(HeaderBarBinding toolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags = mDirtyFlags | 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAttachmentLabel(MutableLiveData<CharSequence> ld, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags = mDirtyFlags | 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHasAttachment(MutableLiveData<Boolean> ld, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags = mDirtyFlags | 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelContentText(MutableLiveData<CharSequence> ld, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags = mDirtyFlags | 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Routes a change by the slot it was registered under: 0 is the header, and 1 to 3 are the
   * LiveData that executeBindings registers with updateLiveDataRegistration. Unknown slots return
   * false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeToolbarLayout((HeaderBarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelAttachmentLabel((MutableLiveData<CharSequence>) object, fieldId);
      case 2 :
        return onChangeViewModelHasAttachment((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelContentText((MutableLiveData<CharSequence>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The header binding gets the same owner, so its LiveData observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Copies and clears the bits inside the lock, so a change that arrives during the pass sets
   * fresh bits for the next one. Each value mask pairs that value's bit with 0x10 (view model) and
   * 0x20 (invalidate all). For example, if only the attachment label changed, the flags are 0x2:
   * 0x3e and 0x32 match but 0x34, 0x38 and 0x30 do not, so only titleText is rewritten.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CharSequence viewModelContentTextGet;
    CharSequence viewModelAttachmentLabelGet;
    Spanned viewModelDeleteLabelGet;
    NoticeViewModel viewModel = this.viewModel;
    int viewModelHasAttachmentViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3eL) != 0) {
      boolean viewModelHasAttachmentGet = true;

      if ((dirtyFlags & 0x32L) != 0) {
        // read viewModel.getAttachmentLabel()
        LiveData<?> attachmentLabel = (viewModel != null) ? viewModel.getAttachmentLabel() : null;
        // Re-registering on each read moves the observer to the current view model's LiveData; a
        // null here drops the slot 1 observation.
        updateLiveDataRegistration(1, attachmentLabel);
        viewModelAttachmentLabelGet = (attachmentLabel != null) ? (CharSequence) attachmentLabel.getValue() : null;
      } else {
        viewModelAttachmentLabelGet = null;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        // read viewModel.getHasAttachment()
        LiveData<?> hasAttachment = (viewModel != null) ? viewModel.getHasAttachment() : null;
        updateLiveDataRegistration(2, hasAttachment);
        // safeUnbox turns a null Boolean into false, so a missing view model or LiveData hides the
        // count label with GONE. A true value leaves the default 0, which is View.VISIBLE.
        if (!ViewDataBinding.safeUnbox(hasAttachment != null ? (Boolean) hasAttachment.getValue() : null)) {
          viewModelHasAttachmentGet = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
          dirtyFlags |= viewModelHasAttachmentGet ? 0x80L : 0x40L;
        }
        if (!viewModelHasAttachmentGet) {
          viewModelHasAttachmentViewVISIBLEViewGONE = android.view.View.GONE;
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        // read viewModel.getContentText()
        LiveData<?> contentText = (viewModel != null) ? viewModel.getContentText() : null;
        updateLiveDataRegistration(3, contentText);
        viewModelContentTextGet = (contentText != null) ? (CharSequence) contentText.getValue() : null;
      } else {
        viewModelContentTextGet = null;
      }
      // read viewModel.getDeleteLabel()
      viewModelDeleteLabelGet = ((dirtyFlags & 0x30L) != 0 && viewModel != null) ? viewModel.getDeleteLabel() : null;
    } else {
      viewModelDeleteLabelGet = null;
      viewModelAttachmentLabelGet = null;
      viewModelContentTextGet = null;
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.noticeEdit, viewModelContentTextGet);
    }
    // 0x20 is set only by invalidateAll, so the watcher and the three click listeners are attached
    // on that pass and not on ordinary value changes.
    if ((dirtyFlags & 0x20L) != 0) {
      // Only the inverse-binding slot is filled, so every text change in the field ends in
      // textWatcher.onChange.
      TextViewBindingAdapter.setTextWatcher(this.noticeEdit, null, null, null, textWatcher);
      this.iconImage.setOnClickListener(this.mCallback4);
      this.titleText.setOnClickListener(this.mCallback5);
      this.countText.setOnClickListener(this.mCallback6);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelAttachmentLabelGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // The count label's visibility and its text (below) use different masks, so the delete label
      // is written even while the view is GONE.
      this.countText.setVisibility(viewModelHasAttachmentViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.countText, viewModelDeleteLabelGet);
    }
    // The header rebinds after this binding's own views.
    executeBindingsOn(this.toolbarLayout);
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    switch(sourceId) {
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        NoticeViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          if (view != null) {
            view.getId();
            viewModel.onClick(view.getId());
          }
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        NoticeViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          if (view != null) {
            view.getId();
            viewModel.onClick(view.getId());
          }
        }
        break;
      }
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        NoticeViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          if (view != null) {
            view.getId();
            viewModel.onClick(view.getId());
          }
        }
        break;
      }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      this.viewModel = (NoticeViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    // Writes the edited notice text back into viewModel.getContentText().
    public InverseBindingListener textWatcher = new InverseBindingListener() {

      @Override
      public void onChange() {

        String contentTextGetValue = TextViewBindingAdapter.getTextString(noticeEdit);

        NoticeViewModel viewModel = EditGroupNoticeBinding2.this.viewModel;
        if (viewModel != null) {
          MutableLiveData<CharSequence> contentText = viewModel.getContentText();
          if (contentText != null) {
            contentText.setValue(contentTextGetValue);
          }
        }
      }
    };
}
