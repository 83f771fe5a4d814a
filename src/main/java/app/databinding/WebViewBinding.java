/*
 * Gives a web page screen typed access to its header bar binding and a platform WebView; it has no
 * model slot and no bind logic.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
