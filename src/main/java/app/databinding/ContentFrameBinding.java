/*
 * Keeps references to the text views and the inner frame of a tabbed content layout, after passing
 * the root view and slot count up to ViewDataBinding. A TabsViewModel field sits beside them for
 * whatever code drives the tabs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.group.TabsViewModel;

/**
 * Base for a tabbed content frame. defaultFrame and contentLayout are accepted but not kept, so
 * only frameLayout and the text views are reachable.
 */
public abstract class ContentFrameBinding extends ViewDataBinding {
    public final TextView subtitleText;
    /**
     * Left unassigned by the constructor, so it reads null until it is set elsewhere.
     */
    public TabsViewModel viewModel;
    public final FrameLayout frameLayout;
    public final TextView detailText;
    public final TextView actionText;
    public final TextView titleText;
    public final TextView footerText;

    public ContentFrameBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               FrameLayout defaultFrame,
                               FrameLayout frameLayout,
                               LinearLayout contentLayout,
                               TextView titleText,
                               TextView subtitleText,
                               TextView detailText,
                               TextView actionText,
                               TextView footerText
                               ) {
        // Runs before any field is assigned, as Java requires, and sizes the base class's observer
        // slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.titleText = titleText;
        this.footerText = footerText;
    }
}
