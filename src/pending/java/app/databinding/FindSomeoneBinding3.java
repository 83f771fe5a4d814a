package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Binding for a find-someone row: avatar, label, name with price, subject with period and a
 * divider.
 */
public abstract class FindSomeoneBinding3 extends ViewDataBinding {
  public FragmentFindSomeone.FindSomeoneViewModel2 item;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView namePriceText;

  @NonNull
  public final TextView subjectPeriodText;

  @NonNull
  public final View lineItem;

  /**
   * All five views are stored as given.
   */
  public FindSomeoneBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, TextView labelText, TextView namePriceText, TextView subjectPeriodText,
      View lineItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.labelText = labelText;
    this.namePriceText = namePriceText;
    this.subjectPeriodText = subjectPeriodText;
    this.lineItem = lineItem;
  }
}
