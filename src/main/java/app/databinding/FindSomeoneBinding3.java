/*
 * Holds an avatar, three text views and a separator view for one teacher entry, plus a public
 * TeacherArticleViewModel slot, with no setter or bind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class FindSomeoneBinding3 extends ViewDataBinding {
  /**
   * Public and not observed, so assigning it changes no view by itself.
   */
  public FragmentFindSomeone.TeacherArticleViewModel item;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View lineItem;

  public FindSomeoneBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, TextView nameText, TextView infoText, TextView actionText,
      View lineItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.infoText = infoText;
    this.actionText = actionText;
    this.lineItem = lineItem;
  }
}
