package app.ui.callbacks2;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.databinding.DoubleWheelBinding;
import app.dialog3.WheelPickerDialogFactory;
import app.text.TextHelper;

import androidx.lifecycle.Observer;

/**
 * Builds the birthdate wheel dialog once on first show, then toggles its visibility.
 */
public final class ExpertBirthdateObserver implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertBirthdateObserver(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityExpertIdentification activity = this.activity;
        Boolean show = (Boolean) obj;
        ActivityExpertIdentification.ExpertIdentificationViewModel viewModel =
                (ActivityExpertIdentification.ExpertIdentificationViewModel) activity.getViewModel();
        // The dialog is built only when shown and not already built; later changes just toggle the
        // flag.
        if (Boolean.TRUE.equals(show) && activity.birthdateDialogBinding == null) {
            viewModel.birthdateDialogViewModel.years.clear();
            viewModel.birthdateDialogViewModel.months.clear();
            ViewDataBinding binding = new WheelPickerDialogFactory(viewModel.birthdateDialogViewModel, activity).build2();
            DoubleWheelBinding dialogBinding = (DoubleWheelBinding) binding;
            Date date = TextHelper.newDate("yyyy", "pattern", System.currentTimeMillis());
            String currentYearText = new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
            int currentYear = Integer.parseInt(currentYearText);
            ArrayList years = new ArrayList<>();
            ArrayList months = new ArrayList<>();
            // The last 101 years and the months 1..12
            for (int offset = 0; offset <= 100; offset++) {
                if (1 <= offset && offset <= 12) {
                    months.add(offset + "\u6708");
                }
                years.add(currentYear - offset + "\u5e74");
            }
            viewModel.birthdateDialogViewModel.years.addAll(years);
            viewModel.birthdateDialogViewModel.months.addAll(months);
            Integer birthdate = viewModel.birthdate;
            Long birthdateMillis;
            if (birthdate == null) {
                birthdateMillis = null;
            } else {
                // The stored birthdate is in seconds and is scaled to milliseconds.
                birthdateMillis = birthdate.intValue() * 1000L;
            }
            long selectedMillis;
            if (birthdateMillis == null) {
                // Without a stored birthdate, preselect a date 20 years back
                selectedMillis = System.currentTimeMillis() - 630720000000L;
            } else {
                selectedMillis = birthdateMillis;
            }
            Date yearDate = TextHelper.newDate("yyyy\u5e74", "pattern", selectedMillis);
            String yearText = new SimpleDateFormat("yyyy\u5e74", Locale.getDefault()).format(yearDate);
            Date monthDate = new Date(selectedMillis);
            String monthText = new SimpleDateFormat("M\u6708", Locale.getDefault()).format(monthDate);
            int yearCount = viewModel.birthdateDialogViewModel.years.size();
            // If the year is not in the list, the previous index is kept.
            for (int i = 0; i < yearCount; i++) {
                if (yearText.equals(viewModel.birthdateDialogViewModel.years.get(i))) {
                    viewModel.birthdateDialogViewModel.yearIndex = i;
                    break;
                }
            }
            int monthCount = viewModel.birthdateDialogViewModel.months.size();
            for (int i = 0; i < monthCount; i++) {
                if (monthText.equals(viewModel.birthdateDialogViewModel.months.get(i))) {
                    viewModel.birthdateDialogViewModel.monthIndex = i;
                    break;
                }
            }
            if (viewModel.birthdateDialogViewModel.years.size() > 0) {
                dialogBinding.yearWheel.setCurrentItem(viewModel.birthdateDialogViewModel.yearIndex);
            }
            // Months wrap around; years do not.
            dialogBinding.monthWheel.setCyclic(true);
            if (viewModel.birthdateDialogViewModel.months.size() > 0) {
                dialogBinding.monthWheel.setCurrentItem(viewModel.birthdateDialogViewModel.monthIndex);
            }
            // Storing the binding marks the dialog as built for later events.
            activity.birthdateDialogBinding = dialogBinding;
        }
        viewModel.birthdateDialogViewModel.showDialog.setValue(show);
    }
}
