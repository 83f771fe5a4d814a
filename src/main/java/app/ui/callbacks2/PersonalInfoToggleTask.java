/*
 * Writes a fixed flag into the personal info view model's holidayEnabled LiveData when run.
 */
package app.ui.callbacks2;

import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoToggleTask implements Runnable {
    public final ActivityPersonalInfoSettings.PersonalInfoViewModel viewModel;
    /**
     * Captured at construction, so every run of one instance writes the same value.
     */
    public final boolean enabled;
    @Override
    public final void run() {
        // Checks the view model for null before its LiveData is touched.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData<Boolean> mutableLiveData = viewModel.holidayEnabled;
        // Uses setValue (not postValue), so this must run on the main thread.
        mutableLiveData.setValue(enabled);
    }
    public PersonalInfoToggleTask(ActivityPersonalInfoSettings.PersonalInfoViewModel viewModel, boolean enabled) {this.viewModel = viewModel; this.enabled = enabled;}
}
