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
 * Binding base for one record row. The outer container is passed in but not stored; mboundView1
 * holds the inner layout.
 */
public abstract class UserActionsRecordBinding extends ViewDataBinding {
    protected ActivityUserActionsRecord.RecordItemViewModel handler;
  public final ConstraintLayout mboundView1;
  public final ImageView mboundView10;
  public final ImageView mboundView11;
  public final ImageView mboundView12;
  public final ImageView mboundView13;
  public final ImageView mboundView14;
  public final RelativeLayout mboundView2;
  public final Space mboundView3;
  public final TextView mboundView4;
  public final TextView mboundView5;
  public final TextView mboundView6;
  public final TextView mboundView7;
  public final TextView mboundView9;

  public UserActionsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout mboundView01, ImageView picFirst,
      ImageView picSecond, ImageView picThird, ImageView picFourth, ImageView picFifth,
      RelativeLayout name, Space space, TextView date, TextView unitName, TextView operatorName,
      TextView operate, TextView orderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter mboundView01 fills mboundView1, not the root.
    this.mboundView1 = mboundView01;
    // The five pictures fill mboundView10 to mboundView14 in order, first to fifth, so reordering
    // the parameters would swap images.
    this.mboundView10 = picFirst;
    this.mboundView11 = picSecond;
    this.mboundView12 = picThird;
    this.mboundView13 = picFourth;
    this.mboundView14 = picFifth;
    this.mboundView2 = name;
    this.mboundView3 = space;
    this.mboundView4 = date;
    this.mboundView5 = unitName;
    this.mboundView6 = operatorName;
    this.mboundView7 = operate;
    // orderStatus is stored in mboundView9. Index 8 has no field, so the text views run 4 to 7 and
    // then 9.
    this.mboundView9 = orderStatus;
  }

  public ActivityUserActionsRecord.RecordItemViewModel getHandler() {
      return handler;
  }

  /**
   * Subclasses bind the record view model across all of these views.
   */
  public abstract void setHandler(ActivityUserActionsRecord.RecordItemViewModel handler);
}
