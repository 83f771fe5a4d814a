/*
 * Abstract binding for a single value row. It keeps one text view and an auth item model;
 * subclasses store the model in setViewModel, and callers read it through getViewModel, which
 * returns null before the first set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings2.AuthItem;

public abstract class PersonalInfoBinding extends ViewDataBinding {
    protected AuthItem viewModel;
    @NonNull
    public final TextView valueText;

    public PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    public AuthItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable AuthItem viewModel);
}
