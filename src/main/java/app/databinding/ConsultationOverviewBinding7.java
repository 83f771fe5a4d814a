/*
 * Abstract binding base holding a status TextView, a ProgressBar and a RatingViewModel handler,
 * read through getHandler and assigned through a setHandler that subclasses must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview.RatingViewModel;

public abstract class ConsultationOverviewBinding7 extends ViewDataBinding {

  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusView;

  public ConsultationOverviewBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.statusView = statusView;
  }

  public RatingViewModel getHandler() {
      return mHandler;
  }

  public abstract void setHandler(@Nullable
      RatingViewModel mHandler);

  @Nullable
  protected RatingViewModel mHandler;
}
