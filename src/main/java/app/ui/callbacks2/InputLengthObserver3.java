/*
 * Enables label2 only while the observed text has at least five characters. Null or "abcd"
 * disables it, and "abcde" enables it.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import androidx.lifecycle.Observer;

public final class InputLengthObserver3 implements Observer {
  public InputLengthObserver3(ProfileEditBinding b) {
    binding = b;
  }

  @Override
  public final void onChanged(Object o) {
    CharSequence s = (CharSequence) o;
    binding.label2.setEnabled(s != null && s.length() >= 5);
  }

  public final ProfileEditBinding binding;
}
