/*
 * Binds one image cell of an article grid. An article view model provides an image URL and a width
 * value as LiveData, and executeBindings loads the URL into the inherited cover view and applies
 * the width to the root ConstraintLayout. The article is registered as local field 1 and its two
 * LiveData values as fields 0 and 2, so a change to any of them sets a dirty bit and schedules a
 * rebind. Taps and long presses on the root are forwarded to the article.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.contact.ListItemViewModel;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionLongClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticlesOfAnUser;
import com.welvefen.ddstudy.view.MaskImageView;

public class ItemArticleImageBinding extends ArticlesOfUserBinding3 implements PositionClickListener.ClickHandler, PositionLongClickListener.LongClickHandler {
   /**
    * Bits: 1 image URL LiveData, 2 article replaced, 4 width LiveData, 8 full invalidate. The
    * starting all-ones value is overwritten with 8 by invalidateAll in the constructor.
    */
   public long mDirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   public final View.OnClickListener clickListener;
   public final View.OnLongClickListener longClickListener;

   public ItemArticleImageBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
   }

   private ItemArticleImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, 3, (MaskImageView) bindings[1]);
      this.cover.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Source ids 1 and 2 separate the click and long-click listeners. Both are attached only
      // when a full invalidate is bound.
      this.clickListener = new PositionClickListener(this, 1);
      this.longClickListener = new PositionLongClickListener(this, 2);
      this.invalidateAll();
   }

   /**
    * Each change handler marks its bit only for a whole-object notification (field id 0) and
    * returns false otherwise, so no rebind is requested in that case.
    */
   private boolean onChangeArticle(ActivityArticlesOfAnUser.ArticleItemViewModel article, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeArticleResId(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeArticleUrl(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ActivityArticlesOfAnUser.ArticleItemViewModel article = this.mArticle;
      Integer resId = null;
      String imageUrl = null;
      if ((dirtyFlags & 0xfL) != 0L) {
         // 0xb means the URL, the article or everything changed. Re-registering id 0 moves the
         // listener to the current article's URL LiveData.
         if ((dirtyFlags & 0xbL) != 0L) {
            LiveData imageUrlData;
            if (article != null) {
               imageUrlData = article.getImageUrl();
            } else {
               imageUrlData = null;
            }

            this.updateLiveDataRegistration(0, imageUrlData);
            if (imageUrlData != null) {
               imageUrl = (String) imageUrlData.getValue();
            } else {
               imageUrl = null;
            }
         } else {
            imageUrl = null;
         }

         // 0xe covers the article, the width or a full invalidate. resId stays null when the
         // article, its LiveData or the value is null, and that null is still passed to
         // setLayoutWidth.
         if ((dirtyFlags & 0xeL) != 0L) {
            LiveData resIdData;
            if (article != null) {
               resIdData = article.getDimension();
            } else {
               resIdData = null;
            }

            this.updateLiveDataRegistration(2, resIdData);
            if (resIdData != null) {
               resId = (Integer) resIdData.getValue();
            }
         }
      } else {
         resId = null;
      }

      if ((dirtyFlags & 0xbL) != 0L) {
         BindingAdapters.loadImage(this.cover, imageUrl);
      }

      if ((dirtyFlags & 0xeL) != 0L) {
         BindingAdapters.setLayoutWidth(this.rootLayout, resId);
      }

      // Bit 8 is set only by invalidateAll, so listeners are attached on the first bind and after
      // full invalidates, not on each data change.
      if ((dirtyFlags & 8L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
         this.rootLayout.setOnLongClickListener(this.longClickListener);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return localFieldId != 2 ? false : this.onChangeArticleResId((MutableLiveData) object, fieldId);
         } else {
            return this.onChangeArticle((ActivityArticlesOfAnUser.ArticleItemViewModel) object, fieldId);
         }
      } else {
         return this.onChangeArticleUrl((MutableLiveData) object, fieldId);
      }
   }

   @Override
   public final boolean onItemLongClick(int sourceId, View view) {
      ListItemViewModel article = this.mArticle;
      boolean handled = true;
      if (article != null && view != null) {
         view.getId();
         view.getId();
         article.onLongClick();
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      ListItemViewModel article = this.mArticle;
      if (article != null && view != null) {
         view.getId();
         view.getId();
         article.onClick2();
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (2 == variableId) {
         this.setArticle((ActivityArticlesOfAnUser.ArticleItemViewModel) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setArticle(ActivityArticlesOfAnUser.ArticleItemViewModel article) {
      this.updateRegistration(1, article);
      this.mArticle = article;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }
}
