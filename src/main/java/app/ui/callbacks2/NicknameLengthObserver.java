/*
 * Applies a maximum length to the introduction input from an observed integer, replacing any
 * filters already on the field.
 */
package app.ui.callbacks2;

import android.text.InputFilter;

import app.databinding.EditIntroductionBinding;

import com.welvefen.ddstudy.android.activity.ActivityEditIntroductionOrNickname;

public final class NicknameLengthObserver implements androidx.lifecycle.Observer {
  public final ActivityEditIntroductionOrNickname activity;

  public NicknameLengthObserver(ActivityEditIntroductionOrNickname activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Integer maxLength = (Integer) o;
    // Null or negative clears all filters, so the length is unlimited. Zero is kept and allows no
    // characters; e.g. 20 caps input at 20 characters.
    if (maxLength != null && maxLength.intValue() >= 0) {
      ((EditIntroductionBinding) activity.getBinding()).introductionInput
          .setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
    } else {
      ((EditIntroductionBinding) activity.getBinding()).introductionInput
          .setFilters(new InputFilter[0]);
    }
  }
}
