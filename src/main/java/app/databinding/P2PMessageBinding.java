/*
 * Abstract data-binding base for the one-to-one message screen. It holds two include bindings and
 * a title text, with a writable field for the screen's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.nim.business.session.activity.ViewModelOfP2PMessageActivity;

public abstract class P2PMessageBinding extends ViewDataBinding {
    /**
     * Holds the FooterBinding include, while toolbar below holds the HeaderBarBinding include.
     */
    public final FooterBinding header;
    public final HeaderBarBinding toolbar;
    public final TextView textTitle;
    public ViewModelOfP2PMessageActivity viewModel;

    public P2PMessageBinding(Object obj, View view, int i, FooterBinding footerBinding, FrameLayout frameLayout, HeaderBarBinding headerBarBinding, TextView textView) {
        super(obj, view, i);
        this.header = footerBinding;
        this.toolbar = headerBarBinding;
        this.textTitle = textView;
    }
}
