/*
 * Holds the views of an article detail screen: header, content, comment list, like and comment
 * icons, top and bottom bars, and a video player with its back, zoom and title controls. The
 * screen's view model sits in a public field. The constructor stores the views it receives, then
 * fills a second set of fields that point at the same objects under other names. The two naming
 * schemes are therefore interchangeable references, not separate views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.ObservableRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerView;

public abstract class ArticleDetailBinding8 extends ViewDataBinding {
    public final RelativeLayout bottomLayout;
    public final View view;
    public final ImageButton videoBack;
    public final CircleImageView avatar;
    public final ConstraintLayout contentLayout;
    public final ObservableRecyclerView commentList;
    public final ConstraintLayout headerLayout;
    public final ImageView likeIcon;
    public final SuperPlayerView videoPlayer;
    public final ImageButton zoomBack;
    public final RelativeLayout topLayout;
    public final ImageView videoGo;
    public final ImageView videoWidget;
    public final TextView authorText;
    public final TextView titleText;
    public final TextView zoomScreen;
    public final ImageView commentIcon;
    public final TextView videoTitle;
    public final RelativeLayout limitLayout;
    /**
     * Public and without a setter here, so assigning it does not by itself request a rebind.
     */
    public ActivityArticleDetail.ArticleDetailViewModel mViewModel;
    public final ImageView videoNum;
    public final TextView dateText;
    // The article screen's names for the same views (ids recycle, superPlayerView,
    // relativeLayout_tip, relative_bottom, and the title bar with its back button and title).
    public final ObservableRecyclerView recyclerView;
    public final ObservableRecyclerView contentList;
    public final SuperPlayerView superPlayerView;
    public final RelativeLayout layoutTip;
    public final RelativeLayout layoutBottom;
    public final RelativeLayout layoutTitleBar;
    public final ImageButton topLeftButton;
    public final TextView textTitle;
    public final View viewBottomLine;
    public final View layoutRoot;

    /**
     * Not every parameter is stored, and parameter order differs from field order, so each
     * assignment matches by name rather than by position.
     */
    public ArticleDetailBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier bottomBarrier, CircleImageView avatar, ConstraintLayout contentLayout
        , ConstraintLayout headerLayout, ImageView videoWidget, ImageView videoGo
        , ImageView likeIcon, ImageView commentIcon, ImageView videoNum
        , ObservableRecyclerView commentList, RelativeLayout topLayout
        , RelativeLayout bottomLayout, RelativeLayout limitLayout, Space topSpace
        , SuperPlayerView videoPlayer, TextView titleText, TextView authorText
        , TextView dateText, ImageButton videoBack, ImageButton zoomBack
        , TextView zoomScreen, TextView videoTitle, View view) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.videoWidget = videoWidget;
        this.videoGo = videoGo;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.videoNum = videoNum;
        this.commentList = commentList;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.limitLayout = limitLayout;
        this.videoPlayer = videoPlayer;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.videoBack = videoBack;
        this.zoomBack = zoomBack;
        this.zoomScreen = zoomScreen;
        this.videoTitle = videoTitle;
        this.view = view;
        // recyclerView and contentList both refer to commentList, so an adapter or scroll change
        // made through any of the three names affects the same list.
        this.recyclerView = commentList;
        this.contentList = commentList;
        this.superPlayerView = videoPlayer;
        // layoutTip refers to bottomLayout, layoutBottom refers to topLayout, and layoutTitleBar
        // refers to limitLayout.
        this.layoutTip = bottomLayout;
        this.layoutBottom = topLayout;
        this.layoutTitleBar = limitLayout;
        this.topLeftButton = videoBack;
        this.textTitle = videoTitle;
        // This view is looked up by id rather than passed in; findViewById returns null when the
        // root holds no view with that id.
        this.viewBottomLine = _root.findViewById(com.welvefen.ddstudy.R.id.view_bottomLine);
        // The root view itself, kept so callers can reach the whole screen.
        this.layoutRoot = _root;
    }

}
