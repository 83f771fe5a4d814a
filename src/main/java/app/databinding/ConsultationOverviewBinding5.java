package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Binding base for one consultation item. The ConstraintLayout container is passed in but not
 * stored.
 */
public abstract class ConsultationOverviewBinding5 extends ViewDataBinding {
    protected ActivityConsultationOverview.ConsultationItemViewModel handler;
  public final CircleImageView avatar;
  public final RecyclerViewDisabledToScroll recyclerView;
  public final TextView nameText;
  public final TextView time;
  /**
   * No mboundView8 exists. Indexes with no field belong to views that were not stored.
   */
  public final TextView tutorText;

  public ConsultationOverviewBinding5(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, ConstraintLayout container,
      RecyclerViewDisabledToScroll mboundView51, TextView nameText, TextView time,
      TextView tutorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    // The parameter mboundView51 fills recyclerView. The extra digit only keeps the parameter name
    // separate and points to the same view.
    this.recyclerView = mboundView51;
    this.nameText = nameText;
    this.time = time;
    this.tutorText = tutorText;
  }

  public ActivityConsultationOverview.ConsultationItemViewModel getHandler() {
      return handler;
  }

  /**
   * Subclasses bind the consultation item view model; recyclerView is a recycler view that does not
   * scroll itself.
   */
  public abstract void setHandler(
      ActivityConsultationOverview.ConsultationItemViewModel handler);
}
