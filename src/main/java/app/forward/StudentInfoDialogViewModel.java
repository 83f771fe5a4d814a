/*
 * A bottom-anchored option picker for the student-information screen. On confirm it reads the
 * parent's optionSelector (selectedPos and pickedItems), decodes the chosen index, and writes the
 * choice into the parent's conditionModel (modes 1 to 3) or appointmentModel (start or end time).
 * Cancel just hides the dialog; confirm hides it after the update.
 */
package app.forward;

import android.view.Gravity;

import app.dialog.BaseDialogViewModel;
import app.ui.base.WeakViewHolder;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class StudentInfoDialogViewModel extends BaseDialogViewModel<ActivityCollectingStudentInfo.ConsultationViewModel> {

    public int mode = 0; // 1 go abroad time, 2 gpa, 3 etapp; (mode >> 4) == 4 appointment start time, == 5 appointment end time
    public final MutableLiveData<Integer> selectedPos = new MutableLiveData<>();

    public final ArrayList<String> pickedItems = new ArrayList<>();

    public StudentInfoDialogViewModel(ActivityCollectingStudentInfo.ConsultationViewModel parent) {
        super(parent);
        new MutableLiveData<>();
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, and BOTTOM replaces the centred gravity
        // set by DialogViewModel2.
        width.setValue(-1);
        gravity.setValue(Gravity.BOTTOM);
    }

    @Override
    public void onClick(WeakViewHolder holder) {
        switch (holder.getViewId()) {
            case R.id.textView_cancel :
                showDialog.setValue(false);
                break;
            case R.id.textView_confirm :
                // Modes 1 to 3 match directly; any other value goes through mode >> 4, so 64 gives
                // 4 (start time) and 80 gives 5 (end time). A mode that matches neither, such as
                // 0, changes nothing before the dialog closes.
                switch (mode) {
                    case 1:
                        // the selected position is kept in the upper bits
                        Integer selected = parentViewModel.optionSelector.selectedPos.getValue();
                        if (selected != null) {
                            // For example, a selectedPos of 768 (0x300) gives index 3, which then
                            // picks the label from pickedItems.
                            parentViewModel.conditionModel.selectedGoAbroadIndex = selected >> 8;
                            parentViewModel.conditionModel.goAbroadTimeText.setValue(parentViewModel.optionSelector.pickedItems.get(parentViewModel.conditionModel.selectedGoAbroadIndex));
                        }
                        break;
                    case 2:
                        selected = parentViewModel.optionSelector.selectedPos.getValue();
                        if (selected != null) {
                            parentViewModel.conditionModel.selectedGpaIndex = selected >> 8;
                            parentViewModel.conditionModel.gpaText.setValue(parentViewModel.optionSelector.pickedItems.get(parentViewModel.conditionModel.selectedGpaIndex));
                            // averageGrades is indexed with the same position as pickedItems, so the
                            // two lists must stay aligned.
                            parentViewModel.conditionModel.average = parentViewModel.conditionModel.averageGrades.get(parentViewModel.conditionModel.selectedGpaIndex).grade;
                        }
                        break;
                    case 3:
                        selected = parentViewModel.optionSelector.selectedPos.getValue();
                        if (selected != null) {
                            parentViewModel.conditionModel.selectedEtappIndex = selected >> 8;
                            parentViewModel.conditionModel.etappText.setValue(parentViewModel.optionSelector.pickedItems.get(parentViewModel.conditionModel.selectedEtappIndex));
                            // etappGrades must line up with pickedItems in the same way as
                            // averageGrades.
                            parentViewModel.conditionModel.etapp = parentViewModel.conditionModel.etappGrades.get(parentViewModel.conditionModel.selectedEtappIndex).grade;
                        }
                        break;
                    default :
                        switch (mode >> 4) {
                            case 4 :
                                selected = parentViewModel.optionSelector.selectedPos.getValue();
                                if (selected != null) {
                                    parentViewModel.appointmentModel.selectedStartIndex = selected >> 8;
                                    // Slots for the currently selected day; start and end indexes
                                    // are positions in this list or in endHourLabels.
                                    List<ActivityCollectingStudentInfo.TimeData> timeSlotData = parentViewModel.appointmentModel.timeData.get(parentViewModel.appointmentModel.selectedDayIndex);
                                    parentViewModel.appointmentModel.startTime = timeSlotData.get(parentViewModel.appointmentModel.selectedStartIndex).time;
                                    parentViewModel.appointmentModel.startTimeText.setValue(timeSlotData.get(parentViewModel.appointmentModel.selectedStartIndex).text);

                                    // startIndex holds the absolute slot of the current end
                                    // choice. endHourLabels lists the slots after the previous
                                    // start, so its first entry sits at timeSlotData.size() -
                                    // endHourLabels.size(). With no end list yet the value is
                                    // start + 1, which keeps selectedEndIndex at 0.
                                    int startIndex = parentViewModel.appointmentModel.endHourLabels.size() > 0 ? timeSlotData.size() - parentViewModel.appointmentModel.endHourLabels.size() + parentViewModel.appointmentModel.selectedEndIndex : parentViewModel.appointmentModel.selectedStartIndex + 1;
                                    // Example: with 10 slots and a previous start of 2 there are 7
                                    // end labels, so selectedEndIndex 1 means absolute end 4. A
                                    // new start of 5 clears the end, while a new start of 3 keeps
                                    // slot 4 by setting selectedEndIndex to 4 - 3 - 1 = 0.
                                    if (startIndex <= parentViewModel.appointmentModel.selectedStartIndex) { // adjust end time selected;
                                        parentViewModel.appointmentModel.endTime = -1;
                                        parentViewModel.appointmentModel.endTimeText.setValue(null);
                                        parentViewModel.appointmentModel.selectedEndIndex = 0;
                                    } else {
                                        parentViewModel.appointmentModel.selectedEndIndex = startIndex - parentViewModel.appointmentModel.selectedStartIndex - 1;
                                    }

                                    // Rebuilt so the end picker lists only slots after the new
                                    // start; the end-time branch relies on this to map its index
                                    // back.
                                    parentViewModel.appointmentModel.endHourLabels.clear(); // fresh end array
                                    for (int i = parentViewModel.appointmentModel.selectedStartIndex + 1; i < timeSlotData.size(); i++) {
                                        parentViewModel.appointmentModel.endHourLabels.add(timeSlotData.get(i).text);
                                    }

                                }
                                // Runs even when no position was selected, and null parts become
                                // empty, so a cleared end gives "day start - ".
                                parentViewModel.appointmentModel.selectedDayText.setValue(new StringBuilder().append(parentViewModel.appointmentModel.days.get(parentViewModel.appointmentModel.selectedDayIndex).getText().getValue() != null ? parentViewModel.appointmentModel.days.get(parentViewModel.appointmentModel.selectedDayIndex).getText().getValue() : "").append(' ')
                                        .append(parentViewModel.appointmentModel.startTimeText.getValue() != null ? parentViewModel.appointmentModel.startTimeText.getValue() : "").append(" - ")
                                        .append(parentViewModel.appointmentModel.endTimeText.getValue() != null ? parentViewModel.appointmentModel.endTimeText.getValue() : "").toString());
                                break;
                            case 5 :
                                selected = parentViewModel.optionSelector.selectedPos.getValue();
                                if (selected != null) {
                                    parentViewModel.appointmentModel.selectedEndIndex = selected >> 8;
                                    List<ActivityCollectingStudentInfo.TimeData> timeSlotData = parentViewModel.appointmentModel.timeData.get(parentViewModel.appointmentModel.selectedDayIndex);
                                    // This is the first slot shown in the end list: with 10 slots
                                    // and 6 end labels it is 4, so end index 2 maps to slot 6.
                                    int realIndex = timeSlotData.size() - parentViewModel.appointmentModel.endHourLabels.size();

                                    parentViewModel.appointmentModel.endTime = timeSlotData.get(realIndex + parentViewModel.appointmentModel.selectedEndIndex).time;
                                    parentViewModel.appointmentModel.endTimeText.setValue(timeSlotData.get(realIndex + parentViewModel.appointmentModel.selectedEndIndex).text);
                                }
                                parentViewModel.appointmentModel.selectedDayText.setValue(new StringBuilder().append(parentViewModel.appointmentModel.days.get(parentViewModel.appointmentModel.selectedDayIndex).getText().getValue() != null ? parentViewModel.appointmentModel.days.get(parentViewModel.appointmentModel.selectedDayIndex).getText().getValue() : "").append(' ')
                                        .append(parentViewModel.appointmentModel.startTimeText.getValue() != null ? parentViewModel.appointmentModel.startTimeText.getValue() : "").append(" - ")
                                        .append(parentViewModel.appointmentModel.endTimeText.getValue() != null ? parentViewModel.appointmentModel.endTimeText.getValue() : "").toString());
                                break;
                        }
                        break;
                }
                // Closes the dialog after any confirm, including modes that matched nothing.
                showDialog.setValue(false);
                break;
        }
    }

    @Override
    public int getDefaultLayoutRes() {
        return R.layout.dialog_collection_student;
    }
}
