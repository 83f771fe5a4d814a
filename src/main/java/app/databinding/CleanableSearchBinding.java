/*
 * Abstract binding base for a search screen that keeps the cleanable search field, a relative
 * layout and a tip text view, plus a ChildViewModel that subclasses bind through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.forward.ChildViewModel;

import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class CleanableSearchBinding extends ViewDataBinding {
    protected ChildViewModel model;
  public final CleanableEditText searchInput;
  public final RelativeLayout container;
  public final TextView emptyHint;

  public CleanableSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CleanableEditText search, ImageView clean, LinearLayout container, RelativeLayout emptyTip,
      TextView tipMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The search field, the empty tip and the tip message fill searchInput, 3 and 5; the gaps are
    // views that were not kept.
    this.searchInput = search;
    // The emptyTip parameter fills container, not the LinearLayout parameter that is also named
    // container.
    this.container = emptyTip;
    this.emptyHint = tipMessage;
  }

  /**
   * Returns the protected model field, which is null until it is assigned.
   */
  public ChildViewModel getModel() {
      return model;
  }

  public abstract void setModel(ChildViewModel model);
}
