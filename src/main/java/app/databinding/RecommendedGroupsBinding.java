/*
 * Holds a blur view, the header bar binding, a container and a group list for a recommended-groups
 * screen, with a public GroupViewModel slot; the backgroundImage argument is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups;

import eightbitlab.com.blurview.BlurView;

public abstract class RecommendedGroupsBinding extends ViewDataBinding {
  /**
   * There is no setter, so assigning it neither marks bindings dirty nor requests a rebind.
   */
  public ActivityRecommendedGroups.GroupViewModel mItem;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView groupList;

  public RecommendedGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, HeaderBarBinding toolbar, ImageView backgroundImage,
      LinearLayout container, RecyclerView groupList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.toolbar = toolbar;
    this.container = container;
    this.groupList = groupList;
  }
}
