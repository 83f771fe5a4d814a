package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

/**
 * Binding for a question list row with count, texts and a divider line.
 */
public abstract class QuestionListBinding2 extends ViewDataBinding {
  protected ActivityQuestionList.QuestionItem item;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewLine;

  /**
   * linearTextContainer is accepted but not stored.
   */
  public QuestionListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearTextContainer, TextView tvCount, TextView tvSecond,
      TextView tvSubtitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvCount = tvCount;
    this.tvSecond = tvSecond;
    this.tvSubtitle = tvSubtitle;
    this.viewLine = viewLine;
  }

  public ActivityQuestionList.QuestionItem getItem() {
      return item;
  }

  /**
   * Subclasses store the question item and schedule a rebind.
   */
  public abstract void setItem(@Nullable ActivityQuestionList.QuestionItem item);
}
