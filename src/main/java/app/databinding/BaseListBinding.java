/*
 * Abstract binding base that pairs an included HeaderBarBinding toolbar with a RecyclerView. Both
 * are final and set once by the constructor, and no variable field is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBarBinding toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}
