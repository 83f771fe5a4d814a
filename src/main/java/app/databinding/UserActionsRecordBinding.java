package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecord;

/**
 * Binding base for one record row. The outer container is passed in but not stored; rootLayout
 * holds the inner layout.
 */
public abstract class UserActionsRecordBinding extends ViewDataBinding {
    protected ActivityUserActionsRecord.RecordItemViewModel handler;
  public final ConstraintLayout rootLayout;
  public final ImageView iconFirst;
  public final ImageView iconSecond;
  public final ImageView iconThird;
  public final ImageView iconFourth;
  public final ImageView iconFifth;
  public final RelativeLayout container;
  public final Space spacer;
  public final TextView dateText;
  public final TextView timeText;
  public final TextView nameText;
  public final TextView typeText;
  public final TextView statusText;

  public UserActionsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout mboundView01, ImageView picFirst,
      ImageView picSecond, ImageView picThird, ImageView picFourth, ImageView picFifth,
      RelativeLayout name, Space space, TextView date, TextView unitName, TextView operatorName,
      TextView operate, TextView orderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter mboundView01 fills rootLayout, not the root.
    this.rootLayout = mboundView01;
    // The five pictures fill iconFirst to iconFifth in order, first to fifth, so reordering
    // the parameters would swap images.
    this.iconFirst = picFirst;
    this.iconSecond = picSecond;
    this.iconThird = picThird;
    this.iconFourth = picFourth;
    this.iconFifth = picFifth;
    this.container = name;
    this.spacer = space;
    this.dateText = date;
    this.timeText = unitName;
    this.nameText = operatorName;
    this.typeText = operate;
    // orderStatus is stored in statusText. Index 8 has no field, so the text views run 4 to 7 and
    // then 9.
    this.statusText = orderStatus;
  }

  public ActivityUserActionsRecord.RecordItemViewModel getHandler() {
      return handler;
  }

  /**
   * Subclasses bind the record view model across all of these views.
   */
  public abstract void setHandler(ActivityUserActionsRecord.RecordItemViewModel handler);
}
