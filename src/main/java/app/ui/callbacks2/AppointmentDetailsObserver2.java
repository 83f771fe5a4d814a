/*
 * Reacts to the appointment details screen's dialog-visibility value. On the first true value it
 * builds the close dialog from the screen's abort-dialog view model, wires its observers and
 * reason list, and stores the binding on the activity. Every value, including false and null, is
 * then copied into that view model's showDialog. The activity's toolbarBinding field is the shared
 * state that limits creation to a single run.
 */
package app.ui.callbacks2;

import android.content.Context;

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
     * Owning screen, which supplies the view model, resources, lifecycle owner and the
     * toolbarBinding slot this observer fills.
     */
    public final ActivityAppointmentDetails activity;

    public AppointmentDetailsObserver2(ActivityAppointmentDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _argument) {
        Boolean it=(Boolean)_argument;
        if(Intrinsics.areEqual(it,Boolean.TRUE)){
            // A non-null toolbarBinding means the dialog was already built, so later true values
            // go straight to forwarding the visibility.
            if(activity.toolbarBinding==null){
                ActivityAppointmentDetails.CloseDialogItem dialogViewModel =((ActivityAppointmentDetails.AppointmentDetailsViewModel)activity.getViewModel()).getAbortDialogViewModel();
                BaseDialog.DefaultBuilder<ActivityAppointmentDetails.CloseDialogItem> builder=new BaseDialog.DefaultBuilder<>(dialogViewModel,activity);
                AppointmentDetailsBinding3 binding=(AppointmentDetailsBinding3)builder.getBinding();
                binding.toolbar.setViewModel(dialogViewModel.getTitleBar());
                binding.toolbar.setLifecycleOwner(activity);
                // These observers take the activity as lifecycle owner, so they follow the
                // screen's lifecycle rather than this observer's.
                dialogViewModel.isReasonMode().observe(activity,new DialogClearInputObserver(binding));
                dialogViewModel.getOtherReason().observe(activity,new AppointmentDetailsTextObserver(activity,binding));
                dialogViewModel.getRequestType().observe(activity,new AppointmentDetailsObserver4(activity));
                // Once this is stored, the guard above treats the dialog as built.
                activity.toolbarBinding=binding;
                RecyclerView list=binding.recyclerView;
                Context context=activity.getApplicationContext();
                androidx.databinding.ObservableArrayList<ActivityAppointmentDetails.ReasonItem> items=dialogViewModel.getReasonItems();
                ActivityAppointmentDetails.SingleTextAdapter adapter=activity.new SingleTextAdapter(context,items);
                list.setAdapter(adapter);
                list.setLayoutManager(new LinearLayoutManager(context));
                int divide=activity.getResources().getColor(R.color.transparent);
                Context applicationContext=activity.getApplicationContext();
                // 20 dp converted to pixels sets the gap between reason rows, which is drawn in
                // the transparent colour.
                int dp=support.binding.BindingAdapters.dp2px(applicationContext, 20.0);
                SpaceItemDecoration decoration=new SpaceItemDecoration(divide, dp);
                list.addItemDecoration(decoration);
            }
        }
        // Runs for every value after any creation above, so the binding already exists when
        // showDialog changes.
        ActivityAppointmentDetails.AppointmentDetailsViewModel viewModel =(ActivityAppointmentDetails.AppointmentDetailsViewModel)activity.getViewModel();
        ActivityAppointmentDetails.CloseDialogItem dialogViewModel=viewModel.getAbortDialogViewModel();
        dialogViewModel.showDialog.setValue(it);
    }
}
