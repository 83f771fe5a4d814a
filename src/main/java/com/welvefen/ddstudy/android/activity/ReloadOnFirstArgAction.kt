/*
 * A deferred action that refreshes the question details view model only when the first captured
 * argument equals the activity's tag. Empty arguments do nothing.
 */
package com.welvefen.ddstudy.android.activity

class ReloadOnFirstArgAction(private val args: Array<out Any?>,
                             private val details: ActivityQuestionDetails) : Function0<Unit> {

    override fun invoke() {
        if (args.isNotEmpty() && args[0] == details.getTag()) {
            details.viewModel.refresh()
        }
    }
}
