package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.group.TabsViewModel;

/**
 * Base for a tabbed content frame. defaultFrame and contentLayout are accepted but not kept, so
 * only contentFrame and the text views are reachable.
 */
public abstract class ContentFrameBinding extends ViewDataBinding {
    public final TextView titleText;
    public TabsViewModel viewModel;
    public final FrameLayout contentFrame;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView actionText;

    public ContentFrameBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               FrameLayout defaultFrame,
                               FrameLayout contentFrame,
                               LinearLayout contentLayout,
                               TextView footerText,
                               TextView titleText,
                               TextView subtitleText,
                               TextView detailText,
                               TextView actionText
                               ) {
        // localFieldCount sizes the base class's observer slots for the subclass.
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.actionText = actionText;
    }
}
