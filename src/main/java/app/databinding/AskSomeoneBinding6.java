/*
 * Binds a screen's views to a FragmentAskSomeone.BannerViewModel set as variable 2. Text views
 * follow the model's LiveData strings, one view's visibility follows the size of its dots list,
 * and four views forward clicks to the model's onTabClick. Each of the nine observed sources owns
 * one slot and one dirty bit, and bit 0x200 means a full rebind. Change callbacks and setHandler
 * only set bits under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads only the affected sources and writes only the views that depend on them.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Implements ClickHandler so the four PositionClickListener instances can call back into
 * onItemClick, each with its own id.
 */
public class AskSomeoneBinding6 extends AskSomeoneBinding5 implements app.ui.click.PositionClickListener.ClickHandler {

  /**
   * Lists the views found by id rather than by position, with their slots in the bindings array:
   * 13, 14 and 15. The constructor casts those slots to the pager, the space and the tab layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recyclerViewAsViewPager, 13);
    sViewsWithIds.put(R.id.space, 14);
    sViewsWithIds.put(R.id.constraintLayout_tabs, 15);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x200.
   * The bits are 0x1 dots, 0x2 countNum1, 0x4 countNum3, 0x8 countNum2, 0x10 tabRedDot, 0x20
   * countText2, 0x40 countText3, 0x80 handler, 0x100 countText1 and 0x200 full rebind. Every read
   * and write holds the lock on this.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mRoot;

  public final TextView titleView;

  public final View dividerView;

  public final ImageView iconView;

  public final TextView labelView;

  public final TextView subtitleView;

  public final TextView countView;

  /**
   * The four listeners are created once in the constructor and attached only on a full rebind.
   * Each carries the id that onItemClick switches on.
   */
  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback1;

  public final View.OnClickListener mCallback3;

  public AskSomeoneBinding6(DataBindingComponent component, View root) {
    // mapBindings collects 16 views under root into an array in the order the private constructor
    // expects, using sViewsWithIds for indices 13 to 15.
    this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, sViewsWithIds));
  }

  private AskSomeoneBinding6(DataBindingComponent component, View root, Object[] bindings) {
    // The 9 passed on is the number of observable slots, matching slots 0 to 8 used by
    // updateRegistration and onFieldChange.
    super(component, root, 9, (ConstraintLayout) bindings[15], (LinearLayout) bindings[2], (LinearLayout) bindings[5],
        (RecyclerViewAsViewPager) bindings[13], (RecyclerViewDisabledToScroll) bindings[1], (RelativeLayout) bindings[8],
        (Space) bindings[14], (TextView) bindings[7], (TextView) bindings[9]);
    // Each stored view has its tag cleared once it has been looked up and kept in a field.
    this.leftPanel.setTag(null);
    this.rightPanel.setTag(null);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.titleView = (TextView) bindings[10];
    this.titleView.setTag(null);
    this.dividerView = (View) bindings[11];
    this.dividerView.setTag(null);
    this.iconView = (ImageView) bindings[12];
    this.iconView.setTag(null);
    this.labelView = (TextView) bindings[3];
    this.labelView.setTag(null);
    this.subtitleView = (TextView) bindings[4];
    this.subtitleView.setTag(null);
    this.countView = (TextView) bindings[6];
    this.countView.setTag(null);
    this.list.setTag(null);
    this.footer.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // Storing the binding under R.id.dataBinding lets it be found again from the root view.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback3 = new PositionClickListener(this, 3);
    // Must come after the listeners exist, because the full-rebind bit it sets makes the first
    // pass attach them and fill every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any dirty bit is still waiting for executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x200 alone is enough because every group mask in executeBindings
      // includes it, so every source is re-read.
      mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 2, the handler, is known. Any other id leaves the binding untouched and
    // returns false, and a value of the wrong type throws ClassCastException in the cast.
    if (2 == variableId) {
      setHandler((FragmentAskSomeone.BannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(FragmentAskSomeone.BannerViewModel Handler) {
    // Moves slot 7's observer from the previous handler to this one. A null handler only drops the
    // old registration.
    updateRegistration(7, Handler);
    this.handler = Handler;
    synchronized(this) {
      // Bit 0x80 is in every group mask, so a new handler makes the next pass re-read all its
      // LiveData and its dots list and re-register their slots.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by slot number to the matching bit setter. An unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHandlerDots((ObservableArrayList) object, fieldId);
      case 1 :
        return onChangeHandlerCountNum1((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeHandlerCountNum3((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeHandlerCountNum2((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeHandlerTabRedDot((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeHandlerCountText2((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeHandlerCountText3((MutableLiveData) object, fieldId);
      case 7 :
        return onChangeHandler((FragmentAskSomeone.BannerViewModel) object, fieldId);
      case 8 :
        return onChangeHandlerCountText1((MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Each setter below marks its own bit only for fieldId 0, a change of the whole object.
   * Returning true lets the caller schedule a rebind, while any other field id is ignored.
   */
  private boolean onChangeHandlerDots(ObservableArrayList HandlerDots, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerCountNum1(MutableLiveData HandlerCountNum1, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerCountNum3(MutableLiveData HandlerCountNum3, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerCountNum2(MutableLiveData HandlerCountNum2, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerTabRedDot(MutableLiveData HandlerTabRedDot, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerCountText2(MutableLiveData HandlerCountText2, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerCountText3(MutableLiveData HandlerCountText3, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * A whole-handler change sets the same bit as setHandler, so every source is re-read from the
   * handler on the next pass.
   */
  private boolean onChangeHandler(FragmentAskSomeone.BannerViewModel Handler, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerCountText1(MutableLiveData HandlerCountText1, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Takes the pending bits, computes values only for groups whose mask meets them, then writes
   * just those groups' views.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a change arriving during this pass sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData handlerCountText2 = null;
    CharSequence handlerCountText2Value = null;
    boolean handlerDotsAtMostOne = false;
    LiveData handlerCountText1 = null;
    CharSequence handlerCountText1Value = null;
    LiveData handlerCountNum3 = null;
    CharSequence handlerCountNum3Value = null;
    int handlerDotsVisibility = 0;
    int handlerTabRedDotVisibility = 0;
    FragmentAskSomeone.BannerViewModel handler = this.handler;
    LiveData handlerCountNum2 = null;
    CharSequence handlerCountNum2Value = null;
    LiveData handlerCountText3 = null;
    CharSequence handlerCountText3Value = null;
    ObservableArrayList<FragmentAskSomeone.DotViewModel> handlerDots = null;
    LiveData handlerTabRedDot = null;
    boolean handlerTabRedDotValue = false;
    int handlerDotsSize = 0;
    boolean handlerCountNum2Null = false;
    int handlerCountNum2Visibility = 0;
    LiveData handlerCountNum1 = null;
    CharSequence handlerCountNum1Value = null;

    // 0x3ff is the union of all ten bits. With none set, nothing is read and every later write
    // check fails too.
    if (((dirtyFlags & 0x3ff) != 0)) {

        // 0x281 combines the dots bit, the handler bit and the full-rebind bit. The other masks
        // follow the same pattern with their own slot bit.
        if (((dirtyFlags & 0x281) != 0)) {

                if (handler != null) {
                    // read handler.getDots()
                    handlerDots = handler.getDots();
                }
                // Registering even when handlerDots is null drops the previous list's observer, so
                // a list replaced on the handler stops triggering this binding.
                updateRegistration(0, handlerDots);
            // A null handler or list leaves the size at 0. Sizes 0 and 1 give true and hide the
            // list with GONE. A size of 3 gives false and shows it with VISIBLE.
            if (handlerDots != null) {
                // read handler.getDots().size()
                handlerDotsSize = handlerDots.size();
            }


                // read handler.getDots().size() <= 1
                handlerDotsAtMostOne = (handlerDotsSize) <= (1);
            if((dirtyFlags & 0x281) != 0) {
                if(handlerDotsAtMostOne) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read handler.getDots().size() <= 1 ? View.GONE : View.VISIBLE
                handlerDotsVisibility = ((handlerDotsAtMostOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if (((dirtyFlags & 0x282) != 0)) {

                if (handler != null) {
                    // read handler.getCountNum1()
                    handlerCountNum1 = handler.getCountNum1();
                }
                // As with the dots, registration follows the current LiveData even when it is
                // null.
                updateLiveDataRegistration(1, handlerCountNum1);


                // A null LiveData or a null value leaves the text null. The value is cast to
                // CharSequence, so a LiveData holding another type throws here.
                if (handlerCountNum1 != null) {
                    // read handler.getCountNum1().getValue()
                    handlerCountNum1Value = (CharSequence) handlerCountNum1.getValue();
                }
        }

        if (((dirtyFlags & 0x284) != 0)) {

                if (handler != null) {
                    // read handler.getCountNum3()
                    handlerCountNum3 = handler.getCountNum3();
                }
                updateLiveDataRegistration(2, handlerCountNum3);


                if (handlerCountNum3 != null) {
                    // read handler.getCountNum3().getValue()
                    handlerCountNum3Value = (CharSequence) handlerCountNum3.getValue();
                }
        }

        // The icon is the reverse of the count. When countNum2 holds null, iconView is VISIBLE and
        // countView gets null text. A value such as "5" hides iconView with GONE and shows the
        // text.
        if (((dirtyFlags & 0x288) != 0)) {

                if (handler != null) {
                    // read handler.getCountNum2()
                    handlerCountNum2 = handler.getCountNum2();
                }
                updateLiveDataRegistration(3, handlerCountNum2);


                if (handlerCountNum2 != null) {
                    // read handler.getCountNum2().getValue()
                    handlerCountNum2Value = (CharSequence) handlerCountNum2.getValue();
                }


                // read handler.getCountNum2().getValue() == null
                handlerCountNum2Null = handlerCountNum2Value == null;
            if((dirtyFlags & 0x288) != 0) {
                if(handlerCountNum2Null) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read handler.getCountNum2().getValue() == null ? View.VISIBLE : View.GONE
                handlerCountNum2Visibility = (handlerCountNum2Null) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if (((dirtyFlags & 0x290) != 0)) {

                if (handler != null) {
                    // read handler.getTabRedDot()
                    handlerTabRedDot = handler.getTabRedDot();
                }
                // safeUnbox turns a null LiveData or a null value into false, so a missing red-dot
                // flag hides dividerView with GONE, and only true shows it.
                updateLiveDataRegistration(4, handlerTabRedDot);


                // read handler.getTabRedDot().getValue()
                handlerTabRedDotValue = ViewDataBinding.safeUnbox(handlerTabRedDot != null ? (Boolean) handlerTabRedDot.getValue() : null);
                if((dirtyFlags & 0x290) != 0) {
                    if(handlerTabRedDotValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read handler.getTabRedDot().getValue() ? View.VISIBLE : View.GONE
                handlerTabRedDotVisibility = (handlerTabRedDotValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if (((dirtyFlags & 0x2a0) != 0)) {

                if (handler != null) {
                    // read handler.getCountText2()
                    handlerCountText2 = handler.getCountText2();
                }
                updateLiveDataRegistration(5, handlerCountText2);


                if (handlerCountText2 != null) {
                    // read handler.getCountText2().getValue()
                    handlerCountText2Value = (CharSequence) handlerCountText2.getValue();
                }
        }

        if (((dirtyFlags & 0x2c0) != 0)) {

                if (handler != null) {
                    // read handler.getCountText3()
                    handlerCountText3 = handler.getCountText3();
                }
                updateLiveDataRegistration(6, handlerCountText3);


                if (handlerCountText3 != null) {
                    // read handler.getCountText3().getValue()
                    handlerCountText3Value = (CharSequence) handlerCountText3.getValue();
                }
        }

        // countText1 owns bit 0x100, so its mask is 0x380 rather than following the 0x28x pattern
        // of the other slots.
        if (((dirtyFlags & 0x380) != 0)) {

                if (handler != null) {
                    // read handler.getCountText1()
                    handlerCountText1 = handler.getCountText1();
                }
                updateLiveDataRegistration(8, handlerCountText1);


                if (handlerCountText1 != null) {
                    // read handler.getCountText1().getValue()
                    handlerCountText1Value = (CharSequence) handlerCountText1.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x200) != 0) {

        // Listeners are set only on a full rebind. They need no refresh when the handler changes,
        // because onItemClick reads the handler at click time.
        this.leftPanel.setOnClickListener(mCallback1);
        this.rightPanel.setOnClickListener(mCallback2);
        this.iconView.setOnClickListener(mCallback4);
        this.footer.setOnClickListener(mCallback3);
    }
    // Each write below uses the same mask as the group that computed its value, so a view is
    // written only when one of its inputs changed. Values of skipped groups keep their null, 0 or
    // false defaults but are never written.
    if ((dirtyFlags & 0x2c0) != 0) {

        TextViewBindingAdapter.setText(this.titleView, handlerCountText3Value);
    }
    if ((dirtyFlags & 0x290) != 0) {

        this.dividerView.setVisibility(handlerTabRedDotVisibility);
    }
    // countNum2 drives two views at once, the icon's visibility and the count's text.
    if ((dirtyFlags & 0x288) != 0) {

        this.iconView.setVisibility(handlerCountNum2Visibility);
        TextViewBindingAdapter.setText(this.countView, handlerCountNum2Value);
    }
    if ((dirtyFlags & 0x282) != 0) {

        TextViewBindingAdapter.setText(this.labelView, handlerCountNum1Value);
    }
    if ((dirtyFlags & 0x380) != 0) {

        TextViewBindingAdapter.setText(this.subtitleView, handlerCountText1Value);
    }
    if ((dirtyFlags & 0x281) != 0) {

        // Follows the dots list: GONE for at most one dot, VISIBLE otherwise.
        this.list.setVisibility(handlerDotsVisibility);
    }
    if ((dirtyFlags & 0x2a0) != 0) {

        TextViewBindingAdapter.setText(this.titleText, handlerCountText2Value);
    }
    if ((dirtyFlags & 0x284) != 0) {

        TextViewBindingAdapter.setText(this.subtitleText, handlerCountNum3Value);
    }
  }

  @Override
  public final void onItemClick(int id, View view) {
    // Clicks before setHandler, or after the handler is set to null, do nothing.
    final boolean HandlerNull = handler == null;
    // Ids come from the constructor's listeners. Id 1 is leftPanel and tab 0. Id 2 is rightPanel
    // and id 4 is iconView, both tab 1. Id 3 is footer and tab 2.
    switch (id) {
      case 1:
      if (HandlerNull) {
        break;
      }
      handler.onTabClick(0);
      break;
      case 4:
      if (HandlerNull) {
        break;
      }
      handler.onTabClick(1);
      break;
      case 2:
      if (HandlerNull) {
        break;
      }
      handler.onTabClick(1);
      break;
      case 3:
      if (HandlerNull) {
        break;
      }
      handler.onTabClick(2);
      break;
    }
  }
}
