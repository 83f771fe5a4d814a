/*
 * Abstract binding base whose only field is content, a nested HeaderBarBinding passed to the
 * constructor, through which the header bar's views are reached.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {
    public final HeaderBarBinding content;

  public FrameContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HeaderBarBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
