/*
 * Abstract binding for a custom expression management screen, keeping an optional included header
 * binding and the expression list. The constructor does not store the add button it receives. The
 * expression view model is a public field with no accessors and starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityManageCustomExpressions.ExpressionViewModel;

public abstract class ManageExpressionsBinding extends ViewDataBinding {
    @Nullable
    public final HeaderBarBinding headerBinding;
    @NonNull
    public final RecyclerView expressionList;
    public ExpressionViewModel mViewModel;

    public ManageExpressionsBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding headerBinding, ImageView addButton, RecyclerView expressionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.expressionList = expressionList;
    }

}
