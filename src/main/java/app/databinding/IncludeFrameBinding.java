/*
 * Abstract binding that keeps only the included header bar binding; the frameLayout argument is
 * received but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeFrameBinding extends ViewDataBinding {
   public final HeaderBarBinding toolbarBinding;

   public IncludeFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, HeaderBarBinding toolbarBinding) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
   }
}
