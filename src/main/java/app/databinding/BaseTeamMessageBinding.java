/*
 * Holds the views of the team chat screen: a content frame, the included title bar, two floating
 * rows, each with an image and two texts, and the tips for @-messages and new messages. The
 * concrete subclass binds them from the team message view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.welvefen.nim.business.session.activity.ViewModelOfTeamMessageActivity;

/**
 * Binding of the team chat screen: title bar, two floating bars, the @-message and new-messages tips.
 */
public abstract class BaseTeamMessageBinding extends ViewDataBinding {
    public final FrameLayout frameLayoutContainer;
    /**
     * An included binding that rebinds on its own pass, not a plain view.
     */
    public final HeaderBarBinding header;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final TextView atMessageTip;
    public final TextView textViewFloatingBar1;
    public final TextView textViewFloatingBar2;
    public final TextView textViewLabel1;
    public final TextView textViewLabel2;
    public final TextView newMessagesTip;

    /**
     * Public and set directly, with no setter that would request a rebind.
     */
    public ViewModelOfTeamMessageActivity viewModel;

    protected BaseTeamMessageBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayoutContainer, HeaderBarBinding header, ImageView firstImage, ImageView secondImage, RelativeLayout firstRow, RelativeLayout secondRow, TextView atMessageTip, TextView textViewFloatingBar1, TextView textViewFloatingBar2, TextView textViewLabel1, TextView textViewLabel2, TextView newMessagesTip) {
        // The views arrive already mapped from the layout and are stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutContainer = frameLayoutContainer;
        this.header = header;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.atMessageTip = atMessageTip;
        this.textViewFloatingBar1 = textViewFloatingBar1;
        this.textViewFloatingBar2 = textViewFloatingBar2;
        this.textViewLabel1 = textViewLabel1;
        this.textViewLabel2 = textViewLabel2;
        this.newMessagesTip = newMessagesTip;
    }
}
