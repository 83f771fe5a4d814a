/*
 * Binds a contact-list header to an ActivityMyContact.ContactHeaderItem. Its showHint LiveData
 * decides whether dividerView is shown, and three clickable views report clicks to the item.
 * setMyContact() and the change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings() clears them, re-reads showHint when any of the low three bits is set, and
 * re-attaches listeners only on a full rebind. Every listener routes into onItemClick(), which
 * passes the clicked view's id to the item's onClick().
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityMyContact;

import app.ui.click.PositionClickListener;

public class MyContactHeaderBinding extends MyContactItemBinding implements PositionClickListener.ClickHandler {
   /**
    * Maps two views to binding indexes 5 and 6 by resource id; the static block fills it.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final LinearLayout rootLayout;
   /**
    * Listener id 1, attached to nameView.
    */
   public final View.OnClickListener firstClickListener;
   /**
    * Listener id 3, attached to rightLayout.
    */
   public final View.OnClickListener secondClickListener;
   /**
    * Binding index 3, shown or hidden by showHint.
    */
   public final View dividerView;
   /**
    * Listener id 2, attached to leftLayout.
    */
   public final View.OnClickListener thirdClickListener;
   // Bit 0: showHint, bit 1: the handler, bit 2: full rebind, bits 3-4: showHint false/true
   public long dirtyFlags = -1L;

   public MyContactHeaderBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects 7 views, indexes 0-6, with indexes 5 and 6 found by id through
      // sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   // bindings holds the layout's views by their binding index
   private MyContactHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Unlike the view count of 7, the 2 here is the number of observed local fields: showHint
      // (0) and the item (1). The ImageView and TextView at indexes 5 and 6 get no tag clearing
      // below.
      super(bindingComponent, root, 2, (ImageView)bindings[5], (RelativeLayout)bindings[2], (RelativeLayout)bindings[4], (TextView)bindings[1], (TextView)bindings[6]);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.dividerView = (View)bindings[3];
      this.dividerView.setTag((Object)null);
      this.leftLayout.setTag((Object)null);
      this.rightLayout.setTag((Object)null);
      this.nameView.setTag((Object)null);
      // Tagging the root with this binding lets it be found again from the view.
      root.setTag(R.id.dataBinding, this);
      this.firstClickListener = new PositionClickListener(this, 1);
      this.secondClickListener = new PositionClickListener(this, 3);
      this.thirdClickListener = new PositionClickListener(this, 2);
      // Replaces the -1 initial flags with only bit 2 (value 4), so the first pass reads showHint
      // and attaches all three listeners.
      invalidateAll();
   }

   @Override
   public void setMyContact(ActivityMyContact.ContactHeaderItem myContact) {
      updateRegistration(1, myContact);
      this.myContactHandler = myContact;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // Property id 2 matches the only variable id setVariable() accepts.
      this.notifyPropertyChanged(2);
      requestRebind();
   }

   @Override
   public final void onItemClick(int position, View view) {
      boolean hasHandler;
      hasHandler = false;
      // All three cases do the same thing and any other position is ignored; a click is dropped
      // when there is no item or no view.
      switch(position) {
      case 1: {
         ActivityMyContact.ContactHeaderItem handler = this.myContactHandler;
         hasHandler = false;
         if (handler != null) {
            hasHandler = true;
         }

         if (hasHandler && view != null) {
            view.getId();
            // The item receives the clicked view's id, not the listener position, so it tells the
            // three views apart by id.
            handler.onClick(view.getId());
         }
         break;
      }
      case 2: {
         ActivityMyContact.ContactHeaderItem handler = this.myContactHandler;
         hasHandler = false;
         if (handler != null) {
            hasHandler = true;
         }

         if (hasHandler && view != null) {
            view.getId();
            handler.onClick(view.getId());
         }
         break;
      }
      case 3: {
         ActivityMyContact.ContactHeaderItem handler = this.myContactHandler;
         hasHandler = false;
         if (handler != null) {
            hasHandler = true;
         }

         if (hasHandler && view != null) {
            view.getId();
            handler.onClick(view.getId());
         }
      }
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are taken and cleared under the lock so changes arriving during the pass set
         // fresh bits for another one.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ActivityMyContact.ContactHeaderItem myContactHandler = this.myContactHandler;
      int dividerViewVISIBILITY = 0;
      // The mask 7 covers showHint (1), the item (2) and full rebind (4). Example: a showHint
      // change sets dirtyFlags to 1; 1 & 7 re-reads the hint and sets the divider, while 1 & 4 is
      // zero, so the listeners are left alone.
      long hintDirty = dirtyFlags & 7L;
      if (hintDirty != 0L) {
         LiveData showHintLive = null;
         if (myContactHandler != null) {
            showHintLive = myContactHandler.showHint;
         }

         // Registers the current showHint LiveData as local field 0 so later changes reach
         // onFieldChange(0, ...).
         updateLiveDataRegistration(0, showHintLive);
         // A null LiveData, or one holding no value, is read through safeUnbox(). The divider then follows
         // whatever boolean safeUnbox returns.
         boolean showHint = ViewDataBinding.safeUnbox(showHintLive != null ? (Boolean)showHintLive.getValue() : null);
         if (hintDirty != 0L) {
            if (showHint) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         // 0 and 8 are View.VISIBLE and View.GONE, so a hidden divider takes no space.
         dividerViewVISIBILITY = showHint ? 0 : 8;
      }

      if ((dirtyFlags & 7L) != 0L) {
         this.dividerView.setVisibility(dividerViewVISIBILITY);
      }

      if ((dirtyFlags & 4L) != 0L) {
         // Only the full-rebind bit attaches the listeners, reusing the same three objects.
         this.leftLayout.setOnClickListener(this.thirdClickListener);
         this.rightLayout.setOnClickListener(this.secondClickListener);
         this.nameView.setOnClickListener(this.firstClickListener);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, including the all-ones initial value, means a pass is still owed.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning bit 2 alone is enough because every mask tested in executeBindings() includes
         // it.
         this.dirtyFlags = 4L;
      }

      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local id 0 is showHint and id 1 is the item; true means a dirty bit was set.
      switch(localFieldId) {
      case 0:
         return this.onChangeMyContactHandlerShowHint((MutableLiveData)object, fieldId);
      case 1:
         return this.onChangeMyContactHandler((ActivityMyContact.ContactHeaderItem)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeMyContactHandlerShowHint(MutableLiveData object, int fieldId) {
      // Only fieldId 0 marks the header dirty; other ids are reported as not handled.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   private boolean onChangeMyContactHandler(ActivityMyContact.ContactHeaderItem object, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            // Bit 1 is in the hint mask 7, so an item change re-reads showHint but does not
            // re-attach the listeners.
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only id 2, the header item, is bound; other ids return false. A non-null value of another
      // type fails the cast.
      if (2 != variableId) {
         handled = false;
      } else {
         this.setMyContact((ActivityMyContact.ContactHeaderItem)variable);
      }

      return handled;
   }

   static {
      // R.id.iv_header_add_friends maps to index 5 and R.id.tv_header_add_friends to index 6,
      // matching the ImageView and TextView passed to the superclass.
      sViewsWithIds.put(R.id.iv_header_add_friends, 5);
      sViewsWithIds.put(R.id.tv_header_add_friends, 6);
   }
}
