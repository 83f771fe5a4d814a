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

/**
 * Binding base for the banner area. The root ConstraintLayout mboundView0 and the Space are
 * accepted but not stored.
 */
public abstract class AskSomeoneBinding5 extends ViewDataBinding {
    protected FragmentAskSomeone.BannerViewModel handler;
  public final LinearLayout mboundView1;
  public final LinearLayout mboundView2;
  public final RecyclerViewAsViewPager mboundView4;
  public final RecyclerViewDisabledToScroll mboundView5;
  public final RelativeLayout mboundView7;
  public final TextView mboundView8;
  public final TextView mboundView9;

  public AskSomeoneBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mboundView0, LinearLayout find, LinearLayout ask,
      RecyclerViewAsViewPager pager, RecyclerViewDisabledToScroll navigation,
      RelativeLayout recommendedLabel, Space space, TextView finding, TextView questioning) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order does not matter, since each final field is written once. Here ask goes to
    // mboundView2 and find to mboundView1.
    this.mboundView2 = ask;
    // The pager is a recycler view that behaves as a view pager, and the navigation below it is a
    // recycler view that does not scroll.
    this.mboundView4 = pager;
    this.mboundView5 = navigation;
    this.mboundView7 = recommendedLabel;
    this.mboundView8 = finding;
    this.mboundView1 = find;
    this.mboundView9 = questioning;
  }

  public FragmentAskSomeone.BannerViewModel getHandler() {
      return handler;
  }

  /**
   * Subclasses attach the banner view model that drives the pager and the navigation.
   */
  public abstract void setHandler(FragmentAskSomeone.BannerViewModel handler);
}
