/*
 * Abstract base for step-based screen view models. onClick is left to subclasses, and the current
 * step lives in the clickEvent LiveData. currentStep returns that very object, so observers of
 * either see the same changes, and reset writes step 0. The three @JvmName functions give Java
 * callers fixed names for state not declared in this class.
 */
package app.common.core.view.forward

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.feature.forward.ForwardActionListener
import app.ui.base.BaseActivity

/**
 * A screen's view model that leads through steps (the consultation and question forms): clickEvent
 * holds the step shown, counted from 0, and reset goes back to the first one. Missing from the first
 * commit; written from ActivityCollectingStudentInfo and its helpers, which extend and call it.
 */
abstract class ForwardViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent), ForwardActionListener {
    val clickEvent = MutableLiveData<Int>()

    /** The step, as the question form names it. */
    val currentStep: MutableLiveData<Int> get() = clickEvent

    abstract override fun onClick(id: Int)

    open fun reset() {
        // LiveData allows setValue only on the main thread, so reset must be called there.
        clickEvent.value = 0
    }

    // The accessor forms in which the steps' code reads the base's intent, start request and network tip.
    @JvmName("intentOfScreen")
    fun getIntent(): Intent = intent

    @JvmName("startRequest")
    fun getIntentOfStartingActivity(): MutableLiveData<Intent?> = intentOfStartingActivity

    @JvmName("putNetworkTip")
    fun setNetworkTip(tip: String?) {
        networkTip = tip
    }
}
