/*
 * Reacts to the long-press flag on the user's articles screen by opening the delete option list.
 */
package app.ui.callbacks2

import androidx.lifecycle.Observer
import app.databinding.ConstraintListBinding
import app.dialog3.RecyclerDialogFactory
import com.welvefen.ddstudy.android.activity.ActivityArticlesOfAnUser

/**
 * A long press on a strategy card asks for the delete option list: the screen's panel is built on
 * first use (by the factory that gives its list the options) and the view model's delete dialog is shown.
 */
class ArticlesOfUserObserver(private val activity: ActivityArticlesOfAnUser) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // False values do nothing.
        if (value != true) return
        val viewModel = activity.viewModel as ActivityArticlesOfAnUser.ArticlesViewModel
        // The panel binding is built once and kept on the activity; later requests reuse it.
        if (!activity.isPanelBuilt()) {
            activity.panel = RecyclerDialogFactory(viewModel.deleteAction, activity).getBinding<ConstraintListBinding>()
        }
        viewModel.deleteAction.showDialog.value = true
        // Once the delete dialog has been told to show, the view model's showDialog request is set
        // back to false.
        viewModel.showDialog.value = false
    }
}
