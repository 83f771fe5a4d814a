/*
 * Abstract binding for a web content screen, holding an optional included header binding and the
 * web view, both assigned once in the constructor; it has no view model field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
    @Nullable
    public final HeaderBarBinding headerBinding;
    @NonNull
    public final WebView webView;

    public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding headerBinding, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.webView = webView;
    }

}
