/*
 * Binds a layout that contains three divider views and exposes them as final fields once the
 * data-binding base has been set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    /**
     * The first three View parameters map in order to firstDivider, secondDivider and
     * thirdDivider. All three share the type View, so the compiler will not catch a swap at the
     * call site.
     */
    public DividerBinding(Object _bindingComponent, View _root, int _localFieldCount, View firstDivider, View secondDivider, View thirdDivider, TextView titleText, ImageView titleImage, ImageView switchButton, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
}
