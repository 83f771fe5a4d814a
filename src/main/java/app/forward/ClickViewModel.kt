/*
 * Base class for intent-driven screens whose subclasses handle clicks by view id. clickEvent
 * carries an Int for observers, and reset is an empty hook that subclasses may override.
 */
package app.forward

import android.app.Application
import android.content.Intent
import app.ui.base.BaseActivity
import androidx.lifecycle.MutableLiveData

abstract class ClickViewModel(mApplication: Application, intent: Intent) :
    BaseActivity.IntentViewModel(mApplication, intent) {

    val clickEvent = MutableLiveData<Int>()

    abstract fun onClick(viewId: Int)

    open fun reset() {}

}
