/*
 * Copies the student identification screen's gender-picker visibility into its dialog view model.
 * On the first true value it builds the dialog through RecyclerDialogFactory and stores the
 * binding as the activity's dialog host.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ConstraintListBinding;
import app.dialog3.RecyclerDialogFactory;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

import kotlin.jvm.internal.Intrinsics;

/**
 * 学生身份认证界面弹窗的显示状态观察者，首次显示时创建弹窗
 **/
public final class StudentIdentificationObserver3 implements Observer<Object> {
    public final ActivityStudentIdentification activity;

    public StudentIdentificationObserver3(ActivityStudentIdentification activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _argument) {
        ActivityStudentIdentification this$0=activity;
        Boolean it=(Boolean) _argument;
        // The dialog is built only for Boolean.TRUE with no host stored yet, so repeated true
        // values reuse the first binding.
        if (Intrinsics.areEqual(it,Boolean.TRUE)&&this$0.getDialogHost() == null){
            ActivityStudentIdentification.IdentificationViewModel viewModel0 =this$0.getViewModel();
            RecyclerDialogFactory factory0 =new RecyclerDialogFactory(viewModel0.getGenderPickerDialog(),this$0);
            this$0.setDialogHost((ConstraintListBinding)factory0.getBinding());
        }
        ActivityStudentIdentification.IdentificationViewModel viewModel1=this$0.getViewModel();
        // Forwarded for every value, including null, after any creation above.
        viewModel1.getGenderPickerDialog().showDialog.setValue(it);
    }
}
