/*
 * Sets the dialog's keyboardVisible flag to whether the watched text has at least 4 characters.
 * Nothing happens while the binding has no view model.
 */
package app.ui.callbacks2;

import app.databinding.EditTextBinding2;
import app.ui.dialog.TextInputDialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class InputLengthObserver2 implements Observer {
   public final EditTextBinding2 binding;


   @Override
   public final void onChanged(Object value) {
      EditTextBinding2 binding = this.binding;
      CharSequence text = (CharSequence) value;
      TextInputDialog dialog = binding.mViewModel;
      MutableLiveData state;
      // A missing view model leaves state null, which skips the update below.
      if (dialog == null) {
         state = null;
      } else {
         state = dialog.keyboardVisible;
      }

      if (state != null) {
         boolean enabled;
         label24: {
            // Null text counts as too short. For example, 3 characters give false, while 4 or more
            // give true.
            if (text != null) {
               int length = text.length();
               enabled = true;
               if (length >= 4) {
                  break label24;
               }
            }

            enabled = false;
         }

         state.setValue(enabled);
      }

   }

   public InputLengthObserver2(EditTextBinding2 binding) {
      this.binding = binding;
   }
}
