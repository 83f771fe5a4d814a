/*
 * Abstract binding for a footer with left and right image containers, a title and a divider,
 * holding a FooterViewModel behind getFooter and setFooter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.nim.business.session.activity.FooterViewModel;

public abstract class FooterBinding extends ViewDataBinding {
    /**
     * Protected so a concrete setFooter can store it; getFooter returns it as is, and it is null
     * until set.
     */
    protected FooterViewModel footerViewModel;
    public final ImageView imgFooterLeft;
    public final ImageView imgFooterRight;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextView titleText;
    public final View divider;

    /**
     * The left and right arguments come in same-typed pairs, so swapping them compiles but mirrors
     * the footer.
     */
    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         ImageView imgFooterLeft, ImageView imgFooterRight,
                         LinearLayout leftContainer, LinearLayout rightContainer,
                         TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFooterLeft = imgFooterLeft;
        this.imgFooterRight = imgFooterRight;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.divider = divider;
    }

    public FooterViewModel getFooter() {
        return footerViewModel;
    }

    public abstract void setFooter(FooterViewModel footer);
}
