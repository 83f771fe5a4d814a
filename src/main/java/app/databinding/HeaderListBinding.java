/*
 * Abstract binding for a screen made of an included title bar, exposed as the HeaderBarBinding
 * header, above a RecyclerView; it holds no bound variable of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {
    public final HeaderBarBinding header;
    public final RecyclerView recyclerView;

    public HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderBarBinding header, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }

}
