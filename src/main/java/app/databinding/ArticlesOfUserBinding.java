/*
 * Abstract binding for a screen with a header bar over a list of one user's articles, tied to an
 * articles view model. Subclasses implement setViewModel, and getViewModel returns whatever value
 * is in the protected handler field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityArticlesOfAnUser;

public abstract class ArticlesOfUserBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final RecyclerView recyclerView;
    /**
     * Protected so a subclass's setViewModel can store into it; it is null until that happens.
     */
    protected ActivityArticlesOfAnUser.ArticlesViewModel handler;

    public ArticlesOfUserBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public ActivityArticlesOfAnUser.ArticlesViewModel getViewModel() {
        return handler;
    }

    public abstract void setViewModel(ActivityArticlesOfAnUser.ArticlesViewModel ViewModel);
}
