package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.nim.business.session.activity.FooterViewModel;

/**
 * Abstract footer binding with a left and right image slot, a title and a divider, bound to a
 * FooterViewModel.
 */
public abstract class FooterBinding extends ViewDataBinding {
    protected FooterViewModel footerViewModel;
    public final ImageView imgFooterLeft;
    public final ImageView imgFooterRight;
    public final LinearLayout layoutFooterLeft;
    public final LinearLayout layoutFooterRight;
    public final TextView txtFooterTitle;
    public final View viewFooterDivider;

    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         ImageView imgFooterLeft, ImageView imgFooterRight,
                         LinearLayout layoutFooterLeft, LinearLayout layoutFooterRight,
                         TextView txtFooterTitle, View viewFooterDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFooterLeft = imgFooterLeft;
        this.imgFooterRight = imgFooterRight;
        this.layoutFooterLeft = layoutFooterLeft;
        this.layoutFooterRight = layoutFooterRight;
        this.txtFooterTitle = txtFooterTitle;
        this.viewFooterDivider = viewFooterDivider;
    }

    public FooterViewModel getFooter() {
        return footerViewModel;
    }

    /**
     * Subclasses store the footer model and schedule a rebind.
     */
    public abstract void setFooter(FooterViewModel footer);
}
