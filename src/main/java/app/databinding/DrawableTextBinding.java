/*
 * Binds one BindableItem to a RelativeLayout container and a TextView, copying the item's LiveData
 * style values (text, color, size, paddings, margins, compound drawables, typeface, selection,
 * enabled state) onto the views. setViewModel and LiveData change notices set bits in dirtyFlags
 * and request a rebind. The rebind pass, executeBindings, takes and clears those bits, then
 * re-reads and re-applies only the properties whose own bit, the item bit or the full-rebind bit
 * is set. Clicks on the container or on the text go through onItemClick back to the item. Every
 * read and write of dirtyFlags synchronizes on the binding.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.dialog.BindableItem;
import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import app.util.CompoundDrawableRunnable;
import app.util.DrawableBoundsTask;

import com.welvefen.ddstudy.R;

import java.lang.ref.WeakReference;

public class DrawableTextBinding extends ListItemBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Bits 0 to 13, 15 and 16 stand for the item's LiveData properties, bit 14 (0x4000) for the
     * item itself and bit 17 (0x20000) for a full rebind. The -1 start value is overwritten by
     * invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;
    /**
     * Positions 2 and 1 tell onItemClick which view was clicked: the second listener goes on the
     * TextView and the first on the container, and both are attached only on a full rebind.
     */
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener firstClickListener;

    public DrawableTextBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings gathers the layout's two bound views into an array, with index 0 as the
        // container and index 1 as the text view.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, null));
    }

    // Receives the views mapped from the layout, indexed by their binding position.
    private DrawableTextBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // 17 is the number of local observer slots. The registration ids used below, 0 through 16,
        // must stay under it, so a new watched property needs this count raised and a free bit of
        // its own.
        super(bindingComponent, rootView, 17, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        container.setTag(null);
        textView.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view look
        // this binding up.
        rootView.setTag(R.id.dataBinding, this);
        secondClickListener = new PositionClickListener(this, 2);
        firstClickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass applies every property and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(BindableItem viewModel) {
        // Slot 14 watches the item itself. A whole-object change notice from it reaches
        // onFieldChange and sets the same 0x4000 bit as this method.
        updateRegistration(14, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4000 is part of every property mask in executeBindings. A new item therefore has
            // all 16 LiveData values re-read, and each slot is registered against the new item's
            // LiveData.
            dirtyFlags |= 0x4000L;
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int pos, View view) {
        // Both positions pass the clicked view to the item's onClick. A click that arrives while
        // no item is bound does nothing.
        switch (pos) {
            case 1:
                // Reading the field once keeps the null check and the call on the same item, even
                // if setViewModel replaces it in between.
                BindableItem viewModel = this.viewModel;
                if (viewModel != null) {
                    WeakReference<View> v = new WeakReference<>(view);
                    viewModel.onClick(new WeakViewHolder(v.get()));
                }
                break;
            case 2:
                BindableItem viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    WeakReference<View> v = new WeakReference<>(view);
                    viewModel1.onClick(new WeakViewHolder(v.get()));
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flag;
        // Copying and zeroing the bits under the lock means a change arriving during this pass
        // sets a fresh bit and leads to another pass, so it is not lost.
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BindableItem inputViewModel = this.viewModel;
        // These defaults are applied when a property's mask matches but the item or its LiveData
        // is null. For example, no item gives null text and a text size of 0.
        ColorStateList textColors = null;
        int textSize = 0;
        Integer textWidth = null;
        Integer[][] drawablesBounds = null;
        int gravity = 0;
        Integer[] textMargins = null;
        int maxLines = 0;
        CharSequence text = null;
        Boolean selected = null;
        int compoundDrawablePadding = 0;
        Integer[] drawableResources = null;
        boolean isEnable = false;
        Integer textBackground = null;
        Typeface textTypeface = null;
        Integer[] textPaddings = null;
        Integer textHeight = null;
        // 262143 (0x3FFFF) covers all 18 bits. Each mask below is one property bit plus 0x4000 and
        // 0x20000, e.g. 147457 = 131072 + 16384 + 1 for the text color.
        if ((262143 & flag) != 0) {
            if ((flag & 147457) != 0) {
                LiveData textColorData = inputViewModel != null ? inputViewModel.getTextColor() : null;
                // Registering under id 0 makes this LiveData's changes arrive in onFieldChange as
                // slot 0, which sets bit value 1. With a null argument the slot's earlier observer
                // is dropped.
                updateLiveDataRegistration(0, textColorData);
                if (textColorData != null) {
                    textColors = (ColorStateList) textColorData.getValue();
                }
            }
            if ((flag & 147458) != 0) {
                LiveData textSizeData = inputViewModel != null ? inputViewModel.getTextSize() : null;
                updateLiveDataRegistration(1, textSizeData);
                // The boxed value goes through safeUnbox, which may receive null when there is no item or
                // the data is missing.
                textSize = safeUnbox(textSizeData != null ? (Integer) textSizeData.getValue() : null);
            }
            if ((flag & 147460) != 0) {
                LiveData textWidthData = inputViewModel != null ? inputViewModel.getTextWidth() : null;
                updateLiveDataRegistration(2, textWidthData);
                if (textWidthData != null) {
                    textWidth = (Integer) textWidthData.getValue();
                }
            }
            if ((flag & 147464) != 0) {
                LiveData drawablesBoundsData = inputViewModel != null ? inputViewModel.getDrawablesBounds() : null;
                updateLiveDataRegistration(3, drawablesBoundsData);
                if (drawablesBoundsData != null) {
                    drawablesBounds = (Integer[][]) drawablesBoundsData.getValue();
                }
            }
            if ((flag & 147472) != 0) {
                LiveData gravityData = inputViewModel != null ? inputViewModel.getGravity() : null;
                updateLiveDataRegistration(4, gravityData);
                // A null item or value makes safeUnbox yield 0, which is then passed to
                // setGravity.
                gravity = safeUnbox(gravityData != null ? (Integer) gravityData.getValue() : null);
            }
            if ((flag & 147488) != 0) {
                LiveData textMarginsData = inputViewModel != null ? inputViewModel.getTextMargins() : null;
                updateLiveDataRegistration(5, textMarginsData);
                if (textMarginsData != null) {
                    textMargins = (Integer[]) textMarginsData.getValue();
                }
            }
            if ((flag & 147520) != 0) {
                LiveData maxLinesData = inputViewModel != null ? inputViewModel.getMaxLines() : null;
                updateLiveDataRegistration(6, maxLinesData);
                maxLines = safeUnbox(maxLinesData != null ? (Integer) maxLinesData.getValue() : null);
            }
            if ((flag & 147584) != 0) {
                LiveData textData = inputViewModel != null ? inputViewModel.getText() : null;
                updateLiveDataRegistration(7, textData);
                if (textData != null) {
                    text = (CharSequence) textData.getValue();
                }
            }
            if ((flag & 147712) != 0) {
                LiveData selectedData = inputViewModel != null ? inputViewModel.isSelected() : null;
                updateLiveDataRegistration(8, selectedData);
                if (selectedData != null) {
                    selected = (Boolean) selectedData.getValue();
                }
            }
            if ((flag & 147968) != 0) {
                LiveData drawablePaddingData = inputViewModel != null ? inputViewModel.getDrawablePadding() : null;
                updateLiveDataRegistration(9, drawablePaddingData);
                compoundDrawablePadding = safeUnbox(drawablePaddingData != null ? (Integer) drawablePaddingData.getValue() : null);
            }
            if ((flag & 148480) != 0) {
                LiveData drawableResourcesData = inputViewModel != null ? inputViewModel.getDrawableResources() : null;
                updateLiveDataRegistration(10, drawableResourcesData);
                if (drawableResourcesData != null) {
                    drawableResources = (Integer[]) drawableResourcesData.getValue();
                }
            }
            if ((flag & 149504) != 0) {
                LiveData enabledData = inputViewModel != null ? inputViewModel.isEnabled() : null;
                updateLiveDataRegistration(11, enabledData);
                // Enabled state goes through safeUnbox in the same way as the ints, so a
                // missing value is never unboxed directly.
                isEnable = safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            }
            if ((flag & 151552) != 0) {
                LiveData textBackgroundData = inputViewModel != null ? inputViewModel.getTextBackground() : null;
                updateLiveDataRegistration(12, textBackgroundData);
                if (textBackgroundData != null) {
                    textBackground = (Integer) textBackgroundData.getValue();
                }
            }
            if ((flag & 155648) != 0) {
                LiveData typefaceData = inputViewModel != null ? inputViewModel.getTypeface() : null;
                updateLiveDataRegistration(13, typefaceData);
                if (typefaceData != null) {
                    textTypeface = (Typeface) typefaceData.getValue();
                }
            }
            // Text paddings use slot 15 because slot 14 belongs to the item, so the mask is 147456
            // + 32768 = 180224.
            if ((flag & 180224) != 0) {
                LiveData textPaddingsData = inputViewModel != null ? inputViewModel.getTextPaddings() : null;
                updateLiveDataRegistration(15, textPaddingsData);
                if (textPaddingsData != null) {
                    textPaddings = (Integer[]) textPaddingsData.getValue();
                }
            }
            // Slot 16 gives 147456 + 65536 = 212992.
            if ((flag & 212992) != 0) {
                LiveData textHeightData = inputViewModel != null ? inputViewModel.getTextHeight() : null;
                updateLiveDataRegistration(16, textHeightData);
                if (textHeightData != null) {
                    textHeight = (Integer) textHeightData.getValue();
                }
            }
        }
        // All values are read before any view is touched. Each setter is guarded by the same mask
        // as its read, so it runs exactly when its value was refreshed in this pass.
        if ((flag & 149504) != 0) {
            container.setEnabled(isEnable);
            textView.setEnabled(isEnable);
        }
        // 131072 alone is the full-rebind bit, so the listeners are attached on the first pass and
        // after invalidateAll, but not on item or LiveData changes.
        if ((flag & 131072) != 0) {
            container.setOnClickListener(firstClickListener);
            textView.setOnClickListener(secondClickListener);
        }
        if ((flag & 147968) != 0) {
            textView.setCompoundDrawablePadding(compoundDrawablePadding);
        }
        if ((flag & 147457) != 0) {
            textView.setTextColor(textColors);
        }
        if ((flag & 147458) != 0) {
            // COMPLEX_UNIT_PX treats the value as raw pixels, so 24 means 24 px, not 24 sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if ((flag & 147584) != 0) {
            TextViewBindingAdapter.setText(textView, text);
        }
        if ((flag & 147472) != 0) {
            textView.setGravity(gravity);
        }
        if ((flag & 147520) != 0) {
            textView.setMaxLines(maxLines);
        }
        if ((flag & 180224) != 0) {
            BindingAdapters.setPaddings(textView, textPaddings);
        }
        if ((flag & 147488) != 0) {
            BindingAdapters.setMargins(textView, textMargins);
        }
        if ((flag & 148480) != 0) {
            TextView view = textView;

            // The resource array is used only when it has exactly four entries; a null or
            // differently sized array leaves the current compound drawables unchanged. The work is
            // posted to the view's queue, so it runs after this pass returns.
            if ((drawableResources != null) && (drawableResources.length == 4)) {
                view.post(new CompoundDrawableRunnable(drawableResources, view));

            }
        }
        if ((flag & 147464) != 0) {
            TextView view = textView;

            // The bounds follow the same four-entry rule as a separately posted task. When both
            // change in one pass, it is queued after the drawable task.
            if ((drawablesBounds != null) && (drawablesBounds.length == 4)) {
                view.post(new DrawableBoundsTask(view, drawablesBounds));

            }
        }
        if ((flag & 147460) != 0) {
            BindingAdapters.setLayoutWidth(textView, textWidth);
        }
        if ((flag & 212992) != 0) {
            BindingAdapters.setLayoutHeight(textView, textHeight);
        }
        if ((flag & 155648) != 0) {
            BindingAdapters.setTypeface(textView, textTypeface);
        }
        if ((flag & 147712) != 0) {
            BindingAdapters.setSelected(textView, selected);
        }
        if ((flag & 151552) != 0) {
            BindingAdapters.setBackgroundRes(textView, textBackground);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a change notice, setViewModel or invalidateAll until executeBindings
        // clears the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwriting the bits instead of OR-ing is enough, because the full-rebind bit already
        // selects every property.
        synchronized (this) {
            // 0x20000 is part of every binding mask, so all bindings run again.
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: slot 5 sets 0x20 and slot 14, the item, sets 0x4000. Only
        // fieldId 0, the whole-object notice, counts. Returning true asks for a rebind, and false
        // leaves the bits alone.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 9: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 10: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 11: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 12: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 13: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
                }
                return true;
            }
            // For the item, only a notice covering all its properties marks it dirty. Notices
            // naming a single property id return false and change nothing.
            case 14: {
                BindableItem item = (BindableItem) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 15: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 16: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Only id 2, the item, is handled here; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((BindableItem) variable);
        } else {
            result = false;
        }
        return result;
    }

}
