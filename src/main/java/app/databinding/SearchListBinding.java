/*
 * Abstract binding for a contact search screen: a search EditText, an included title bar as
 * header, a list container LinearLayout and a RecyclerView. The
 * ActivityForwardContactsSearch.SearchViewModel is the public field mHandler, which has no setter,
 * so callers assign it directly and it is null until they do.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityForwardContactsSearch;

public abstract class SearchListBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final HeaderBarBinding header;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;

    public ActivityForwardContactsSearch.SearchViewModel mHandler;
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput, HeaderBarBinding header, LinearLayout contentBody
        , LinearLayout listContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.header = header;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }

}
