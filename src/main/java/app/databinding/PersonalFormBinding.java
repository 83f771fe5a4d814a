/*
 * Abstract binding base for a form layout with four CleanableEditText inputs, a FrameLayout input
 * container, an included HeaderBarBinding toolbar, an avatar ImageView, eight label TextViews and
 * four divider Views. The constructor stores each argument in the final field of the same name.
 * viewModel is a separate public, nullable FormViewModel slot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.forward.FormViewModel;

import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class PersonalFormBinding extends ViewDataBinding {

  @NonNull
  public final CleanableEditText nameInput;

  @NonNull
  public final CleanableEditText phoneInput;

  @NonNull
  public final CleanableEditText emailInput;

  @NonNull
  public final CleanableEditText codeInput;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Twenty view arguments follow the three superclass ones. Many share a type (four
   * CleanableEditText, eight TextView, four View), so a swapped argument still compiles and
   * quietly binds the wrong view.
   */
  public PersonalFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CleanableEditText nameInput, CleanableEditText phoneInput, CleanableEditText emailInput,
      CleanableEditText codeInput, FrameLayout inputContainer, HeaderBarBinding toolbar,
      ImageView avatarView, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView labelEight, View divider, View divider2, View divider3, View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.inputContainer = inputContainer;
    this.toolbar = toolbar;
    this.avatarView = avatarView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  /**
   * Unlike the views, viewModel is neither final nor set by the constructor, so it stays null
   * until code assigns it.
   */
  @Nullable
  public FormViewModel viewModel;
}
