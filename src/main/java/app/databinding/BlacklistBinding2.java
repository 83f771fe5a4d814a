/*
 * Abstract binding base with an included HeaderBarBinding toolbar and a RecyclerView, both fixed
 * at construction. It also has a public, mutable, nullable BlacklistViewModel field that starts as
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityBlacklist.BlacklistViewModel;

public abstract class BlacklistBinding2 extends ViewDataBinding {

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public BlacklistBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBarBinding toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public BlacklistViewModel mViewModel;
}
