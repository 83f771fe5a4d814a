package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityFriendsInvite;

/**
 * Binding base for the friend invite screen: header, a LinearLayout container and a list, with a
 * nullable mViewModel.
 */
public abstract class FriendsInviteBinding2 extends ViewDataBinding {

  @NonNull
  public final HeaderBarBinding header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  public FriendsInviteBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBarBinding header, LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * May be null until a mViewModel is bound.
   */
  @Nullable
  public ActivityFriendsInvite.FriendsInviteViewModel mViewModel;
}
