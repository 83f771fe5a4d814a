/*
 * Binds the ask-someone fragment's views to a listener that supplies three LiveData values and
 * handles clicks. The post-enabled flag and the new-notice hint together decide the third image's
 * visibility. The hint alone toggles images four and five, the tip text and the divider, and the
 * tip text fills textContent. Observed changes and setVariable set bits in mDirtyFlags;
 * executeBindings takes those bits, re-reads and re-registers only the LiveData whose inputs
 * changed, and then writes the views. Six click callbacks all forward the clicked view's id to the
 * listener's onClick.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;
import app.ui.click.PositionClickListener;

/**
 * Binds the ask-someone layout. Dirty bits: 0x1, 0x2, 0x4 follow the three observed LiveData
 * fields, 0x8 the mListener variable, 0x10 a full rebind; bits from 0x20 up only record which
 * branch executeBindings() took.
 */
public class FragmentAskSomeoneBinding extends AskSomeoneBinding implements PositionClickListener.ClickHandler {

  /**
   * Views located by id land in slots 10 to 14 of the 15-slot bindings array.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.textView_test, 10);
    viewIdMap.put(R.id.swipeRefreshLayout, 11);
    viewIdMap.put(R.id.recyclerView, 12);
    viewIdMap.put(R.id.relativeLayout_tip, 13);
    viewIdMap.put(R.id.view_mask, 14);
  }

  // views
  public final RelativeLayout relativeLayoutTop;
  public final RelativeLayout relativeLayoutTip;
  public final TextView textViewTip;
  // listeners
  public final android.view.View.OnClickListener mCallback5;
  /**
   * Numbers map to views in executeBindings: 6 imageOne, 1 imageTwo, 5 imageThree, 3 imageFour, 4
   * imageFive, 2 the tip layout.
   */
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback4;
  public final android.view.View.OnClickListener mCallback2;
  /**
   * Starts with every bit set, so anything that runs before invalidateAll() still treats the whole binding as
   * dirty.
   */
  public long mDirtyFlags = -1;

  public FragmentAskSomeoneBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
  }

  private FragmentAskSomeoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed fields: 0 is the post-enabled flag, 1 the new-notice hint and 2 the tip text;
    // onFieldChange uses the same numbers.
    super(bindingComponent, root, 3, (ImageView) bindings[9], (ImageView) bindings[2],
        (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[6],
        (RecyclerView) bindings[12], (RelativeLayout) bindings[13],
        (SwipeRefreshLayout) bindings[11], (TextView) bindings[10], (TextView) bindings[1],
        (View) bindings[8], (View) bindings[14]);
    this.imageOne.setTag(null);
    this.imageTwo.setTag(null);
    this.imageThree.setTag(null);
    this.imageFour.setTag(null);
    this.imageFive.setTag(null);
    // The root, the tip layout and the tip text are kept as fields here rather than passed to the
    // superclass.
    this.relativeLayoutTop = (RelativeLayout) bindings[0];
    this.relativeLayoutTop.setTag(null);
    this.relativeLayoutTip = (RelativeLayout) bindings[3];
    this.relativeLayoutTip.setTag(null);
    this.textViewTip = (TextView) bindings[5];
    this.textViewTip.setTag(null);
    this.textContent.setTag(null);
    this.divider.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback5 = new PositionClickListener(this, 5);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback6 = new PositionClickListener(this, 6);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback2 = new PositionClickListener(this, 2);
    // invalidateAll() sets only the rebind bit 0x10, so the first executeBindings() also attaches the click listeners.
    invalidateAll();
  }

  /**
   * Field 0 holds viewModel.postEnabled (see executeBindings()); a change marks bit 0x1.
   */
  private boolean onChangeRequest(MutableLiveData Request, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field 1 holds viewModel.newNoticeHint; a change marks bit 0x2.
   */
  private boolean onChangeCancelDot(MutableLiveData CancelDot, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field 2 holds viewModel.getTipText(); a change marks bit 0x4.
   */
  private boolean onChangeDot(MutableLiveData Dot, int fieldId) {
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
    // All six cases behave alike: with a listener set and a non-null view, the view's id is passed
    // to its onClick; otherwise nothing happens.
    switch (view) {
      case 1: {
        final FragmentAskSomeone.AskSomeoneViewModel mListener = FragmentAskSomeoneBinding.this.mListener;
        final boolean viewModelNotNull = (mListener != null);

        if (viewModelNotNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mListener.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 2: {
        final FragmentAskSomeone.AskSomeoneViewModel mListener = FragmentAskSomeoneBinding.this.mListener;
        final boolean viewModelNotNull = (mListener != null);

        if (viewModelNotNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mListener.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 3: {
        final FragmentAskSomeone.AskSomeoneViewModel mListener = FragmentAskSomeoneBinding.this.mListener;
        final boolean viewModelNotNull = (mListener != null);

        if (viewModelNotNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mListener.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 4: {
        final FragmentAskSomeone.AskSomeoneViewModel mListener = FragmentAskSomeoneBinding.this.mListener;
        final boolean viewModelNotNull = (mListener != null);

        if (viewModelNotNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mListener.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 5: {
        final FragmentAskSomeone.AskSomeoneViewModel mListener = FragmentAskSomeoneBinding.this.mListener;
        final boolean viewModelNotNull = (mListener != null);

        if (viewModelNotNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mListener.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 6: {
        final FragmentAskSomeone.AskSomeoneViewModel mListener = FragmentAskSomeoneBinding.this.mListener;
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
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits under the lock keeps changes that arrive mid-pass for the
      // next pass.
      mDirtyFlags = 0;
    }
    // The listener variable also serves as the view model that supplies the LiveData.
    FragmentAskSomeone.AskSomeoneViewModel viewModel = mListener;
    CharSequence tipTextValue = null;
    MutableLiveData<Boolean> newNoticeHint = null;
    // Every path below assigns these locals before they are used.
    boolean postEnabledValue;
    Boolean newNoticeHintGet;
    boolean newNoticeHintValue;
    int hintHiddenVisibility;
    int hintShownVisibility;

    // 0x1f is any of the five input bits; with none set, the else branch gives every local its
    // default.
    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x1b is postEnabled (0x1), newNoticeHint (0x2), mListener (0x8) and rebind (0x10); these
      // all feed the third image's visibility.
      if ((dirtyFlags & 0x1bL) != 0) {
        // read viewModel.getPostEnabled()
        LiveData postEnabled = null;
        if (viewModel != null) {
          postEnabled = viewModel.getPostEnabled();
        }
        // Field 0 observes the flag; with no listener, null is registered and the earlier observer
        // is dropped.
        updateLiveDataRegistration(0, postEnabled);
        // safeUnbox turns a null value into false.
        postEnabledValue =
            ViewDataBinding.safeUnbox(postEnabled != null ? (Boolean) postEnabled.getValue() : null);
        if ((dirtyFlags & 0x1bL) != 0) {
          if (postEnabledValue) {
            // 0x400 triggers the hint re-read after this block when the flag is true.
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
      } else {
        postEnabledValue = false;
      }

      // 0x1a is newNoticeHint, mListener and rebind. When the hint is true, image five, the tip
      // text and the divider show and image four hides; when false, the reverse.
      if ((dirtyFlags & 0x1aL) != 0) {
        // read viewModel.newNoticeHint
        if (viewModel != null) {
          newNoticeHint = viewModel.newNoticeHint;
        } else {
          newNoticeHint = null;
        }
        updateLiveDataRegistration(1, newNoticeHint);
        if (newNoticeHint != null) {
          newNoticeHintGet = newNoticeHint.getValue();
        } else {
          newNoticeHintGet = null;
        }
        // A missing listener, LiveData or value counts as no hint.
        boolean hintShown = ViewDataBinding.safeUnbox(newNoticeHintGet);
        boolean hintHidden = !hintShown;
        newNoticeHintValue = hintShown;
        if ((dirtyFlags & 0x1aL) != 0) {
          dirtyFlags |= hintHidden ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
          if (newNoticeHintValue) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
        hintHiddenVisibility = hintHidden ? View.VISIBLE : View.GONE;
        hintShownVisibility = newNoticeHintValue ? View.VISIBLE : View.GONE;
      } else {
        newNoticeHint = null;
        newNoticeHintGet = null;
        // These zeros equal View.VISIBLE but are written only when 0x1a is set, which this branch
        // excludes.
        hintHiddenVisibility = 0;
        newNoticeHintValue = false;
        hintShownVisibility = 0;
      }

      // 0x1c covers the tip text, the listener and a rebind; a flag or hint change alone leaves
      // the text untouched.
      if ((dirtyFlags & 0x1cL) != 0) {
        // read viewModel.getTipText()
        LiveData tipText = null;
        if (viewModel != null) {
          tipText = viewModel.getTipText();
        }
        updateLiveDataRegistration(2, tipText);
        if (tipText != null) {
          tipTextValue = (CharSequence) tipText.getValue();
        }
      }
    } else {
      tipTextValue = null;
      newNoticeHintGet = null;
      postEnabledValue = false;
      hintHiddenVisibility = 0;
      newNoticeHintValue = false;
      hintShownVisibility = 0;
    }

    // postEnabled is true, so the notice hint decides the third image's visibility
    if ((dirtyFlags & 0x400L) != 0) {
      // This block covers a change where 0x1 is set without 0x1a: the branch above skipped the
      // hint and left it false, so it is read here. Example: only postEnabled flips to true; 0x400
      // is raised, the hint is read, and a true hint makes the third image visible.
      LiveData newNoticeHintData;
      if (viewModel != null) {
        newNoticeHintData = viewModel.newNoticeHint;
      } else {
        // With no listener the local is also null, and the value falls back to newNoticeHintGet.
        newNoticeHintData = newNoticeHint;
      }
      updateLiveDataRegistration(1, newNoticeHintData);
      boolean hintShown = ViewDataBinding.safeUnbox(
          newNoticeHintData != null ? (Boolean) newNoticeHintData.getValue() : newNoticeHintGet);
      if ((dirtyFlags & 0x1aL) != 0) {
        dirtyFlags |= hintShown ? 0x40L : 0x20L;
      }
      newNoticeHintValue = hintShown;
    }

    int imageThreeVisibility;
    if ((dirtyFlags & 0x1bL) != 0) {
      // Example: flag false with hint true forces the value to false, so the third image is GONE;
      // flag true with hint true leaves it VISIBLE. Only the third image sees this forced value,
      // since the hint visibilities were set earlier.
      if (!postEnabledValue) {
        newNoticeHintValue = false;
      }
      if ((dirtyFlags & 0x1bL) != 0) {
        dirtyFlags |= newNoticeHintValue ? 0x100L : 0x80L;
      }
      imageThreeVisibility = newNoticeHintValue ? View.VISIBLE : View.GONE;
    } else {
      imageThreeVisibility = 0;
    }

    // Click listeners are attached only on a full rebind; onItemClick reads the listener at click
    // time, so a new listener needs no re-attachment.
    if ((dirtyFlags & 0x10L) != 0) {
      this.imageOne.setOnClickListener(mCallback6);
      this.imageTwo.setOnClickListener(mCallback1);
      this.imageThree.setOnClickListener(mCallback5);
      this.imageFour.setOnClickListener(mCallback3);
      this.imageFive.setOnClickListener(mCallback4);
      this.relativeLayoutTip.setOnClickListener(mCallback2);
    }
    // Written only when an input it depends on changed, so the defaults from skipped branches
    // never reach the views.
    if ((dirtyFlags & 0x1bL) != 0) {
      this.imageThree.setVisibility(imageThreeVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.imageFour.setVisibility(hintHiddenVisibility);
      this.imageFive.setVisibility(hintShownVisibility);
      this.textViewTip.setVisibility(hintShownVisibility);
      this.divider.setVisibility(hintShownVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.textContent, tipTextValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own bits count; there are no included layouts.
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
      // 0x10 is inside every mask used in executeBindings, so a full rebind re-reads all three
      // LiveData values and writes every view.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers follow the field slots registered in executeBindings.
    switch (localFieldId) {
      case 0:
        return onChangeRequest((MutableLiveData) object, fieldId);
      case 1:
        return onChangeCancelDot((MutableLiveData) object, fieldId);
      case 2:
        return onChangeDot((MutableLiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 2 is the listener. Example: setVariable(2, l) raises 0x8, which lies in 0x1b, 0x1a and
    // 0x1c, so the next pass re-reads and re-registers all three LiveData from l. Other ids return
    // false.
    if (2 == variableId) {
      mListener = (FragmentAskSomeone.AskSomeoneViewModel) variable;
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
}
