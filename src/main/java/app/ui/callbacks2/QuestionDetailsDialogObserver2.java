/*
 * Shows or hides the question details menu dialog as the observed Boolean changes. The first true
 * value builds its binding through a raw DefaultBuilder and keeps it in menuDialogBinding. Later
 * true values reuse it, and every value is passed to showDialog.
 */
package app.ui.callbacks2;

import app.databinding.ConstraintListBinding;
import app.dialog3.RecyclerDialogFactory;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import androidx.lifecycle.Observer;

public final class QuestionDetailsDialogObserver2 implements Observer {
  public QuestionDetailsDialogObserver2(ActivityQuestionDetails a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if(Boolean.TRUE.equals(show) && activity.menuDialogBinding == null) {
      activity.menuDialogBinding = (ConstraintListBinding)new BaseDialog.DefaultBuilder(activity.getViewModel().getMenuDialog(), activity).getBinding();
    }
    activity.getViewModel().getMenuDialog().showDialog.setValue(show);

  }

  public final ActivityQuestionDetails activity;
}
