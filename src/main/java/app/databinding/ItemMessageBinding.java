/*
 * Binds one group entry in a list. A group item view model supplies five LiveData values (avatar
 * URL, intro, a clicked flag, group name and member count), and executeBindings copies each into
 * its view: the avatar image, nameView, the enabled state of subtitleText, nameText and timeView.
 * The view model is registered as local field 4 and each LiveData under its own id, so a change to
 * one of them sets only its bit and the next pass updates only the views that depend on it. Clicks
 * on the root and on subtitleText both reach the view model with the clicked view's id.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.viewmodel.group.ContactViewModel;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;

public class ItemMessageBinding extends CircleAvatarBinding3 implements PositionClickListener.ClickHandler {
   /**
    * Bits: 1 avatar URL, 2 intro, 4 clicked flag, 8 group name, 16 view model replaced, 32 member
    * count, 64 full invalidate. Each mask in executeBindings is one data bit plus 16 and 64, for
    * example 0x52 for the intro.
    */
   public long mDirtyFlags = -1L;
   public final TextView nameView;
   public final TextView timeView;
   public final View.OnClickListener replyClickListener;
   public final View.OnClickListener likeClickListener;

   public ItemMessageBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
   }

   private ItemMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Local field count 6 covers the view model and its five LiveData values. The superclass
      // receives avatar, root, nameText and subtitleText from indexes 2, 0, 3 and 5, while indexes
      // 1 and 4 stay here as nameView and timeView.
      super(bindingComponent, view, 6, (CircleImageView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[5]);
      this.avatar.setTag(null);
      this.nameView = (TextView) bindings[1];
      this.nameView.setTag(null);
      this.timeView = (TextView) bindings[4];
      this.timeView.setTag(null);
      this.root.setTag(null);
      this.nameText.setTag(null);
      this.subtitleText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Source id 1 marks clicks on the root and id 2 marks clicks on subtitleText; onItemClick
      // handles both the same way.
      this.replyClickListener = new PositionClickListener(this, 1);
      this.likeClickListener = new PositionClickListener(this, 2);
      this.invalidateAll();
   }

   /**
    * Handles local id 2, the LiveData from isClicked, with bit 4. Like the other handlers, it sets
    * its bit only for a whole-object notification (field id 0) and otherwise returns false.
    */
   private boolean onChangeAvatarIsVerified(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Handles local id 0, the avatar LiveData, with bit 1.
    */
   private boolean onChangeAvatarUrl(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles local id 3, the group name LiveData, with bit 8.
    */
   private boolean onChangeGroupName(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Handles local id 1, the intro LiveData, with bit 2.
    */
   private boolean onChangeIntro(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Handles local id 5, the member count LiveData, with bit 32.
    */
   private boolean onChangeMemberCount(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Handles local id 4, the view model itself, with bit 16. That bit makes every LiveData be
    * fetched again.
    */
   private boolean onChangeUser(ContactViewModel.GroupItemViewModel user, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so changes made during this pass schedule
      // another one.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ContactViewModel.GroupItemViewModel user = this.mUser;
      CharSequence intro;
      boolean enabled;
      CharSequence groupName;
      CharSequence memberCount;
      String avatarUrl;
      // When no bit in 0x7f is set, all values default to null or false. Each block below
      // re-registers its LiveData so the listeners follow the current view model.
      if ((dirtyFlags & 0x7fL) != 0L) {
         if ((dirtyFlags & 0x51L) != 0L) {
            LiveData avatarData;
            if (user != null) {
               avatarData = user.getAvatar();
            } else {
               avatarData = null;
            }

            this.updateLiveDataRegistration(0, avatarData);
            if (avatarData != null) {
               avatarUrl = (String) avatarData.getValue();
            } else {
               avatarUrl = null;
            }
         } else {
            avatarUrl = null;
         }

         if ((dirtyFlags & 0x52L) != 0L) {
            LiveData introData;
            if (user != null) {
               introData = user.getIntro();
            } else {
               introData = null;
            }

            this.updateLiveDataRegistration(1, introData);
            if (introData != null) {
               intro = (CharSequence) introData.getValue();
            } else {
               intro = null;
            }
         } else {
            intro = null;
         }

         if ((dirtyFlags & 0x54L) != 0L) {
            LiveData clickedData;
            if (user != null) {
               clickedData = user.isClicked();
            } else {
               clickedData = null;
            }

            this.updateLiveDataRegistration(2, clickedData);
            // safeUnbox turns a missing or null Boolean into false, so subtitleText is disabled
            // unless the flag is true.
            enabled = ViewDataBinding.safeUnbox(clickedData != null ? (Boolean) clickedData.getValue() : null);
         } else {
            enabled = false;
         }

         if ((dirtyFlags & 0x58L) != 0L) {
            LiveData groupNameData;
            if (user != null) {
               groupNameData = user.getGroupName();
            } else {
               groupNameData = null;
            }

            this.updateLiveDataRegistration(3, groupNameData);
            if (groupNameData != null) {
               groupName = (CharSequence) groupNameData.getValue();
            } else {
               groupName = null;
            }
         } else {
            groupName = null;
         }

         // Member count uses local id 5 and bit 32, because id 4 belongs to the view model itself.
         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData memberCountData;
            if (user != null) {
               memberCountData = user.getMemberCount();
            } else {
               memberCountData = null;
            }

            this.updateLiveDataRegistration(5, memberCountData);
            if (memberCountData != null) {
               memberCount = (CharSequence) memberCountData.getValue();
            } else {
               memberCount = null;
            }
         } else {
            memberCount = null;
         }
      } else {
         memberCount = null;
         intro = null;
         groupName = null;
         enabled = false;
         avatarUrl = null;
      }

      if ((dirtyFlags & 0x51L) != 0L) {
         BindingAdapters.loadAvatar(this.avatar, avatarUrl);
      }

      if ((dirtyFlags & 0x52L) != 0L) {
         // The intro goes to nameView, while the group name goes to nameText further down.
         TextViewBindingAdapter.setText(this.nameView, intro);
      }

      if ((dirtyFlags & 0x70L) != 0L) {
         TextViewBindingAdapter.setText(this.timeView, memberCount);
      }

      // Bit 64 comes only from invalidateAll, so both listeners are attached on the first bind and
      // after full invalidates.
      if ((dirtyFlags & 0x40L) != 0L) {
         this.root.setOnClickListener(this.replyClickListener);
         this.subtitleText.setOnClickListener(this.likeClickListener);
      }

      if ((dirtyFlags & 0x58L) != 0L) {
         TextViewBindingAdapter.setText(this.nameText, groupName);
      }

      if ((dirtyFlags & 0x54L) != 0L) {
         this.subtitleText.setEnabled(enabled);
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
         this.mDirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     return localFieldId != 5 ? false : this.onChangeMemberCount((MutableLiveData) object, fieldId);
                  } else {
                     return this.onChangeUser((ContactViewModel.GroupItemViewModel) object, fieldId);
                  }
               } else {
                  return this.onChangeGroupName((MutableLiveData) object, fieldId);
               }
            } else {
               return this.onChangeAvatarIsVerified((MutableLiveData) object, fieldId);
            }
         } else {
            return this.onChangeIntro((MutableLiveData) object, fieldId);
         }
      } else {
         return this.onChangeAvatarUrl((MutableLiveData) object, fieldId);
      }
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      switch (sourceId) {
         case 1:
            ContactViewModel.GroupItemViewModel replyUser = this.mUser;
            if (replyUser != null && view != null) {
               view.getId();
               replyUser.onClick(view.getId());
            }
            break;
         case 2:
            ContactViewModel.GroupItemViewModel likeUser = this.mUser;
            if (likeUser != null && view != null) {
               view.getId();
               likeUser.onClick(view.getId());
            }
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (2 == variableId) {
         ContactViewModel.GroupItemViewModel user = (ContactViewModel.GroupItemViewModel) variable;
         this.updateRegistration(4, user);
         this.mUser = user;
         synchronized (this) {
            this.mDirtyFlags |= 16L;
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
