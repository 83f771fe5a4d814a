/*
 * Binds a header row to a FragmentFindSomeone.OneMinuteVideoViewModel: one image URL is loaded
 * into avatarView, one text is shown in nameView, and an Integer sets avatarView's layout width,
 * with one click listener on the root layout. setHandler() and the change callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings() later takes and clears those bits and
 * updates only the views whose masks they hit. Every mask includes the handler bit and the
 * full-rebind bit, so a new handler or invalidateAll() refreshes every view.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.MaskImageView;

import app.ui.click.PositionClickListener;
import app.ui.contact.ListItemViewModel;

public class FindSomeoneHeaderBinding extends FindSomeoneItemBinding implements PositionClickListener.ClickHandler {
   /**
    * Maps the one view found by resource id, R.id.space1, to binding index 3; the static block at
    * the end fills it.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ConstraintLayout rootLayout;
   /**
    * Created once in the constructor and attached to rootLayout only when the full-rebind bit 4 is
    * set.
    */
   public final View.OnClickListener clickListener;
   // Bits 0-2: the handler's LiveData fields, bit 3: the handler, bit 4: full rebind
   public long dirtyFlags = -1L;

   public FindSomeoneHeaderBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects 4 views, indexes 0-3, from the inflated layout, with index 3 looked
      // up through sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   // bindings holds the layout's views by their binding index
   private FindSomeoneHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Here 4 is the count of observed local fields, ids 0-3 in onFieldChange; bindings[1], [3]
      // and [2] become avatarView, the Space and nameView.
      super(bindingComponent, root, 4, (MaskImageView)bindings[1], (Space)bindings[3], (TextView)bindings[2]);
      this.avatarView.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.nameView.setTag((Object)null);
      // Tagging the root with this binding lets the binding be found again from the view.
      root.setTag(R.id.dataBinding, this);
      this.clickListener = new PositionClickListener(this, 1);
      // Replaces the -1 from the field initializer with only the full-rebind bit, so the first
      // executeBindings() reads every LiveData and attaches the click listener.
      invalidateAll();
   }

   @Override
   public void setHandler(FragmentFindSomeone.OneMinuteVideoViewModel findSomeone) {
      // This registers the handler as local field 3. Bit 3 is part of every field mask in executeBindings().
      updateRegistration(3, findSomeone);
      this.personHandler = findSomeone;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      // Property id 2 is the same variable id setVariable() accepts.
      this.notifyPropertyChanged(2);
      requestRebind();
   }

   @Override
   public final void onItemClick(int position, View view) {
      // The position argument is ignored; nothing happens unless both a handler and the clicked
      // view are non-null.
      ListItemViewModel handler = this.personHandler;
      boolean hasHandler = false;
      if (handler != null) {
         hasHandler = true;
      }

      if (hasHandler && view != null) {
         view.getId();
         view.getId();
         handler.onClick2();
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the flags under the lock means a change arriving while views are
      // updated sets fresh bits and gets its own pass.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FragmentFindSomeone.OneMinuteVideoViewModel personHandler = this.personHandler;
      Integer avatarPlaceholderLive = null;
      String avatarUrlLive;
      CharSequence mobileLive;
      // Example: a getTopText change sets only bit 1, so dirtyFlags is 2. 2 & 31 passes and 2 & 26
      // re-reads the text, while 2 & 25 and 2 & 28 are zero, so only nameView.setText runs below.
      if ((dirtyFlags & 31L) != 0L) {
         if ((dirtyFlags & 25L) != 0L) {
            LiveData name = null;
            if (personHandler != null) {
               name = personHandler.getTopImage();
            }

            // Registers the current getTopImage LiveData as local field 0 so its later changes
            // reach onFieldChange(0, ...); with no handler it registers null and avatarUrlLive
            // stays null.
            updateLiveDataRegistration(0, name);
            if (name != null) {
               avatarUrlLive = (String)name.getValue();
            } else {
               avatarUrlLive = null;
            }
         } else {
            avatarUrlLive = null;
         }

         if ((dirtyFlags & 26L) != 0L) {
            LiveData topTextLive = null;
            if (personHandler != null) {
               topTextLive = personHandler.getTopText();
            }

            updateLiveDataRegistration(1, topTextLive);
            if (topTextLive != null) {
               mobileLive = (CharSequence)topTextLive.getValue();
            } else {
               mobileLive = null;
            }
         } else {
            mobileLive = null;
         }

         if ((dirtyFlags & 28L) != 0L) {
            LiveData contactNameLive = null;
            if (personHandler != null) {
               // getIndexState supplies an Integer. It stays null when the handler or LiveData is
               // null or holds no value, and is then passed as null to setLayoutWidth.
               contactNameLive = personHandler.getIndexState();
            }

            updateLiveDataRegistration(2, contactNameLive);
            if (contactNameLive != null) {
               avatarPlaceholderLive = (Integer)contactNameLive.getValue();
            }
         }
      } else {
         avatarUrlLive = null;
         mobileLive = null;
      }

      if ((dirtyFlags & 28L) != 0L) {
         BindingAdapters.setLayoutWidth(this.avatarView, avatarPlaceholderLive);
      }

      if ((dirtyFlags & 25L) != 0L) {
         BindingAdapters.loadImage(this.avatarView, avatarUrlLive);
      }

      if ((dirtyFlags & 16L) != 0L) {
         // Only the full-rebind bit re-attaches the listener, and it is the same object every
         // time.
         this.rootLayout.setOnClickListener(this.clickListener);
      }

      if ((dirtyFlags & 26L) != 0L) {
         TextViewBindingAdapter.setText(this.nameView, mobileLive);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, including the all-ones initial value, means a binding pass is still owed.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning rather than OR-ing is enough because bit 4 is in every mask executeBindings()
         // tests.
         this.dirtyFlags = 16L;
      }

      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Maps each registered local field to its dirty bit: ids 0-2 are the handler's LiveData
      // fields, id 3 is the handler itself. True means a bit was set.
      switch(localFieldId) {
      case 0:
         return this.onChangePersonHandlerTopImage((MutableLiveData)object, fieldId);
      case 1:
         return this.onChangePersonHandlerTopText((MutableLiveData)object, fieldId);
      case 2:
         return this.onChangePersonHandlerTopImageRes((MutableLiveData)object, fieldId);
      case 3:
         return this.onChangePersonHandler((FragmentFindSomeone.OneMinuteVideoViewModel)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangePersonHandlerTopImage(MutableLiveData object, int fieldId) {
      // Only fieldId 0 marks the row dirty; other ids are reported as not handled.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   private boolean onChangePersonHandlerTopText(MutableLiveData object, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onChangePersonHandlerTopImageRes(MutableLiveData object, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   private boolean onChangePersonHandler(FragmentFindSomeone.OneMinuteVideoViewModel object, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            // Bit 3 is in all three LiveData masks, so a handler change re-reads every value but
            // does not re-attach the click listener.
            this.dirtyFlags |= 8L;
            return true;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only variable id 2, the handler, is bound here; any other id returns false. A non-null
      // value of another type fails the cast.
      if (2 != variableId) {
         handled = false;
      } else {
         this.setHandler((FragmentFindSomeone.OneMinuteVideoViewModel)variable);
      }

      return handled;
   }

   static {
      // This is the only id entry, so index 3 is the only view mapBindings looks up by resource
      // id.
      sViewsWithIds.put(R.id.space1, 3);
   }
}
