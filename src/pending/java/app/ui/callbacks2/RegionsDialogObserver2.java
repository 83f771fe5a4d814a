package app.ui.callbacks2;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

import java.util.ArrayList;

import app.databinding.DoubleWheelBinding;
import app.dialog3.WheelPickerDialogFactory;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that fills the region wheel with province names once, then forwards the show flag.
 */
public final class RegionsDialogObserver2 implements Observer {
    public final ActivityRegions activity;

    public RegionsDialogObserver2(ActivityRegions activityRegions) {
        this.activity = activityRegions;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityRegions activityRegions = this.activity;
        Boolean bool = (Boolean) obj;
        int defaultValue = ActivityRegions.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activityRegions, "this$0");
        // Names and codes are cleared first so a rebuild never appends to stale entries.
        if (Intrinsics.areEqual((Object) bool, (Object) Boolean.TRUE) && activityRegions.wheelBinding == null) {
            ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).dialogViewModel.names.clear();
            ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).dialogViewModel.codes.clear();
            ViewDataBinding binding = new WheelPickerDialogFactory(((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).dialogViewModel, activityRegions).getBinding();
            Intrinsics.checkNotNullExpressionValue(binding, "Builder(viewModel.dialogViewModel,this)\n                .build2()");
            DoubleWheelBinding doubleWheelBinding = (DoubleWheelBinding) binding;
            ArrayList<ActivityRegions.Province> arrayList = ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).provinceList;
            ArrayList arrayList2 = new ArrayList();
            int index = 0;
            int size = arrayList.size();
            // An empty province list adds no names; otherwise names keep the list order.
            if (size > 0) {
                while (true) {
                    int next = index + 1;
                    arrayList2.add(arrayList.get(index).name);
                    if (next >= size) {
                        break;
                    }
                    index = next;
                }
            }
            ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).dialogViewModel.names.addAll(arrayList2);
            ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).select(((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).selectedCode);
            activityRegions.wheelBinding = doubleWheelBinding;
        }
        ((ActivityRegions.RegionsViewModel) activityRegions.getViewModel()).dialogViewModel.showDialog.setValue(bool);
    }
}
