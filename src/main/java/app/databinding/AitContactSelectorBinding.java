/*
 * Holds direct references to the views of a contact-selector layout so callers can reach them
 * without lookups. The constructor hands binding setup to ViewDataBinding and stores the passed
 * views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AitContactSelectorBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final HeaderBarBinding toolbar;
    public final ImageView clearButton;
    public final RecyclerView listView;

    /**
     * Public and mutable; the constructor never assigns it, so it starts null.
     */
    public  com.welvefen.nim.business.ait.selector.AitContactSelectorActivity.ViewModel viewModel;


    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * from it.
     */
    public AitContactSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, HeaderBarBinding toolbar, ImageView clearButton, LinearLayout searchBar, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.clearButton = clearButton;
        this.listView = listView;
    }
}
