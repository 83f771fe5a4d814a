/*
 * Abstract binding for an introduction editing layout, holding the text input and an included
 * header binding that a subclass constructor passes in. The view model is a public field with no
 * setter or getter here, so it is assigned directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityEditIntroduction.EditIntroductionViewModel;

public abstract class EditIntroductionBinding extends ViewDataBinding {
    @NonNull
    public final EditText introductionInput;
    @Nullable
    public final HeaderBarBinding headerBinding;
    public EditIntroductionViewModel viewModel;

    public EditIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText introductionInput, HeaderBarBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introductionInput = introductionInput;
        this.headerBinding = headerBinding;
    }

}
