/*
 * Prepares and shows the birthdate picker. On the first true value, while no view is stored
 * through setTitleBarView, it refills the year and month wheel lists and builds the double-wheel
 * binding. It then picks the year and month matching the view model's birthdate, or a default
 * about twenty years back, sets both wheels to them and stores the binding. Every value is then
 * passed to the picker's showDialog.
 */
package app.ui.callbacks2;

import app.databinding.DoubleWheelBinding;
import app.dialog3.WheelPickerDialogFactory;
import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;
import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StudentIdentificationBirthdateObserver implements Observer {
  public StudentIdentificationBirthdateObserver(ActivityStudentIdentification a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if(Boolean.TRUE.equals(show) && activity.getTitleBarView() == null) {
      // Both lists are cleared so that repeated setup does not add the labels twice.
      activity.getViewModel().getBirthdatePickerDialog().getLeftWheelValues().clear();
      activity.getViewModel().getBirthdatePickerDialog().getRightWheelValues().clear();
      DoubleWheelBinding b = (DoubleWheelBinding)new WheelPickerDialogFactory(activity.getViewModel().getBirthdatePickerDialog(), activity).getBinding();

      Date date = app.text.TextHelper.newDate("yyyy", "pattern", System.currentTimeMillis());
      String d = new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
      int year = Integer.parseInt(d);
      int y = year;
      // the current year and the 100 years before it, and the months 1 to 12
      for(int i = year -100; y-i>=0;y--){
        if(1 <= year-y && year-y <= 12){
          activity.getViewModel().getBirthdatePickerDialog().getRightWheelValues().add((year-y) +"月");
        }
        
        activity.getViewModel().getBirthdatePickerDialog().getLeftWheelValues().add(y +"年");
      }
      Integer birthday = activity.getViewModel().getBirthdate();
      // The birthdate is held in seconds. Turning it into a long before multiplying by 1000 keeps
      // large values from overflowing an int.
      Long ts = birthday == null ? null : birthday.longValue()*1000;

      // With no birthdate, the default is now minus 365*20 days, which is 630,720,000,000 ms. Leap
      // days are ignored, so this is about twenty years. The L suffix keeps the whole product in
      // long arithmetic.
      long timestamp = ts==null ? System.currentTimeMillis()-365L*20*24*60*60*1000 : ts.longValue();
      date = app.text.TextHelper.newDate("yyyy年", "pattern", timestamp);
      String y1 = new SimpleDateFormat("yyyy年", Locale.getDefault()).format(date);

      date = new Date(timestamp);
      String m = new SimpleDateFormat("M月", Locale.getDefault()).format(date);
      // The year wheel is searched for a label equal to the birthdate's year. If none matches, for
      // example a year older than the 100-year range, the year index keeps whatever value it had.
      int k = activity.getViewModel().getBirthdatePickerDialog().getLeftWheelValues().size();
      if(k >0){
        for(int i=0;i<k;i++) {
          if (activity.getViewModel().getBirthdatePickerDialog().getLeftWheelValues().get(i).equals(y1)) {
            activity.getViewModel().getBirthdatePickerDialog().setYearIndex(i);
            break;
          }
        }
      }
      k = activity.getViewModel().getBirthdatePickerDialog().getRightWheelValues().size();
      if(k >0){
        for(int i=0;i<k;i++){
          // Month labels such as "3月" match the entry at index 2, since the list starts at 1月.
          if (activity.getViewModel().getBirthdatePickerDialog().getRightWheelValues().get(i).equals(m)){
            activity.getViewModel().getBirthdatePickerDialog().setMonthIndex(i);
            break;
          }
        }
      }
      if(activity.getViewModel().getBirthdatePickerDialog().getLeftWheelValues().size() > 0)
        b.firstWheel.setCurrentItem(activity.getViewModel().getBirthdatePickerDialog().getYearIndex());
      // The month wheel is made cyclic, while the year wheel is left as it is.
      b.secondWheel.setCyclic(true);
      if(activity.getViewModel().getBirthdatePickerDialog().getRightWheelValues().size() > 0)
      b.secondWheel.setCurrentItem(activity.getViewModel().getBirthdatePickerDialog().getMonthIndex());
      activity.setTitleBarView(b);
    }
    activity.getViewModel().getBirthdatePickerDialog().showDialog.setValue(show);
  }

  public final ActivityStudentIdentification activity;
}
