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

/**
 * Binding for the appointment details screen: header, status, member list, order fields and
 * pull-to-refresh.
 */
public abstract class AppointmentDetailsBinding extends ViewDataBinding {
  public ActivityAppointmentDetails.AppointmentDetailsViewModel mItem;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerViewDisabledToScroll memberList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeAction;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView freeCountText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderPlaceText;

  @NonNull
  public final TextView freightText;

  @NonNull
  public final TextView studentInfoText;

  @NonNull
  public final TextView subjectText;

  /**
   * Two guidelines, constraintLayout2 and the relative1, relative2 and relativeAggregation layouts
   * are accepted but not stored; constraintlayout, in lower case, is the one kept.
   */
  public AppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ConstraintLayout constraintLayout2, ConstraintLayout constraintlayout,
      Guideline guidelineCenter, Guideline guidelineLeft, HeaderBarBinding toolbar,
      ImageView statusIcon, RecyclerViewDisabledToScroll memberList, RecyclerView recyclerView,
      RelativeLayout relative1, RelativeLayout relativeAction, RelativeLayout relativeAggregation,
      RelativeLayout relativeConfirm, RelativeLayout relative2, SwipeRefreshLayout refreshLayout,
      TextView statusText, TextView orderNumText, TextView freeCountText, TextView originalPriceText,
      TextView orderTimeText, TextView orderTypeText, TextView orderStatusText,
      TextView orderPlaceText, TextView freightText, TextView studentInfoText, TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.constraintlayout = constraintlayout;
    this.toolbar = toolbar;
    this.statusIcon = statusIcon;
    this.memberList = memberList;
    this.recyclerView = recyclerView;
    this.relativeAction = relativeAction;
    this.relativeConfirm = relativeConfirm;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
    this.orderNumText = orderNumText;
    this.freeCountText = freeCountText;
    this.originalPriceText = originalPriceText;
    this.orderTimeText = orderTimeText;
    this.orderTypeText = orderTypeText;
    this.orderStatusText = orderStatusText;
    this.orderPlaceText = orderPlaceText;
    this.freightText = freightText;
    this.studentInfoText = studentInfoText;
    this.subjectText = subjectText;
  }
}
