/*
 * Holds a single avatar image view for an item, together with its image model. The abstract
 * setViewModel leaves it to subclasses to apply the model to the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

public abstract class AskSomeoneBinding3 extends ViewDataBinding {
    public final ImageView avatar;
    /**
     * Null until assigned; getViewModel returns it as is.
     */
    protected FragmentAskSomeone.ImageViewModel viewModel;

    public AskSomeoneBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

    public FragmentAskSomeone.ImageViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(FragmentAskSomeone.ImageViewModel viewModel);
}
