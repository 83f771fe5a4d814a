/*
 * Binds a question list row, made of an icon, count, title and subtitle texts and a divider, to a
 * QuestionItem kept in a protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

public abstract class QuestionListBinding2 extends ViewDataBinding {
  protected ActivityQuestionList.QuestionItem item;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  public QuestionListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout linearTextContainer, TextView countText, TextView titleText,
      TextView subtitleText, View divider) {
    // The linearTextContainer argument is not stored, so no field reaches that layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.countText = countText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public ActivityQuestionList.QuestionItem getItem() {
      return item;
  }

  /**
   * Nullable; getItem returns whatever the subclass stores in the protected field.
   */
  public abstract void setItem(@Nullable ActivityQuestionList.QuestionItem item);
}
