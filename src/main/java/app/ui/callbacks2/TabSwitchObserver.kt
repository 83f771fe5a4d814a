package app.ui.callbacks2

import android.view.View
import androidx.lifecycle.Observer
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo
import app.databinding.TwoButtonsBinding
import app.ui.callbacks.ConsultationFragment
import app.ui.callbacks.EducationalAttainmentFragment
import app.ui.callbacks.StudentInfoFragment

/**
 * An observer of the current step in the student information collection flow.
 *
 * When the step changes, this observer updates the titles, hints and header,
 * and switches between the step fragments.
 *
 * @property activity The parent activity, used to manage fragments and UI.
 * @property consultationFragment The fragment for consultation details.
 * @property studentInfoFragment The fragment for student personal information.
 * @property attainmentFragment The fragment for student educational background.
 */
class TabSwitchObserver(
    private val activity: ActivityCollectingStudentInfo,
    private val consultationFragment: ConsultationFragment,
    private val studentInfoFragment: StudentInfoFragment,
    private val attainmentFragment: EducationalAttainmentFragment
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // A null or absent step leaves the screen unchanged; a non-Int value throws
        // ClassCastException.
        val step = it as Int? ?: return
        val binding = activity.binding as TwoButtonsBinding
        val viewModel = activity.viewModel as ActivityCollectingStudentInfo.ConsultationViewModel

        // Each list is indexed by step, so all three need an entry for every step value emitted (0
        // to 3).
        binding.titleText.text = viewModel.stepTitles[step]
        binding.subtitleText.text = viewModel.requirementHints[step]
        binding.buttonSecond.text = viewModel.buttonTexts[step]

        // Step 3 swaps the header to one left image button with a fixed title; every other step
        // restores the default header.
        if (step == 3) {
            binding.header.imageButtonFirst.visibility = View.VISIBLE
            binding.header.imageButtonSecond.visibility = View.GONE
            binding.header.buttonFirst.visibility = View.GONE
            binding.header.titleText.text = "目前学历"
        } else {
            binding.header.imageButtonFirst.visibility = View.GONE
            binding.header.imageButtonSecond.visibility = View.VISIBLE
            binding.header.buttonFirst.visibility = View.VISIBLE
            binding.header.titleText.text = ""
        }

        when (step) {
            0 -> {
                activity.supportFragmentManager.beginTransaction().apply {
                    show(consultationFragment)
                    hide(studentInfoFragment)
                    hide(attainmentFragment)
                }.commit()
            }
            1 -> {
                activity.supportFragmentManager.beginTransaction().apply {
                    hide(consultationFragment)
                    show(studentInfoFragment)
                }.commit()
                // The attainment fragment is hidden through the activity helper rather than in
                // this transaction.
                activity.hideFragment(attainmentFragment)
            }
            // Step 2 hides all three fragments, leaving only the shared title, hint and button.
            2 -> {
                activity.supportFragmentManager.beginTransaction().apply {
                    hide(consultationFragment)
                    hide(studentInfoFragment)
                    hide(attainmentFragment)
                }.commit()
            }
            3 -> {
                // The attainment fragment is shown via the activity helper in
                // frameLayout_container2 before the other two are hidden.
                activity.showFragment(R.id.frameLayout_container2, attainmentFragment)
                activity.supportFragmentManager.beginTransaction().apply {
                    hide(consultationFragment)
                    hide(studentInfoFragment)
                }.commit()
            }
        }
    }
}
