/*
 * Holds the views of one person entry: a masked avatar image, a name label and a phone label, with
 * a video model kept alongside. The constructor only stores the views. Subclasses apply the model
 * through the abstract setViewModel, and getViewModel returns what was stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class FindSomeoneBinding4 extends ViewDataBinding {
    public final MaskImageView avatar;
    public final TextView nameText;
    public final TextView phoneText;
    /**
     * Null until assigned; read back unchanged by getViewModel.
     */
    protected FragmentFindSomeone.TeacherVideoViewModel viewModel;

    public FindSomeoneBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , MaskImageView avatar, TextView nameText, TextView phoneText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    public FragmentFindSomeone.TeacherVideoViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(FragmentFindSomeone.TeacherVideoViewModel viewModel);
}
