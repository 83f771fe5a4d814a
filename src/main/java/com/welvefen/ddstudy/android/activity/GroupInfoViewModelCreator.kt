/*
 * Builds a ProfileEditBinding for one of the group screen's dialogs. Index 0 passes the view
 * model's leaveDialogLazy and index 1 passes its clearDialogLazy to BaseDialog.DefaultBuilder,
 * together with the activity; any other index throws NullPointerException.
 */
package com.welvefen.ddstudy.android.activity

import app.databinding.ProfileEditBinding
import app.dialog2.BaseDialog
import kotlin.jvm.internal.Lambda

class GroupInfoViewModelCreator(
  private val index: Int,
  private val activity: Any
) : Lambda<ProfileEditBinding>(0), Function0<ProfileEditBinding> {
  override fun invoke(): ProfileEditBinding = when (index) {
    0 -> BaseDialog.DefaultBuilder(ActivityGroupInfo.viewModelOf(this.activity as ActivityGroupInfo).leaveDialogLazy,
              this.activity as ActivityGroupInfo).getBinding<ProfileEditBinding>()
    1 -> BaseDialog.DefaultBuilder(ActivityGroupInfo.viewModelOf(this.activity as ActivityGroupInfo).clearDialogLazy,
              this.activity as ActivityGroupInfo).getBinding<ProfileEditBinding>()
    else -> throw NullPointerException()
  }
}
