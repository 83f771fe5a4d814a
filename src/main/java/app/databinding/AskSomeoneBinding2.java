/*
 * Keeps a non-scrolling list view and three text views of one layout, with a view model reached
 * through a getter and an abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class AskSomeoneBinding2 extends ViewDataBinding {
  /**
   * The constructor does not set this field, so getAskHandler returns null until a subclass
   * implementation of setAskHandler stores a value.
   */
  protected FragmentAskSomeone.QuestionViewModel askHandler;

  public final RecyclerViewDisabledToScroll listView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView footerView;

  public AskSomeoneBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewDisabledToScroll listView, android.widget.Space space,
      TextView titleView, TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  public FragmentAskSomeone.QuestionViewModel getAskHandler() {
      return askHandler;
  }

  public abstract void setAskHandler(
      FragmentAskSomeone.QuestionViewModel askHandler);
}
