/*
 * Abstract binding for a profile editing layout with a name input, an avatar image, three labels,
 * a value text and a divider, all set once by the constructor. The intro layout argument is
 * accepted but not kept. A dual-option dialog is held in the public mViewModel field, which has no
 * accessors and starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.DualOptionDialog;

public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView labelValue;
    public DualOptionDialog mViewModel;

    public ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameInput, ImageView avatarImage, LinearLayout intro, TextView label1, TextView label2, TextView label3, TextView labelValue, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.avatarImage = avatarImage;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.labelValue = labelValue;
        this.divider = divider;
    }

}
