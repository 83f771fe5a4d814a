/*
 * Binds one article-cover list item. A handler object supplies a list of image URLs and two
 * LiveData text values, and executeBindings loads up to three URLs into three image views, writes
 * the added text and its visibility to the inherited title view, and writes the title to this
 * class's own title view. Each observed source is registered under a local id from 0 to 3.
 * onFieldChange and setVariable turn changes into bits in mDirtyFlags, and executeBindings
 * consumes those bits under the object lock before it touches any view.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableArrayList;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentArticles;
import com.welvefen.ddstudy.view.MaskImageView;

public class ItemArticleCoverBinding extends ArticlesBinding3 implements PositionClickListener.ClickHandler {
   /**
    * Bits: 1 images list, 2 added-text LiveData, 4 title LiveData, 8 handler replaced, 16 full
    * invalidate. Bits from 0x20 up are scratch values that executeBindings ORs into its local copy
    * to record which branch applies. The initial all-ones value is replaced by 16 when the
    * constructor calls invalidateAll.
    */
   public long mDirtyFlags = -1L;
   public final RelativeLayout rootLayout;
   public final MaskImageView firstImageView;
   public final MaskImageView secondImageView;
   public final MaskImageView thirdImageView;
   public final TextView titleView;
   /**
    * Built once with this binding as handler and source id 1, so the same instance is reattached
    * only on a full invalidate.
    */
   public final View.OnClickListener clickListener;

   public ItemArticleCoverBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
   }

   private ItemArticleCoverBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Local field count 4 covers the images list, the two LiveData values and the handler.
      // bindings[1] becomes the inherited titleView, which is a different view from this class's
      // own titleView at index 5.
      super(bindingComponent, view, 4, (TextView) bindings[1]);
      this.rootLayout = (RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.firstImageView = (MaskImageView) bindings[2];
      this.firstImageView.setTag(null);
      this.secondImageView = (MaskImageView) bindings[3];
      this.secondImageView.setTag(null);
      this.thirdImageView = (MaskImageView) bindings[4];
      this.thirdImageView.setTag(null);
      this.titleView = (TextView) bindings[5];
      this.titleView.setTag(null);
      this.titleView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.clickListener = new PositionClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Marks the images bit and requests a rebind only for a whole-object notification (field id 0);
    * any other field id returns false and leaves the flags alone. The three handlers below follow
    * the same rule with bits 2, 4 and 8.
    */
   private boolean onChangeArticleDisplayedImages(ObservableArrayList images, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeArticleHandleIsAdded(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeArticleHandleTitle(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeArticleHandler(FragmentArticles.UserActionRecord handler, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so a change that arrives while views are
      // being updated sets fresh bits for another pass and is not lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      FragmentArticles.UserActionRecord handler = this.mArticleHandler;
      boolean hideTitle = true;
      int titleVisibility = 0;
      ObservableArrayList<String> images;
      boolean hasThird;
      boolean hasFirst;
      boolean hasSecond;
      CharSequence addedText;
      boolean addedTextIsNull;
      CharSequence title;
      // 0x1f covers all five source bits. When none of them is set, every computed value falls
      // back to null or false.
      if ((dirtyFlags & 0x1fL) != 0L) {
         long imagesFlags = dirtyFlags & 0x19L;
         if (imagesFlags != 0L) {
            if (handler != null) {
               images = handler.getImages();
            } else {
               images = null;
            }

            this.updateRegistration(0, images);
            int size;
            if (images != null) {
               size = images.size();
            } else {
               size = 0;
            }

            // Example: a list of two URLs gives size 2, so hasFirst and hasSecond are true and
            // hasThird is false. A null list counts as size 0, so all three are false.
            hasThird = size > 2;
            hasFirst = size > 0;
            hasSecond = size > 1;
            if (imagesFlags != 0L) {
               if (hasThird) {
                  dirtyFlags |= 0x1000L;
               } else {
                  dirtyFlags |= 0x800L;
               }
            }

            if ((dirtyFlags & 0x19L) != 0L) {
               if (hasFirst) {
                  dirtyFlags |= 0x4000L;
               } else {
                  dirtyFlags |= 0x2000L;
               }
            }

            if ((dirtyFlags & 0x19L) != 0L) {
               if (hasSecond) {
                  dirtyFlags |= 0x400L;
               } else {
                  dirtyFlags |= 0x200L;
               }
            }
         } else {
            images = null;
            hasSecond = false;
            hasThird = false;
            hasFirst = false;
         }

         // 0x1a means the added text, the handler or everything changed. The added text drives
         // both the text and the visibility of the inherited title view.
         long addedFlags = dirtyFlags & 0x1aL;
         if (addedFlags != 0L) {
            LiveData isAdded;
            if (handler != null) {
               isAdded = handler.isAdd();
            } else {
               isAdded = null;
            }

            this.updateLiveDataRegistration(1, isAdded);
            if (isAdded != null) {
               addedText = (CharSequence) isAdded.getValue();
            } else {
               addedText = null;
            }

            addedTextIsNull = addedText == null;
            if (addedFlags != 0L) {
               if (addedTextIsNull) {
                  dirtyFlags |= 0x40L;
               } else {
                  dirtyFlags |= 0x20L;
               }
            }
         } else {
            addedText = null;
            addedTextIsNull = false;
         }

         if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData titleData;
            if (handler != null) {
               titleData = handler.getTitle();
            } else {
               titleData = null;
            }

            this.updateLiveDataRegistration(2, titleData);
            if (titleData != null) {
               title = (CharSequence) titleData.getValue();
            } else {
               title = null;
            }
         } else {
            title = null;
         }
      } else {
         title = null;
         images = null;
         addedText = null;
         hasSecond = false;
         addedTextIsNull = false;
         hasThird = false;
         hasFirst = false;
      }

      // Each getFromList call is reached only when the matching presence bit was set, so index 1
      // is read only from a list that has at least two items.
      String secondImage = (dirtyFlags & 0x400L) != 0L && images != null ? ViewDataBinding.getFromList(images, 1) : null;
      boolean addedTextIsEmpty = (dirtyFlags & 0x20L) != 0L && (addedText != null ? addedText.length() : 0) == 0;
      String firstImage = (dirtyFlags & 0x4000L) != 0L && images != null ? ViewDataBinding.getFromList(images, 0) : null;
      String thirdImage = (dirtyFlags & 0x1000L) != 0L && images != null ? ViewDataBinding.getFromList(images, 2) : null;
      long titleFlags = dirtyFlags & 0x1aL;
      // hideTitle starts true and is cleared only for added text that is non-null and non-empty.
      // Example: null or an empty string leaves the view GONE (8), while "abc" has length 3, so
      // hideTitle is false and the view is VISIBLE (0).
      if (titleFlags != 0L) {
         if (!addedTextIsNull) {
            hideTitle = addedTextIsEmpty;
         }

         if (titleFlags != 0L) {
            dirtyFlags |= hideTitle ? 256L : 128L;
         }

         if (hideTitle) {
            // View.GONE
            titleVisibility = 8;
         }
      }

      long imageFlags = dirtyFlags & 0x19L;
      String thirdUrl;
      String firstUrl;
      // Slots past the end of the list are forced to null, so those image views are given a null
      // URL.
      if (imageFlags != 0L) {
         if (!hasSecond) {
            secondImage = null;
         }

         thirdUrl = !hasThird ? null : thirdImage;
         firstUrl = hasFirst ? firstImage : null;
      } else {
         firstUrl = null;
         thirdUrl = null;
         secondImage = null;
      }

      // Bit 16 is set only by invalidateAll, so the listener is attached on the first bind and
      // after a full invalidate.
      if ((dirtyFlags & 0x10L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
      }

      if (imageFlags != 0L) {
         BindingAdapters.loadImage(this.firstImageView, firstUrl);
         BindingAdapters.loadImage(this.secondImageView, secondImage);
         BindingAdapters.loadImage(this.thirdImageView, thirdUrl);
      }

      // super.titleView is the inherited view from bindings[1]; the this.titleView update below
      // targets the separate view from bindings[5].
      if ((dirtyFlags & 0x1aL) != 0L) {
         TextViewBindingAdapter.setText(super.titleView, addedText);
         super.titleView.setVisibility(titleVisibility);
      }

      if ((dirtyFlags & 0x1cL) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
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
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   /**
    * Routes a change to its dirty-bit method by the local id used at registration: 0 images, 1
    * added text, 2 title, 3 handler. Unknown ids return false.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return localFieldId != 3 ? false : this.onChangeArticleHandler((FragmentArticles.UserActionRecord) object, fieldId);
            } else {
               return this.onChangeArticleHandleTitle((MutableLiveData) object, fieldId);
            }
         } else {
            return this.onChangeArticleHandleIsAdded((MutableLiveData) object, fieldId);
         }
      } else {
         return this.onChangeArticleDisplayedImages((ObservableArrayList) object, fieldId);
      }
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      FragmentArticles.UserActionRecord handler = this.mArticleHandler;
      if (handler != null && view != null) {
         view.getId();
         view.getId();
         handler.openImagePreview();
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (2 == variableId) {
         FragmentArticles.UserActionRecord handler = (FragmentArticles.UserActionRecord) variable;
         this.updateRegistration(3, handler);
         this.mArticleHandler = handler;
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }

         this.notifyPropertyChanged(2);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
