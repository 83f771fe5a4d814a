/*
 * Abstract data-binding base for the ask-someone fragment. It holds five image views, a
 * swipe-to-refresh list, an empty-state layout, a title, a content text and two divider views in
 * final fields. mListener carries the fragment's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

public abstract class AskSomeoneBinding extends ViewDataBinding {
    public final View divider;
    public final View divider2;
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final RelativeLayout layoutEmpty;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textContent;
    public final TextView textTitle;
    /**
     * Not set by the constructor, so it is null until code assigns it.
     */
    public FragmentAskSomeone.AskSomeoneViewModel mListener;

    /**
     * The parameters arrive in a different order from the field declarations: images one to five,
     * the list, the empty layout, the refresh layout, title, content, then the two dividers. A
     * subclass has to pass views in exactly this order, or a view ends up in the wrong field.
     */
    public AskSomeoneBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RecyclerView recyclerView, RelativeLayout relativeLayout, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, View view2, View view3) {
        super(obj, view, i);
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.recyclerView = recyclerView;
        this.layoutEmpty = relativeLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.textTitle = textView;
        this.textContent = textView2;
        this.divider = view2;
        this.divider2 = view3;
    }
}
