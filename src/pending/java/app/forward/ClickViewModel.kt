package app.forward

import android.app.Application
import android.content.Intent
import app.ui.base.BaseActivity
import h.o.q_2

/**
 * Base for screens that route view clicks through onClick; clickEvent carries an Int for
 * observers.
 */
abstract class ClickViewModel(mApplication: Application, intent: Intent) :
    BaseActivity.IntentViewModel(mApplication, intent) {

    val clickEvent = q_2<Int>()

    abstract fun onClick(viewId: Int)

    open fun reset() {}

}
