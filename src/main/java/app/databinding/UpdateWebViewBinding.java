/*
 * Abstract binding for an update screen: an included title bar as header, the RelativeLayout root,
 * title, message and action TextViews, and a WebView. The ActivityUpdate.UpdateViewModel sits in
 * the public updateHandler field, which has no setter, so callers assign it directly and it is
 * null until they do.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUpdate;

public abstract class UpdateWebViewBinding extends ViewDataBinding {
    public final HeaderBarBinding header;
    public final RelativeLayout root;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView actionText;
    public final WebView webView;

    public ActivityUpdate.UpdateViewModel updateHandler;
    public UpdateWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderBarBinding header, RelativeLayout root, TextView button, TextView titleText
        , TextView messageText, TextView actionText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.webView = webView;
    }

}
