/*
 * Holds direct references to the views of a marks screen, so code can reach them without looking
 * them up, plus a view model slot that callers or subclasses fill in. The constructor first hands
 * the root view, binding component and observer slot count to ViewDataBinding. It then stores each
 * view reference. The header bar arrives as its own nested binding rather than as a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class BusinessMarksActivityBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView emptyImage;
    public final CircleImageView avatarImage;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public ActivityBusinessMarks.BusinessMarksViewModel viewModel;
    public final HeaderBarBinding toolbarLayout;
    public final TextView titleText;
    public final RecyclerViewDisabledToScroll recyclerView;
    public final RecyclerViewDisabledToScroll secondRecyclerView;
    public final TextView subtitleText;
    public final VerticalNestedScrollView scrollView;

    public BusinessMarksActivityBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        CircleImageView avatarImage,
                                        HeaderBarBinding toolbarLayout,
                                        ImageView emptyImage,
                                        RecyclerViewDisabledToScroll recyclerView,
                                        RecyclerViewDisabledToScroll secondRecyclerView,
                                        TextView titleText,
                                        TextView subtitleText,
                                        TextView textView,
                                        VerticalNestedScrollView scrollView,
                                        View divider
                                        ) {
        // The base constructor has to run before any field is assigned, and localFieldCount fixes
        // how many observable slots the binding can register.
        super(bindingComponent, root, localFieldCount);
        // The textView argument is accepted but never stored, so no field reaches that view.
        this.avatarImage = avatarImage;
        this.toolbarLayout = toolbarLayout;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.divider = divider;
    }
}
