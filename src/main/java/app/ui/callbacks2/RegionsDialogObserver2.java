/*
 * Shows or hides the region wheel picker from a Boolean signal. On the first true value it clears
 * both wheels, builds the double-wheel dialog through WheelPickerDialogFactory and fills the left
 * wheel with province names in the view model's order. It then selects the stored region code and
 * caches the binding on the activity. Every value is then forwarded to the picker's showDialog.
 */
package app.ui.callbacks2;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

import java.util.ArrayList;

import app.databinding.DoubleWheelBinding;
import app.dialog3.WheelPickerDialogFactory;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class RegionsDialogObserver2 implements Observer {
    public final ActivityRegions activity;

    public RegionsDialogObserver2(ActivityRegions activityRegions) {
        this.activity = activityRegions;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityRegions activityRegions = this.activity;
        Boolean bool = (Boolean) obj;
        ActivityRegions.RegionsViewModel viewModel = activityRegions.getViewModel();
        if (Boolean.TRUE.equals(bool) && activityRegions.getWheelDialogBinding() == null) {
            // Clearing both wheels first means the left wheel ends up holding only the province
            // names added below.
            viewModel.getCityPicker().getLeftWheelValues().clear();
            viewModel.getCityPicker().getRightWheelValues().clear();
            ViewDataBinding binding = new WheelPickerDialogFactory(viewModel.getCityPicker(), activityRegions).getBinding();
            DoubleWheelBinding doubleWheelBinding = (DoubleWheelBinding) binding;
            ArrayList<ActivityRegions.Province> arrayList = viewModel.getProvinces();
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (ActivityRegions.Province province : arrayList) {
                arrayList2.add(province.getName());
            }
            viewModel.getCityPicker().getLeftWheelValues().addAll(arrayList2);
            // selectRegion is called only after the left wheel has been filled.
            viewModel.selectRegion(viewModel.getRegionCode());
            activityRegions.setWheelDialogBinding(doubleWheelBinding);
        }
        viewModel.getCityPicker().showDialog.setValue(bool);
    }
}
