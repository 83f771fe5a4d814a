/*
 * Abstract binding for a recent-contacts screen that keeps a header bar binding, a contacts
 * container and its list, left and right layouts and an empty-state text view as final fields.
 * mPresenter can be reassigned and starts null, because the constructor never sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityForwardRecentContacts;

public abstract class ActivityForwardRecentContactsBinding extends ViewDataBinding {
   public ActivityForwardRecentContacts.ForwardRecentContactsViewModel mPresenter;
   public final HeaderBarBinding toolbarBinding;
   public final LinearLayout contactsLayout;
   public final RecyclerView contactsList;
   public final RelativeLayout leftLayout;
   public final RelativeLayout rightLayout;
   public final TextView emptyText;

   /**
    * Each view argument is stored unchanged after the superclass records the root and the local
    * field count.
    */
   public ActivityForwardRecentContactsBinding(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding toolbarBinding, LinearLayout contactsLayout, RecyclerView contactsList, RelativeLayout leftLayout, RelativeLayout rightLayout, TextView emptyText) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      this.contactsLayout = contactsLayout;
      this.contactsList = contactsList;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.emptyText = emptyText;
   }
}
