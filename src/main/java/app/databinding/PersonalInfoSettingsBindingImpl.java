/*
 * Binds a personal-information settings screen to the PersonalInfoViewModel held in mHandler: it
 * keeps row text, hints, visibility, colours and backgrounds in step with the model and sends
 * clicks and edits back to it. Sixteen LiveData or list fields, plus the included header binding,
 * are registered under local ids 0 to 16. A change to one of them sets that id's bit in
 * mDirtyFlags; setVariable sets 0x20000 and invalidateAll sets 0x40000, and each then requests a
 * rebind that runs executeBindings. executeBindings takes and clears the bits under the lock,
 * re-reads only the fields whose masks match, writes to the matching views, and ends by rebinding
 * the header. Four inverse listeners copy typed text back into the model, and nine
 * PositionClickListener callbacks route clicks into onItemClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.BR;
import support.binding.BindingAdapters;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings2;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import app.ui.click.PositionClickListener;

/**
 * Implements PositionClickListener.ClickHandler so that the nine click listeners built in the
 * constructor can call onItemClick with their position. The inherited base class holds the header,
 * the rows, the arrows and the other views that the super call receives from the bindings array.
 */
public class PersonalInfoSettingsBindingImpl extends PersonalInfoSettingsBinding2 implements PositionClickListener.ClickHandler {

  /**
   * Describes the layouts included into this one. The size 32 matches the slot count passed to
   * mapBindings. The entry set below says that the view in slot 0, the root, includes
   * header_common_databinding, and that its binding is placed in slot 22.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(32);
  /**
   * Maps view ids that carry no binding expression to slots 23 to 31 of the bindings array, so
   * mapBindings can locate those views by id; the super call then takes the four arrows and five
   * labels from these slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[] {"header_common_databinding"},
            new int[] {22}, new int[] {R.layout.header_common_databinding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView_mobile, 23);
    sViewsWithIds.put(R.id.imageView_arrow1, 24);
    sViewsWithIds.put(R.id.textView_email, 25);
    sViewsWithIds.put(R.id.imageView_arrow2, 26);
    sViewsWithIds.put(R.id.textView_weChat, 27);
    sViewsWithIds.put(R.id.imageView_arrow3, 28);
    sViewsWithIds.put(R.id.textView_account, 29);
    sViewsWithIds.put(R.id.imageView_arrow4, 30);
    sViewsWithIds.put(R.id.textView_identification, 31);
  }

  // listeners
  public InverseBindingListener handlerMobileDataAndroidxLifecycleMutableLiveDataStringAttributeChanged = new InverseBindingListener() {

    // Two-way binding for mobileText. The typed text is written back only when both the mHandler
    // and mHandler.getMobile() are non-null; otherwise the edit stays in the view and the model is not
    // updated.
    @Override
    public void onChange() {
      // Inverse of viewModel.mobile.getValue()
      //         is viewModel.mobile.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileText);
      // localize instance for non-null check
      ActivityPersonalInfoSettings2.PersonalInfoViewModel instanceViewModel = mHandler;
      boolean instanceViewModelJavaLangObjectNull = false;
      boolean instanceViewModelMobileDataAndroidxLifecycleMutableLiveDataNull = false;

      // mHandler is copied into a local and read once, so the null test and the write that follows
      // act on the same object even if the field is replaced between them.
      instanceViewModelJavaLangObjectNull = (instanceViewModel) != (null);
      if (instanceViewModelJavaLangObjectNull) {

        // getMobile() is called twice, once for this test and once for the write, so the text goes
        // into whatever the second call returns.
        instanceViewModelMobileDataAndroidxLifecycleMutableLiveDataNull = ((instanceViewModel.getMobile()) != null);
        if (instanceViewModelMobileDataAndroidxLifecycleMutableLiveDataNull) {
          // While the observer registered as field 0 is active, this write reaches onFieldChange,
          // sets bit 0x1 and schedules executeBindings, which writes the same text back into
          // mobileText.
          instanceViewModel.getMobile().setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Created once with the binding and attached to emailText as the text-change callback of the
   * watcher set in executeBindings; the same instance is reused on every full rebind.
   */
  public InverseBindingListener handlerEmailDataAndroidxLifecycleMutableLiveDataStringAttributeChanged = new InverseBindingListener() {

    // Two-way binding for emailText. It follows the same rule: with no mHandler or no
    // mHandler.getEmail(), the edit is not written back.
    @Override
    public void onChange() {
      // Inverse of viewModel.email.getValue()
      //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailText);
      // localize instance for non-null check
      ActivityPersonalInfoSettings2.PersonalInfoViewModel instanceViewModel = mHandler;
      boolean instanceViewModelJavaLangObjectNull = false;
      boolean instanceViewModelEmailDataAndroidxLifecycleMutableLiveDataNull = false;

      instanceViewModelJavaLangObjectNull = (instanceViewModel) != (null);
      if (instanceViewModelJavaLangObjectNull) {

        instanceViewModelEmailDataAndroidxLifecycleMutableLiveDataNull = ((instanceViewModel.getEmail()) != null);
        if (instanceViewModelEmailDataAndroidxLifecycleMutableLiveDataNull) {
          // Through the field-3 registration this write sets bit 0x8, and the next pass writes the
          // value back into emailText, which already shows that text.
          instanceViewModel.getEmail().setValue(callbackArg_0);
        }
      }
    }
  };
  public InverseBindingListener handlerWechatDataAndroidxLifecycleMutableLiveDataStringAttributeChanged = new InverseBindingListener() {

    // Two-way binding for weChatText. Writes go to mHandler.getWechat() and are dropped when the mHandler
    // or that LiveData is null.
    @Override
    public void onChange() {
      // Inverse of viewModel.wechat.getValue()
      //         is viewModel.wechat.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(weChatText);
      // localize instance for non-null check
      ActivityPersonalInfoSettings2.PersonalInfoViewModel instanceViewModel = mHandler;
      boolean instanceViewModelJavaLangObjectNull = false;
      boolean instanceViewModelWechatDataAndroidxLifecycleMutableLiveDataNull = false;

      instanceViewModelJavaLangObjectNull = (instanceViewModel) != (null);
      if (instanceViewModelJavaLangObjectNull) {

        instanceViewModelWechatDataAndroidxLifecycleMutableLiveDataNull = ((instanceViewModel.getWechat()) != null);
        if (instanceViewModelWechatDataAndroidxLifecycleMutableLiveDataNull) {
          // Through the field-11 registration this write sets bit 0x800, so the following pass
          // rewrites weChatText from the same LiveData.
          instanceViewModel.getWechat().setValue(callbackArg_0);
        }
      }
    }
  };
  public InverseBindingListener handlerIdentificationTextDataAndroidxLifecycleMutableLiveDataStringAttributeChanged = new InverseBindingListener() {

    // Two-way binding for identificationText. Writes go to mHandler.getIdentityText(), not to
    // identificationTip, which only feeds the subtitle.
    @Override
    public void onChange() {
      // Inverse of viewModel.identityText.getValue()
      //         is viewModel.identityText.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(identificationText);
      // localize instance for non-null check
      ActivityPersonalInfoSettings2.PersonalInfoViewModel instanceViewModel = mHandler;
      boolean instanceViewModelJavaLangObjectNull = false;
      boolean instanceViewModelIdentificationTextDataAndroidxLifecycleMutableLiveDataNull = false;

      instanceViewModelJavaLangObjectNull = (instanceViewModel) != (null);
      if (instanceViewModelJavaLangObjectNull) {

        instanceViewModelIdentificationTextDataAndroidxLifecycleMutableLiveDataNull = ((instanceViewModel.getIdentityText()) != null);
        if (instanceViewModelIdentificationTextDataAndroidxLifecycleMutableLiveDataNull) {
          // getIdentityText() is also registered as field 9, so this write returns through bit
          // 0x200 and the block that sets identificationText.
          instanceViewModel.getIdentityText().setValue(callbackArg_0);
        }
      }
    }
  };

  // views
  public final RelativeLayout mboundView0;
  /**
   * Slot 10; shows getPasswordText() (field 14) as plain text, and is written only when mask
   * 0x64000 matches.
   */
  public final TextView mboundView10;
  /**
   * Slot 12; the only property bound on it is visibility, which comes from the second
   * getStudentIdentity() registration, field 15.
   */
  public final RelativeLayout mboundView12;
  /**
   * Slot 15; shares one computed visibility with recyclerView. Both are VISIBLE only when
   * getAuthItems() returns a list holding at least one item.
   */
  public final ImageView expertIcon;
  /**
   * Slot 8; shows the value of getAccount(), which is registered as field 16 with bit 0x10000.
   */
  public final TextView nameText;
  /**
   * Slot 18; shows getIdentityMessage(), registered as field 4; nothing is written back to it.
   */
  public final TextView subtitleText;
  /**
   * Slot 19; its text colour comes from getStatusBackground() (field 1) and its text from
   * getStatusText() (field 13) parsed as HTML. The two are set under separate masks, so either can
   * change alone.
   */
  public final TextView statusText;
  /**
   * Slot 2; two-way. Its hint comes from getMobileTip(), its text from getMobile(), and edits are
   * written back by the mobile inverse listener.
   */
  public final TextView mobileText;
  /**
   * Slot 20; both its visibility and its text come from getCheckText(), so it is GONE whenever
   * that value is null.
   */
  public final TextView checkText;
  /**
   * Slot 4; two-way with getEmail() under field 3.
   */
  public final TextView emailText;
  /**
   * Slot 6; two-way with getWechat() under field 11.
   */
  public final TextView weChatText;
  /**
   * Slot 17; two-way with getIdentityText() under field 9.
   */
  public final TextView identificationText;
  // click listeners
  public final View.OnClickListener mCallback260;
  /**
   * Each callback is attached to one view in executeBindings: 252 to itemLayout4, 253 to
   * itemLayout3, 254 to itemLayout5, 255 to containerLayout, 256 to itemLayout2, 257 to
   * itemLayout1, 258 to label, 259 to rightLayout and 260 to leftLayout. The numeric suffix does
   * not equal the position; 256, for instance, carries position 5.
   */
  public final View.OnClickListener mCallback256;
  public final View.OnClickListener mCallback252;
  public final View.OnClickListener mCallback257;
  public final View.OnClickListener mCallback253;
  public final View.OnClickListener mCallback258;
  public final View.OnClickListener mCallback254;
  public final View.OnClickListener mCallback259;
  public final View.OnClickListener mCallback255;

  /**
   * The public entry point. mapBindings walks the inflated root once and fills a 32-slot array,
   * using sIncludes and sViewsWithIds, and the private constructor then unpacks that array by
   * index.
   */
  public PersonalInfoSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private PersonalInfoSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 17 sizes the table of observed local fields, which are ids 0 to 16 as used by
    // onFieldChange and by the update registration calls in executeBindings.
    super(bindingComponent, root, 17
        , (HeaderBarBinding) bindings[22]
        , (ImageView) bindings[24]
        , (ImageView) bindings[26]
        , (ImageView) bindings[28]
        , (ImageView) bindings[30]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[16]
        , (RecyclerViewDisabledToScroll) bindings[14]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[29]
        , (TextView) bindings[13]
        , (TextView) bindings[25]
        , (TextView) bindings[31]
        , (TextView) bindings[23]
        , (TextView) bindings[27]
        );
    // Links the included header binding to this one as its container. Together with the forwarding
    // in invalidateAll, hasPendingBindings and setLifecycleOwner, this makes the header behave as
    // part of this screen.
    setContainedBinding(this.toolbar);
    // Clears the inflation-time tag that mapBindings used to find this view. The same is done
    // below for every view that executeBindings writes to.
    this.leftLayout.setTag(null);
    this.rightLayout.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView12 = (RelativeLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.expertIcon = (ImageView) bindings[15];
    this.expertIcon.setTag(null);
    this.nameText = (TextView) bindings[8];
    this.nameText.setTag(null);
    this.subtitleText = (TextView) bindings[18];
    this.subtitleText.setTag(null);
    this.statusText = (TextView) bindings[19];
    this.statusText.setTag(null);
    this.mobileText = (TextView) bindings[2];
    this.mobileText.setTag(null);
    this.checkText = (TextView) bindings[20];
    this.checkText.setTag(null);
    this.emailText = (TextView) bindings[4];
    this.emailText.setTag(null);
    this.weChatText = (TextView) bindings[6];
    this.weChatText.setTag(null);
    this.identificationText = (TextView) bindings[17];
    this.identificationText.setTag(null);
    this.recyclerView.setTag(null);
    this.containerLayout.setTag(null);
    this.itemLayout1.setTag(null);
    this.itemLayout2.setTag(null);
    this.itemLayout3.setTag(null);
    this.itemLayout4.setTag(null);
    this.itemLayout5.setTag(null);
    this.label.setTag(null);
    // Stores this binding on the root view, so the root can later be mapped back to its binding.
    setRootTag(root);
    // listeners
    mCallback260 = new PositionClickListener(this, 9);
    mCallback256 = new PositionClickListener(this, 5);
    mCallback252 = new PositionClickListener(this, 1);
    mCallback257 = new PositionClickListener(this, 6);
    mCallback253 = new PositionClickListener(this, 2);
    mCallback258 = new PositionClickListener(this, 7);
    mCallback254 = new PositionClickListener(this, 3);
    mCallback259 = new PositionClickListener(this, 8);
    mCallback255 = new PositionClickListener(this, 4);
    // Runs after the field initialisers, so it replaces the all-ones starting value of mDirtyFlags
    // with 0x40000. The first executeBindings pass therefore reads every field and attaches every
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment rather than an OR. Bit 0x40000 lies inside every mask that
      // executeBindings tests, so any other bit would add nothing once it is set.
      mDirtyFlags = 0x40000L;
    }
    // The header is invalidated as well, so the executeBindingsOn(toolbar) call at the end of the
    // next pass rebinds all of it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the header bit 0x100 that onChangeToolbar sets.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header's own pending state also counts, so callers get one answer for the whole screen.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only variable id 2, the mHandler, is accepted; every other id returns false. Setting it marks
   * bit 0x20000, which is part of every field mask, so all fields are re-read from the new
   * mHandler.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      this.mHandler = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      // Announces property id 2 to anyone observing this binding, after the flag is set and before
      // the rebind is requested.
      notifyPropertyChanged(2);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so its LiveData observers follow the same lifecycle as this
    // binding's.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id each object was registered under in executeBindings. Id 8 is the
    // included header; the others are mHandler's LiveData objects and its auth list. An unknown id
    // returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeHandlerMobile((MutableLiveData<CharSequence>) object, fieldId);
      case 1 :
        return onChangeHandlerStatusBackground((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeHandlerHasExpertsEntrance((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeHandlerEmail((MutableLiveData<CharSequence>) object, fieldId);
      case 4 :
        return onChangeHandlerIdentificationTip((MutableLiveData<CharSequence>) object, fieldId);
      case 5 :
        return onChangeHandlerCheckText((MutableLiveData<CharSequence>) object, fieldId);
      case 6 :
        return onChangeHandlerAuthItems((ObservableList<ActivityPersonalInfoSettings2.AuthItem>) object, fieldId);
      case 7 :
        return onChangeHandlerPassedData((MutableLiveData<Boolean>) object, fieldId);
      case 8 :
        return onChangeToolbar((HeaderBarBinding) object, fieldId);
      case 9 :
        return onChangeHandlerIdentityText((MutableLiveData<CharSequence>) object, fieldId);
      case 10 :
        return onChangeHandlerMobileTip((MutableLiveData<CharSequence>) object, fieldId);
      case 11 :
        return onChangeHandlerWechat((MutableLiveData<CharSequence>) object, fieldId);
      case 12 :
        return onChangeHandlerStudentIdentity((MutableLiveData<Boolean>) object, fieldId);
      case 13 :
        return onChangeHandlerStatusText((MutableLiveData<CharSequence>) object, fieldId);
      case 14 :
        return onChangeHandlerPasswordText((MutableLiveData<CharSequence>) object, fieldId);
      case 15 :
        return onChangeHandlerStudentIdentity2((MutableLiveData<Boolean>) object, fieldId);
      case 16 :
        return onChangeHandlerName((MutableLiveData<CharSequence>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below reacts only to BR._all, which a registered LiveData or list reports on any
   * change, and ORs in the one bit for its field. Any other fieldId returns false and leaves the
   * flags unchanged. Returning true tells the base class to schedule executeBindings.
   */
  private boolean onChangeHandlerMobile(MutableLiveData<CharSequence> HandlerMobile, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerStatusBackground(MutableLiveData<Integer> HandlerStatusBackground, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerHasExpertsEntrance(MutableLiveData<Boolean> HandlerHasExpertsEntrance, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerEmail(MutableLiveData<CharSequence> HandlerEmail, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerIdentificationTip(MutableLiveData<CharSequence> HandlerIdentificationTip, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerCheckText(MutableLiveData<CharSequence> HandlerCheckText, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerAuthItems(ObservableList<ActivityPersonalInfoSettings2.AuthItem> HandlerAuthItems, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerPassedData(MutableLiveData<Boolean> HandlerPassedData, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x100 lies outside the 0x7feff mask, so a change to the header alone skips every read here
   * and is handled only by the final executeBindingsOn(toolbar).
   */
  private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerIdentityText(MutableLiveData<CharSequence> HandlerIdentityText, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerMobileTip(MutableLiveData<CharSequence> HandlerMobileTip, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerWechat(MutableLiveData<CharSequence> HandlerWechat, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerStudentIdentity(MutableLiveData<Boolean> HandlerStudentIdentity, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerStatusText(MutableLiveData<CharSequence> HandlerStatusText, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHandlerPasswordText(MutableLiveData<CharSequence> HandlerPasswordText, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Registers the same getStudentIdentity() getter as field 12, but separately. Bit 0x8000 drives
   * the visibility of mboundView12, while bit 0x1000 drives the card background.
   */
  private boolean onChangeHandlerStudentIdentity2(MutableLiveData<Boolean> HandlerStudentIdentity, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x8000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Field 16 is filled from getAccount(); its bit 0x10000 leads to nameText.
   */
  private boolean onChangeHandlerName(MutableLiveData<CharSequence> HandlerName, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x10000L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared in one locked step. A change that arrives after this sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once into a local, so every value below comes from the same model object.
    ActivityPersonalInfoSettings2.PersonalInfoViewModel mHandler = PersonalInfoSettingsBindingImpl.this.mHandler;
    // Locals start as null or 0. A block that does not run leaves its local unused, because each
    // view write below is guarded by the same mask as the block that computes its value.
    java.lang.CharSequence handlerNameValue = null;
    java.lang.CharSequence handlerMobileTipValue = null;
    Drawable handlerStudentIdentityCardBackground = null;
    java.lang.CharSequence handlerPasswordTextValue = null;
    java.lang.Integer handlerStatusBackgroundValue = null;
    java.lang.CharSequence handlerStatusTextValue = null;
    java.lang.CharSequence handlerMobileValue = null;
    java.lang.CharSequence handlerIdentificationTipValue = null;
    int handlerHasExpertsEntranceViewVISIBLEViewGONE = 0;
    int handlerPassedViewGONEViewVISIBLE = 0;
    int handlerPassedViewVISIBLEViewGONE = 0;
    int handlerStudentIdentityViewGONEViewVISIBLE = 0;
    int handlerAuthItemsSizeViewVISIBLEViewGONE = 0;
    java.lang.CharSequence handlerWechatValue = null;
    int handlerCheckTextViewVISIBLEViewGONE = 0;
    java.lang.CharSequence handlerIdentityTextValue = null;
    java.lang.CharSequence handlerCheckTextValue = null;
    java.lang.CharSequence handlerEmailValue = null;

    // 0x7feff covers every bit from 0x1 to 0x40000 except the header bit 0x100.
    if ((dirtyFlags & 0x7feffL) != 0) {

      // Each mask combines the field's own bit with 0x20000 (mHandler replaced) and 0x40000 (full
      // rebind). For example, 0x60001 means the mobile field, a new mHandler or a full rebind.
      if ((dirtyFlags & 0x60001L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerMobile = null;
        if (mHandler != null) {
          // read mHandler.getMobile()
          handlerMobile = mHandler.getMobile();
        }
        // The registration must run before the value is read. When the mHandler changes, it moves
        // the observer from the old LiveData to the new one; with null, it drops the observer.
        updateLiveDataRegistration(0, handlerMobile);

        if (handlerMobile != null) {
          // read mHandler.getMobile().getValue()
          handlerMobileValue = handlerMobile.getValue();
        }
      }
      if ((dirtyFlags & 0x60002L) != 0) {
        LiveData<java.lang.Integer> handlerStatusBackground = null;
        if (mHandler != null) {
          // read mHandler.getStatusBackground()
          handlerStatusBackground = mHandler.getStatusBackground();
        }
        // The value is an Integer passed unchanged to setTextColor; a null mHandler or a null
        // LiveData leaves it null.
        updateLiveDataRegistration(1, handlerStatusBackground);

        if (handlerStatusBackground != null) {
          // read mHandler.getStatusBackground().getValue()
          handlerStatusBackgroundValue = handlerStatusBackground.getValue();
        }
      }
      // safeUnbox turns a null mHandler, a null LiveData or a null value into false, so the experts
      // entrance is GONE by default.
      if ((dirtyFlags & 0x60004L) != 0) {
        LiveData<java.lang.Boolean> handlerHasExpertsEntrance = null;
        if (mHandler != null) {
          // read mHandler.getHasExpertsEntrance()
          handlerHasExpertsEntrance = mHandler.getHasExpertsEntrance();
        }
        updateLiveDataRegistration(2, handlerHasExpertsEntrance);

        // read safeUnbox(mHandler.getHasExpertsEntrance().getValue())
        boolean handlerHasExpertsEntranceBoolean = safeUnbox(handlerHasExpertsEntrance != null ? handlerHasExpertsEntrance.getValue() : null);
        if ((dirtyFlags & 0x60004L) != 0) {
          if (handlerHasExpertsEntranceBoolean) {
              dirtyFlags |= 0x100000L;
          }
          else {
              dirtyFlags |= 0x80000L;
          }
        }

        // read safeUnbox(mHandler.getHasExpertsEntrance().getValue()) ? View.VISIBLE : View.GONE
        handlerHasExpertsEntranceViewVISIBLEViewGONE = ((handlerHasExpertsEntranceBoolean) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x60008L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerEmail = null;
        if (mHandler != null) {
          // read mHandler.getEmail()
          handlerEmail = mHandler.getEmail();
        }
        updateLiveDataRegistration(3, handlerEmail);

        if (handlerEmail != null) {
          // read mHandler.getEmail().getValue()
          handlerEmailValue = handlerEmail.getValue();
        }
      }
      if ((dirtyFlags & 0x60010L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerIdentificationTip = null;
        if (mHandler != null) {
          // read mHandler.identificationTip
          handlerIdentificationTip = mHandler.getIdentityMessage();
        }
        // This field reads getIdentityMessage() and feeds only subtitleText; the identification
        // inverse listener writes to a different LiveData.
        updateLiveDataRegistration(4, handlerIdentificationTip);

        if (handlerIdentificationTip != null) {
          // read mHandler.identificationTip.getValue()
          handlerIdentificationTipValue = handlerIdentificationTip.getValue();
        }
      }
      if ((dirtyFlags & 0x60020L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerCheckText = null;
        if (mHandler != null) {
          // read mHandler.getCheckText()
          handlerCheckText = mHandler.getCheckText();
        }
        // Unlike the other text fields, this value also decides visibility. A non-null value such
        // as "ok" gives VISIBLE and shows that text; null gives GONE.
        updateLiveDataRegistration(5, handlerCheckText);

        if (handlerCheckText != null) {
          // read mHandler.getCheckText().getValue()
          handlerCheckTextValue = handlerCheckText.getValue();
        }

        // read (mHandler.getCheckText().getValue()) != (null) ? true : false
        boolean handlerCheckTextJavaLangObjectNull = (handlerCheckTextValue) != (null);
        if ((dirtyFlags & 0x60020L) != 0) {
          if (handlerCheckTextJavaLangObjectNull) {
              dirtyFlags |= 0x1000000L;
          }
          else {
              dirtyFlags |= 0x800000L;
          }
        }

        // read (mHandler.getCheckText().getValue()) != (null) ? View.VISIBLE : View.GONE
        handlerCheckTextViewVISIBLEViewGONE = ((handlerCheckTextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x60040L) != 0) {
        ObservableList<ActivityPersonalInfoSettings2.AuthItem> handlerAuthItems = null;
        if (mHandler != null) {
          // read mHandler.getAuthItems()
          handlerAuthItems = mHandler.getAuthItems();
        }
        // The list is registered with updateRegistration rather than the LiveData form, so adding
        // or removing items raises field 6 too. A null list counts as size 0, so a list of 3 items
        // gives VISIBLE and an empty or null list gives GONE.
        updateRegistration(6, handlerAuthItems);

        // read (mHandler.getAuthItems().size()) > (0) ? true : false
        boolean handlerAuthItemsSize0 = ((handlerAuthItems != null) ? handlerAuthItems.size() : 0) > 0;
        if ((dirtyFlags & 0x60040L) != 0) {
          if (handlerAuthItemsSize0) {
              dirtyFlags |= 0x4000000L;
          }
          else {
              dirtyFlags |= 0x2000000L;
          }
        }

        // read (mHandler.getAuthItems().size()) > (0) ? View.VISIBLE : View.GONE
        handlerAuthItemsSizeViewVISIBLEViewGONE = ((handlerAuthItemsSize0) ? (View.VISIBLE) : (View.GONE));
      }
      // One boolean drives two views in opposite directions. True hides rightLayout and shows
      // label; false, a null value or a missing mHandler shows rightLayout and hides label.
      if ((dirtyFlags & 0x60080L) != 0) {
        LiveData<java.lang.Boolean> handlerPassed = null;
        if (mHandler != null) {
          // read mHandler.getPassed()
          handlerPassed = mHandler.getPassed();
        }
        updateLiveDataRegistration(7, handlerPassed);

        // read safeUnbox(mHandler.getPassed().getValue())
        boolean handlerPassedBoolean = safeUnbox(handlerPassed != null ? handlerPassed.getValue() : null);
        if ((dirtyFlags & 0x60080L) != 0) {
          if (handlerPassedBoolean) {
              dirtyFlags |= 0x400000L;
              dirtyFlags |= 0x100000000L;
          }
          else {
              dirtyFlags |= 0x200000L;
              dirtyFlags |= 0x80000000L;
          }
        }

        // read safeUnbox(mHandler.getPassed().getValue()) ? View.GONE : View.VISIBLE
        handlerPassedViewGONEViewVISIBLE = ((handlerPassedBoolean) ? (View.GONE) : (View.VISIBLE));
        // read safeUnbox(mHandler.getPassed().getValue()) ? View.VISIBLE : View.GONE
        handlerPassedViewVISIBLEViewGONE = ((handlerPassedBoolean) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x60200L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerIdentityText = null;
        if (mHandler != null) {
          // read mHandler.getIdentityText()
          handlerIdentityText = mHandler.getIdentityText();
        }
        // Field 9 is also where the identificationText inverse listener writes, so each edit comes
        // back through this block.
        updateLiveDataRegistration(9, handlerIdentityText);

        if (handlerIdentityText != null) {
          // read mHandler.getIdentityText().getValue()
          handlerIdentityTextValue = handlerIdentityText.getValue();
        }
      }
      // This is the hint source for mobileText. It is kept apart from field 0, so a change to the
      // tip rewrites only the hint and leaves the typed text alone.
      if ((dirtyFlags & 0x60400L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerMobileTip = null;
        if (mHandler != null) {
          // read mHandler.getMobileTip()
          handlerMobileTip = mHandler.getMobileTip();
        }
        updateLiveDataRegistration(10, handlerMobileTip);

        if (handlerMobileTip != null) {
          // read mHandler.getMobileTip().getValue()
          handlerMobileTipValue = handlerMobileTip.getValue();
        }
      }
      if ((dirtyFlags & 0x60800L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerWechat = null;
        if (mHandler != null) {
          // read mHandler.getWechat()
          handlerWechat = mHandler.getWechat();
        }
        updateLiveDataRegistration(11, handlerWechat);

        if (handlerWechat != null) {
          // read mHandler.getWechat().getValue()
          handlerWechatValue = handlerWechat.getValue();
        }
      }
      // The card background is looked up from rightLayout's context on each re-evaluation. A null
      // value, or a missing mHandler, selects the expert card.
      if ((dirtyFlags & 0x61000L) != 0) {
        LiveData<java.lang.Boolean> handlerStudentIdentity = null;
        if (mHandler != null) {
          // read mHandler.getStudentIdentity()
          handlerStudentIdentity = mHandler.getStudentIdentity();
        }
        updateLiveDataRegistration(12, handlerStudentIdentity);

        // read safeUnbox(mHandler.getStudentIdentity().getValue())
        boolean handlerStudentIdentityBoolean = safeUnbox(handlerStudentIdentity != null ? handlerStudentIdentity.getValue() : null);
        if ((dirtyFlags & 0x61000L) != 0) {
          if (handlerStudentIdentityBoolean) {
              dirtyFlags |= 0x10000000L;
          }
          else {
              dirtyFlags |= 0x8000000L;
          }
        }

        // read safeUnbox(mHandler.getStudentIdentity().getValue()) ? @drawable/bg_student_identification_card : @drawable/bg_expert_identification_card
        handlerStudentIdentityCardBackground = ((handlerStudentIdentityBoolean) ? (AppCompatResources.getDrawable(rightLayout.getContext(), R.drawable.bg_student_identification_card)) : (AppCompatResources.getDrawable(rightLayout.getContext(), R.drawable.bg_expert_identification_card)));
      }
      // Only the raw value is fetched here; the HTML parsing happens later, when statusText is
      // written.
      if ((dirtyFlags & 0x62000L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerStatusText = null;
        if (mHandler != null) {
          // read mHandler.getStatusText()
          handlerStatusText = mHandler.getStatusText();
        }
        updateLiveDataRegistration(13, handlerStatusText);

        if (handlerStatusText != null) {
          // read mHandler.getStatusText().getValue()
          handlerStatusTextValue = handlerStatusText.getValue();
        }
      }
      // Password text for mboundView10. There is no inverse listener for it, so it only flows from
      // the model to the view.
      if ((dirtyFlags & 0x64000L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerPasswordText = null;
        if (mHandler != null) {
          // read mHandler.getPasswordText()
          handlerPasswordText = mHandler.getPasswordText();
        }
        updateLiveDataRegistration(14, handlerPasswordText);

        if (handlerPasswordText != null) {
          // read mHandler.getPasswordText().getValue()
          handlerPasswordTextValue = handlerPasswordText.getValue();
        }
      }
      // A second read of getStudentIdentity(), under field 15. True hides mboundView12; false,
      // null or a missing mHandler shows it.
      if ((dirtyFlags & 0x68000L) != 0) {
        LiveData<java.lang.Boolean> handlerStudentIdentity2 = null;
        if (mHandler != null) {
          // read mHandler.getStudentIdentity()
          handlerStudentIdentity2 = mHandler.getStudentIdentity();
        }
        updateLiveDataRegistration(15, handlerStudentIdentity2);

        // read safeUnbox(mHandler.getStudentIdentity().getValue())
        boolean handlerStudentIdentityBoolean3 = safeUnbox(handlerStudentIdentity2 != null ? handlerStudentIdentity2.getValue() : null);
        if ((dirtyFlags & 0x68000L) != 0) {
          if (handlerStudentIdentityBoolean3) {
              dirtyFlags |= 0x40000000L;
          }
          else {
              dirtyFlags |= 0x20000000L;
          }
        }

        // read safeUnbox(mHandler.getStudentIdentity().getValue()) ? View.GONE : View.VISIBLE
        handlerStudentIdentityViewGONEViewVISIBLE = ((handlerStudentIdentityBoolean3) ? (View.GONE) : (View.VISIBLE));
      }
      // Mask 0x70000 combines bit 0x10000 with the handler bit and the full-rebind bit.
      if ((dirtyFlags & 0x70000L) != 0) {
        LiveData<? extends java.lang.CharSequence> handlerName = null;
        if (mHandler != null) {
          // read mHandler.name
          handlerName = mHandler.getAccount();
        }
        updateLiveDataRegistration(16, handlerName);

        if (handlerName != null) {
          // read mHandler.name.getValue()
          handlerNameValue = handlerName.getValue();
        }
      }
    }
    // leftLayout is the experts entrance; it is VISIBLE only when getHasExpertsEntrance() holds
    // true.
    if ((dirtyFlags & 0x60004L) != 0) {
        this.leftLayout.setVisibility(handlerHasExpertsEntranceViewVISIBLEViewGONE);
    }
    // Listeners and text watchers are attached only on a full rebind, not when the mHandler
    // changes. They read mHandler at event time, so they keep working after the mHandler is
    // swapped.
    if ((dirtyFlags & 0x40000L) != 0) {
        this.leftLayout.setOnClickListener(mCallback260);
        this.rightLayout.setOnClickListener(mCallback259);
        // The before, on and after hooks are all null; the fifth argument is the inverse listener,
        // which the adapter calls whenever the text changes.
        TextViewBindingAdapter.setTextWatcher(this.mobileText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, handlerMobileDataAndroidxLifecycleMutableLiveDataStringAttributeChanged);
        TextViewBindingAdapter.setTextWatcher(this.emailText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, handlerEmailDataAndroidxLifecycleMutableLiveDataStringAttributeChanged);
        TextViewBindingAdapter.setTextWatcher(this.weChatText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, handlerWechatDataAndroidxLifecycleMutableLiveDataStringAttributeChanged);
        TextViewBindingAdapter.setTextWatcher(this.identificationText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, handlerIdentificationTextDataAndroidxLifecycleMutableLiveDataStringAttributeChanged);
        this.containerLayout.setOnClickListener(mCallback255);
        this.itemLayout1.setOnClickListener(mCallback257);
        this.itemLayout2.setOnClickListener(mCallback256);
        this.itemLayout3.setOnClickListener(mCallback253);
        this.itemLayout4.setOnClickListener(mCallback252);
        this.itemLayout5.setOnClickListener(mCallback254);
        this.label.setOnClickListener(mCallback258);
    }
    if ((dirtyFlags & 0x60080L) != 0) {
        this.rightLayout.setVisibility(handlerPassedViewGONEViewVISIBLE);
        this.label.setVisibility(handlerPassedViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x61000L) != 0) {
        // Applies the student or expert card drawable chosen above, through the project's
        // BindingAdapters.
        BindingAdapters.setBackground(this.rightLayout, handlerStudentIdentityCardBackground);
    }
    if ((dirtyFlags & 0x64000L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView10, handlerPasswordTextValue);
    }
    if ((dirtyFlags & 0x68000L) != 0) {
        this.mboundView12.setVisibility(handlerStudentIdentityViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x60040L) != 0) {
        this.expertIcon.setVisibility(handlerAuthItemsSizeViewVISIBLEViewGONE);
        this.recyclerView.setVisibility(handlerAuthItemsSizeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x70000L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, handlerNameValue);
    }
    if ((dirtyFlags & 0x60010L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, handlerIdentificationTipValue);
    }
    if ((dirtyFlags & 0x60002L) != 0) {
        // statusText's colour is set under mask 0x60002 and its text below under 0x62000, so
        // either can update without the other.
        BindingAdapters.setTextColor(this.statusText, handlerStatusBackgroundValue);
    }
    if ((dirtyFlags & 0x62000L) != 0) {
        // Html.fromHtml with flags 0 turns markup such as <b>Done</b> into styled text. A null
        // value is passed on as null without being parsed.
        TextViewBindingAdapter.setText(this.statusText, handlerStatusTextValue == null ? null : android.text.Html.fromHtml(handlerStatusTextValue.toString(), 0));
    }
    // The hint is set before the text. Both are skipped unless their own bit, the mHandler bit or
    // the full-rebind bit is set.
    if ((dirtyFlags & 0x60400L) != 0) {
        this.mobileText.setHint(handlerMobileTipValue);
    }
    if ((dirtyFlags & 0x60001L) != 0) {
        // TextViewBindingAdapter.setText leaves the view untouched when the text already matches,
        // which keeps the write-back from the inverse listener from looping.
        TextViewBindingAdapter.setText(this.mobileText, handlerMobileValue);
    }
    if ((dirtyFlags & 0x60020L) != 0) {
        // Visibility is set before the text, and both come from the same getCheckText() value.
        this.checkText.setVisibility(handlerCheckTextViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.checkText, handlerCheckTextValue);
    }
    if ((dirtyFlags & 0x60008L) != 0) {
        TextViewBindingAdapter.setText(this.emailText, handlerEmailValue);
    }
    if ((dirtyFlags & 0x60800L) != 0) {
        TextViewBindingAdapter.setText(this.weChatText, handlerWechatValue);
    }
    if ((dirtyFlags & 0x60200L) != 0) {
        TextViewBindingAdapter.setText(this.identificationText, handlerIdentityTextValue);
    }
    // Runs last on every pass, so the header's bindings execute even when none of this binding's
    // own bits were set.
    executeBindingsOn(toolbar);
  }
  // callback impls
  @Override
  public final void onItemClick(int position, View callbackArg_0) {
    // All nine positions take the same path: with a non-null mHandler and a non-null view,
    // mHandler.onClick receives the view's id. Rows are therefore told apart by id, not by
    // position, and a position outside 1 to 9 does nothing.
    ActivityPersonalInfoSettings2.PersonalInfoViewModel mHandler = PersonalInfoSettingsBindingImpl.this.mHandler;
    // mHandler != null
    boolean handlerJavaLangObjectNull = false;

    // position is the fixed number given to the PositionClickListener that fired, for example 1
    // for mCallback252 on itemLayout4.
    switch(position) {
      case 1: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          // For a tap on itemLayout4 this passes itemLayout4's id; a tap on leftLayout arrives at
          // case 9 with leftLayout's id.
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 2: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 3: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 4: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 5: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 6: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 7: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 8: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
      case 9: {
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull && callbackArg_0 != null) {
          callbackArg_0.getId();
          // The last case; leftLayout, through mCallback260, reaches the model here in the same
          // way as every other row.
          mHandler.onClick(callbackArg_0.getId());
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
