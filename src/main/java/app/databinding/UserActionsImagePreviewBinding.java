/*
 * Abstract data-binding base for an image-preview screen: a ConstraintLayout root, a Guideline, an
 * included header toolbar, an ImageView, a RecyclerViewAsViewPagerForPhotoView pager, a bottom
 * RelativeLayout, title and count texts, a VerticalNestedScrollView and three divider views. The
 * constructor stores each argument in the final field of the same name, and the
 * ImagePreviewViewModel is a public handler field without accessors.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPagerForPhotoView;

public abstract class UserActionsImagePreviewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * A Guideline is an invisible ConstraintLayout anchor; other views in the layout can be
     * positioned against it.
     */
    public final Guideline guideline;

    public final HeaderBarBinding toolbar;

    public final ImageView image;

    public final RecyclerViewAsViewPagerForPhotoView photoPager;

    public final RelativeLayout bottomLayout;

    public final TextView titleText;

    public final TextView countText;

    public final VerticalNestedScrollView scrollView;

    public final View topDivider;

    public final View middleDivider;

    public final View bottomDivider;

    /**
     * Null until a caller assigns it; nothing here rebinds the views when it changes.
     */
    public ActivityUserActionsRecordImagePreview.ImagePreviewViewModel handler;

    public UserActionsImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Guideline guideline,
            HeaderBarBinding toolbar, ImageView image, RecyclerViewAsViewPagerForPhotoView photoPager, RelativeLayout bottomLayout,
            TextView titleText, TextView countText, VerticalNestedScrollView scrollView,
            View topDivider, View middleDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.toolbar = toolbar;
        this.image = image;
        this.photoPager = photoPager;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.scrollView = scrollView;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }
}
