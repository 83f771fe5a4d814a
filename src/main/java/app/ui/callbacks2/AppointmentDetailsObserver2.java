package app.ui.callbacks2;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppointmentDetailsBinding3;
import app.dialog2.BaseDialog;
import app.ui.decoration.SpaceItemDecoration;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * 预约详情界面弹窗的显示状态观察者，首次显示时创建弹窗
 **/
public final class AppointmentDetailsObserver2 implements Observer<Object> {
    /**
     * Observes the abort-appointment dialog's show flag and builds that dialog lazily.
     */
    public final ActivityAppointmentDetails activity;

    public AppointmentDetailsObserver2(ActivityAppointmentDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _argument) {
        ActivityAppointmentDetails this$0=activity;
        Boolean it=(Boolean)_argument;
        if(Intrinsics.areEqual(it,Boolean.TRUE)){
            // toolbarBinding doubles as the "dialog already built" marker. It is assigned below,
            // so the dialog, its observers and its list setup run once per activity instance.
            // Without this check, repeated shows would stack duplicate observers and decorations.
            if(this$0.toolbarBinding==null){
                ActivityAppointmentDetails.CloseDialogItem dialogViewModel0 =((ActivityAppointmentDetails.AppointmentDetailsViewModel)this$0.getViewModel()).getAbortDialogViewModel();
                BaseDialog.DefaultBuilder<ActivityAppointmentDetails.CloseDialogItem> builder0=new BaseDialog.DefaultBuilder<>(dialogViewModel0,this$0);
                ViewDataBinding binding3=builder0.getBinding();
                AppointmentDetailsBinding3 binding0=(AppointmentDetailsBinding3)binding3;
                binding0.toolbar.setViewModel(dialogViewModel0.getTitleBar());
                binding0.toolbar.setLifecycleOwner(this$0);
                // The dialog's events are observed with the activity as lifecycle owner, so they
                // stop with the activity.
                dialogViewModel0.isReasonMode().observe(this$0,new DialogClearInputObserver(binding0));
                dialogViewModel0.getOtherReason().observe(this$0,new AppointmentDetailsTextObserver(this$0,binding0));
                dialogViewModel0.getRequestType().observe(this$0,new AppointmentDetailsObserver4(this$0));
                this$0.toolbarBinding=binding0;
                RecyclerView list=binding0.recyclerView;
                Context context=this$0.getApplicationContext();
                androidx.databinding.ObservableArrayList<ActivityAppointmentDetails.ReasonItem> items=dialogViewModel0.getReasonItems();
                ActivityAppointmentDetails.SingleTextAdapter adapter=this$0.new SingleTextAdapter(context,items);
                list.setAdapter(adapter);
                list.setLayoutManager(new LinearLayoutManager(context));
                // Transparent divider colour, so the decoration only adds spacing.
                int divide=this$0.getResources().getColor(R.color.transparent);
                Context applicationContext=this$0.getApplicationContext();
                // Converts 20 dp to pixels for the current display density, e.g. 60 px at density
                // 3.0.
                int dp=support.binding.BindingAdapters.dp2px(applicationContext, 20.0);
                SpaceItemDecoration decoration=new SpaceItemDecoration(divide, dp);
                list.addItemDecoration(decoration);
            }
        }
        ActivityAppointmentDetails.AppointmentDetailsViewModel viewModel0 =(ActivityAppointmentDetails.AppointmentDetailsViewModel)this$0.getViewModel();
        ActivityAppointmentDetails.CloseDialogItem dialog1=viewModel0.getAbortDialogViewModel();
        // Forwarded on every change, including false, after the dialog is guaranteed to exist for
        // a true value.
        dialog1.showDialog.setValue(it);
    }
}
