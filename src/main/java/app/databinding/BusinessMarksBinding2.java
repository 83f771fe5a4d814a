/*
 * Abstract binding for a search row with an input and a clear icon, both fixed at construction,
 * plus a contact-info item model that subclasses set through setViewModel and getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks.ContactInfoItem;

public abstract class BusinessMarksBinding2 extends ViewDataBinding {
    /**
     * Java's default is null, so getViewModel returns null before any setViewModel call.
     */
    protected ContactInfoItem mViewModel;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearButton;

    public BusinessMarksBinding2(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, ImageView clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

    public ContactInfoItem getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ContactInfoItem mViewModel);
}
