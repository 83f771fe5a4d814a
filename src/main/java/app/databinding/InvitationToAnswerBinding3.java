/*
 * Holds a container, an answer list, a header layout and an empty-state text view. It keeps a
 * RecentContactsViewModel in a protected field, exposed through getItem and an abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;

public abstract class InvitationToAnswerBinding3 extends ViewDataBinding {
  protected ActivityInvitationToAnswer.RecentContactsViewModel item;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView emptyText;

  public InvitationToAnswerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView answerList, RelativeLayout headerLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.answerList = answerList;
    this.headerLayout = headerLayout;
    this.emptyText = emptyText;
  }

  /**
   * Returns the field's reference, which is null until a subclass assigns it.
   */
  public ActivityInvitationToAnswer.RecentContactsViewModel getItem() {
      return item;
  }

  /**
   * The signature accepts null, and what the views show in that case is up to the subclass.
   */
  public abstract void setItem(@Nullable ActivityInvitationToAnswer.RecentContactsViewModel item);
}
