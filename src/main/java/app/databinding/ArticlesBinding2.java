/*
 * Abstract binding for an articles tab item that keeps a title text and a divider view, and holds
 * the tab view model behind getItem and setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

public abstract class ArticlesBinding2 extends ViewDataBinding {
    protected FragmentArticles.TabViewModel viewModel;
    public final TextView titleText;
    public final View viewDivider1;

    public ArticlesBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView titleText, View viewDivider1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.viewDivider1 = viewDivider1;
    }

    public FragmentArticles.TabViewModel getItem() {
        return viewModel;
    }

    /**
     * getItem returns whatever an implementation stores in viewModel, so it is null until one is
     * set.
     */
    public abstract void setItem(FragmentArticles.TabViewModel item);
}
