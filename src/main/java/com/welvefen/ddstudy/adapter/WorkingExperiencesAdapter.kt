package com.welvefen.ddstudy.adapter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.databinding.UserInfoItemBinding2
import app.ui.base.BaseListAdapter
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails

/**
 * The working experiences of a user's page, one viewholder_working_experience row each.
 */
class WorkingExperiencesAdapter(val activity: FragmentActivity, items: ObservableArrayList<ActivityUserInfoDetails.WorkExperience>) :
    BaseListAdapter(activity, items) {

    override fun getLayoutResId(viewType: Int): Int = R.layout.viewholder_working_experience

    override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
        (binding as UserInfoItemBinding2?)?.setViewModel(item as ActivityUserInfoDetails.WorkExperience?)
        binding?.lifecycleOwner = activity
    }
}
