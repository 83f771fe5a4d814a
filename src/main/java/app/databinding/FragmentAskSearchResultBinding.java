/*
 * Holds the views of the ask-search results, a first-search image, the result list, and the hint
 * and search texts, and keeps their results view model for the subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

/**
 * Binding of the ask-search results: first-search image, result list and hint texts.
 */
public abstract class FragmentAskSearchResultBinding extends ViewDataBinding {
    public final ImageView firstSearchImage;
    public final RecyclerView recyclerView;
    public final TextView hintText;
    public final TextView searchText;

    /**
     * Null until setViewModel runs; the getter returns it unchanged.
     */
    protected ActivityAskSearch.AskResultViewModel viewModel;

    protected FragmentAskSearchResultBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstSearchImage, RecyclerView recyclerView, TextView hintText, TextView searchText) {
        super(bindingComponent, root, localFieldCount);
        this.firstSearchImage = firstSearchImage;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
        this.searchText = searchText;
    }

    public ActivityAskSearch.AskResultViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model and schedule a rebind, so the list and hints follow the new
     * results.
     */
    public abstract void setViewModel(ActivityAskSearch.AskResultViewModel viewModel);
}
