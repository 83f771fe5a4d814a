/*
 * Observes an Int that toggles the educational attainment fragment. A value of 0 hides the
 * instance kept in the activity's titleBar, 1 builds it on first use and shows it in the
 * container, and any other value or null does nothing.
 */
package app.ui.callbacks2

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.callbacks.EducationalAttainmentFragment2
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo

class ChangeStudentInfoObserver2(private val activity: ActivityChangeStudentInfo) :
    Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if (integer == 0) {
            val shown = activity.titleBar
            if (shown != null) {
                activity.hideFragment(shown)
            }
        } else if (integer == 1) {
            // The fragment is created only once and reused afterwards
            if (activity.titleBar == null) {
                val viewModel = activity.viewModel as ActivityChangeStudentInfo.ChangeStudentInfoViewModel
                // The arguments are captured only when the fragment is first built, so later
                // changes to educationJson or educationText are not passed to the reused instance.
                val args = Bundle()
                args.putString("data", viewModel.educationJson)
                val educationText = viewModel.educationText.value
                args.putString("educationalAttainment", educationText?.toString())
                val application = activity.application
                val fragment = EducationalAttainmentFragment2()
                fragment.arguments = args
                fragment.application = application
                activity.titleBar = fragment
            }
            val shown = activity.titleBar
            if (shown != null) {
                activity.showFragment(R.id.frameLayout_container, shown)
            }
        }
    }
}
