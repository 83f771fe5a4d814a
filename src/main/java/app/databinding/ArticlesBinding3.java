/*
 * Abstract binding for an article row that keeps its title TextView and a
 * FragmentArticles.UserActionRecord in the public mArticleHandler field, which has no setter, so
 * it can only be assigned directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

public abstract class ArticlesBinding3 extends ViewDataBinding {
    public final TextView titleView;

    public FragmentArticles.UserActionRecord mArticleHandler;
    public ArticlesBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
