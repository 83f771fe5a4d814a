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
  public final CircleImageView mboundView2;
  public final RecyclerViewDisabledToScroll mboundView5;
  public final TextView mboundView6;
  public final TextView mboundView7;
  /**
   * No mboundView8 exists. Indexes with no field belong to views that were not stored.
   */
  public final TextView mboundView9;

  public ConsultationOverviewBinding5(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView mboundView2, ConstraintLayout container,
      RecyclerViewDisabledToScroll mboundView51, TextView mboundView6, TextView mboundView7,
      TextView mboundView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView2 = mboundView2;
    // The parameter mboundView51 fills mboundView5. The extra digit only keeps the parameter name
    // separate and points to the same view.
    this.mboundView5 = mboundView51;
    this.mboundView6 = mboundView6;
    this.mboundView7 = mboundView7;
    this.mboundView9 = mboundView9;
  }

  public ActivityConsultationOverview.ConsultationItemViewModel getHandler() {
      return handler;
  }

  /**
   * Subclasses bind the consultation item view model; mboundView5 is a recycler view that does not
   * scroll itself.
   */
  public abstract void setHandler(
      ActivityConsultationOverview.ConsultationItemViewModel handler);
}
