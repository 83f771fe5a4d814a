/*
 * Binds the update screen's views to an ActivityUpdate.UpdateViewModel held in updateHandler. Nine
 * observer slots track eight LiveData values of the handler plus the included header, and each
 * change sets one bit in mDirtyFlags. A rebind then runs executeBindings, which snapshots and
 * clears those bits, rereads only the LiveData whose bits are set, and writes texts, visibility,
 * enabled state and a background drawable onto the views. Clicks on three views pass through
 * PositionClickListener back into onItemClick, which forwards the clicked view's id to the
 * handler. The included header binding shares this binding's pending state, invalidation and
 * lifecycle owner.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUpdate;

import app.ui.click.PositionClickListener;

/**
 * The superclass receives seven mapped views from the private constructor, including the header,
 * root, titleText, messageText and actionText fields used here. Implementing ClickHandler lets
 * this object receive the callbacks of every PositionClickListener it creates.
 */
public class ActivityUpdateBinding extends UpdateWebViewBinding implements PositionClickListener.ClickHandler {

    // included layout
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eleven slots match the size passed to mapBindings. Slot 0, the root layout, includes
        // header_common_databinding, whose binding lands in slot 8 and is cast to HeaderBarBinding
        // in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"header_common_databinding"}, new int[] {8}, new int[] {R.layout.header_common_databinding});
        // These views carry an id but no binding expression: the app name text goes to slot 9 and
        // the web view to slot 10, so the super constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_appName, 9);
        sViewsWithIds.put(R.id.webView, 10);
    }

    /**
     * Each source of change has one bit: 0x1 to 0x100 for observer slots 0 to 8 (0x20 being the
     * header), 0x200 for a new updateHandler and 0x400 for invalidateAll. Higher bits are set
     * inside executeBindings to record which branch a value took. The constructor's call to
     * invalidateAll replaces the initial all-ones value with 0x400.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final View dividerView;
    public final TextView subtitleView;
    // listeners
    public final View.OnClickListener callbackTwo;
    /**
     * Each listener carries the id that onItemClick switches on. callbackThree goes on titleText,
     * callbackTwo on messageText and callbackOne on actionText, all three attached only when bit
     * 0x400 is set.
     */
    public final View.OnClickListener callbackThree;
    public final View.OnClickListener callbackOne;

    /**
     * Maps the inflated hierarchy into an 11-slot array, following the include and the id-only
     * views, then hands the array to the private constructor, which casts each slot to its view
     * type.
     */
    public ActivityUpdateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observer slots, matching the localFieldId cases 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (HeaderBarBinding) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (WebView) bindings[10]
            );
        // Marks the header as contained in this binding, so its rebinding can be driven from here,
        // as executeBindingsOn at the end of executeBindings does.
        ViewDataBinding header = this.header;
        if (header != null) {
            setContainedBinding(header);
        }
        // Clears the binding tags that mapBindings used to locate each view; the root view is then
        // tagged with this binding under R.id.dataBinding so the binding can be found from the
        // view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.subtitleView = (TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        callbackTwo = new PositionClickListener(this, 2);
        callbackThree = new PositionClickListener(this, 3);
        callbackOne = new PositionClickListener(this, 1);
        // Sets mDirtyFlags to 0x400 and schedules the first rebind, which reads every value and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * All three source ids run the same branch. When updateHandler is set and the view is
     * non-null, the handler's onClick receives the view's id, so the handler, not sourceId,
     * decides what the click means. With no handler, the click is dropped.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 2: {
                ActivityUpdate.UpdateViewModel updateHandler = this.updateHandler;
                // updateHandler != null
                boolean updateHandlerJavaLangObjectNull = (updateHandler) != (null);
                boolean updateHandlerMHandleViewInt = false;
                if (updateHandlerJavaLangObjectNull) {
                    updateHandlerMHandleViewInt = true;
                }
                if (updateHandlerMHandleViewInt && view != null) {
                    view.getId();
                    updateHandler.onClick(view.getId());
                }
                break;
            }
            case 1: {
                ActivityUpdate.UpdateViewModel updateHandler = this.updateHandler;
                // updateHandler != null
                boolean updateHandlerJavaLangObjectNull = (updateHandler) != (null);
                boolean updateHandlerMHandleViewInt = false;
                if (updateHandlerJavaLangObjectNull) {
                    updateHandlerMHandleViewInt = true;
                }
                if (updateHandlerMHandleViewInt && view != null) {
                    view.getId();
                    updateHandler.onClick(view.getId());
                }
                break;
            }
            case 3: {
                ActivityUpdate.UpdateViewModel updateHandler = this.updateHandler;
                // updateHandler != null
                boolean updateHandlerJavaLangObjectNull = (updateHandler) != (null);
                boolean updateHandlerMHandleViewInt = false;
                if (updateHandlerJavaLangObjectNull) {
                    updateHandlerMHandleViewInt = true;
                }
                if (updateHandlerMHandleViewInt && view != null) {
                    view.getId();
                    updateHandler.onClick(view.getId());
                }
                break;
            }
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes that arrive while views are being
     * written set bits for the next pass instead of being lost. Each block below reads one
     * LiveData only when its mask shares a bit with the snapshot. Every mask contains 0x600, so a
     * new handler or invalidateAll rereads everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityUpdate.UpdateViewModel updateHandler = this.updateHandler;
        CharSequence buttonLabelValue = null;
        MutableLiveData<Boolean> updateRequired = null;
        int subtitleVisibility;
        int progressTextVisibility;
        int loadingVisibleFlag;
        int dividerVisibility;
        int updateRequiredVisibility;
        Boolean updateRequiredValue;
        Drawable buttonBackground;
        CharSequence buttonTextValue;
        CharSequence subtitleValue;
        boolean buttonEnabled;
        CharSequence versionTextValue;
        CharSequence progressTextValue;
        int updateRequiredFlag;
        // 0x7df is every bit from 0x1 to 0x400 except the header's 0x20, so a header-only change
        // skips all reads and takes the defaults in the else branch.
        if ((0x7dfL & dirtyFlags) != 0L) {
            // A null subtitle hides messageText with GONE (8); any non-null value, including empty
            // text, shows it with VISIBLE (0).
            long subtitleDirty = dirtyFlags & 0x601L;
            if (subtitleDirty != 0L) {
                // read updateHandler.subtitle
                LiveData subtitle;
                if (updateHandler != null) {
                    subtitle = updateHandler.subtitle;
                } else {
                    subtitle = null;
                }
                // Observes subtitle in slot 0 so its changes come back through onFieldChange with
                // localFieldId 0. Registering on each pass keeps the slot pointed at the current
                // handler's LiveData.
                updateLiveDataRegistration(0, subtitle);
                if (subtitle != null) {
                    subtitleValue = (CharSequence) subtitle.getValue();
                } else {
                    subtitleValue = null;
                }
                int hasSubtitle;
                if (subtitleValue != null) {
                    hasSubtitle = 1;
                } else {
                    hasSubtitle = 0;
                }
                if (subtitleDirty != 0L) {
                    dirtyFlags |= hasSubtitle != 0 ? 16384L : 8192L;
                }
                if (hasSubtitle == 0) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleValue = null;
                subtitleVisibility = 0;
            }
            // The button text comes from getButtonText() and is written to titleText near the end.
            if ((dirtyFlags & 0x602L) != 0L) {
                // read updateHandler.getButtonText()
                LiveData buttonText;
                if (updateHandler != null) {
                    buttonText = updateHandler.getButtonText();
                } else {
                    buttonText = null;
                }
                updateLiveDataRegistration(1, buttonText);
                if (buttonText != null) {
                    buttonTextValue = (CharSequence) buttonText.getValue();
                } else {
                    buttonTextValue = null;
                }
            } else {
                buttonTextValue = null;
            }
            // A null progress text hides actionText; any other value shows it and becomes its
            // text.
            long progressTextDirty = dirtyFlags & 0x604L;
            if (progressTextDirty != 0L) {
                // read updateHandler.progressText
                LiveData progressText;
                if (updateHandler != null) {
                    progressText = updateHandler.progressText;
                } else {
                    progressText = null;
                }
                updateLiveDataRegistration(2, progressText);
                if (progressText != null) {
                    progressTextValue = (CharSequence) progressText.getValue();
                } else {
                    progressTextValue = null;
                }
                int hasProgressText;
                if (progressTextValue != null) {
                    hasProgressText = 1;
                } else {
                    hasProgressText = 0;
                }
                if (progressTextDirty != 0L) {
                    dirtyFlags |= hasProgressText != 0 ? 16777216L : 8388608L;
                }
                if (hasProgressText == 0) {
                    progressTextVisibility = 8;
                } else {
                    progressTextVisibility = 0;
                }
            } else {
                progressTextValue = null;
                progressTextVisibility = 0;
            }
            // Loading state is read when loading, updateRequired, the handler or invalidation is
            // dirty, since the root's visibility depends on both values. safeUnbox turns a null
            // Boolean into false, so a missing or unset LiveData counts as not loading.
            long loadingDirty = dirtyFlags & 0x688L;
            if (loadingDirty != 0L) {
                // read updateHandler.loadingVisible
                LiveData loadingVisible;
                if (updateHandler != null) {
                    loadingVisible = updateHandler.loadingVisible;
                } else {
                    loadingVisible = null;
                }
                updateLiveDataRegistration(3, loadingVisible);
                if (ViewDataBinding.safeUnbox(loadingVisible != null ? (Boolean) loadingVisible.getValue() : null)) {
                    loadingVisibleFlag = 1;
                } else {
                    loadingVisibleFlag = 0;
                }
                if (loadingDirty != 0L) {
                    if (loadingVisibleFlag != 0) {
                        // Bit 0x10000 marks that loading is on; the block after this one uses it
                        // to fetch updateRequired even when its own bit was clean.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0L) {
                    dirtyFlags |= loadingVisibleFlag != 0 ? 262144L : 131072L;
                }
                // The divider is GONE while not loading and VISIBLE while loading. It is only
                // written when 0x608 is set, so a change in updateRequired alone leaves it
                // untouched.
                if ((dirtyFlags & 0x608L) != 0L && loadingVisibleFlag == 0) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                loadingVisibleFlag = 0;
                dividerVisibility = 0;
            }
            // The version text is written to titleView.
            if ((dirtyFlags & 0x610L) != 0L) {
                // read updateHandler.getVersionText()
                LiveData versionText;
                if (updateHandler != null) {
                    versionText = updateHandler.getVersionText();
                } else {
                    versionText = null;
                }
                updateLiveDataRegistration(4, versionText);
                if (versionText != null) {
                    versionTextValue = (CharSequence) versionText.getValue();
                } else {
                    versionTextValue = null;
                }
            } else {
                versionTextValue = null;
            }
            // buttonVisible sets the enabled state of both titleText and messageText and picks
            // titleText's background. A null value unboxes to false and so disables both.
            long buttonVisibleDirty = dirtyFlags & 0x640L;
            if (buttonVisibleDirty != 0L) {
                // read updateHandler.buttonVisible
                LiveData buttonVisible;
                if (updateHandler != null) {
                    buttonVisible = updateHandler.buttonVisible;
                } else {
                    buttonVisible = null;
                }
                updateLiveDataRegistration(6, buttonVisible);
                Boolean buttonVisibleValue;
                if (buttonVisible != null) {
                    buttonVisibleValue = (Boolean) buttonVisible.getValue();
                } else {
                    buttonVisibleValue = null;
                }
                buttonEnabled = ViewDataBinding.safeUnbox(buttonVisibleValue);
                int buttonVisibleFlag;
                if (ViewDataBinding.safeUnbox(buttonVisibleValue)) {
                    buttonVisibleFlag = 1;
                } else {
                    buttonVisibleFlag = 0;
                }
                if (buttonVisibleDirty != 0L) {
                    dirtyFlags |= buttonVisibleFlag != 0 ? 4096L : 2048L;
                }
                // selector_blue_button2 when enabled, bg_dark_gray_button_pressed otherwise
                Context context;
                int drawableRes;
                if (buttonVisibleFlag != 0) {
                    context = titleText.getContext();
                    drawableRes = R.drawable.selector_blue_button2;
                } else {
                    context = titleText.getContext();
                    drawableRes = R.drawable.bg_dark_gray_button_pressed;
                }
                // The drawable is resolved through titleText's context.
                buttonBackground = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                buttonBackground = null;
                buttonEnabled = false;
            }
            // updateRequired shows subtitleView and titleText when true and hides both when false
            // or null.
            long updateRequiredDirty = dirtyFlags & 0x680L;
            if (updateRequiredDirty != 0L) {
                // read updateHandler.getUpdateRequired()
                if (updateHandler != null) {
                    updateRequired = updateHandler.getUpdateRequired();
                } else {
                    updateRequired = null;
                }
                updateLiveDataRegistration(7, updateRequired);
                if (updateRequired != null) {
                    updateRequiredValue = updateRequired.getValue();
                } else {
                    updateRequiredValue = null;
                }
                if (ViewDataBinding.safeUnbox(updateRequiredValue)) {
                    updateRequiredFlag = 1;
                } else {
                    updateRequiredFlag = 0;
                }
                if (updateRequiredDirty != 0L) {
                    if (updateRequiredFlag != 0) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                updateRequiredVisibility = updateRequiredFlag != 0 ? 0 : 8;
            } else {
                updateRequiredValue = null;
                updateRequired = null;
                updateRequiredFlag = 0;
                updateRequiredVisibility = 0;
            }
            // The button label becomes the text of subtitleView. A null LiveData leaves
            // buttonLabelValue null, which clears that text.
            if ((dirtyFlags & 0x700L) != 0L) {
                // read updateHandler.getButtonLabel()
                LiveData buttonLabel;
                if (updateHandler != null) {
                    buttonLabel = updateHandler.getButtonLabel();
                } else {
                    buttonLabel = null;
                }
                updateLiveDataRegistration(8, buttonLabel);
                if (buttonLabel != null) {
                    buttonLabelValue = (CharSequence) buttonLabel.getValue();
                }
            }
        } else {
            // When only the header bit is set, every value takes its default, but none of the view
            // writes below fire, because none of their masks contains 0x20.
            buttonBackground = null;
            buttonTextValue = null;
            progressTextValue = null;
            subtitleValue = null;
            buttonLabelValue = null;
            versionTextValue = null;
            updateRequiredValue = null;
            buttonEnabled = false;
            subtitleVisibility = 0;
            progressTextVisibility = 0;
            updateRequiredVisibility = 0;
            loadingVisibleFlag = 0;
            dividerVisibility = 0;
            updateRequiredFlag = 0;
        }
        // Runs when loading turned on in this pass. Worked case: only loadingVisible changed to
        // true (snapshot 0x8) and updateRequired holds true. The updateRequired block was skipped
        // and left the flag at 0, so this block reads the value again, sets the flag to 1, and the
        // root becomes VISIBLE below.
        if ((dirtyFlags & 0x10000L) != 0L) {
            // read updateHandler.getUpdateRequired()
            LiveData updateRequiredData;
            if (updateHandler != null) {
                updateRequiredData = updateHandler.getUpdateRequired();
            } else {
                // Without a handler, it falls back to the LiveData kept from the earlier block,
                // which may be null, and then to that block's read value.
                updateRequiredData = updateRequired;
            }
            updateLiveDataRegistration(7, updateRequiredData);
            boolean required = ViewDataBinding.safeUnbox(updateRequiredData != null ? (Boolean) updateRequiredData.getValue() : updateRequiredValue);
            updateRequiredFlag = 1;
            if (!required) {
                updateRequiredFlag = 0;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if (updateRequiredFlag != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // Loading off forces the required flag to 0. Example: loading true with updateRequired
        // false gives 8, GONE; only both true gives 0.
        long loadingOrRequiredDirty = dirtyFlags & 0x688L;
        int rootVisibility;
        if (loadingOrRequiredDirty != 0L) {
            // visible only while loading and an update is required
            if (loadingVisibleFlag == 0) {
                updateRequiredFlag = 0;
            }
            if (loadingOrRequiredDirty != 0L) {
                dirtyFlags |= updateRequiredFlag != 0 ? 1048576L : 524288L;
            }
            rootVisibility = updateRequiredFlag != 0 ? 0 : 8;
        } else {
            rootVisibility = 0;
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, versionTextValue);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            this.subtitleView.setVisibility(updateRequiredVisibility);
            this.titleText.setVisibility(updateRequiredVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, buttonLabelValue);
        }
        if ((dirtyFlags & 0x688L) != 0L) {
            this.root.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.titleText.setEnabled(buttonEnabled);
            BindingAdapters.setBackground(this.titleText, buttonBackground);
            this.messageText.setEnabled(buttonEnabled);
        }
        if ((0x602L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, buttonTextValue);
        }
        // Listeners are attached only on a pass after invalidateAll. They hold no handler
        // reference; onItemClick reads updateHandler at click time, so replacing the handler needs
        // no reattachment.
        if ((0x400L & dirtyFlags) != 0L) {
            this.titleText.setOnClickListener(callbackThree);
            this.messageText.setOnClickListener(callbackTwo);
            this.actionText.setOnClickListener(callbackOne);
        }
        if ((0x601L & dirtyFlags) != 0L) {
            this.messageText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.messageText, subtitleValue);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            this.actionText.setVisibility(progressTextVisibility);
            TextViewBindingAdapter.setText(this.actionText, progressTextValue);
        }
        // Runs the header's own pending bindings after this binding's views are written.
        executeBindingsOn(header);
    }

    /**
     * Pending if either this binding or the included header has dirty state. The header is asked
     * outside this object's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than merges the flags: 0x400 is in every read mask, so all values are
     * reread and the listeners reattached. The header is invalidated too, and requestRebind
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches by observer slot, the same numbers passed to updateLiveDataRegistration. Each
     * handler sets its slot's bit (1 << slot) when fieldId is 0 and returns true so a rebind
     * follows; any other fieldId or slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateHandlerSubtitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeUpdateHandlerButtonText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeUpdateHandlerProgressText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeUpdateHandlerLoadingVisible((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeUpdateHandlerVersionText((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeHeader((HeaderBarBinding) object, fieldId);
            case 6 :
                return onChangeUpdateHandlerButtonVisible((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeUpdateHandlerUpdateRequired((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeUpdateHandlerButtonLabel((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateHandlerSubtitle(MutableLiveData UpdateHandlerSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateHandlerButtonText(MutableLiveData UpdateHandlerButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateHandlerProgressText(MutableLiveData UpdateHandlerProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateHandlerLoadingVisible(MutableLiveData UpdateHandlerLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateHandlerVersionText(MutableLiveData UpdateHandlerVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the header. Its bit 0x20 is in no read or write mask of executeBindings, so it
     * only makes hasPendingBindings report true and causes a pass that ends in
     * executeBindingsOn(header).
     */
    private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateHandlerButtonVisible(MutableLiveData UpdateHandlerButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateHandlerUpdateRequired(MutableLiveData UpdateHandlerUpdateRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateHandlerButtonLabel(MutableLiveData UpdateHandlerButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to the header so its LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2 is accepted, taken as the update handler; any other id returns false. Bit
     * 0x200 is in every read mask, so the next pass rereads each LiveData from the new handler and
     * moves each observer slot to it. Passing null leaves every value at its null or false
     * default.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (2 == variableId) {
            this.updateHandler = (ActivityUpdate.UpdateViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
