/*
 * Base for activities that show a blank layout. It supplies that layout, does no UI setup, and
 * builds its view model from the launching intent, so subclasses only add their own behaviour.
 */
package app.ui.callbacks2

import android.app.Application
import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.network.request.DataRequest
import app.ui.base.BaseActivity
import app.ui.base.ImmersiveActivity
import app.ui.base.ImmersiveBaseActivity
import com.welvefen.ddstudy.R
import org.json.JSONObject

abstract class BlankBaseActivity: ImmersiveBaseActivity<ImmersiveActivity.ImmersiveViewModel<*>, ViewDataBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.blank_activity
    }
    override fun initUI() {}
    override fun setViewModel(): ImmersiveActivity.ImmersiveViewModel<*> {
        return BlankViewModel(application, intent)
    }
    /**
     * Intent-backed view model with no data request and no args, so nothing is loaded for the
     * page.
     */
    class BlankViewModel (application: Application, intent: Intent): ImmersiveActivity.JsonIntentViewModel (application, intent) {
        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return null
        }
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return null
        }
        
    }
}
