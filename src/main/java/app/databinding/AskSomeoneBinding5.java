/*
 * Abstract binding base for a layout with two side panels, a pager-style recycler view, a
 * non-scrolling list, a footer and two text labels. The constructor fixes each of these in a
 * public final field. The banner view model lives in a protected handler field that subclasses
 * bind through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class AskSomeoneBinding5 extends ViewDataBinding {
    protected FragmentAskSomeone.BannerViewModel handler;
  public final LinearLayout leftPanel;
  public final LinearLayout rightPanel;
  public final RecyclerViewAsViewPager mboundView4;
  public final RecyclerViewDisabledToScroll list;
  public final RelativeLayout footer;
  public final TextView titleText;
  public final TextView subtitleText;

  public AskSomeoneBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mboundView0, LinearLayout find, LinearLayout ask,
      RecyclerViewAsViewPager pager, RecyclerViewDisabledToScroll navigation,
      RelativeLayout recommendedLabel, Space space, TextView finding, TextView questioning) {
    // Java requires the super call first; it hands the root view and local field count to
    // ViewDataBinding before any field is written.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order does not matter, since each final field is written once. Here ask goes to
    // rightPanel and find to leftPanel.
    this.rightPanel = ask;
    this.mboundView4 = pager;
    this.list = navigation;
    this.footer = recommendedLabel;
    // finding fills titleText and questioning fills subtitleText, and both are TextViews, so
    // swapping the two arguments still compiles but swaps the labels.
    this.titleText = finding;
    this.leftPanel = find;
    this.subtitleText = questioning;
  }

  public FragmentAskSomeone.BannerViewModel getHandler() {
      return handler;
  }

  /**
   * getHandler only reads the protected field, so it returns null until that field is assigned.
   */
  public abstract void setHandler(FragmentAskSomeone.BannerViewModel handler);
}
