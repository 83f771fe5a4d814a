// Stand-in for the unserved data-binding runtime (databinding-adapters): the View binding adapters that
// the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        // Unlike the library, this stub has no setBackgroundDrawable fallback below API 16.
        view.setBackground(drawable);
    }
}
