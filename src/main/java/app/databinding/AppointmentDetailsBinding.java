/*
 * Holds typed references to the views of an appointment details screen and a public slot for its
 * AppointmentDetailsViewModel, so callers reach views without looking them up by id. The class is
 * abstract and has no setter or bind logic of its own. A subclass passes every view through the
 * constructor. Each stored view reference is final, so the set of views is fixed once the object
 * is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class AppointmentDetailsBinding extends ViewDataBinding {
  /**
   * Public and mutable, with no setter here, so writing it directly marks nothing dirty and
   * requests no rebind; it starts as null.
   */
  public ActivityAppointmentDetails.AppointmentDetailsViewModel mItem;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final HeaderBarBinding headerView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerViewDisabledToScroll memberList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleAltView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleAltView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView ownerView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final TextView headerText;

  /**
   * Two guidelines, constraintLayout2 and the relative1, relative2 and relativeAggregation layouts
   * are accepted but not stored; headerLayout, in lower case, is the one kept.
   */
  public AppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ConstraintLayout constraintLayout2, ConstraintLayout headerLayout,
      Guideline guidelineCenter, Guideline guidelineLeft, HeaderBarBinding headerView,
      ImageView statusIcon, RecyclerViewDisabledToScroll memberList, RecyclerView recyclerView,
      RelativeLayout relative1, RelativeLayout buttonsLayout, RelativeLayout relativeAggregation,
      RelativeLayout profileLayout, RelativeLayout relative2, SwipeRefreshLayout refreshLayout,
      TextView titleAltView, TextView titleView, TextView subtitleAltView, TextView subtitleView,
      TextView textDescription, TextView firstButton, TextView ownerView,
      TextView nicknameView, TextView tagView, TextView extraView, TextView headerText) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields by
    // it; the views are assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given with no null check, so the @NonNull markers hold only if
    // the caller passes real views.
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.statusIcon = statusIcon;
    this.memberList = memberList;
    this.recyclerView = recyclerView;
    this.buttonsLayout = buttonsLayout;
    this.profileLayout = profileLayout;
    this.refreshLayout = refreshLayout;
    this.titleAltView = titleAltView;
    this.titleView = titleView;
    this.subtitleAltView = subtitleAltView;
    this.subtitleView = subtitleView;
    this.textDescription = textDescription;
    this.firstButton = firstButton;
    this.ownerView = ownerView;
    this.nicknameView = nicknameView;
    this.tagView = tagView;
    this.extraView = extraView;
    this.headerText = headerText;
  }
}
