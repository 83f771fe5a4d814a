/*
 * Starts a region search when the Enter key is released. This happens only for a non-blank keyword
 * whose trimmed length reaches the view model's minChars; it then sets request type 2 and calls
 * getData.
 */
package app.ui.callbacks2

import android.view.KeyEvent
import android.view.View
import com.welvefen.ddstudy.android.activity.ActivityRegions

/**
 * Enter键监听器
 * 检测Enter键按下并搜索
 */
class EnterKeyListener : View.OnKeyListener {

    private val activity: ActivityRegions

    constructor(activity: ActivityRegions) {
        this.activity = activity
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            val viewModel = activity.viewModel as ActivityRegions.RegionsViewModel
            val search = viewModel.keyword.getValue()
            if (search != null && !search.isBlank()) {
                if (search.trim().length >= viewModel.minChars) {
                    viewModel.setUrlType(2)
                    viewModel.getData()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the key itself.
        return false
    }
}
