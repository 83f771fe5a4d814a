/*
 * Abstract binding base with an included HeaderBarBinding toolbar and a
 * RecyclerViewAsViewPagerForPhotoView. Both are non-null and fixed at construction, and no
 * variable field is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPagerForPhotoView;

public abstract class PhotoPagerBinding extends ViewDataBinding {

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final RecyclerViewAsViewPagerForPhotoView recyclerView;

  public PhotoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBarBinding toolbar, RecyclerViewAsViewPagerForPhotoView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}
