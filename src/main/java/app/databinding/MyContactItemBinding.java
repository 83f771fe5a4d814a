/*
 * Keeps two side container layouts and a name text view of one layout, and exposes its item
 * through a getter and an abstract setter implemented by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

public abstract class MyContactItemBinding extends ViewDataBinding {
  protected ActivityMyContact.ContactHeaderItem myContactHandler;

  public final RelativeLayout leftLayout;

  public final TextView nameView;

  public final RelativeLayout rightLayout;

  /**
   * The two RelativeLayout arguments are positional, left then right; swapping them compiles but
   * mixes up leftLayout and rightLayout.
   */
  public MyContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView, RelativeLayout leftLayout,
      RelativeLayout rightLayout, TextView nameView, TextView leftTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.nameView = nameView;
  }

  public ActivityMyContact.ContactHeaderItem getMyContact() {
      return myContactHandler;
  }

  public abstract void setMyContact(
      ActivityMyContact.ContactHeaderItem myContactHandler);
}
