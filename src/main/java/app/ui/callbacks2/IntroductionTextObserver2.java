/*
 * Enables the title bar's right-hand text on the introduction or nickname editor only while the
 * typed text differs from the text the screen started with.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityEditIntroductionOrNickname;

import java.util.Objects;

public final class IntroductionTextObserver2 implements androidx.lifecycle.Observer {
  public final ActivityEditIntroductionOrNickname activity;

  public IntroductionTextObserver2(ActivityEditIntroductionOrNickname activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    CharSequence text = (CharSequence) o;
    ActivityEditIntroductionOrNickname.IntroductionOrNicknameViewModel viewModel =
        (ActivityEditIntroductionOrNickname.IntroductionOrNicknameViewModel) activity.getViewModel();
    // Objects.equals treats a null initial text as differing from any typed string, e.g. initial
    // "Hi" with typed "Hi" disables, and typed "Hi!" enables.
    viewModel.getTitleBar().getRightTextIsEnabled().setValue(!Objects.equals(viewModel.getInitialText(), text.toString()));
  }
}
