/*
 * Abstract binding whose only member is a single RecyclerView passed in through the constructor
 * and kept in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    public final RecyclerView list;

    public RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
