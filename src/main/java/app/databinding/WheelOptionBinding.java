/*
 * Binds a wheel-picker layout made of two labels and a WheelView, and sends label clicks to the
 * WheelDialogViewModel's onClick. The model is set as variable 2 through setVariable. The initial
 * pass attaches the two click listeners, and onItemClick reads mItem each time a label is clicked,
 * so replacing the model needs no reattaching. The layout observes no LiveData.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.wheelview.view.WheelView;

import app.ui.base.WeakViewHolder;
import app.ui.dialog.WheelDialogViewModel;
import app.ui.click.PositionClickListener;


import java.lang.ref.WeakReference;

public class WheelOptionBinding extends SingleWheelBinding implements PositionClickListener.ClickHandler {

    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // mapBindings() finds slot 3, the WheelView, by this id.
        viewIdsMap.put(R.id.wheelView_options1, 3);
    }

    public final RelativeLayout rootLayout;
    public final android.view.View.OnClickListener clickListenerTwo;
    public final android.view.View.OnClickListener clickListenerOne;

    public long mDirtyFlags = -1L;

    public WheelOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, two labels and the wheelViewOptions1; index 3 is the only view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsMap));
    }

    private WheelOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (WheelView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);
            // Position 2 goes to secondLabel and position 1 to firstLabel, as attached in
            // executeBindings.
            this.clickListenerTwo = new PositionClickListener(this, 2);
            this.clickListenerOne = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Initial bind bit; setting the mItem only ORs in 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Sets mItem and ORs in 0x1. executeBindings only tests 0x2, so the pass this triggers
            // leaves the views alone. Example: after the first bind, flags are 0x1, and 0x1 & 0x2
            // is 0.
            if (2 == variableId) {
                this.mItem = (WheelDialogViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(2);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the initial or full bind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstLabel.setOnClickListener(clickListenerOne);
            this.secondLabel.setOnClickListener(clickListenerTwo);
        }
    }

    /**
     * Both positions wrap the clicked view in a WeakViewHolder and pass it to mItem.onClick.
     * Clicks made before a model is set are ignored.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // mItem
        WheelDialogViewModel mItem = WheelOptionBinding.this.mItem;
        // mItem != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (mItem) != (null);
        if (itemJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    new WeakReference<>(callbackArg_0);
                    mItem.onClick(new WeakViewHolder(callbackArg_0));
                    break;
                }
                case 1: {
                    new WeakReference<>(callbackArg_0);
                    mItem.onClick(new WeakViewHolder(callbackArg_0));
                    break;
                }
            }
        }
    }

}
