/*
 * Binds an item's styling LiveData and a presenter's confirmed flag onto one TextView, emptyText,
 * inside a constraint layout that also holds a recycler view. Setting a variable or any observed
 * value ORs a bit into mDirtyFlags and requests a rebind. executeBindings() then takes and clears
 * those bits under the lock, re-reads only the LiveData whose masks match, re-registers them in
 * their slots and applies the matching setters. Change notices from registered observables come
 * back through onFieldChange, whose slot index picks the bit, while mCallback, built with this
 * binding as its click handler, is attached to the text on a full rebind.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.base.WeakViewHolder;
import app.dialog.BindableItem;
import app.ui.dialog.OptionListDialog;
import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

import java.lang.ref.WeakReference;

public class AnswerListBinding extends ConstraintListBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps the recycler view's id to index 2 of the array that mapBindings fills, the slot the
     * constructor casts to RecyclerViewDisabledToScroll. The root at 0 and the text at 1 have no
     * entry here and are found through the layout's binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Built once in the constructor and attached to emptyText only when bit 0x400 is set, so a
     * rebind caused by a single field never replaces it.
     */
    public final View.OnClickListener mCallback;
    // Pending change bits; 0x400 requests a full rebind
    public long mDirtyFlags = -1L;

    /**
     * Walks the view tree once through mapBindings, collecting three views into an array indexed
     * by sViewsWithIds and the layout's binding tags.
     */
    public AnswerListBinding(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // Receives the views found once by mapBindings
    private AnswerListBinding(DataBindingComponent component, View view, Object[] bindings)
    {
        // Nine observable slots are declared, one per registration index 0 to 8 used in executeBindings() and
        // onFieldChange.
        super(component, view, 9, (ConstraintLayout)bindings[0], (RecyclerViewDisabledToScroll)bindings[2], (TextView)bindings[1]);
        // Clears the tags the layout used to mark these views for mapBindings.
        root.setTag(null);
        emptyText.setTag(null);
        // Lets the binding be recovered later from its root view.
        view.setTag(R.id.dataBinding, this);
        mCallback = new PositionClickListener(this, 1);
        // Must run after mCallback exists, because it schedules the first full rebind that
        // attaches that listener; it also replaces the initial -1 flags with just 0x400.
        invalidateAll();
    }

    @Override
    public void setItem(BindableItem item) {
        // Registers the item in observable slot 7 before the field is assigned, so later notices
        // from the item reach onFieldChange case 7 and set the same bit 0x80.
        updateRegistration(7, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x80 is part of every item mask in executeBindings(), so a new item re-reads all of its
            // LiveData fields.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that variable id 1 changed, the same id setVariable uses
        // for the item.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // With no item the click is ignored; otherwise the clicked view is handed to the item
        // wrapped in a WeakViewHolder.
        if (item != null) {
            new WeakReference<>(v);
            item.onClick(new WeakViewHolder(v));
        }
    }

    @Override
    public void executeBindings() {
        long d = 0L;
        LiveData data = null;
        Typeface tf = null;
        ColorStateList color = null;
        int s = 0;
        CharSequence chars = null;
        boolean b = false;
        Integer[] cs = null;
        Integer[] cs2 = null;
        boolean confirmed;
        long mask;
        int tag = 0;

        BindableItem item;
        OptionListDialog presenter;

        // Takes and clears the pending bits in one locked step, so changes flagged while this pass
        // runs land in a fresh set and trigger another pass instead of being lost.
        synchronized(this) {
            d = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        item = this.item;
        presenter = this.presenter;
        // 0x5fd covers every item-side bit (0x1 and 0x4 to 0x100) plus 0x400 and leaves out the
        // presenter bits 0x2 and 0x200, so a presenter change skips all item reads. Example: a
        // text change sets 0x4; 0x4 & 0x5fd is nonzero, and of the inner masks only 0x484 matches,
        // so only getText() is re-read.
        if ((0x5fdL & d) != 0L)
        {
            if ((0x481L & d) != 0L)
            {
                if (item != null)
                    data = item.getTextMargins();
                // Each updateLiveDataRegistration call points its slot's observer at the current
                // LiveData, or drops it when data is null, so a new item stops notices from the
                // old item's fields.
                updateLiveDataRegistration(0, data);
                if (data != null)
                    cs = (Integer[])data.getValue();
            }
            if ((0x484L & d) != 0L)
            {
                if (item != null)
                    data = item.getText();
                updateLiveDataRegistration(2, data);
                if (data != null)
                    chars = (CharSequence)data.getValue();
            }
            if ((0x488L & d) != 0L)
            {
                if (item != null)
                    data = item.isEnabled();
                updateLiveDataRegistration(3, data);
                // safeUnbox turns a missing value into false, so the text stays disabled until the
                // item supplies true.
                b = safeUnbox(data != null ? (Boolean)data.getValue() : null);
            }
            if ((0x490L & d) != 0L)
            {
                if (item != null)
                    data = item.getTextPaddings();
                updateLiveDataRegistration(4, data);
                if (data != null)
                    cs2 = (Integer[])data.getValue();
            }
            if ((0x4a0L & d) != 0L)
            {
                if (item != null)
                    data = item.getTextSize();
                updateLiveDataRegistration(5, data);
                // A missing size unboxes to 0.
                s = safeUnbox(data != null ? (Integer)data.getValue() : null);
            }
            if ((0x4c0L & d) != 0L)
            {
                if (item != null)
                    data = item.getTextColor();
                updateLiveDataRegistration(6, data);
                if (data != null)
                    color = (ColorStateList)data.getValue();
            }
            if ((0x580L & d) != 0L)
            {
                if (item != null)
                    data = item.getTypeface();
                updateLiveDataRegistration(8, data);
                if (data != null)
                    tf = (Typeface)data.getValue();
            }
        }
        // Bit 0x2 comes from the confirmed LiveData in slot 1 and 0x200 from setVariable replacing
        // the presenter; 0x400 makes a full rebind read it too.
        if ((0x602L & d) != 0L)
        {
            // A null presenter gives null data, which clears slot 1 and unboxes to false.
            if (presenter != null)
                data = presenter.getConfirmed();
            else
                data = null;
            updateLiveDataRegistration(1, data);
            confirmed = safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if ((0x602L & d) != 0L)
            {
                if (confirmed)
                    mask = 0x1000L;
                else
                    mask = 0x800L;
                d |= mask;
            }
            // confirmed true hides the text with View.GONE (8); false, including a missing
            // presenter, shows it with View.VISIBLE (0).
            if (!confirmed)
                tag = 0;
            else
                tag = 8;
        }
        if ((0x4c0L & d) != 0L)
            BindingAdapters.setTextColor(emptyText, color);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the LiveData holds pixels: a value of 42 gives
        // a 42 px text size.
        if ((0x4a0L & d) != 0L)
            emptyText.setTextSize(0, s);
        if ((0x484L & d) != 0L)
            TextViewBindingAdapter.setText(emptyText, chars);
        if ((0x488L & d) != 0L)
            emptyText.setEnabled(b);
        // Only a full rebind attaches the click listener.
        if ((0x400L & d) != 0L)
            emptyText.setOnClickListener(mCallback);
        if ((0x490L & d) != 0L)
            BindingAdapters.setPaddings(emptyText, cs2);
        if ((0x481L & d) != 0L)
            BindingAdapters.setMargins(emptyText, cs);
        if ((0x580L & d) != 0L)
            BindingAdapters.setTypeface(emptyText, tf);
        if ((0x602L & d) != 0L)
            emptyText.setVisibility(tag);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x400 left by invalidateAll, means executeBindings()
            // still has work to do.
            if (mDirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x400 alone is enough, because every mask tested in
            // executeBindings() includes it.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId)
    {
        boolean result = true;

        // The index is the slot given to updateLiveDataRegistration or updateRegistration, and
        // each case sets bit 1 << index. For example slot 5 (text size) sets 0x20, which matches
        // mask 0x4a0. Field id 0 is the whole-object change; any other id returns false, so no
        // rebind is scheduled for it.
        switch (index) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 7: {
                BindableItem bindableItem = (BindableItem)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        boolean result = true;

        // Id 1 is the item and id 2 the presenter; any other id returns false, telling the caller
        // this layout has no such variable.
        if (1 == index) {
            setItem((BindableItem)obj);
        } else {
            if (2 == index) {
                this.presenter = (OptionListDialog)obj;
                synchronized(this) {
                    // Bit 0x200 reaches only mask 0x602, so replacing the presenter re-reads
                    // confirmed and visibility and leaves the item's fields alone.
                    mDirtyFlags |= 0x200L;
                }
                notifyPropertyChanged(2);

                requestRebind();
            } else {
                result = false;
            }
        }
        return result;
    }
}
