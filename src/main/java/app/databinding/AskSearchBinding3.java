package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

/**
 * Binding base for the search bar. The handler is a text watcher, so the bound views forward input
 * changes to it.
 */
public abstract class AskSearchBinding3 extends ViewDataBinding {
    protected ActivityAskSearch.SearchTextWatcher handler;
  public final TextView label;
  public final ImageView icon;

  public AskSearchBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters arrive clear first and cancel second, but the field indexes run the other
    // way: clear is icon and cancel is label.
    this.icon = clear;
    this.label = cancel;
  }

  public ActivityAskSearch.SearchTextWatcher getHandler() {
      return handler;
  }

  public abstract void setHandler(ActivityAskSearch.SearchTextWatcher handler);
}
