/*
 * Pushes cached JSON text into the ask-someone view model on the main thread, then ends the first
 * load and lets the view model decide whether a network load is due.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import org.json.JSONObject

/**
 * Applies the cached header ('0' key) and question list ('1' key) that getDefaultData read, on the
 * main thread; either may be missing. Then the first load is over and the network load follows.
 */
class ApplyCachedDataRunnable(val header: String?, val list: String?,
                              val owner: FragmentAskSomeone.AskSomeoneViewModel) : Runnable {
    override fun run() {
        // A null string means nothing was cached under that key, so that part is skipped.
        if (header != null) {
            owner.handleHeaderData(JSONObject(header))
        }
        if (list != null) {
            owner.addQuestions(JSONObject(list))
        }
        owner.dismissLoadingDialog()
        // The flag is already false by the time loadDataIfStale runs.
        owner.firstLoad = false
        owner.loadDataIfStale()
    }
}
