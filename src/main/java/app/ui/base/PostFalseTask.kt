/*
 * Clears the loading model's delayPending flag when it runs.
 */
package app.ui.base

/**
 * Run 1000 ms after the loading dialog shows: from then on a dismiss is no longer delayed.
 */
class PostFalseTask(private val model: BaseActivity.LoadingDialogViewModel<*>) : Runnable {
    override fun run() {
        model.delayPending.value = false
    }
}
