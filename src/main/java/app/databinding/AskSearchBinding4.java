/*
 * Abstract binding base holding an icon ImageView and two RecyclerViews, resultList and
 * historyList, set by a subclass constructor. It also holds a nullable SearchHistoryViewModel
 * handler that getHandler returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityAskSearch.SearchHistoryViewModel;

public abstract class AskSearchBinding4 extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RecyclerView historyList;

  public AskSearchBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView resultList, RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.resultList = resultList;
    this.historyList = historyList;
  }

  public SearchHistoryViewModel getHandler() {
      return mHandler;
  }

  /**
   * Subclasses store the mHandler and schedule a rebind; null clears it.
   */
  public abstract void setHandler(@Nullable
      SearchHistoryViewModel mHandler);

  /**
   * Protected, so it is assigned through a subclass's setHandler; like any field it starts as
   * null.
   */
  @Nullable
  protected SearchHistoryViewModel mHandler;
}
