package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import eightbitlab.com.blurview.BlurView;

/**
 * Base binding for the recent-contacts fragment: blur overlay, swipeable message list, network
 * warning bar and refresh wrapper.
 */
public abstract class RecentContactsBinding2 extends ViewDataBinding {

    public final BlurView blurView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final SwipeRecyclerView messageRecycler;
    public final RelativeLayout networkWarning;
    public final RelativeLayout overlay;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView45;

    /**
     * Public and not final; the subclass sets it when a model is bound.
     */
    public  com.welvefen.ddstudy.android.fragments.FragmentRecentContacts.RecentContactsViewModel viewModel;


    /**
     * Every view passed in is kept; the order must follow the mapped view order used by the
     * generated subclass.
     */
    public RecentContactsBinding2(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, SwipeRecyclerView messageRecycler, RelativeLayout networkWarning, RelativeLayout overlay, SwipeRefreshLayout swipeRefreshLayout, TextView textView45) {
        super(_bindingComponent, _root, _localFieldCount);

        this.blurView = blurView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.messageRecycler = messageRecycler;
        this.networkWarning = networkWarning;
        this.overlay = overlay;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView45 = textView45;
    }
}
