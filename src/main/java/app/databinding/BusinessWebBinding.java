/*
 * Pairs an included text-header binding with a WebView for one layout and exposes its view model
 * through a getter and an abstract setter left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

public abstract class BusinessWebBinding extends ViewDataBinding {
  protected ActivityBusinessManagement.WebViewModel businessHandler;

  /**
   * Has its own model slot, set through its setModel and kept apart from businessHandler here.
   */
  public final LinearTextBinding headerBinding;

  public final WebView webView;

  public BusinessWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearTextBinding headerBinding, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.webView = webView;
  }

  public ActivityBusinessManagement.WebViewModel getBusinessHandler() {
      return businessHandler;
  }

  public abstract void setBusinessHandler(ActivityBusinessManagement.WebViewModel businessHandler);
}
