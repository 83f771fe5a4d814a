/*
 * Runnable that asks the consultation view model to fetch the city list when it runs. The view
 * model is fixed at construction, so the task can be posted for later.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

public final class CollectingStudentSubmitTask implements Runnable {

    public final ActivityCollectingStudentInfo.ConsultationViewModel viewModel;

    public CollectingStudentSubmitTask(ActivityCollectingStudentInfo.ConsultationViewModel consultationViewModel) {
        this.viewModel = consultationViewModel;
    }

    @Override
    public final void run() {
        viewModel.fetchCities();
    }
}
