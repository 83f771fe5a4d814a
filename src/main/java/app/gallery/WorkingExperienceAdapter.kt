/*
 * Binds each row of the working-experience layout to one WorkExperience entry, using the
 * activity's application context for the base adapter and the activity as lifecycle owner.
 */
package app.gallery

import androidx.annotation.LayoutRes
import androidx.core.app.ComponentActivity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import app.databinding.UserInfoItemBinding2
import app.ui.base.BaseListAdapter
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails

class WorkingExperienceAdapter(supportActivity: ComponentActivity,
                               items: ObservableArrayList<ActivityUserInfoDetails.WorkExperience>):
        BaseListAdapter(supportActivity.applicationContext, items) {

    val activity: ComponentActivity = supportActivity

    override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
        // Items come from a list typed to WorkExperience; a binding of another generated class
        // throws on the next cast, while a null one skips all updates.
        val item = item0 as ActivityUserInfoDetails.WorkExperience
        val binding2 = binding as UserInfoItemBinding2?
        binding2?.viewModel = item
        binding2?.lifecycleOwner = activity
        binding2?.executePendingBindings()
    }

    @LayoutRes
    override fun getLayoutResId(position: Int): Int = R.layout.viewholder_working_experience
}
