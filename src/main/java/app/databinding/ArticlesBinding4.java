/*
 * Abstract data-binding base for the articles screen: an icon, a RecyclerViewAsViewPager pager, a
 * plain RecyclerView list, a title and a divider. The ArticlesViewModel is kept in a public
 * handler field with no accessor methods, so code holding the binding assigns it directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

public abstract class ArticlesBinding4 extends ViewDataBinding {

    public final ImageView icon;

    public final RecyclerViewAsViewPager pager;

    public final RecyclerView listView;

    public final TextView titleText;

    public final View divider;

    /**
     * Starts null; a plain write to this field triggers no rebinding of the views.
     */
    public FragmentArticles.ArticlesViewModel handler;

    public ArticlesBinding4(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RecyclerViewAsViewPager pager, RecyclerView listView,
            RelativeLayout layout, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.pager = pager;
        this.listView = listView;
        this.titleText = titleText;
        this.divider = divider;
    }
}
