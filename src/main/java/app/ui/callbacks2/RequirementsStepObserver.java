/*
 * Drives the step display of the requirements collection page from an integer step index. For each
 * non-null index, it copies that step's title, hint and button label from the view model's lists
 * into the header texts and the second button. It then switches fragments. Steps 0 and 1 show the
 * collecting-info fragment, hide the consultation fragment and call refreshStep, while step 2
 * reverses the visibility. All three lists are read by the step index, so each needs an entry for
 * every step value sent.
 */
package app.ui.callbacks2;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.databinding.TwoButtonsBinding;
import app.ui.callbacks.CollectingInfoFragment;
import app.ui.callbacks.ConsultationContentFragment;

import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo;

public final class RequirementsStepObserver implements Observer {
    public final ActivityCollectingRequirementsInfo activity;
    public final ConsultationContentFragment fragmentSupplement;
    public final CollectingInfoFragment fragmentCollectingInfo;

    public RequirementsStepObserver(ActivityCollectingRequirementsInfo activityCollectingRequirementsInfo, CollectingInfoFragment collectingInfoFragment, ConsultationContentFragment consultationContentFragment) {
        this.activity = activityCollectingRequirementsInfo;
        this.fragmentCollectingInfo = collectingInfoFragment;
        this.fragmentSupplement = consultationContentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityCollectingRequirementsInfo activityCollectingRequirementsInfo = this.activity;
        CollectingInfoFragment collectingInfoFragment = this.fragmentCollectingInfo;
        ConsultationContentFragment consultationContentFragment = this.fragmentSupplement;
        Integer integer = (Integer) obj;
        // A null step changes nothing. A step outside 0..2 still updates the texts if the lists
        // hold an entry for it, but leaves both fragments as they are.
        if (integer != null) {
            activityCollectingRequirementsInfo.getBinding().titleText
                    .setText(activityCollectingRequirementsInfo.getViewModel().stepTitles.get(integer.intValue()));
            activityCollectingRequirementsInfo.getBinding().subtitleText
                    .setText(activityCollectingRequirementsInfo.getViewModel().stepHints.get(integer.intValue()));
            activityCollectingRequirementsInfo.getBinding().buttonSecond
                    .setText(activityCollectingRequirementsInfo.getViewModel().stepButtons.get(integer.intValue()));
            int intValue = integer;
            if (intValue == 0 || intValue == 1) {
                FragmentManager supportFragmentManager = activityCollectingRequirementsInfo.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.show(collectingInfoFragment);
                transaction.hide(consultationContentFragment);
                transaction.commit();
                // refreshStep runs only for steps 0 and 1, right after commit. Because commit is
                // asynchronous, the fragment switch may not have been applied yet when it runs.
                activityCollectingRequirementsInfo.getViewModel().refreshStep();
            } else if (intValue == 2) {
                FragmentManager supportFragmentManager = activityCollectingRequirementsInfo.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.hide(collectingInfoFragment);
                transaction.show(consultationContentFragment);
                transaction.commit();
            }
        }
    }
}
