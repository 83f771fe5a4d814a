/*
 * Binds a group row in the recent-contacts list to a FragmentRecentContacts.GroupItem through four
 * LiveData fields. They supply a name shown in mboundView3, an avatar URL loaded into the circular
 * mboundView2, an image URL loaded into avatarView and a count text shown in nameView. setGroup()
 * and the change callbacks only set bits in dirtyFlags and request a rebind; executeBindings()
 * later clears those bits and refreshes just the views their masks select. A click on the root
 * layout reaches onItemClick(), which packs the login id, group id and a source of 0 into a map
 * and sends it to the parent view model as an onGroupClick message.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

import app.ui.click.PositionClickListener;
import app.util.PrefsHelper;

import java.util.HashMap;

public class GroupItemBinding extends RecentContactItemBinding implements PositionClickListener.ClickHandler {
   public final ConstraintLayout rootLayout;
   /**
    * Binding index 2, the circular avatar fed by getAvatar().
    */
   public final CircleImageView mboundView2;
   /**
    * Binding index 4 despite its name; it shows getName().
    */
   public final TextView mboundView3;
   /**
    * Attached to rootLayout only when the full-rebind bit 5 is set.
    */
   public final View.OnClickListener groupClickListener;
   // Bits 0-3: the handler's LiveData fields, bit 4: the handler, bit 5: full rebind
   public long dirtyFlags = -1L;

   public GroupItemBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects 5 views, indexes 0-4; no id-to-index map is passed, so no view is
      // looked up by resource id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   // bindings holds the layout's views by their binding index
   private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Here 5 is the count of observed local fields, ids 0-4 in onFieldChange; bindings[1]
      // becomes avatarView and bindings[3] becomes nameView.
      super(bindingComponent, root, 5, (MaskImageView)bindings[1], (TextView)bindings[3]);
      this.avatarView.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.mboundView2 = (CircleImageView)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.mboundView3 = (TextView)bindings[4];
      this.mboundView3.setTag((Object)null);
      this.nameView.setTag((Object)null);
      // Tagging the root with this binding lets it be found again from the view.
      root.setTag(R.id.dataBinding, this);
      this.groupClickListener = new PositionClickListener(this, 1);
      // Replaces the -1 initial flags with only the full-rebind bit, so the first pass reads every
      // field and attaches the click listener.
      invalidateAll();
   }

   @Override
   public void setGroup(FragmentRecentContacts.GroupItem contact) {
      updateRegistration(4, contact);
      this.contactHandler = contact;
      synchronized(this) {
         // Bit 4 covers every mask used in executeBindings(), so a new item re-reads all four LiveData fields.
         this.dirtyFlags |= 16L;
      }

      // Property id 2 matches the only variable id setVariable() accepts.
      this.notifyPropertyChanged(2);
      requestRebind();
   }

   @Override
   public final void onItemClick(int position, View view) {
      // The position argument is ignored; nothing happens unless a group item and the clicked view
      // are both non-null.
      FragmentRecentContacts.GroupItem handler = this.contactHandler;
      boolean hasHandler = false;
      if (handler != null) {
         hasHandler = true;
      }

      if (hasHandler && view != null) {
         view.getId();
         view.getId();
         FragmentRecentContacts.RecentContactsViewModel viewModel = handler.getParentViewModel();
         String groupId = handler.getGroupId();
         HashMap map = new HashMap<>();
         // The login id is read from preferences on each click, with an empty string when none is
         // stored.
         map.put("login_id", PrefsHelper.getValue(viewModel.getMApplication(), "login_id", ""));
         map.put("groupId", groupId);
         map.put("source", 0);
         // The message carries three keys: login_id, groupId and source, and source is the Integer
         // 0.
         viewModel.sendMessageToContext("onGroupClick", map);
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the flags under the lock lets changes arriving during the pass set
      // fresh bits for another pass.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FragmentRecentContacts.GroupItem contactHandler = this.contactHandler;
      CharSequence name;
      String url;
      String avatar_placeholder;
      CharSequence charSequence;
      // Each of 49, 50, 52 and 56 combines one LiveData bit (1, 2, 4 or 8) with the item bit 16
      // and the full-rebind bit 32. Example: a getCount change sets dirtyFlags to 8; only 8 & 56
      // is non-zero, so just nameView's text is refreshed.
      if ((dirtyFlags & 63L) != 0L) {
         if ((dirtyFlags & 49L) != 0L) {
            LiveData title = null;
            if (contactHandler != null) {
               title = contactHandler.getName();
            }

            // Registers the current getName LiveData as local field 0 so its changes reach
            // onFieldChange(0, ...); with no item it registers null and the name becomes null.
            updateLiveDataRegistration(0, title);
            if (title != null) {
               name = (CharSequence)title.getValue();
            } else {
               name = null;
            }
         } else {
            name = null;
         }

         if ((dirtyFlags & 50L) != 0L) {
            LiveData profile = null;
            if (contactHandler != null) {
               profile = contactHandler.getAvatar();
            }

            updateLiveDataRegistration(1, profile);
            if (profile != null) {
               url = (String)profile.getValue();
            } else {
               url = null;
            }
         } else {
            url = null;
         }

         if ((dirtyFlags & 52L) != 0L) {
            LiveData avatarPlaceholderLive = null;
            if (contactHandler != null) {
               // getImage() feeds avatarView, while getAvatar() above feeds mboundView2.
               avatarPlaceholderLive = contactHandler.getImage();
            }

            updateLiveDataRegistration(2, avatarPlaceholderLive);
            if (avatarPlaceholderLive != null) {
               avatar_placeholder = (String)avatarPlaceholderLive.getValue();
            } else {
               avatar_placeholder = null;
            }
         } else {
            avatar_placeholder = null;
         }

         if ((dirtyFlags & 56L) != 0L) {
            LiveData contactNameLive = null;
            if (contactHandler != null) {
               // getCount() supplies the CharSequence shown in nameView.
               contactNameLive = contactHandler.getCount();
            }

            updateLiveDataRegistration(3, contactNameLive);
            if (contactNameLive != null) {
               charSequence = (CharSequence)contactNameLive.getValue();
            } else {
               charSequence = null;
            }
         } else {
            charSequence = null;
         }
      } else {
         // With no relevant bit set, all four values stay null, but no view below is updated in
         // that case either.
         charSequence = null;
         name = null;
         url = null;
         avatar_placeholder = null;
      }

      if ((dirtyFlags & 52L) != 0L) {
         BindingAdapters.loadImage(this.avatarView, avatar_placeholder);
      }

      if ((dirtyFlags & 32L) != 0L) {
         // Only the full-rebind bit re-attaches the listener, always the same object.
         this.rootLayout.setOnClickListener(this.groupClickListener);
      }

      if ((dirtyFlags & 50L) != 0L) {
         BindingAdapters.loadAvatar(this.mboundView2, url);
      }

      if ((dirtyFlags & 49L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView3, name);
      }

      if ((dirtyFlags & 56L) != 0L) {
         TextViewBindingAdapter.setText(this.nameView, charSequence);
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
         // Assigning just bit 5 is enough because it is in every mask executeBindings() tests.
         this.dirtyFlags = 32L;
      }

      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids 0-3 are the item's LiveData fields and id 4 is the item itself. Each maps to the
      // dirty bit of the same number, and true means a bit was set.
      switch(localFieldId) {
      case 0:
         return this.onChangeContactHandlerTitle((MutableLiveData)object, fieldId);
      case 1:
         return this.onChangeContactHandlerAvatarUrl((MutableLiveData)object, fieldId);
      case 2:
         return this.onChangeContactHandlerAvatarPlaceholder((MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeContactHandlerSubtitle((MutableLiveData)object, fieldId);
      case 4:
         return this.onChangeContactHandler((FragmentRecentContacts.GroupItem)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeContactHandlerTitle(MutableLiveData object, int fieldId) {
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

   private boolean onChangeContactHandlerAvatarUrl(MutableLiveData object, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onChangeContactHandlerAvatarPlaceholder(MutableLiveData object, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   private boolean onChangeContactHandlerSubtitle(MutableLiveData object, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
   }

   private boolean onChangeContactHandler(FragmentRecentContacts.GroupItem object, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            // Bit 16 is in all four LiveData masks, so an item change refreshes every value view
            // but not the click listener.
            this.dirtyFlags |= 16L;
            return true;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only id 2, the group item, is bound; other ids return false. A non-null value of another
      // type fails the cast.
      if (2 != variableId) {
         handled = false;
      } else {
         this.setGroup((FragmentRecentContacts.GroupItem)variable);
      }

      return handled;
   }
}
