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
  public final RelativeLayout mboundView10;
  public final TextView mboundView11;
  public final RelativeLayout mboundView12;
  public final TextView mboundView2;
  public final TextView mboundView4;

  public CollectingStudentInfoBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RelativeLayout administration,
      RecyclerView listView, ImageView imageView2, RelativeLayout investigate,
      TextView administrationTitle, TextView investigateTitle, TextView nameText,
      TextView scheduleTitle, View divider, View gradeDivider, View line, View schooling) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field suffixes follow layout binding order, not parameter order: divider goes to mboundView1
    // and the administration layout to mboundView10.
    this.mboundView1 = divider;
    this.mboundView3 = gradeDivider;
    this.mboundView5 = line;
    this.mboundView7 = schooling;
    this.mboundView10 = administration;
    this.mboundView11 = administrationTitle;
    this.mboundView12 = investigate;
    // The investigate title is stored in mboundView2 and the schedule title in mboundView4, so
    // renaming a parameter must not change which field it fills.
    this.mboundView2 = investigateTitle;
    this.mboundView4 = scheduleTitle;
  }
}
