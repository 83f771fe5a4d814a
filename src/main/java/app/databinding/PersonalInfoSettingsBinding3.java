/*
 * Abstract binding base for a settings layout. It holds an included HeaderBarBinding, a
 * CircleImageView avatar, nine RelativeLayout rows, a SwitchView, two stored value TextViews and a
 * VerticalNestedScrollView. It also has a public nullable PersonalInfoViewModel handler.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings.PersonalInfoViewModel;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.SwitchView;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

public abstract class PersonalInfoSettingsBinding3 extends ViewDataBinding {

  @Nullable
  public final HeaderBarBinding headerCommon;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final RelativeLayout rowSix;

  @NonNull
  public final RelativeLayout rowSeven;

  @NonNull
  public final RelativeLayout rowEight;

  @NonNull
  public final RelativeLayout rowNine;

  @Nullable
  public final SwitchView switchView;

  @NonNull
  public final TextView valueOne;

  @Nullable
  public final TextView valueTwo;

  @NonNull
  public final VerticalNestedScrollView scrollView;

  /**
   * The nine rows share one type, so a subclass must keep the argument order exactly; swapping two
   * rows compiles and binds the wrong row.
   */
  public PersonalInfoSettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBarBinding headerCommon, CircleImageView avatarView, RelativeLayout rowOne,
      RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour,
      RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout rowSeven,
      RelativeLayout rowEight, RelativeLayout rowNine, SwitchView switchView, TextView valueOne,
      TextView valueTwo, TextView valueThree, VerticalNestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCommon = headerCommon;
    this.avatarView = avatarView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.switchView = switchView;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.scrollView = scrollView;
  }

  /**
   * Not set by the constructor and not final, so handler is null until assigned.
   */
  @Nullable
  public PersonalInfoViewModel handler;
}
