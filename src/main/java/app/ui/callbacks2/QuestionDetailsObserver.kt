/*
 * Switches the answer fragment by view type. A value of 1 shows it in the container; any other
 * value, null included, hides the keyboard and then the fragment.
 */
package app.ui.callbacks2

import app.ui.callbacks.FragmentAnswerQuestion
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails
import androidx.lifecycle.Observer

class QuestionDetailsObserver (private val activity: ActivityQuestionDetails, private val fragment: FragmentAnswerQuestion): Observer<Int?> {
    override fun onChanged(viewType: Int?) {
        when (viewType) {
            1 -> activity.showFragment(R.id.frameLayout_container, fragment)
            else -> {
                activity.hideKeyboard()
                activity.hideFragment(fragment)
            }
        }
    }
}
