/*
 * Abstract view-binding base that keeps final references to a blur overlay, an included header bar
 * binding and a list view, all taken from the constructor after the root and local field count go
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityBlurredListBinding extends ViewDataBinding {
   public final BlurView blurView;
   public final HeaderBarBinding toolbarBinding;
   public final RecyclerView listView;

   public ActivityBlurredListBinding(Object bindingComponent, View root, int localFieldCount, BlurView blurView, HeaderBarBinding toolbarBinding, RecyclerView listView) {
      super(bindingComponent, root, localFieldCount);
      this.blurView = blurView;
      this.toolbarBinding = toolbarBinding;
      this.listView = listView;
   }
}
