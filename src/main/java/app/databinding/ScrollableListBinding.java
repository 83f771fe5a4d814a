/*
 * Abstract binding that keeps final references to a list section's recycler view, container,
 * spacer, title, empty-tip text and divider, plus a photos item returned by getItem; setItem is
 * left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewInScrollableView;

public abstract class ScrollableListBinding extends ViewDataBinding {

    public final RecyclerViewInScrollableView scrollableRecycler;

    public final View divider;

    public final RelativeLayout container;

    public final Space spacer;

    public final TextView titleText, emptyTipText;

    /**
     * Returned by getItem; this class never writes it, so it stays null unless a subclass sets it.
     */
    protected ActivityUserInfoDetails.PhotosItem mDetails;

    /**
     * Each view argument is stored in its matching final field; only the superclass sees the
     * component, root and field count.
     */
    public ScrollableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerViewInScrollableView scrollableRecycler,
                                    RelativeLayout container,
                                    Space spacer,
                                    TextView titleText, TextView emptyTipText,
                                    View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollableRecycler = scrollableRecycler;
        this.container = container;
        this.spacer = spacer;
        this.titleText = titleText;
        this.emptyTipText = emptyTipText;
        this.divider = divider;
    }

    public ActivityUserInfoDetails.PhotosItem getItem() {
        return mDetails;
    }

    public abstract void setItem(ActivityUserInfoDetails.PhotosItem mDetails);

}
