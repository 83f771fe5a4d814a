/*
 * Sleeps 100ms, then posts ExpertsScrollTask to the view pager list repeatedly, 15ms apart. It
 * finishes by posting one ExpertsScrollRunnable for the same position.
 */
package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult

class ExpertsScrollDelayAction(val consultActivity: ActivityChooseExpertsToConsult, val position: Int) : Function0<Unit> {

    override fun invoke() {
        Thread.sleep(100)

        var index = 0
        // The do-while runs for index 0 through 40, so 41 tasks are posted. With the initial wait,
        // the caller's thread is blocked for about 715ms.
        do {
            val expertLayout = ActivityChooseExpertsToConsult.bindingOf(consultActivity).viewPagerList
            expertLayout.post(ExpertsScrollTask(consultActivity, position))
            Thread.sleep(15)
            index ++
        } while (index <= 40)

        val expertLayout = ActivityChooseExpertsToConsult.bindingOf(consultActivity).viewPagerList
        expertLayout.post(ExpertsScrollRunnable(consultActivity, position))
    }
}
