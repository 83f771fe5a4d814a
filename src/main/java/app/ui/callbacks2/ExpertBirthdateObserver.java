/*
 * Opens or closes the birthdate picker on the expert identification screen when an observed
 * Boolean changes. The first time the value is true and no double-wheel binding is stored yet, it
 * fills the dialog's left wheel with years and its right wheel with months. It then builds the
 * dialog binding through WheelPickerDialogFactory, preselects the stored birthdate or a date about
 * 20 years back, and stores the binding on the activity so later calls skip this setup. On every
 * call, true, false or null, the value is then forwarded to the dialog's showDialog.
 */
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

public final class ExpertBirthdateObserver implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertBirthdateObserver(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityExpertIdentification activity = this.activity;
        Boolean show = (Boolean) obj;
        ActivityExpertIdentification.ExpertIdentificationViewModel viewModel = activity.getViewModel();
        // Setup runs only while getDoubleWheelBinding() is null. Once setDoubleWheelBinding runs
        // at the end, the wheels keep their first lists.
        if (Boolean.TRUE.equals(show) && activity.getDoubleWheelBinding() == null) {
            // Clearing first keeps a repeated setup from doubling the wheel lists.
            viewModel.getBirthdateDialog().getLeftWheelValues().clear();
            viewModel.getBirthdateDialog().getRightWheelValues().clear();
            ViewDataBinding binding = new WheelPickerDialogFactory(viewModel.getBirthdateDialog(), activity).getBinding();
            DoubleWheelBinding dialogBinding = (DoubleWheelBinding) binding;
            Date date = TextHelper.newDate("yyyy", "pattern", System.currentTimeMillis());
            String currentYearText = new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
            // Parsing the formatted "yyyy" text gives the current year as an int for the year
            // arithmetic below.
            int currentYear = Integer.parseInt(currentYearText);
            ArrayList years = new ArrayList<>();
            ArrayList months = new ArrayList<>();
            // The last 101 years and the months 1..12
            for (int offset = 0; offset <= 100; offset++) {
                // Months share the year loop: offsets 1 to 12 each add one entry, while every one
                // of the 101 passes adds a year. If the current year is Y, the years run from Y
                // down to Y-100.
                if (1 <= offset && offset <= 12) {
                    months.add(offset + "\u6708");
                }
                years.add(currentYear - offset + "\u5e74");
            }
            viewModel.getBirthdateDialog().getLeftWheelValues().addAll(years);
            viewModel.getBirthdateDialog().getRightWheelValues().addAll(months);
            Integer birthdate = viewModel.getBirthdateSeconds();
            Long birthdateMillis;
            if (birthdate == null) {
                birthdateMillis = null;
            } else {
                // Seconds are multiplied as a long, so values above about 2147483 seconds do not
                // overflow int.
                birthdateMillis = birthdate.intValue() * 1000L;
            }
            long selectedMillis;
            // 630720000000 ms is 7300 days, that is 20 times 365, so leap days are not counted.
            if (birthdateMillis == null) {
                // Without a stored birthdate, preselect a date 20 years back
                selectedMillis = System.currentTimeMillis() - 630720000000L;
            } else {
                selectedMillis = birthdateMillis;
            }
            Date yearDate = TextHelper.newDate("yyyy\u5e74", "pattern", selectedMillis);
            // Year and month are formatted with the same suffixes that were appended when the
            // wheels were filled, so a plain string compare finds the matching entry.
            String yearText = new SimpleDateFormat("yyyy\u5e74", Locale.getDefault()).format(yearDate);
            Date monthDate = new Date(selectedMillis);
            String monthText = new SimpleDateFormat("M\u6708", Locale.getDefault()).format(monthDate);
            int yearCount = viewModel.getBirthdateDialog().getLeftWheelValues().size();
            // The first match wins. If the year falls outside the 101-year range,
            // setSavedFirstIndex is not called here.
            for (int i = 0; i < yearCount; i++) {
                if (yearText.equals(viewModel.getBirthdateDialog().getLeftWheelValues().get(i))) {
                    viewModel.getBirthdateDialog().setSavedFirstIndex(i);
                    break;
                }
            }
            int monthCount = viewModel.getBirthdateDialog().getRightWheelValues().size();
            for (int i = 0; i < monthCount; i++) {
                if (monthText.equals(viewModel.getBirthdateDialog().getRightWheelValues().get(i))) {
                    viewModel.getBirthdateDialog().setSavedSecondIndex(i);
                    break;
                }
            }
            // The size checks keep setCurrentItem from running on an empty wheel.
            if (viewModel.getBirthdateDialog().getLeftWheelValues().size() > 0) {
                dialogBinding.firstWheel.setCurrentItem(viewModel.getBirthdateDialog().getSavedFirstIndex());
            }
            // A cyclic month wheel follows the last month with the first one again.
            dialogBinding.secondWheel.setCyclic(true);
            if (viewModel.getBirthdateDialog().getRightWheelValues().size() > 0) {
                dialogBinding.secondWheel.setCurrentItem(viewModel.getBirthdateDialog().getSavedSecondIndex());
            }
            activity.setDoubleWheelBinding(dialogBinding);
        }
        viewModel.getBirthdateDialog().showDialog.setValue(show);
    }
}
