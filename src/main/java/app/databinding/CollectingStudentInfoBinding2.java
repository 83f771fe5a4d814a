package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

/**
 * Binding base for the collecting-student-info layout. Several constructor parameters, such as the
 * two image views and the list view, are accepted but never stored, so they have no field here.
 */
public abstract class CollectingStudentInfoBinding2 extends ViewDataBinding {
    public ActivityCollectingStudentInfo.AppointmentTimeViewModel listener;
  public final View mboundView1;
  public final View mboundView3;
  public final View mboundView5;
  public final View mboundView7;
  public final RelativeLayout rlEndTime;
  public final TextView tvEndTimeEnd;
  public final RelativeLayout rlStartTime;
  public final TextView tvStartTimeEnd;
  public final TextView tvTimeChoose;

  public CollectingStudentInfoBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RelativeLayout administration,
      RecyclerView listView, ImageView imageView2, RelativeLayout investigate,
      TextView administrationTitle, TextView investigateTitle, TextView nameText,
      TextView scheduleTitle, View divider, View gradeDivider, View line, View schooling) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field suffixes follow layout binding order, not parameter order: divider goes to mboundView1
    // and the administration layout to rlEndTime.
    this.mboundView1 = divider;
    this.mboundView3 = gradeDivider;
    this.mboundView5 = line;
    this.mboundView7 = schooling;
    this.rlEndTime = administration;
    this.tvEndTimeEnd = administrationTitle;
    this.rlStartTime = investigate;
    // The investigate title is stored in tvStartTimeEnd and the schedule title in tvTimeChoose, so
    // renaming a parameter must not change which field it fills.
    this.tvStartTimeEnd = investigateTitle;
    this.tvTimeChoose = scheduleTitle;
  }
}
