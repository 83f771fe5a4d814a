/*
 * Holds the views of one contact row, a round avatar image and a name label, along with the row's
 * item model. Subclasses decide in setViewModel how the model reaches those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.nim.business.ait.selector.AitContactSelectorActivity;

public abstract class AitContactItemBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView nameText;
    /**
     * Java starts this field as null; getViewModel returns whatever was last assigned, unchanged.
     */
    protected AitContactSelectorActivity.ItemViewModel viewModel;

    public AitContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar, TextView nameText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
    }

    public AitContactSelectorActivity.ItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(AitContactSelectorActivity.ItemViewModel viewModel);
}
