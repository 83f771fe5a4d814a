/*
 * Abstract binding with a single field, a RecyclerViewDisabledToScroll list, which the constructor
 * sets after the root and local field count are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class RecyclerViewDisabledBinding extends ViewDataBinding {
   public final RecyclerViewDisabledToScroll recyclerView;

   public RecyclerViewDisabledBinding(Object bindingComponent, View root, int localFieldCount, RecyclerViewDisabledToScroll recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
   }
}
