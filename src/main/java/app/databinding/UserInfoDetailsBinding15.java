/*
 * Drives a user-details screen. Thirteen LiveData values reached through mHandler, an
 * ActivityUserInfoDetails.UserInfoViewModel, feed two buttons' texts, colors, backgrounds and
 * visibility, their second-line texts, a bottom bar and a tip line. onFieldChange turns each
 * change into a dirty bit, and executeBindings works in two passes: it first re-reads and
 * re-registers only the matching LiveData, then writes the views. Four PositionClickListener
 * instances route clicks through onItemClick to mHandler.onClick with the clicked view's id. The
 * included header binding is kept in step because invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to it.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * Binding for the user info details layout. It keeps 14 observed slots: ids 0–13, where 9 is the
 * included toolbar binding and the rest are LiveData fields of the mHandler. dirtyFlags bit n marks
 * slot n changed. Bit 0x4000 marks a new mHandler and bit 0x8000 marks a full rebind.
 */
public class UserInfoDetailsBinding15 extends UserInfoDetailsBinding13 implements PositionClickListener.ClickHandler {

    /**
     * Declares one include: it sits inside the layout at index 0, and its binding lands in
     * bindings1[9].
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    /**
     * Views that have ids but no expressions. They are placed at positions 10–12 so the superclass
     * constructor receives them.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    
    public final ConstraintLayout layoutRoot;
    
    public final ConstraintLayout layoutBottom;
    
    /**
     * Shows button1SecondText and shares button1Visibility with buttonOne.
     */
    public final TextView titleText;
    
    /**
     * Shows button2SecondText and shares button2Visibility with buttonTwo.
     */
    public final TextView subtitleText;
    
    /**
     * Source ids are One 4 (mboundView1), Two 1 (imageView), Three 2 (buttonOne) and Four 3
     * (buttonTwo). Because all four lead to the same handler call, these ids never reach mHandler.
     */
    public final View.OnClickListener clickListenerOne;
    public final View.OnClickListener clickListenerTwo;
    public final View.OnClickListener clickListenerThree;
    public final View.OnClickListener clickListenerFour;
    
    /**
     * Read and written only under synchronized(this), and snapshotted and cleared at the start of
     * executeBindings.
     */
    public long dirtyFlags;

    static {
        // 13 matches the view count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        // The include's tag name, its array position and its layout resource all have to line up
        // for mapBindings to build the header binding at index 9.
        INCLUDES.setIncludes(0, new String[] {"header_common_databinding"}, new int[] {9}, new int[] {R.layout.header_common_databinding});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.swipeRefreshLayout, 10);
        SPARSE_VIEW_IDS.put(R.id.recyclerView, 11);
        SPARSE_VIEW_IDS.put(R.id.relativeLayout_tip, 12);
    }

    public UserInfoDetailsBinding15(DataBindingComponent bindings, View root) {
        // mapBindings fills a 13-element array: positions 0–8 hold expression-bound views, 9 the
        // include and 10–12 the sparse ids.
        this(bindings, root, mapBindings(bindings, root, 13, INCLUDES, SPARSE_VIEW_IDS));
    }

    private UserInfoDetailsBinding15(DataBindingComponent bindings, View root, Object[] bindings1) {
        // 14 sizes the observer table for slots 0–13, which are the ids handled in onFieldChange.
        super(bindings, root, 14
                , (Button) bindings1[4]
                , (Button) bindings1[6]
                , (HeaderBarBinding) bindings1[9]
                , (ImageView) bindings1[2]
                , (RecyclerView) bindings1[11]
                , (RelativeLayout) bindings1[12]
                , (SwipeRefreshLayout) bindings1[10]
                , (TextView) bindings1[8]
                , (TextView) bindings1[1]
                );
        
        // Every bit is set here, but invalidateAll at the end of the constructor overwrites this
        // with 0x8000.
        this.dirtyFlags = -1L;

        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        // Attaches the header binding as a child of this one, so its pending work is carried out
        // in this binding's pass.
        setContainedBinding(this.toolbar);
        this.imageView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings1[0];
        this.layoutRoot.setTag(null);
        this.layoutBottom = (ConstraintLayout) bindings1[3];
        this.layoutBottom.setTag(null);
        this.titleText = (TextView) bindings1[5];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings1[7];
        this.subtitleText.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView1.setTag(null);
        
        // Stores this binding on the root view so it can be found from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListenerOne = new PositionClickListener(this, 4);
        this.clickListenerTwo = new PositionClickListener(this, 1);
        this.clickListenerThree = new PositionClickListener(this, 2);
        this.clickListenerFour = new PositionClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Every source id does the same thing: it passes the clicked view's resource id to
     * mHandler.onClick. mHandler therefore tells the four views apart by view id, not by source
     * id. Clicks are dropped while mHandler or the view is null.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        boolean result = false;
        switch(sourceId) {
            case 1: {
                ActivityUserInfoDetails.UserInfoViewModel mHandler = UserInfoDetailsBinding15.this.mHandler;
                // mHandler != null
                result = (mHandler) != (null);
                if (result && callbackView != null) {
                    callbackView.getId();
                    mHandler.onClick(callbackView.getId());
                }
                break;
            }
            case 2: {
                ActivityUserInfoDetails.UserInfoViewModel mHandler = UserInfoDetailsBinding15.this.mHandler;
                // mHandler != null
                result = (mHandler) != (null);
                if (result && callbackView != null) {
                    callbackView.getId();
                    mHandler.onClick(callbackView.getId());
                }
                break;
            }
            case 3: {
                ActivityUserInfoDetails.UserInfoViewModel mHandler = UserInfoDetailsBinding15.this.mHandler;
                // mHandler != null
                result = (mHandler) != (null);
                if (result && callbackView != null) {
                    callbackView.getId();
                    mHandler.onClick(callbackView.getId());
                }
                break;
            }
            case 4: {
                ActivityUserInfoDetails.UserInfoViewModel mHandler = UserInfoDetailsBinding15.this.mHandler;
                // mHandler != null
                result = (mHandler) != (null);
                if (result && callbackView != null) {
                    callbackView.getId();
                    mHandler.onClick(callbackView.getId());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. Changes that arrive while the views are
        // being written set new bits and lead to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityUserInfoDetails.UserInfoViewModel mHandler = UserInfoDetailsBinding15.this.mHandler;
        // These defaults are used when a block is skipped. Each setter further down tests the same
        // mask as its read block, so a default only reaches a view when its read block also ran
        // and produced it.
        int button2Visibility = 0;
        int button1TextColor = 0;
        int button2TextColor = 0;
        int visitorVisibility = 0;
        CharSequence button1TextGetValue = null;
        Integer button1BackgroundGetValue = null;
        Integer button2BackgroundGetValue = null;
        CharSequence button2TextGetValue = null;
        CharSequence button2SecondTextGetValue = null;
        CharSequence button1SecondTextGetValue = null;
        int bottomBarVisibility = 0;
        int button1Visibility = 0;
        CharSequence tipTextGetValue = null;

        // 0xfdff is every bit except 0x200 (toolbar). Toolbar changes are passed on through
        // executeBindingsOn(toolbar) and never make this binding re-read mHandler fields.
        if ((dirtyFlags & 0xfdffL) != 0) {
                // Each block fires on its own slot bit or on 0xc000 (new mHandler or full rebind).
                // A new mHandler must re-read every field and re-register the observer, because the
                // old LiveData belongs to the old mHandler.
                if ((dirtyFlags & 0xc001L) != 0) {
                        // Slot 0 is the tip line shown in mboundView1, which also carries the
                        // visitor visibility and the first click listener.
                        LiveData tipTextLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.tipText
                            tipTextLiveData = mHandler.tipText;
                        }
                        // This moves observation of slot 0 to the current LiveData. A null
                        // argument drops the old registration, so a cleared mHandler stops updates
                        // from the previous one.
                        updateLiveDataRegistration(0, tipTextLiveData);

                        if (tipTextLiveData != null) {
                            // read mHandler.tipText.getValue()
                            tipTextGetValue = (CharSequence) tipTextLiveData.getValue();
                        }
                }
                // Slot 1 feeds layoutBottom's visibility.
                if ((dirtyFlags & 0xc002L) != 0) {
                        LiveData bottomBarVisibleLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.getBottomBarVisible()
                            bottomBarVisibleLiveData = mHandler.getBottomBarVisible();
                        }
                        updateLiveDataRegistration(1, bottomBarVisibleLiveData);

                        // safeUnbox turns a null Integer into 0, and 0 is View.VISIBLE. A missing
                        // mHandler or unset value therefore shows the bottom bar rather than hiding
                        // it.
                        bottomBarVisibility = ViewDataBinding.safeUnbox(bottomBarVisibleLiveData != null ? (Integer) bottomBarVisibleLiveData.getValue() : null);
                }
                // Slot 2 controls buttonTwo and subtitleText together.
                if ((dirtyFlags & 0xc004L) != 0) {
                        LiveData button2VisibilityLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.button2Visibility
                            button2VisibilityLiveData = mHandler.button2Visibility;
                        }
                        updateLiveDataRegistration(2, button2VisibilityLiveData);

                        button2Visibility = ViewDataBinding.safeUnbox(button2VisibilityLiveData != null ? (Integer) button2VisibilityLiveData.getValue() : null);
                }
                // An unset or missing color unboxes to 0. setTextColor applies 0 as ARGB, which is
                // fully transparent.
                if ((dirtyFlags & 0xc008L) != 0) {
                        LiveData button1TextColorLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.getButton1TextColor()
                            button1TextColorLiveData = mHandler.getButton1TextColor();
                        }
                        updateLiveDataRegistration(3, button1TextColorLiveData);

                        button1TextColor = ViewDataBinding.safeUnbox(button1TextColorLiveData != null ? (Integer) button1TextColorLiveData.getValue() : null);
                }
                // Slot 4 sets bit 0x10, and this block reads getButton2TextColor for buttonTwo.
                if ((dirtyFlags & 0xc010L) != 0) {
                        LiveData button2TextColorLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.getButton2TextColor()
                            button2TextColorLiveData = mHandler.getButton2TextColor();
                        }
                        updateLiveDataRegistration(4, button2TextColorLiveData);

                        button2TextColor = ViewDataBinding.safeUnbox(button2TextColorLiveData != null ? (Integer) button2TextColorLiveData.getValue() : null);
                }
                // Slot 5 turns a Boolean into a visibility instead of passing an Integer through.
                if ((dirtyFlags & 0xc020L) != 0) {
                        LiveData visitorLiveDataIsVisitor = null;
                        if (mHandler != null) {
                            // read mHandler.isVisitor()
                            visitorLiveDataIsVisitor = mHandler.isVisitor();
                        }
                        updateLiveDataRegistration(5, visitorLiveDataIsVisitor);

                        // A null value unboxes to false. For example, isVisitor true gives VISIBLE
                        // (0) for mboundView1, while false or an unset value gives GONE (8).
                        boolean visitorVisibleBoolean = ViewDataBinding.safeUnbox(visitorLiveDataIsVisitor != null ? (Boolean) visitorLiveDataIsVisitor.getValue() : null);
                    if((dirtyFlags & 0xc020L) != 0) {
                        if(visitorVisibleBoolean) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // shown only for visitors
                        visitorVisibility = visitorVisibleBoolean ? View.VISIBLE : View.GONE;
                }
                // Slot 6 controls buttonOne and titleText together.
                if ((dirtyFlags & 0xc040L) != 0) {
                        LiveData button1VisibilityLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.button1Visibility
                            button1VisibilityLiveData = mHandler.button1Visibility;
                        }
                        updateLiveDataRegistration(6, button1VisibilityLiveData);

                        button1Visibility = ViewDataBinding.safeUnbox(button1VisibilityLiveData != null ? (Integer) button1VisibilityLiveData.getValue() : null);
                }
                // Slot 7 text goes to subtitleText.
                if ((dirtyFlags & 0xc080L) != 0) {
                        LiveData button2SecondTextLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.button2SecondText
                            button2SecondTextLiveData = mHandler.button2SecondText;
                        }
                        updateLiveDataRegistration(7, button2SecondTextLiveData);

                        if (button2SecondTextLiveData != null) {
                            // read mHandler.button2SecondText.getValue()
                            button2SecondTextGetValue = (CharSequence) button2SecondTextLiveData.getValue();
                        }
                }
                // Slot 8 text goes to buttonOne.
                if ((dirtyFlags & 0xc100L) != 0) {
                        LiveData button1TextLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.button1Text
                            button1TextLiveData = mHandler.button1Text;
                        }
                        updateLiveDataRegistration(8, button1TextLiveData);

                        if (button1TextLiveData != null) {
                            // read mHandler.button1Text.getValue()
                            button1TextGetValue = (CharSequence) button1TextLiveData.getValue();
                        }
                }
                // Slot 9 has no block here because bit 0x200 belongs to the header. The bits jump
                // from 0x100 (slot 8) to 0x400 (slot 10).
                if ((dirtyFlags & 0xc400L) != 0) {
                        LiveData button1BackgroundLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.getButton1Background()
                            button1BackgroundLiveData = mHandler.getButton1Background();
                        }
                        updateLiveDataRegistration(10, button1BackgroundLiveData);

                        // Unlike the colors and visibilities, the background stays a nullable
                        // Integer. It is passed unchanged to BindingAdapters.setBackgroundRes.
                        if (button1BackgroundLiveData != null) {
                            // read mHandler.getButton1Background().getValue()
                            button1BackgroundGetValue = (Integer) button1BackgroundLiveData.getValue();
                        }
                }
                // Slot 11 sets bit 0x800 and supplies buttonTwo's background.
                if ((dirtyFlags & 0xc800L) != 0) {
                        LiveData button2BackgroundLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.getButton2Background()
                            button2BackgroundLiveData = mHandler.getButton2Background();
                        }
                        updateLiveDataRegistration(11, button2BackgroundLiveData);

                        if (button2BackgroundLiveData != null) {
                            // read mHandler.getButton2Background().getValue()
                            button2BackgroundGetValue = (Integer) button2BackgroundLiveData.getValue();
                        }
                }
                // 0xd000 is slot 12's bit 0x1000 plus 0xc000. The slot-12 handler sets 0x1000,
                // which makes this block read button2Text.
                if ((dirtyFlags & 0xd000L) != 0) {
                        LiveData button2TextLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.button2Text
                            button2TextLiveData = mHandler.button2Text;
                        }
                        updateLiveDataRegistration(12, button2TextLiveData);

                        if (button2TextLiveData != null) {
                            // read mHandler.button2Text.getValue()
                            button2TextGetValue = (CharSequence) button2TextLiveData.getValue();
                        }
                }
                // 0xe000 is slot 13's bit 0x2000 plus 0xc000. The text goes to titleText, not to
                // buttonOne.
                if ((dirtyFlags & 0xe000L) != 0) {
                        LiveData button1SecondTextLiveData = null;
                        if (mHandler != null) {
                            // read mHandler.button1SecondText
                            button1SecondTextLiveData = mHandler.button1SecondText;
                        }
                        updateLiveDataRegistration(13, button1SecondTextLiveData);

                        if (button1SecondTextLiveData != null) {
                            // read mHandler.button1SecondText.getValue()
                            button1SecondTextGetValue = (CharSequence) button1SecondTextLiveData.getValue();
                        }
                }
        }
        // The write pass starts here. Integer visibilities go straight to setVisibility, so the
        // LiveData values must be View constants: 0 visible, 4 invisible, 8 gone.
        if ((dirtyFlags & 0xc040L) != 0) {
                this.buttonOne.setVisibility(button1Visibility);
                this.titleText.setVisibility(button1Visibility);
        }
        // Applies the color unboxed in the slot-3 block.
        if ((dirtyFlags & 0xc008L) != 0) {
                this.buttonOne.setTextColor(button1TextColor);
        }
        // A null text, from a missing mHandler or an unset value, clears the button's text.
        if ((dirtyFlags & 0xc100L) != 0) {
                TextViewBindingAdapter.setText(this.buttonOne, button1TextGetValue);
        }
        // Listeners are set only on a full rebind (0x8000). They never depend on the mHandler,
        // because PositionClickListener reads mHandler at click time.
        if ((dirtyFlags & 0x8000L) != 0) {
                // buttonOne gets source id 2, buttonTwo id 3, imageView id 1 and mboundView1 id 4.
                this.buttonOne.setOnClickListener(clickListenerThree);
                this.buttonTwo.setOnClickListener(clickListenerFour);
                this.imageView.setOnClickListener(clickListenerTwo);
                this.mboundView1.setOnClickListener(clickListenerOne);
        }
        // Writes buttonOne's background from slot 10.
        if ((dirtyFlags & 0xc400L) != 0) {
                BindingAdapters.setBackgroundRes(this.buttonOne, button1BackgroundGetValue);
        }
        // Applies the slot-4 color to buttonTwo.
        if ((dirtyFlags & 0xc010L) != 0) {
                this.buttonTwo.setTextColor(button2TextColor);
        }
        // Hiding buttonTwo also hides subtitleText, since both read the same value.
        if ((dirtyFlags & 0xc004L) != 0) {
                this.buttonTwo.setVisibility(button2Visibility);
                this.subtitleText.setVisibility(button2Visibility);
        }
        // Writes the text read from button2Text into buttonTwo.
        if ((dirtyFlags & 0xd000L) != 0) {
                TextViewBindingAdapter.setText(this.buttonTwo, button2TextGetValue);
        }
        // Writes buttonTwo's background from slot 11.
        if ((dirtyFlags & 0xc800L) != 0) {
                BindingAdapters.setBackgroundRes(this.buttonTwo, button2BackgroundGetValue);
        }
        // With a null mHandler this resolves to 0, so the bottom bar is shown.
        if ((dirtyFlags & 0xc002L) != 0) {
                this.layoutBottom.setVisibility(bottomBarVisibility);
        }
        // titleText shows button1SecondText, the second line tied to buttonOne's visibility.
        if ((dirtyFlags & 0xe000L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, button1SecondTextGetValue);
        }
        // subtitleText shows button2SecondText, the second line tied to buttonTwo's visibility.
        if ((dirtyFlags & 0xc080L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, button2SecondTextGetValue);
        }
        // mboundView1 is shown only when isVisitor holds true.
        if ((dirtyFlags & 0xc020L) != 0) {
                this.mboundView1.setVisibility(visitorVisibility);
        }
        // A null tip text clears mboundView1.
        if ((dirtyFlags & 0xc001L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, tipTextGetValue);
        }
        // Runs on every pass whatever the flags are, so the header applies its own pending changes
        // in the same pass as this binding.
        executeBindingsOn(this.toolbar);
    }

    /**
     * Returns true if this binding has any bit set or the header has pending work. The header is
     * asked only when no local bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // Lets header-only changes count as pending work for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x8000, which every read and write mask includes, so all slots are re-read and the
     * listeners re-attached. The header is invalidated too before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8000L;
        }

        toolbar.invalidateAll();
            requestRebind();
    }

    /**
     * Slot n maps to bit 1<<n: for example, slot 0 sets 0x1, slot 10 sets 0x400 and slot 13 sets
     * 0x2000. Handlers are tied to slots only by number. For example, slot 4 sets 0x10, which the
     * getButton2TextColor block reads, and slot 12 sets 0x1000, which the button2Text block reads.
     * Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTipText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeEmptyVMBottomBarVisibleGONEVISIBLELiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeButton2Visibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeButton1TextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeTitleTextColorButtonTwoColorLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVisitor((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeButton1VisibilityGetValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeButton2SecondText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeButton1Text((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
            case 10 :
                return onChangeButton1BgButton1BackgroundGetValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeButton2BgButton2BackgroundLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeButton2TextColorButton2TextColorLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeButton1SecondText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, it accepts only fieldId 0 and returns true so that a rebind is
     * scheduled.
     */
    private boolean onChangeTipText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> TipText, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets 0x2, the bit read by the getBottomBarVisible block.
     */
    private boolean onChangeEmptyVMBottomBarVisibleGONEVISIBLELiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> PostVisibleGONEVISIBLELiveData, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton2Visibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> Button2Visibility, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton1TextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> Button1TextColor, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleTextColorButtonTwoColorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> TitleTextColorButtonTwoColorLiveData, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVisitor(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visitor, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton1VisibilityGetValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> Button1VisibilityGetValue, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton2SecondText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Button2SecondText, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton1Text(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Button1Text, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    /**
     * Setting 0x200 makes hasPendingBindings true and triggers a pass. In that pass only
     * executeBindingsOn(toolbar) acts on it.
     */
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton1BgButton1BackgroundGetValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> Button1BgButton1BackgroundGetValue, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton2BgButton2BackgroundLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> Button2BgButton2BackgroundLiveData, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton2TextColorButton2TextColorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> Button2TextColorButton2TextColorLiveData, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButton1SecondText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Button1SecondText, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Gives the header the same lifecycle owner, so both bindings observe their LiveData under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 2 is accepted, and any other id returns false. The old mHandler's LiveData stay
     * registered until the next pass moves each slot to the new ones.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id of the mHandler variable
        if (2 == variableId) {
            // A null here is allowed. The next pass then drops every slot's registration and
            // writes default values into the views.
            this.mHandler = (ActivityUserInfoDetails.UserInfoViewModel) variable;
            synchronized(this) {
                // 0x4000 is the new-mHandler bit that every 0xc0xx mask includes, so all mHandler
                // fields get re-read.
                this.dirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
