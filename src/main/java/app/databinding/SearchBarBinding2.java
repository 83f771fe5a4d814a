/*
 * Binds a search bar dialog to a ChildViewModel, with the input text bound both ways to the
 * model's titleText. executeBindings sets the input hint from searchHint and the input text from
 * titleText, and shows the icon only while that text is non-empty. Edits go back through
 * textAttrChanged, which writes the input's text into titleText. The LiveData callback then marks
 * bit 1 and rebinds, so the icon visibility follows what the user types. Clicks on the container,
 * icon and label reach the model through onItemClick.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.forward.ChildViewModel;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ClickHandler;

import com.welvefen.ddstudy.R;

import eightbitlab.com.blurview.BlurView;

public class SearchBarBinding2 extends BlurDialogBinding implements ClickHandler {

    /**
     * These two views are found by resource id and placed in slots 4 and 5 of the binding array.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.blurView, 4);
        viewsWithIds.put(R.id.linearLayout_search, 5);
    }

    public SearchBarBinding2(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                6,
                null,
                viewsWithIds));
    }

    private SearchBarBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // The 3 field slots are 0 for searchHint, 1 for titleText and 2 for the model itself.
        super(
                bindingComponent,
                root,
                3,
                (BlurView) bindings[4],
                (EditText) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[0],
                (TextView) bindings[3]);

        this.input.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Id 1 goes to the container, 2 to the icon and 3 to the label; executeBindings attaches
        // them on the initial pass.
        clickListener1 = new PositionClickListener(this, 1);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener2;

    @Override
    public void setHandler(final ChildViewModel handler) {
        // Slot 2 watches the model, so its change notifications set bit 2 through onChangeHandler.
        updateRegistration(2, handler);
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int _internalCallbackId, final View pos) {
        switch (_internalCallbackId) {
            case 1:
                final ChildViewModel handler = this.handler;
                if (handler != null ? ((handler != null ? 1 : 0) != 0) && ((pos != null) != false) : false) {
                    if (pos != null) {
                        final int handlerClickId = pos.getId();
                    }

                    handler.onClick(pos.getId());
                }
                break;
            case 2:
                final ChildViewModel handler1 = this.handler;
                if (handler1 != null ? ((handler1 != null ? 1 : 0) != 0) && ((pos != null) != false) : false) {
                    if (pos != null) {
                        final int handlerClickId = pos.getId();
                    }

                    handler1.onClick(pos.getId());
                }
                break;
            case 3:
                final ChildViewModel handler2 = this.handler;
                if (handler2 != null ? ((handler2 != null ? 1 : 0) != 0) && ((pos != null) != false) : false) {
                    if (pos != null) {
                        final int handlerClickId = pos.getId();
                    }

                    handler2.onClick(pos.getId());
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bit 0: search hint, bit 1: title text, bit 2: handler, bit 3: initial binding
        final long dirtyFlags_0 = dirtyFlags & 0xFL;
        final ChildViewModel handler = this.handler;
        CharSequence LiveDataSearchHintGet = null;
        CharSequence textInt0 = null;
        int textInt0Length0 = 0;
        int iconVisible = 0;
        if (dirtyFlags_0 != 0) {
            // 0xD is bits 0, 2 and 3, so the hint is re-read for its own change, a new model or a
            // full pass, but not for a title change.
            if ((dirtyFlags_0 & 0xDL) != 0) {
                final LiveData searchHint = (null != handler) ? handler.searchHint
                        : null;
                this.updateLiveDataRegistration(0, searchHint);
                // When the model or the LiveData is null, the value stays null, and the hint is
                // then cleared.
                if ((handler != null) ? (searchHint != null) : false) {
                    LiveDataSearchHintGet = (CharSequence) searchHint.getValue();
                }
            }
            // 0xE is bits 1, 2 and 3. Each write-back from textAttrChanged sets bit 1, so this
            // block runs after every edit.
            if ((dirtyFlags_0 & 0xEL) != 0) {
                final LiveData titleText = (null != handler) ? handler.titleText
                        : null;
                this.updateLiveDataRegistration(1, titleText);
                if ((handler != null) ? (titleText != null) : false) {
                    textInt0 = (CharSequence) titleText.getValue();
                }
                // Example: null or "" gives length 0 and hides the icon; "ab" gives length 2 and
                // shows it.
                if ((textInt0 != null ? textInt0.length() : 0) > 0) {
                    textInt0Length0 = 1;
                } else {
                    textInt0Length0 = 0;
                }
                if ((dirtyFlags_0 & 0xEL) != 0) {
                    if (textInt0Length0 != 0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if (textInt0Length0 != 0) {
                    iconVisible = View.VISIBLE;
                } else {
                    iconVisible = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0xDL) != 0) {
            this.input.setHint(LiveDataSearchHintGet);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            // Writes the same titleText value that textAttrChanged fills from the input. This
            // closes the two-way loop: an edit updates the LiveData, and the next pass writes it
            // back and updates the icon.
            TextViewBindingAdapter.setText(this.input, textInt0);
            this.icon.setVisibility(iconVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on full passes (bit 3). After that, it calls
            // textAttrChanged on every text change in the input.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.textAttrChanged);
            this.icon.setOnClickListener(this.clickListener2);
            this.container.setOnClickListener(this.clickListener1);
            this.label.setOnClickListener(this.clickListener3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in all three apply masks, so a full pass sets the hint, the text and the
            // icon, and attaches the watcher and listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // localFieldId is the registration slot. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeHandlerSearchHint((MutableLiveData) object, fieldId);
            case 1:
                return onChangeHandlerTitleText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeHandler((ChildViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandlerSearchHint(final MutableLiveData HandlerSearchHint, final int fieldId) {
        // Only fieldId 0 marks the bit; any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHandlerTitleText(final MutableLiveData HandlerTitleText, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHandler(final ChildViewModel Handler, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setHandler((ChildViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Writes the edited text back into the handler's title text
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the input's current text as a String, which is stored
            // unchanged.
            final String textTrim = TextViewBindingAdapter.getTextString(input);

            ChildViewModel Handler = handler;
            // If the model or its titleText is null, the edit stays only in the view and is not
            // written back.
            if ((Handler != null ? true : false) != false) {
                final MutableLiveData titleText1 = Handler.titleText;
                if ((titleText1 != null ? true : false) != false) {
                    // setValue is the main-thread setter, which matches the text watcher callbacks
                    // that fire on the UI thread. It triggers onChangeHandlerTitleText and so
                    // another pass.
                    titleText1.setValue(textTrim);
                }
            }
        }
    };

}
