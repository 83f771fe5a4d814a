/*
 * Abstract binding for a rating form with a checkbox, a comment input, a rating bar, a tag list, a
 * submit container, five text views and an optional included header binding, all set once by a
 * subclass constructor. The rating dialog serves as the view model: subclasses store it through
 * setViewModel, and getViewModel returns it, or null before the first call. Every constructor
 * argument is kept in a field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.RatingDialog;

import com.welvefen.ddstudy.view.RatingBar;

public abstract class RatingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText commentInput;
    /**
     * The only nullable view reference here, so callers check it before use.
     */
    @Nullable
    public final HeaderBarBinding headerBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RelativeLayout submitLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView errorText;
    /**
     * Starts as null; getViewModel returns whatever a subclass last stored.
     */
    protected RatingDialog mViewModel;

    public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, EditText commentInput, HeaderBarBinding headerBinding, LinearLayout contentLayout, RatingBar ratingBar, RecyclerView tagList, RelativeLayout submitLayout, TextView titleText, TextView subtitleText, TextView hintText, TextView countText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.commentInput = commentInput;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.ratingBar = ratingBar;
        this.tagList = tagList;
        this.submitLayout = submitLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.countText = countText;
        this.errorText = errorText;
    }

    public RatingDialog getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so updating the views when the model changes is left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable RatingDialog mViewModel);
}
