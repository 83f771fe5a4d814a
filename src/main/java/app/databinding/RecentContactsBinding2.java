/*
 * Typed holder for a recent-contacts screen, with all its views stored as final fields. These are
 * a BlurView, four ImageViews, a SwipeRecyclerView, two RelativeLayouts, a swipe-to-refresh
 * container and an empty-state TextView. The handler field is typed as the screen's view model; it
 * is public and mutable and starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import eightbitlab.com.blurview.BlurView;

public abstract class RecentContactsBinding2 extends ViewDataBinding {

    public final BlurView blurView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final SwipeRecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    public final RelativeLayout overlay;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView emptyView;

    public  com.welvefen.ddstudy.android.fragments.FragmentRecentContacts.RecentContactsViewModel handler;


    /**
     * Ten views arrive by position. The four ImageViews share a type, as do the two
     * RelativeLayouts, so the call order alone decides which becomes firstImage through
     * fourthImage and which becomes headerLayout or overlay.
     */
    public RecentContactsBinding2(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, SwipeRecyclerView recyclerView, RelativeLayout headerLayout, RelativeLayout overlay, SwipeRefreshLayout swipeRefreshLayout, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.blurView = blurView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.overlay = overlay;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
    }
}
